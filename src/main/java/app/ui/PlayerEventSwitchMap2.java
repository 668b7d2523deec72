/*
 * Lookup table from each PlayerEvent ordinal to a fixed case number, so a switch over PlayerEvent
 * can branch on numbers 1 to 16 that do not depend on the enum's declaration order. Sixteen
 * constants are mapped, from PLAYER_PREPARED as 1 to NETWORK_STATE_CHANGED as 16; any other
 * constant keeps 0.
 */
package app.ui;

public final class PlayerEventSwitchMap2 {
    /**
     * Sized from PlayerEvent.values() so that every ordinal has a slot, including constants not
     * mapped below.
     */
    public static final int[] $SwitchMap$app$ui$PlayerEvent = new int[PlayerEvent.values().length];

    static {
        // Each entry is set in its own try, so a constant missing from the PlayerEvent loaded at
        // runtime raises NoSuchFieldError for that entry only and the rest are still filled.
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.PLAYER_PREPARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.COMPLETE_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.MEDIA_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.DISPLAYED_PLAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.STOP_WHEN_PLAYING_OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.STOP_WHEN_JOIN_INTERACT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.INTERACT_SEI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.BUFFERING_START.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.BUFFERING_END.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.VIDEO_SIZE_CHANGED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.PLAYER_DETACHED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.START_SWITCH_RESOLUTION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.RESOLUTION_DEGRADE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.ABR_NEW_RESOLUTION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.TEXTURE_RENDER_DRAW_FRAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PlayerEvent[PlayerEvent.NETWORK_STATE_CHANGED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
