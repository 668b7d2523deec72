/*
 * Fills a table indexed by LayoutOrientation ordinal in which HORIZONTAL is 1 and VERTICAL is 2,
 * with every other constant left at 0.
 */
package app.ui;

public final class OrientationMapping {
    public static final int[] layoutOrientationMap;

    static {
        int[] orientations = new int[LayoutOrientation.values().length];
        try {
            orientations[LayoutOrientation.HORIZONTAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orientations[LayoutOrientation.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        layoutOrientationMap = orientations;
    }
}
