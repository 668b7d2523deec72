/*
 * Builds a lookup from PoiCategoryType ordinal to a case number 1 through 5, for switching over
 * that enum.
 */
package app.ui;

/**
 * PoiCategoryType 的 switch 映射表：ordinal -> 分支序号。
 */
public final class CategoryOrdinalMap {

    public static final int[] $SwitchMap$app$ui$PoiCategoryType;

    static {
        // Sized to the enum's constant count, so unlisted constants map to 0. Each guarded store
        // leaves a slot at 0 if that constant is missing, instead of failing class initialization.
        int[] table = new int[PoiCategoryType.values().length];
        try {
            table[PoiCategoryType.FOOD_AND_DRINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PoiCategoryType.HOTEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PoiCategoryType.BEAUTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PoiCategoryType.TRAVEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[PoiCategoryType.LEISURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiCategoryType = table;
    }
}
