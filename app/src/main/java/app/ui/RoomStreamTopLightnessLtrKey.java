/*
 * Feature setting keyed "room_stream_top_lightness_ltr" that holds a Float defaulting to 255
 * rather than zero.
 */
package app.ui;

public final class RoomStreamTopLightnessLtrKey extends FeatureSetting<Float> {
    public static final RoomStreamTopLightnessLtrKey INSTANCE = new RoomStreamTopLightnessLtrKey();

    public RoomStreamTopLightnessLtrKey() {
        super("room_stream_top_lightness_ltr", Float.valueOf(255.0f));
    }
}
