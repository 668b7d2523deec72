/*
 * Defines a task priority level whose numeric value is -1.
 */
package app.ui;

public final class BackgroundPriority extends TaskPriority {
    public BackgroundPriority() {
        super(-1);
    }
}
