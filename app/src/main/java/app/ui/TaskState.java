/*
 * Task states in order: runnable, running, then completed.
 */
package app.ui;

public enum TaskState {
    RUNNABLE, RUNNING, COMPLETED;

    private TaskState() {}
}
