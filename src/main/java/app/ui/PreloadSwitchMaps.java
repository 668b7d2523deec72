/*
 * Builds ordinal-to-case tables for two enums: PRELOAD_API maps to 1, PRELOAD_FULL_DATA_API to 2,
 * DONE to 1 and PRELOADING to 2. Every other ordinal stays 0. Each entry catches NoSuchFieldError,
 * so a missing constant leaves its slot at 0 instead of breaking class initialisation.
 */
package app.ui;

public final class PreloadSwitchMaps {
    public static final int[] $SwitchMap$app$ui$PreloadType4;
    public static final int[] $SwitchMap$app$ui$PreloadEnterType;

    static {
        int[] typeMap = new int[PreloadType4.values().length];
        try {
            typeMap[PreloadType4.PRELOAD_API.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[PreloadType4.PRELOAD_FULL_DATA_API.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadType4 = typeMap;
        int[] enterTypeMap = new int[PreloadEnterType.values().length];
        try {
            enterTypeMap[PreloadEnterType.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enterTypeMap[PreloadEnterType.PRELOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PreloadEnterType = enterTypeMap;
    }
}
