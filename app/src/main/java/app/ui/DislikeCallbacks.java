/*
 * Declares a two-method callback contract: one call when something is shown and one when it is
 * hidden.
 */
package app.ui;

public interface DislikeCallbacks {
    void onShow();

    void onHide();
}
