/*
 * Listener that reports a dialog's dismiss and cancel events separately.
 */
package app.ui;

public interface DialogCloseListener2 {
    void onDismiss();
    void onCancel();
}
