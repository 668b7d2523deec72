/*
 * Checked exception signalling that leaving a room failed, with a fixed message.
 */
package app.ui;

public final class LeaveRoomFailedException extends Exception {
    public LeaveRoomFailedException() {
        super("Leave Room Failed");
    }
}
