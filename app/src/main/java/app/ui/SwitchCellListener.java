package app.ui;

/**
 * Callbacks from a switch cell for loading changes, enabling and refreshing.
 */
public interface SwitchCellListener {
    // Notifies when the loading state of the switch changes
    void onLoadingChanged(boolean isLoading);

    void onEnable();

    // Notifies when the UI is requested to refresh
    void onRefresh();
}
