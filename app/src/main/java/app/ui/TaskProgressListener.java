/*
 * Callback contract for reporting a task's progress against a maximum value.
 */
package app.ui;

public interface TaskProgressListener {
    void onTaskProgress(int taskId, int progress, int maxProgress);
}
