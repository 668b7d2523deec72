/*
 * Table indexed by PlayToolEventType ordinal that gives case numbers 1 to 4 to COUNT_DOWN_FOR_ALL,
 * NOTICE_BOARD, LIVE_SHOW and WALLPAPER in that order. Any other constant reads 0.
 */
package app.ui;

// Maps PlayToolEventType ordinals to switch case indices.
public final class PlayToolEventTypeOrdinalMap {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolEventType.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its own slot at 0 while the rest still fill.
        try {
            map[PlayToolEventType.COUNT_DOWN_FOR_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolEventType.NOTICE_BOARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolEventType.LIVE_SHOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolEventType.WALLPAPER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
