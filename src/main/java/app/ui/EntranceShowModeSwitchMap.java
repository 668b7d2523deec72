/*
 * Fills a lookup table when the class loads, so that a switch over EntranceShowMode can use fixed
 * case numbers.
 */
package app.ui;

public final class EntranceShowModeSwitchMap {
    // Maps EntranceShowMode ordinals to switch case numbers.
    public static final int[] SWITCH_MAP;

    static {
        // The table is sized by the enum's constant count, and any slot left unset stays 0, which
        // matches no case.
        int[] map = new int[EntranceShowMode.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            map[EntranceShowMode.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntranceShowMode.SHOW_ICON_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EntranceShowMode.SHOW_FULL_ENTRANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
