/*
 * Lookup table from ScaleLevel ordinals to switch case numbers: Scale120 maps to 1, Default to 2,
 * and other ordinals to 0.
 */
package app.ui;

public final class GameScaleModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ScaleLevel;

    static {
        int[] is = new int[ScaleLevel.values().length];
        try {
            is[ScaleLevel.Scale120.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScaleLevel.Default.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ScaleLevel = is;
    }
}
