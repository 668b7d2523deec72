/*
 * Receives cancel, confirm, dismiss with a fromUser flag, and failure outcomes.
 */
package app.ui;

public interface LiveAdminCallback {
    void onCancel();
    void onConfirmed();
    void onDismissed(boolean fromUser);
    void onFailed();
}
