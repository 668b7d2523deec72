package app.ui;

/**
 * Panel callbacks to the host. onItemClicked receives the item text and whether that position is
 * selected.
 */
public interface PovPanelClickListener {
    void onExpandChanged(boolean z);

    void onLoadStateChanged(boolean z);

    void onDismiss();

    void onVisibilityChanged(boolean z);

    void onItemClicked(String str, boolean z);

    void onRetry();

    void onItemLongClicked(String str, boolean z);
}
