/*
 * Callbacks for actions, header setup, resume and finish; ChatSessionBase returns one.
 */
package app.ui;

public interface EventSink3 {
    void onAction(ContactAction action);

    void onFinish();

    void onHeader(DeferredCallback callback);

    void onResume();
}
