/*
 * Page lifecycle hook that acts only on start and stop. start launches a coroutine on the main
 * dispatcher with a SubCartPostResumed block unless SparkSubCartHelper.started is already set.
 * stop cancels that job if it is still active. Every other callback is empty, and
 * attachBaseContext returns the context unchanged.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public final class CoroutineLifecycleHook implements PageLifecycleHook {
    /**
     * Holds the most recently launched job. It stays null when start skipped the launch, and stop
     * then does nothing; a later start replaces it, so stop reaches only the newest job.
     */
    public LaunchedCoroutine job;

    @Override
    public final void start() {
        SparkSubCartHelper.INSTANCE.getClass();
        if (!SparkSubCartHelper.started) {
            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // Launched in EmptyCoroutineScope on the main dispatcher; within this class, only stop
            // cancels it.
            this.job = CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new SubCartPostResumed(null), 2);
        }
    }

    @Override
    public final void stop() {
        LaunchedCoroutine launchedCoroutine = this.job;
        // The isActive check skips cancelling a job that has already completed or been cancelled.
        if (launchedCoroutine != null && launchedCoroutine.isActive()) {
            launchedCoroutine.cancel(null);
        }
    }

    @Override
    public final Context attachBaseContext(Context context) {
        return context;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onEnterForeground() {
    }

    @Override
    public final void onNewIntent() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onPostCreate() {
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSaveState() {
    }

    @Override
    public final void onSessionConfigChanged(SessionEventArg sessionEventArg, Configuration configuration) {
    }

    @Override
    public final void onSessionEnd(SessionEventArg sessionEventArg) {
    }

    @Override
    public final void onSessionPause(SessionEventArg sessionEventArg) {
    }

    @Override
    public final void onSessionResume(SessionEventArg sessionEventArg) {
    }

    @Override
    public final void onSessionStart(SessionEventArg sessionEventArg) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void release() {
    }
}
