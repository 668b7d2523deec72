/*
 * Run modes a policy gives a task: run now, skip, or hold for a later flush.
 */
package app.ui;

public enum TaskRunMode {
    Normal,
    Discard,
    Suspend;

    TaskRunMode() {
    }
}
