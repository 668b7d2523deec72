/*
 * Starts a RecordLowSpeedDayTask coroutine on its own executor-backed scope in response to feed
 * request callbacks. onStart and onSuccess launch it only for a response whose pullType is 4, and
 * only while no launch has happened. onFinish launches it on every call, even after an earlier
 * launch.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class OfflineModeTask2 extends FeedRequestListener {

    public final ScopeHolder scope;
    public final NamedTask task;
    public boolean started;

    public static volatile boolean offlineEnabled;

    public volatile OfflineModeState state;

    public OfflineModeTask2() {
        ExecutorDispatcher3 dispatcher = new ExecutorDispatcher3(ViewUtils5.newExecutor());
        // The scope joins the dispatcher with a FetchErrorHandler built with this instance as a
        // context element.
        this.scope = CoroutineScopeFactory2.create(dispatcher.plus(new FetchErrorHandler(CoroutineExceptionHandler.LJZ, this, 2)));
        this.task = new NamedTask("OfflineModeTask");
    }

    public final void launch() {
        // started is set before launching, so later onStart or onSuccess calls do not launch
        // again.
        started = true;
        CoroutineLauncher6.launch(scope, null, null, new RecordLowSpeedDayTask(this, null), 3);
    }

    @Override
    public final void onStart(Response response) {
        if (!started && response.pullType == 4) {
            launch();
        }
    }

    @Override
    public final void onSuccess(Response response) {
        if (!started && response.pullType == 4) {
            launch();
        }
    }

    @Override
    public final void onFinish(FeedRequest2 request) {
        launch();
    }
}
