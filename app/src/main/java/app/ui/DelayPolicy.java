/*
 * Lists the ways IdleTaskQueue can choose the delay before its next queued task.
 */
package app.ui;

public enum DelayPolicy {
    REGULAR,
    LINEAR,
    SUM
}
