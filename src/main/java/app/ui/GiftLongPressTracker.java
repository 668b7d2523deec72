/*
 * Logs a gift_longpress event with the anchor id, the gift id, the given position and a one-based
 * position. It also logs whether the panel was last seen on its first screen, and can_group_send
 * fixed at "0".
 */
package app.ui;

public final class GiftLongPressTracker {
    public static final int INITIAL_POSITION = 0;

    public static void reportLongPress(int position, int index, long giftId, long anchorId) {
        // index is zero-based, so index 0 is logged as actual position 1.
        int actualPos = index + 1;
        EventLogBuilder builder = LiveEventFactory.createEvent("gift_longpress");
        builder.setChannelGlobals();
        builder.putValue(anchorId, "anchor_id");
        builder.putValue(giftId, "gift_id");
        builder.putValue(position, "gift_position");
        builder.putValue(actualPos, "actual_gift_position");
        String val = (GiftPanelScrollState.INSTANCE.isFirstScreen ? "first_screen" : "other_screen");
        builder.putValue(val, "is_first_screen");
        String groupVal = ("0");
        builder.putValue(groupVal, "can_group_send");
        builder.eventLogger();
    }
}
