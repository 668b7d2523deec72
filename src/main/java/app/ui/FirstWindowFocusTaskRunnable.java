/*
 * Links a boot task and priority to the FirstWindowFocusTrigger that its base class reschedules
 * after the run.
 */
package app.ui;

public final class FirstWindowFocusTaskRunnable extends FirstWindowFocusRunnable {
    public final FirstWindowFocusTrigger owner;

    public FirstWindowFocusTaskRunnable(BootTask task, FirstWindowFocusTrigger trigger, int priority) {
        super(task, priority);
        this.owner = trigger;
    }
}
