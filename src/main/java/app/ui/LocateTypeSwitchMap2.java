/*
 * Maps eight LocateType constants to case numbers 1 to 8 for a switch, each in its own try so that
 * a missing constant is skipped. The numbers are local to this table: LOCATE_BOTTOM_MESSAGE gets 3
 * here but 1 in LocateTypeBottomSwitchMap.
 */
package app.ui;

public final class LocateTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$LocateType;

    static {
        // The length follows LocateType.values(), so any constant not listed, or missing at run
        // time, reads 0.
        int[] map = new int[LocateType.values().length];
        try {
            map[LocateType.LOCATE_TOP_PARTIAL_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_TOP_COMPLETE_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_BOTTOM_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_BOTTOM_SUG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_CUSTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.NORMAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_TOP_MESSAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_TOP_NOT_VISIBLE_MESSAGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LocateType = map;
    }
}
