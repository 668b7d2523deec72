/*
 * Contract for long-press listeners: state changes, state exits, and hide and show events.
 */
package app.ui;

public interface LongPressStateListener {

    public void onStateChanged(Enum state);

    public void onStateExit(Enum state);

    public void onHide();

    public void onShow();

}
