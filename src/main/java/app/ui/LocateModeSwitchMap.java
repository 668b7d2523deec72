/*
 * Builds a table from each LocateMode ordinal to a case number from 1 to 8 for switch statements
 * over LocateMode. Each assignment sits in its own try, so a constant missing at run time leaves
 * its slot at 0 instead of failing class loading.
 */
package app.ui;

public final class LocateModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LocateMode;

    static {
        // The array is sized from values(), so every ordinal has a slot, and any mode not listed
        // below reads 0.
        int[] map = new int[LocateMode.values().length];
        try {
            map[LocateMode.LOCATE_BOTTOM_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_TOP_COMPLETE_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_TOP_PARTIAL_MESSAGE_X_DP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_TOP_COMPLETE_MESSAGE_X_DP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_BOTTOM_X_DP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_CUSTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateMode.LOCATE_TOP_MESSAGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LocateMode = map;
    }
}
