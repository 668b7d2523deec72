/*
 * Callback contract with two notifications: one when something is shown, one when it is hidden.
 */
package app.ui;

public interface ActionListener14 {
    void onShow();
    void onHide();
}
