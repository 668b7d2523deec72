/*
 * Outcome of an execution; PerfSlaReporter lists children that are EXCEEDED or DROPPED.
 */
package app.ui;

public enum ExecuteStatus {
    SUCCESS,
    EXCEEDED,
    DROPPED
}
