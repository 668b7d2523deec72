/*
 * Table indexed by PlayToolType ordinal that covers only four types: WALLPAPER as 1, LIVE_SHOW as
 * 2, COUNTDOWN_FOR_ALL as 3 and GUEST_SHOWDOWN as 4. Every other type, including NOTICE_BOARD,
 * reads 0.
 */
package app.ui;

// Maps PlayToolType ordinals to switch case indices.
public final class PlayToolTypeOrdinalMapMini {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolType.values().length];
        // Separate try blocks keep one absent constant from blocking the remaining assignments.
        try {
            map[PlayToolType.WALLPAPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.LIVE_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.COUNTDOWN_FOR_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.GUEST_SHOWDOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
