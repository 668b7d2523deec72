/*
 * Table from GiftFeatureType ordinal to case number, filled at class initialization: GALLERY is 1,
 * LIVE_GOAL 2, LEVEL_UP 3, and any other constant 0.
 */
package app.ui;

public final class RewardTypeMapping2 {
    public static final int[] $SwitchMap$app$ui$GiftFeatureType;

    static {
        // Sized by the enum's current length, so every ordinal has a slot even when it is not
        // mapped.
        int[] is = new int[GiftFeatureType.values().length];
        try {
            is[GiftFeatureType.GALLERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GiftFeatureType.LIVE_GOAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GiftFeatureType.LEVEL_UP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftFeatureType = is;
    }
}
