/*
 * Listener notified with request data when a popup shows and with result data when it finishes.
 */
package app.ui;

public interface PopupEventListener {

    void onShow(PermissionRequestData data);
    void onFinish(PermissionResultData data);
}
