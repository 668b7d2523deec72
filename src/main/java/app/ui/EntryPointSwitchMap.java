/*
 * Builds a lookup from each ViewerWishesEntryPoint ordinal to a fixed case number from 1 to 6,
 * used to branch on entry points.
 */
package app.ui;

public final class EntryPointSwitchMap {
    public static final int[] $SwitchMap$app$ui$ViewerWishesEntryPoint;

    static {
        int[] iArr = new int[ViewerWishesEntryPoint.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 instead of stopping class initialisation; if CAMPAIGN were absent, the other five
        // would still be mapped.
        try {
            iArr[ViewerWishesEntryPoint.GO_LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewerWishesEntryPoint.INTERACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewerWishesEntryPoint.GIFT_BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewerWishesEntryPoint.WISH_QUEUE_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewerWishesEntryPoint.CAMPAIGN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ViewerWishesEntryPoint.DYNAMIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ViewerWishesEntryPoint = iArr;
    }
}
