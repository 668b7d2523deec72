/*
 * Maps each FavoriteItemType ordinal to a case number from 1 to 4 for switch statements; a
 * constant missing at run time raises NoSuchFieldError, is skipped, and leaves its slot 0.
 */
package app.ui;

public final class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$X$FavoriteItemType;

    static {
        // Sized by values().length, so every ordinal indexes within bounds.
        int[] iArr = new int[FavoriteItemType.values().length];
        try {
            iArr[FavoriteItemType.FAVORITE_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FavoriteItemType.OTHER_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FavoriteItemType.FAVORITE_DISABLED_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FavoriteItemType.EMPTY_ITEM.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$X$FavoriteItemType = iArr;
    }
}
