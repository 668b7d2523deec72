/*
 * Runs the task held by a first-feed listener once the main-thread post fires, either passing it
 * to the delayed executor or calling it directly according to the listener's flag, all inside a
 * trace section. Throwables the filter accepts are dropped, and others propagate.
 */
package app.ui;

public final class AfterFirstFeedRunnable implements Runnable {
    public final FirstFeedCallback owner;

    public AfterFirstFeedRunnable(FirstFeedCallback firstFeedCallback) {
        this.owner = firstFeedCallback;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StartupStateUtils@39b4.runAfterFirstFeedCompletedInner$1$onStateChange$1");
        try {
            FirstFeedCallback callback = this.owner;
            if (callback.runOnExecutor) {
                DelayedExecutor.execute(callback.task);
            } else {
                callback.task.run();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("StartupStateUtils@39b4.runAfterFirstFeedCompletedInner$1$onStateChange$1");
    }
}
