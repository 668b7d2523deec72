/*
 * Lookup table that turns a TextBgStyle ordinal into a case number: COLOR_BG_WITHOUT_BRACKETS maps
 * to 1 and every other style reads 0.
 */
package app.ui;

public final class ColorBgSwitchMapThird {
    public static final int[] $SwitchMap$app$ui$TextBgStyle;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[TextBgStyle.values().length];
        try {
            mapping[TextBgStyle.COLOR_BG_WITHOUT_BRACKETS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TextBgStyle = mapping;
    }

    public ColorBgSwitchMapThird() {
    }
}
