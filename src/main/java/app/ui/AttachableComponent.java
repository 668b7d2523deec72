/*
 * Lifecycle hooks a feed target exposes, together with its view slot.
 */
package app.ui;

public interface AttachableComponent extends FeedMarker2 {
    void onBind();

    void onDetach();

    ViewSlot getViewSlot();

    void onReattach();
}
