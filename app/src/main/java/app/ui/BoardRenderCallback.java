/*
 * Callback contract notified when a board is shown and when it is hidden.
 */
package app.ui;

public interface BoardRenderCallback {
    void onShow();

    void onHide();
}
