/*
 * Feature setting keyed "room_id" that holds a Long defaulting to zero.
 */
package app.ui;

public final class RoomIdKey extends FeatureSetting<Long> {
    public static final RoomIdKey INSTANCE = new RoomIdKey();

    public RoomIdKey() {
        super("room_id", 0L);
    }
}
