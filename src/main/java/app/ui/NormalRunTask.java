/*
 * Runs the request given by NormalDispatchTask on the NORMAL executor, inside trace markers,
 * passing the cold-boot flag read when it runs.
 */
package app.ui;

public final class NormalRunTask implements Runnable {
    public final Request2 request;

    public NormalRunTask(Request2 req) {
        this.request = req;
    }

    @Override
    public final void run() {
        String traceName = "ReqNormalTrigger@4bbe.commit$1$1";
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
        // Reached only when runTask returns or ExceptionFilter accepts the throwable; a rethrown
        // throwable leaves begin without an end.
        TraceLogger.end(traceName);
    }
}
