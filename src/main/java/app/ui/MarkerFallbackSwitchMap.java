/*
 * Two tables map enum ordinals to 1-based case numbers: the seven MarkerFallback constants to 1
 * through 7, and ThemeMode LIGHT to 1 and DARK to 2. Both are filled once, during class
 * initialization.
 */
package app.ui;

public final class MarkerFallbackSwitchMap {
    public static final int[] $SwitchMap$app$ui$MarkerFallback;
    public static final int[] $SwitchMap$app$ui$ThemeMode;

    static {
        // Array length follows the enum size at run time, so ordinals index it directly. Each
        // NoSuchFieldError catch skips a constant that is absent, leaving its slot at 0 instead of
        // failing class initialization.
        int[] iArr = new int[MarkerFallback.values().length];
        try {
            iArr[MarkerFallback.FALLBACK_MARKER_ROUNDED_12_PX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_MARKER_12_PX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_MARKER_20_PX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_MARKER_28_PX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_13_PX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_26_PX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MarkerFallback.FALLBACK_32_PX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MarkerFallback = iArr;
        int[] iArr2 = new int[ThemeMode.values().length];
        try {
            iArr2[ThemeMode.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ThemeMode = iArr2;
    }
}
