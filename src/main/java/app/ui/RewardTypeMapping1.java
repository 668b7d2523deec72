/*
 * Table from GiftFeatureType ordinal to switch case number, filled once at class initialization:
 * LEVEL_UP is 1, GALLERY 2, LIVE_GOAL 3, and any other constant 0.
 */
package app.ui;

public final class RewardTypeMapping1 {
    public static final int[] $SwitchMap$app$ui$GiftFeatureType;

    static {
        int[] is = new int[GiftFeatureType.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot 0 instead of
        // failing class initialization.
        try {
            is[GiftFeatureType.LEVEL_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GiftFeatureType.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GiftFeatureType.LIVE_GOAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftFeatureType = is;
    }
}
