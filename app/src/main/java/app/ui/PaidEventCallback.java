/*
 * Listener interface for a panel's visibility changes and its close and retry requests.
 */
package app.ui;

public interface PaidEventCallback {
    void onPanelVisibilityChanged(boolean visible);

    void onClose();

    void onRetry();
}
