/*
 * Receives dismiss, popup-shown and visibility changes as separate notifications.
 */
package app.ui;

public interface ScreenTimeStateCallback {
    void onDismiss();

    void onPopupStateChanged(boolean shown);

    void onVisibilityChanged(boolean visible);
}
