/*
 * Table indexed by PlayToolPanelType ordinal that gives case numbers 1 to 5 to LIVE_SHOW,
 * COUNT_DOWN_FOR_ALL, GUEST_SHOWDOWN, TOP_GUEST and LETS_DANCE. Every other panel type reads 0.
 */
package app.ui;

// Maps PlayToolPanelType ordinals to switch case indices.
public final class PlayToolPanelTypeOrdinalMap {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolPanelType.values().length];
        // Each assignment is guarded separately, so a NoSuchFieldError for one absent constant
        // leaves just that slot at 0, and the later entries are still set.
        try {
            map[PlayToolPanelType.LIVE_SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolPanelType.COUNT_DOWN_FOR_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolPanelType.GUEST_SHOWDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolPanelType.TOP_GUEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayToolPanelType.LETS_DANCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
