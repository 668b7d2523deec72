/*
 * Receives a source id, possibly null, when AbstractMediaBinder dispatches attach or detach.
 */
package app.ui;

public interface SourceIdListener {
    void onAttached(String id);

    void onDetached(String id);
}
