/*
 * Declares callbacks for an action string and for show, hide and dismiss events.
 */
package app.ui;

public interface PhoneBindCallback2 {
    void onAction(String str);

    void onHide();

    void onDismiss();

    void onShow();
}
