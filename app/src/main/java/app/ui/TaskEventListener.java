/*
 * Receiver for task timing events; TaskEventReporter implements it to send sampled events.
 */
package app.ui;

public interface TaskEventListener {
    void onEvent(TaskEvent2 event);
}
