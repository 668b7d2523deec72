/*
 * Priorities carrying mutable integers 999, 666 and 333; because each constant is a single shared
 * instance, setPriority changes the value seen by every user of that constant.
 */
package app.ui;

public enum Priority3 {
    HIGH(999),
    MIDDLE(666),
    LOW(333);

    public int priority;

    private Priority3(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }
}
