/*
 * Pairs a boot task and priority with the background owner that BaseTaskRunnable reschedules after
 * each run.
 */
package app.ui;

public final class AppBackgroundTaskRunnable extends BaseTaskRunnable {
    public final AppBackgroundOwner owner;

    public AppBackgroundTaskRunnable(BootTask task, AppBackgroundOwner owner, int priority) {
        super(task, priority);
        this.owner = owner;
    }
}
