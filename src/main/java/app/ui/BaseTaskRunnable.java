/*
 * Runs its task through TaskBase, then casts itself to AppBackgroundTaskRunnable and asks that
 * owner to schedule again; ignorable throwables are swallowed and others are rethrown.
 */
package app.ui;

public abstract class BaseTaskRunnable extends TaskBase {
    public BaseTaskRunnable(BootTask task, int priority) {
        super(task, priority, true);
    }

    @Override
    public final void run() {
        try {
            super.run();
            ((AppBackgroundTaskRunnable) this).owner.scheduleIfNeeded();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
    }
}
