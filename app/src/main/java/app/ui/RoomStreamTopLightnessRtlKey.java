/*
 * Feature setting keyed "room_stream_top_lightness_rtl" that holds a Float defaulting to 255
 * rather than zero.
 */
package app.ui;

public final class RoomStreamTopLightnessRtlKey extends FeatureSetting<Float> {
    public static final RoomStreamTopLightnessRtlKey INSTANCE = new RoomStreamTopLightnessRtlKey();

    public RoomStreamTopLightnessRtlKey() {
        super("room_stream_top_lightness_rtl", Float.valueOf(255.0f));
    }
}
