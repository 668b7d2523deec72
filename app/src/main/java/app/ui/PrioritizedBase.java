/*
 * Gives subclasses the fixed priority 4 and orders tasks by the difference in priority, so
 * compareTo against a task of priority 6 returns -2.
 */
package app.ui;

public abstract class PrioritizedBase implements PrioritizedTask {
    public final int priority = 4;

    @Override
    public final int compareTo(PrioritizedTask obj) {
        return this.priority - obj.getPriority();
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
