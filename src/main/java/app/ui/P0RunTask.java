/*
 * Runs the request passed from P0DispatchTask on the P0 executor, inside trace markers, passing
 * the cold-boot flag read when it runs.
 */
package app.ui;

public final class P0RunTask implements Runnable {
    public final Request2 request;

    public P0RunTask(Request2 req) {
        this.request = req;
    }

    @Override
    public final void run() {
        String traceName = "ReqP0Trigger@724b.commit$1$1";
        TraceLogger.begin(traceName);
        try {
            TypedTask typedRequest = (TypedTask) this.request;
            boolean isColdBoot = BootState.isColdBootState();
            TaskScheduler.taskQueue.runTask(typedRequest, isColdBoot);
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
        // Skipped when the throwable is rethrown, so begin then has no matching end.
        TraceLogger.end(traceName);
    }
}
