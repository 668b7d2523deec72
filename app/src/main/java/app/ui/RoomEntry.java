/*
 * Immutable value pairing a room id, which is boxed and may be null, with its list position and a
 * sticky flag.
 */
package app.ui;

public final class RoomEntry {
    public final int position;
    public final Long roomId;
    public final boolean sticky;

    public RoomEntry(int position, Long roomId, boolean sticky) {
        this.roomId = roomId;
        this.sticky = sticky;
        this.position = position;
    }
}
