/*
 * Declares a two-method callback, one method for show and one for hide.
 */
package app.ui;

public interface KitLifecycleListener {
    void onShow();

    void onHide();
}
