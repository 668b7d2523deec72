/*
 * Activity lifecycle callback whose hooks do nothing, except attachBaseContext, onKeyDown and
 * onActivityResult. attachBaseContext hands back the given context unchanged, and onKeyDown
 * returns false for every key. onActivityResult reacts only to request code 123: it clears
 * DeferredTaskHolder.pending, runs the stored deferred task and, when refreshNeeded is set,
 * completes the current NujFlowController.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bytedance.ies.foundation.activity.BaseActivity;

public final class NoOpNujActivityCallback implements ActivityLifecycleCallbacks {

    @Override
    public final void finish() {
    }


    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }


    @Override
    public final void onCreate(final Bundle bundle) {
    }


    @Override
    public final void onStop() {
    }


    @Override
    public final void onActivityStopped(final BaseActivity baseActivity) {
    }


    @Override
    public final void onActivityPaused(final BaseActivity baseActivity) {
    }


    @Override
    public final void onAttach(final Activity activity, final Context context) {
    }


    @Override
    public final void onActivityPostCreated(final BaseActivity baseActivity) {
    }


    @Override
    public final void onActivityPostResumed(final BaseActivity baseActivity) {
    }


    @Override
    public final void onRestart() {
    }


    @Override
    public final Context attachBaseContext(final Context context) {
        // Returning the given context leaves the activity's base context as it was.
        return context;
    }


    @Override
    public final void onStart() {
    }


    @Override
    public final void onPause() {
    }


    @Override
    public final void onDestroy() {
    }


    @Override
    public final void onActivityDestroyed(final BaseActivity baseActivity) {
    }


    @Override
    public final void onActivityBackPressed(final BaseActivity baseActivity) {
    }


    @Override
    public final void onActivityRestarted(final BaseActivity baseActivity) {
    }


    @Override
    public final void onResume() {
    }


    @Override
    public final void onActivityWindowFocusChanged(final BaseActivity baseActivity, final boolean hasFocus) {
    }


    @Override
    public final void onActivityConfigurationChanged(final BaseActivity baseActivity, final Configuration configuration) {
    }


    @Override
    public final void onActivityResumed(final BaseActivity baseActivity) {
    }


    @Override
    public final void onBackPressed() {
    }


    @Override
    public final void onActivityStarted(final BaseActivity baseActivity) {
    }


    @Override
    public final void onPostResume() {
    }


    @Override
    public final void onActivityResultCallback(final int resultCode, final Intent intent) {
    }


    @Override
    public final void onUserLeaveHint() {
    }


    @Override
    public final void onLowMemory() {
    }


    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // False for every key, so this callback never claims a key press.
        return false;
    }


    @Override
    public final void onAttachedToWindow() {
    }


    @Override
    public final void onUserInteraction() {
    }


    @Override
    public final void onActivityCreated(final BaseActivity baseActivity, final Bundle bundle) {
    }


    @Override
    public final void onActivitySaveInstanceState(final BaseActivity baseActivity, final Bundle bundle) {
    }


    @Override
    public final void onDetachedFromWindow() {
    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Other request codes are ignored. The result code and intent are not read, so a cancelled
        // result runs the task just as a successful one does.
        if (requestCode == 123) {
            // Cleared before the task runs, so the task already sees pending as false.
            DeferredTaskHolder.pending = false;
            // Runs on every 123 result, even when pending was already false.
            DeferredTaskHolder.task.invoke();
            // Read after the task runs, so a task that changes refreshNeeded decides whether the
            // flow completes; with no active controller nothing is completed.
            if (DeferredTaskHolder.refreshNeeded) {
                final NujFlowController controller = NujCenter.controller;
                if (controller != null) {
                    controller.complete();
                }
            }
        }
    }


    @Override
    public final void onRestoreInstanceState(final Bundle bundle) {
    }
}
