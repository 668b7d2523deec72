/*
 * Lookup table from EngineType3 ordinals to switch case numbers: LYNX maps to 1, WEB to 2, SDUI to
 * 3, and any other constant, such as UNKNOWN, stays 0.
 */
package app.ui;

public final class PageTypeSwitchMapA {
    public static final int[] $SwitchMap$app$ui$EngineType3;

    static {
        int[] map = new int[EngineType3.values().length];
        try {
            map[EngineType3.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EngineType3.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EngineType3.SDUI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EngineType3 = map;
    }
}
