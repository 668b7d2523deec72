/*
 * Lifecycle callbacks for a start event, delivery of a render result, and a stop event.
 */
package app.ui;

public interface LinkStateListener5 {
    void onStart();
    void onResult(LinkMicLayoutRenderResult result);
    void onStop();
}
