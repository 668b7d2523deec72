/*
 * Single-method callback notified through onClose, with no arguments and no result.
 */
package app.ui;

public interface RoomCloseListener {

    void onClose();
}
