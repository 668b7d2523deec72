/*
 * Table indexed by PlayToolType ordinal that numbers all seven tools in its own order. For
 * example, LIVE_SHOW reads 5 here but 2 in the Basic, Extended and Full tables, and LETS_DANCE
 * reads 4 here but 7 there. The tables are therefore not interchangeable. Types not listed read 0.
 */
package app.ui;

// Maps PlayToolType ordinals to switch case indices.
public final class PlayToolTypeOrdinalMapReordered {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolType.values().length];
        // Each assignment stands alone, so a NoSuchFieldError for one type leaves just that slot
        // at 0.
        try {
            map[PlayToolType.GUEST_SHOWDOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.COUNTDOWN_FOR_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.NOTICE_BOARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.LETS_DANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.LIVE_SHOW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.WALLPAPER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.TOP_GUEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
