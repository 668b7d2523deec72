/*
 * Callback pair notified when a task starts and when it is cancelled.
 */
package app.ui;

public interface TaskStateListener {
    void onTaskCancel();

    void onTaskStart();
}
