/*
 * Declares a two-method callback for show and hide notifications, with no state.
 */
package app.ui;

public interface BulletinStateCallback {
    void onHide();

    void onShow();
}
