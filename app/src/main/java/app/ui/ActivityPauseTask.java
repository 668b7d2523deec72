/*
 * Runnable that the lifecycle observer posts 30 seconds after a pause. It clears the observer's
 * hasPendingCheck flag inside a trace span.
 */
package app.ui;

public final class ActivityPauseTask implements Runnable {
    public final ActivityLifecycleObserver observer;

    @Override
    public final void run() {
        TraceLogger.begin("ActivityLifecycleObserver@d159.<field>$1");

        try {
            if (this.observer.hasPendingCheck) {
                this.observer.hasPendingCheck = false;
            }
        } catch (Throwable e) {
            // Errors the filter accepts are dropped so the trace end still runs. Any other error
            // propagates and skips TraceLogger.end.
            boolean swallowed = ExceptionFilter.shouldSwallow(e);
            if (!swallowed) {
                throw e;
            }
        }

        TraceLogger.end("ActivityLifecycleObserver@d159.<field>$1");
    }

    public ActivityPauseTask(ActivityLifecycleObserver observer) {
        this.observer = observer;
    }
}
