/*
 * Runs its task through TaskBase inside trace markers, then asks the owning
 * FirstWindowFocusTrigger to schedule the next task; ignorable throwables are swallowed.
 */
package app.ui;

public abstract class FirstWindowFocusRunnable extends TaskBase {
    public FirstWindowFocusRunnable(BootTask task, int priority) {
        super(task, priority, true);
    }

    @Override
    public final void run() {
        TraceLogger.begin("FirstWindowFocusTriggerV2$FirstWindowFocusRunnable@53a8.run");
        try {
            // After the run this is cast to FirstWindowFocusTaskRunnable, so any other subclass
            // would throw here.
            super.run();
            ((FirstWindowFocusTaskRunnable) this).owner.scheduleIfNeeded();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("FirstWindowFocusTriggerV2$FirstWindowFocusRunnable@53a8.run");
    }
}
