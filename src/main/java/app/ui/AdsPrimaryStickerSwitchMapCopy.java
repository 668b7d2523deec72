/*
 * Table from AdBusinessType ordinal to switch case number, filled at class load:
 * ADS_PRIMARY_STICKER gives 1, COMMERCE gives 2.
 */
package app.ui;

public final class AdsPrimaryStickerSwitchMapCopy {
    public static final int[] $SwitchMap$app$ui$AdBusinessType;

    static {
        int[] map = new int[AdBusinessType.values().length];
        // A constant missing at runtime is skipped and its slot stays 0, which is the default
        // case.
        try {
            map[AdBusinessType.ADS_PRIMARY_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdBusinessType.COMMERCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AdBusinessType = map;
    }
}
