/*
 * Fills a table indexed by ScrollDirection ordinal in which VERTICAL gives 1 and HORIZONTAL gives
 * 2. Any constant not listed gives the default 0.
 */
package app.ui;

public final class DirectionMapping {
    public static final int[] scrollDirectionMap;

    static {
        int[] directions = new int[ScrollDirection.values().length];
        try {
            directions[ScrollDirection.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directions[ScrollDirection.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        scrollDirectionMap = directions;
    }
}
