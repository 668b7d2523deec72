/*
 * Checked exception signalling that entering a room failed, with a fixed message.
 */
package app.ui;

public final class EnterRoomFailedException extends Exception {
    public EnterRoomFailedException() {
        super("Enter Room Failed");
    }
}
