/*
 * Maps four LocateType constants to case numbers 1 to 4 for a switch. Every other ordinal stays 0,
 * and a constant absent at run time is skipped rather than stopping initialisation.
 */
package app.ui;

public final class LocateTypeBottomSwitchMap {
    public static final int[] $SwitchMap$app$ui$LocateType;

    static {
        int[] map = new int[LocateType.values().length];
        try {
            map[LocateType.LOCATE_BOTTOM_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_TOP_COMPLETE_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LocateType.LOCATE_TOP_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LocateType = map;
    }
}
