/*
 * Fills a table indexed by ItemPosition ordinal that numbers TOP 1, MIDDLE 2, BOTTOM 3 and SINGLE
 * 4.
 */
package app.ui;

public final class PositionMapping {
    public static final int[] itemPositionMap;

    static {
        // For instance, itemPositionMap[ItemPosition.BOTTOM.ordinal()] is 3, and positions that
        // are not listed keep 0.
        int[] positions = new int[ItemPosition.values().length];
        try {
            positions[ItemPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            positions[ItemPosition.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            positions[ItemPosition.BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            positions[ItemPosition.SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        itemPositionMap = positions;
    }
}
