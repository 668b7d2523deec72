/*
 * Callback pair with no arguments, one method for cancel and one for confirm.
 */
package app.ui;

public interface ActionCallback41 {
    void onCancel();

    void onConfirm();
}
