/*
 * A callback for a feed panel with two notifications: the panel was dismissed, or its visibility
 * changed to the given state.
 */
package app.ui;

public interface FeedPanelCallback {
    void onDismiss();
    void onVisibilityChanged(boolean visible);
}
