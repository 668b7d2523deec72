/*
 * Callback contract with one notification for a cancel outcome and one for a confirm outcome.
 */
package app.ui;

public interface ActionListener8 {
    void onCancel();
    void onConfirm();
}
