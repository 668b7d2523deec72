/*
 * Table indexed by PlayToolType ordinal giving the seven listed types case numbers 1 to 7. Any
 * other type reads 0. The numbering is identical to PlayToolTypeOrdinalMapExtended, so a value
 * read from either table is the same; for example, LETS_DANCE reads 7 in both.
 */
package app.ui;

// Maps PlayToolType ordinals to switch case indices.
public final class PlayToolTypeOrdinalMapFull {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolType.values().length];
        // Guarding each entry alone lets a missing constant fail quietly at 0 while the others are
        // still set.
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
