/*
 * Lookup tables that map enum ordinals of FeedLeaveReason and RoomStatus3 to case numbers starting
 * at 1, for use by switch statements; ordinals not listed stay 0.
 */
package app.ui;

public final class PageSwitchMapping {

    public static final int[] $SwitchMap$app$ui$FeedLeaveReason;
    public static final int[] $SwitchMap$app$ui$RoomStatus3;

    static {
        int[] leaveReasons = new int[FeedLeaveReason.values().length];
        // Each entry is set in its own try block, so a constant missing from the enum at runtime
        // leaves only its own slot at 0 and does not stop the class from initializing.
        try {
            leaveReasons[FeedLeaveReason.SWITCH_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasons[FeedLeaveReason.SWITCH_PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            leaveReasons[FeedLeaveReason.BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FeedLeaveReason = leaveReasons;
        int[] roomStatuses = new int[RoomStatus3.values().length];
        try {
            // For example, PAUSE's ordinal slot holds 3, so a switch over this table handles pause
            // under case 3.
            roomStatuses[RoomStatus3.FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roomStatuses[RoomStatus3.NR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roomStatuses[RoomStatus3.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roomStatuses[RoomStatus3.NO_STREAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RoomStatus3 = roomStatuses;
    }
}
