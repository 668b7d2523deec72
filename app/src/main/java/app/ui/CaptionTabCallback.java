/*
 * Callback contract for caption tabs: tab switches, caption state changes and caption visibility
 * changes, each keyed by tab index.
 */
package app.ui;

public interface CaptionTabCallback {
    void onTabChanged(int index);

    void onCaptionStateChanged(int index, boolean state);

    void onCaptionVisibilityChanged(int index, boolean visible);
}
