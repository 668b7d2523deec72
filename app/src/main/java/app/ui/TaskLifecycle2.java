/*
 * Callback interface for a task's start, finish and cancel.
 */
package app.ui;

public interface TaskLifecycle2 {
    void onTaskCancel();

    void onTaskFinish();

    void onTaskStart();
}
