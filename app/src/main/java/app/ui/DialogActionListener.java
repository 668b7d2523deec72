/*
 * Listener for four dialog events: confirm, cancel, close and show.
 */
package app.ui;

public interface DialogActionListener {
    void onConfirm();
    void onCancel();
    void onClose();
    void onShow();
}
