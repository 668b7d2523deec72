/*
 * Receives a task item for a retry, a cancel or a click.
 */
package app.ui;

public interface AigcTaskListener2 {
    void onTaskRetried(AsyncTaskItem item);
    void onTaskCancelled(AsyncTaskItem item);
    void onTaskClicked(AsyncTaskItem item);
}
