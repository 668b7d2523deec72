/*
 * Entry type whose identifier is fixed to "in_room".
 */
package app.ui;

/**
 * 房间内入口类型。
 */
public final class InRoomEntryType extends EntryType2 {

    public InRoomEntryType() {
        super("in_room");
    }
}
