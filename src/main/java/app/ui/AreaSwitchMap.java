/*
 * Maps each ScreenArea ordinal to a switch case number at class load, from ALL as 1 through
 * MIDDLE_AREA as 5.
 */
package app.ui;

public final class AreaSwitchMap {
    public static final int[] $SwitchMap$app$ui$ScreenArea;

    static {
        // Sizing from values() makes every ordinal a valid index; constants not listed below keep
        // 0 and fall to the default branch.
        int[] map = new int[ScreenArea.values().length];
        // A constant absent at runtime raises NoSuchFieldError, which is caught so only its slot
        // stays 0.
        try {
            map[ScreenArea.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenArea.LEFT_AREA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenArea.RIGHT_AREA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenArea.BOTTOM_AREA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenArea.MIDDLE_AREA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScreenArea = map;
    }
}
