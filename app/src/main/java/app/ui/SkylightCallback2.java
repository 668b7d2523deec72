/*
 * Callback contract for show, hide and visibility-change notifications.
 */
package app.ui;

public interface SkylightCallback2 {
    void onHide();

    void onShow();

    void onVisibilityChanged(boolean visible);
}
