/*
 * Callbacks for panel events: expansion, load state, dismissal, visibility, retry, and item click
 * or long click with a flag.
 */
package app.ui;

public interface PovPanelClickListener {
    void onExpandChanged(boolean expanded);

    void onLoadStateChanged(boolean z);

    void onDismiss();

    void onVisibilityChanged(boolean visible);

    void onItemClicked(String text, boolean selected);

    void onRetry();

    void onItemLongClicked(String str, boolean z);
}
