/*
 * Holds two ordinal-to-case tables built once at class initialization. GiftSendMode maps FAST to 1
 * and SPECIAL to 2. GiftFeatureType maps LEVEL_UP to 1, VAULT_EOY 2, GALLERY 3 and LIVE_GOAL 4.
 * Unlisted constants read 0 in both tables.
 */
package app.ui;

public final class RewardTypeMapping3 {
    public static final int[] $SwitchMap$app$ui$GiftSendMode;
    public static final int[] $SwitchMap$app$ui$GiftFeatureType;

    static {
        int[] is = new int[GiftSendMode.values().length];
        // Each assignment is wrapped so a constant missing at run time leaves its slot at 0 rather
        // than aborting the static initializer.
        try {
            is[GiftSendMode.FAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GiftSendMode.SPECIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftSendMode = is;
        // A separate array for the second enum; its case numbers are independent of the send-mode
        // table.
        int[] is1 = new int[GiftFeatureType.values().length];
        try {
            is1[GiftFeatureType.LEVEL_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GiftFeatureType.VAULT_EOY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GiftFeatureType.GALLERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GiftFeatureType.LIVE_GOAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GiftFeatureType = is1;
    }
}
