/*
 * Sends two analytics events for pinch gestures. One carries the zoom size and the other the exit
 * reason, and both carry the room id and orientation.
 */
package app.ui;

public final class PinchReporter {
    public static final int TYPE_NONE = 0;

    public static void reportPinchZoom(long id, float size, boolean isPortrait) {
        EventLogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_live_pinch_zoom");
        logBuilder.putLong(id, "room_id");
        // The boolean becomes "portrait" or "landscape".
        logBuilder.putValue(isPortrait ? "portrait" : "landscape", "room_orientation");
        logBuilder.putFloat(size, "pinch_size");
        logBuilder.eventLogger();
    }

    public static void reportPinchReturn(long id, boolean isPortrait, ExitReason2 exitReason) {
        EventLogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_live_pinch_return");
        logBuilder.putLong(id, "room_id");
        logBuilder.putValue(isPortrait ? "portrait" : "landscape", "room_orientation");
        // The exit reason's string is logged under the enter_from key.
        logBuilder.putValue(exitReason.getReason(), "enter_from");
        logBuilder.eventLogger();
    }
}
