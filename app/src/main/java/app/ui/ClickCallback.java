/*
 * Two callbacks signalling that something was shown or hidden.
 */
package app.ui;

public interface ClickCallback {
    void onShow();
    void onHide();
}
