/*
 * Maps GiftAssetConfig ordinals to case numbers, with ENTER as 1, COMBO as 2 and EXIT as 3; any
 * other constant stays 0. A NoSuchFieldError for an absent constant is caught so the remaining
 * entries still load.
 */
package app.ui;

public final class AssetStateSwitchMap {
    public static final int[] $SwitchMap$X$GiftAssetConfig;

    static {
        int[] iArr = new int[GiftAssetConfig.values().length];
        try {
            iArr[GiftAssetConfig.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftAssetConfig.COMBO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GiftAssetConfig.EXIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$GiftAssetConfig = iArr;
    }
}
