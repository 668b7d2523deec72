/*
 * Extends the dialog view contract with cancel and confirm callbacks.
 */
package app.ui;

public interface BeautyDialogView extends DialogView {
    void onCancel();

    void onConfirm();
}
