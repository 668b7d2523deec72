/*
 * Runs one boot task through the shared dispatcher and then asks its owner to schedule more, all
 * inside trace markers. Throwables the filter marks as ignorable are swallowed; others propagate.
 */
package app.ui;

public final class AppBackgroundRunnable implements Runnable {
    public final TaskOwner owner;
    public final BootTask task;

    public AppBackgroundRunnable(BootTask task, TaskOwner owner) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FirstWindowFocusTrigger@8af7.handleWorkAppBackground$1");
        try {
            Scheduler.taskManager.execute(task);
            // Reached only when execute returns normally.
            owner.scheduleIfNeeded();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("FirstWindowFocusTrigger@8af7.handleWorkAppBackground$1");
    }
}
