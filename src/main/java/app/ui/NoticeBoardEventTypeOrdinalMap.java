/*
 * NOTICE_BOARD gets case 1 and every other PlayToolEventType ordinal reads 0, since the array is
 * sized from values().
 */
package app.ui;

// Maps PlayToolEventType ordinals to switch case indices.
public final class NoticeBoardEventTypeOrdinalMap {
    public static final int[] ORDINALS;

    static {
        int[] map = new int[PlayToolEventType.values().length];
        try {
            map[PlayToolEventType.NOTICE_BOARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        ORDINALS = map;
    }
}
