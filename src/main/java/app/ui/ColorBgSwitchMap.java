/*
 * Lookup table that turns a CaptionBgStyle ordinal into a case number: COLOR_BG_WITHOUT_BRACKETS
 * maps to 1 and every other style reads 0.
 */
package app.ui;

public final class ColorBgSwitchMap {
    public static final int[] $SwitchMap$app$ui$CaptionBgStyle;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[CaptionBgStyle.values().length];
        try {
            mapping[CaptionBgStyle.COLOR_BG_WITHOUT_BRACKETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CaptionBgStyle = mapping;
    }

    public ColorBgSwitchMap() {
    }
}
