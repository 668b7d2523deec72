/*
 * Declares two no-argument hooks, onCancel and onConfirm, for a listener to implement.
 */
package app.ui;

public interface DialogCallback {

    void onCancel();

    void onConfirm();
}
