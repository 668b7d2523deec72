/*
 * Listener interface with two no-argument callbacks, one for showing and one for hiding.
 */
package app.ui;

public interface PendantActionListener {
    void onShow();

    void onHide();
}
