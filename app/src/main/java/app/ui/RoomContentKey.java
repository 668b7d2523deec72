/*
 * String feature setting keyed "room_content" that defaults to the empty string and is shared
 * through INSTANCE.
 */
package app.ui;

public final class RoomContentKey extends app.ui.FeatureSetting<java.lang.String> {
    public static final app.ui.RoomContentKey INSTANCE = new app.ui.RoomContentKey();

    public RoomContentKey() {
        super("room_content", "");
    }
}
