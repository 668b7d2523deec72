/*
 * Task priorities ascending by ordinal from LOW up to IMMEDIATE.
 */
package app.ui;

public enum TaskPriority {
    LOW, NORMAL, HIGH, IMMEDIATE;

    private TaskPriority() {}
}
