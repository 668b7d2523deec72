/*
 * Callback contract for dismiss, refresh and visibility-change notifications, all returning
 * nothing.
 */
package app.ui;

public interface SeaPdpCallback {
    void onDismiss();

    void onRefresh();

    void onVisibilityChanged(boolean visible);
}
