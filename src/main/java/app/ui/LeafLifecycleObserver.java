/*
 * Callback told of leaf lifecycle events along with the setter that holds the leaf's state.
 */
package app.ui;

public interface LeafLifecycleObserver {
    void onStateChanged(BannerPanelSetter setter, LeafLifecycleEvent event);
}
