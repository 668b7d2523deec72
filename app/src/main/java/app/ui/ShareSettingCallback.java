/*
 * Outcome callback for a setting change: success, cancellation, or failure with a message.
 */
package app.ui;

public interface ShareSettingCallback {
    void onSuccess();
    void onCancel();
    void onError(String msg);
}
