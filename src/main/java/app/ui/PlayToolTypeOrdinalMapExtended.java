/*
 * Table indexed by PlayToolType ordinal that assigns case numbers 1 to 7 to the seven types below.
 * Any remaining type, such as NONE if it is declared, reads 0. It carries the same numbering as
 * PlayToolTypeOrdinalMapFull and extends the Basic table with TOP_GUEST as 6 and LETS_DANCE as 7.
 */
package app.ui;

// Maps PlayToolType ordinals to switch case indices.
public final class PlayToolTypeOrdinalMapExtended {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolType.values().length];
        // Each try catches NoSuchFieldError for one constant, so an absent type leaves only its
        // slot at 0.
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
        try {
            map[PlayToolType.TOP_GUEST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolType.LETS_DANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
