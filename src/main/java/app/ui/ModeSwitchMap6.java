/*
 * Builds a single lookup table at class load that turns a SearchThemeMode ordinal into a switch
 * case number, guarding each slot against a missing constant.
 */
package app.ui;

public final class ModeSwitchMap6 {
    public static final int[] $SwitchMap$app$ui$SearchThemeMode;

    static {
        // The numbering 1 to 8 matches the SearchThemeMode table in EnumSwitchMaps5 exactly; any
        // constant not listed here reads 0.
        int[] themeModeMap = new int[SearchThemeMode.values().length];
        try {
            themeModeMap[SearchThemeMode.DISABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ONLINE_AUTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_DARK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.DEALS_LIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_AUTO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_DARK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            themeModeMap[SearchThemeMode.ENHANCED_LIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SearchThemeMode = themeModeMap;
    }
}
