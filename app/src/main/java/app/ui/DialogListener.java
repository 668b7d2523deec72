/*
 * Callbacks a dialog reports to on confirm, cancel, dismiss and show.
 */
package app.ui;

public interface DialogListener {
    void onConfirm();

    void onCancelClick();

    void onDismiss();

    void onShow();
}
