/*
 * Same kind of BannerPosition lookup table, but numbered differently: BOTTOM is 4, BOTTOM_FLOATING
 * 5 and TOP_OTHERS 7, so its case numbers must not be mixed with those of BannerPositionSwitchMap.
 */
package app.ui;

public final class BannerPositionSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$BannerPosition;

    static {
        int[] map = new int[BannerPosition.values().length];
        // A NoSuchFieldError for one constant is swallowed, leaving that slot 0 while later
        // entries still fill.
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
            map[BannerPosition.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.BOTTOM_FLOATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.BOTTOM_OTHERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerPosition.TOP_OTHERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BannerPosition = map;
    }
}
