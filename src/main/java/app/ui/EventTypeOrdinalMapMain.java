/*
 * Assigns case numbers 1 to 5, by ordinal, to MAIN_FRAME_READY, IFRAME_END, LAUNCH_END, GAME_READY
 * and PERF_MONITOR. Any other event type keeps 0, matches no case and takes the switch default.
 */
package app.ui;

// Ordinal lookup table for switches over H5EventType.
public final class EventTypeOrdinalMapMain {
    public static final int[] $SwitchMap$app$ui$H5EventType;

    static {
        int[] ordinals = new int[H5EventType.values().length];
        // Each entry has its own try, so a constant missing from the enum skips only its own slot
        // and the others still get their numbers.
        try {
            ordinals[H5EventType.MAIN_FRAME_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[H5EventType.IFRAME_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[H5EventType.LAUNCH_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[H5EventType.GAME_READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[H5EventType.PERF_MONITOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$H5EventType = ordinals;
    }
}
