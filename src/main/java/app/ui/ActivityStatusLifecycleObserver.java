/*
 * Forwards app lifecycle callbacks to the controller by launching one coroutine job per event on
 * the controller's scope. The status work therefore runs on the scope's executor rather than in
 * the callback. Start, stop and destroy map to OnStartStatusJob, OnStopStatusJob and
 * OnDestroyStatusJob respectively.
 */
package app.ui;

public final class ActivityStatusLifecycleObserver implements ActivityLifecycleCallback {
    public final ActivityStatusController2 controller;

    public ActivityStatusLifecycleObserver(ActivityStatusController2 statusController) {
        this.controller = statusController;
    }

    @Override
    public final void onDestroy() {
        ActivityStatusController2 statusController = this.controller;
        // The job is launched but not awaited, so onDestroy returns before the status is closed.
        CoroutineLauncher6.launch(statusController.scope, null, null, new OnDestroyStatusJob(statusController, null), 3);
    }

    @Override
    public final void onStart() {
        ActivityStatusController2 statusController = this.controller;
        CoroutineLauncher6.launch(statusController.scope, null, null, new OnStartStatusJob(statusController, null), 3);
    }

    @Override
    public final void onStop() {
        ActivityStatusController2 statusController = this.controller;
        CoroutineLauncher6.launch(statusController.scope, null, null, new OnStopStatusJob(statusController, null), 3);
    }
}
