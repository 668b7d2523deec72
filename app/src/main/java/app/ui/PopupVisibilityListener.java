/*
 * One-method callback told when a popup opens or closes; MenuTouchListener passes false on show
 * and true on close.
 */
package app.ui;

public interface PopupVisibilityListener {

    void onPopupVisibilityChanged(boolean visible);
}
