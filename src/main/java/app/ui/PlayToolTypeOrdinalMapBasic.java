/*
 * Table indexed by PlayToolType ordinal giving GUEST_SHOWDOWN through WALLPAPER case numbers 1 to
 * 5 in the order below. TOP_GUEST, LETS_DANCE and any other type read 0. The first five numbers
 * match PlayToolTypeOrdinalMapExtended.
 */
package app.ui;

// Maps PlayToolType ordinals to switch case indices.
public final class PlayToolTypeOrdinalMapBasic {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolType.values().length];
        // Separate try blocks mean a constant missing at run time zeroes only its own slot.
        try {
            map[PlayToolType.GUEST_SHOWDOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.LIVE_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.COUNTDOWN_FOR_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.NOTICE_BOARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.WALLPAPER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
