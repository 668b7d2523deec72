/*
 * Feature setting keyed "room_type" that holds an Integer defaulting to zero.
 */
package app.ui;

public final class RoomTypeKey extends FeatureSetting<Integer> {
    public static final RoomTypeKey INSTANCE = new RoomTypeKey();

    public RoomTypeKey() {
        super("room_type", 0);
    }
}
