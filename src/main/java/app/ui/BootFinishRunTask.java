/*
 * Runs one BOOT_FINISH task that BootFinishTrigger.handleMessage polled, inside trace markers,
 * passing the queue the current cold-boot flag.
 */
package app.ui;

public final class BootFinishRunTask implements Runnable {
    public final TypedTask task;

    public BootFinishRunTask(TypedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        String traceName = "ReqBootFinishTrigger@cd76.handleRequestBootFinish$1";
        TraceLogger.begin(traceName);
        try {
            // The flag is read when this runs, so a phase change between polling and running is
            // seen here.
            TaskScheduler.taskQueue.runTask(this.task, BootState.isColdBootState());
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
        TraceLogger.end(traceName);
    }
}
