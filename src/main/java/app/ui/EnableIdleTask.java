/*
 * Delayed callback that IdleScheduler.execute2 posts to the main executor 100 or 200 ms ahead; it
 * sets idleReady again, reopening IdleQueueHandler2's pop path.
 */
package app.ui;

public final class EnableIdleTask implements Runnable {
    public final IdleScheduler scheduler;

    public EnableIdleTask(IdleScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        try {
            scheduler.idleReady = true;
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
    }
}
