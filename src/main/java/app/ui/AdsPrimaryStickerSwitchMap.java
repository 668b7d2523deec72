/*
 * Builds a table from AdBusinessType ordinal to switch case number once, at class load:
 * ADS_PRIMARY_STICKER maps to 1, COMMERCE to 2.
 */
package app.ui;

public final class AdsPrimaryStickerSwitchMap {
    public static final int[] $SwitchMap$app$ui$AdBusinessType;

    static {
        int[] map = new int[AdBusinessType.values().length];
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[AdBusinessType.ADS_PRIMARY_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdBusinessType.COMMERCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AdBusinessType = map;
    }
}
