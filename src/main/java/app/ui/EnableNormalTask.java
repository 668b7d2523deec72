/*
 * Delayed callback that IdleScheduler.runNextIdle posts 500 ms ahead when throttleIdle is on; it
 * sets idleEnabled again after runNextIdle cleared it.
 */
package app.ui;

public final class EnableNormalTask implements Runnable {
    public final IdleScheduler scheduler;

    public EnableNormalTask(IdleScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        try {
            scheduler.idleEnabled = true;
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
    }
}
