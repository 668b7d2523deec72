/*
 * Builds three switch tables from enum ordinals to case numbers, for AnchorPlayMode, MatchRole and
 * MatchTrackingEvent. Each assignment catches NoSuchFieldError, so a constant missing at runtime
 * is skipped and its slot stays 0.
 */
package app.ui;

public final class EnumSwitchMaps9 {
    public static final int[] $SwitchMap$app$ui$AnchorPlayMode;
    public static final int[] $SwitchMap$app$ui$MatchRole;
    public static final int[] $SwitchMap$app$ui$MatchTrackingEvent;

    static {
        // ANCHOR_CATCH_BEANS_NEW_MODE maps to 1 and ANCHOR_TAKE_THE_STAGE_NEW_MODE_V2 to 2; other
        // modes keep 0.
        int[] modes = new int[AnchorPlayMode.values().length];
        try {
            modes[AnchorPlayMode.ANCHOR_CATCH_BEANS_NEW_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AnchorPlayMode.ANCHOR_TAKE_THE_STAGE_NEW_MODE_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AnchorPlayMode = modes;
        // INVITER maps to 1 and INVITEE to 2.
        int[] roles = new int[MatchRole.values().length];
        try {
            roles[MatchRole.INVITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roles[MatchRole.INVITEE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchRole = roles;
        // MATCH_START maps to 1 and PUNISH_START to 2; other events keep 0.
        int[] events = new int[MatchTrackingEvent.values().length];
        try {
            events[MatchTrackingEvent.MATCH_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            events[MatchTrackingEvent.PUNISH_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchTrackingEvent = events;
    }
}
