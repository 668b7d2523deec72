/*
 * Component contract receiving the user's answer to an exit confirmation: cancel or confirm.
 */
package app.ui;

public interface ExitConfirmListener extends ComponentMarker {
    void onCancel();

    void onConfirm();
}
