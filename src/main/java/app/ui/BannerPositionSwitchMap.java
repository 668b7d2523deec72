/*
 * Builds a table from each BannerPosition ordinal to a fixed case number, TOP as 1 through
 * BOTTOM_FLOATING as 7, so code can switch on that number; constants not listed keep 0.
 */
package app.ui;

public final class BannerPositionSwitchMap {
    public static final int[] $SwitchMap$app$ui$BannerPosition;

    static {
        int[] map = new int[BannerPosition.values().length];
        // Each entry sits in its own try, so a constant absent at run time leaves its slot 0
        // without stopping the rest.
        try {
            map[BannerPosition.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.TOP_BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.TOP_FLOATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.TOP_OTHERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.BOTTOM_OTHERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.BOTTOM_FLOATING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BannerPosition = map;
    }
}
