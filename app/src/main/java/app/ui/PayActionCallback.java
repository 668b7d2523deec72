/*
 * Callback for a dismissal, with a second method that also receives a string reason.
 */
package app.ui;

public interface PayActionCallback {
    void onDismiss();

    void onDismissReason(String reason);
}
