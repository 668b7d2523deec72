/*
 * Second lookup table over EngineType3 with different case numbers: UNKNOWN maps to 1, WEB to 2,
 * LYNX to 3 and SDUI to 4, while any other constant stays 0. A constant absent from the enum at
 * run time is skipped by its own catch.
 */
package app.ui;

public final class PageTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$EngineType3;

    static {
        int[] map = new int[EngineType3.values().length];
        try {
            map[EngineType3.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EngineType3.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EngineType3.LYNX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EngineType3.SDUI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EngineType3 = map;
    }
}
