/*
 * Lookup table from SearchSourceType ordinal to a switch case number: ITEM is 1, FRAGMENT 2,
 * SEARCH_ROOT 3, and any other constant 0.
 */
package app.ui;

public final class LocationSwitchMap {
    public static final int[] $SwitchMap$app$ui$SearchSourceType;

    static {
        // The table is sized from values(), so every ordinal has a slot. Each NoSuchFieldError
        // catch lets the table finish if that constant is absent at run time.
        int[] is = new int[SearchSourceType.values().length];
        try {
            is[SearchSourceType.ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SearchSourceType.FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SearchSourceType.SEARCH_ROOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchSourceType = is;
    }
}
