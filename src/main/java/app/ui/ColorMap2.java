/*
 * Maps HighlightColor ordinals to case numbers, where RED alone becomes 1 and every other ordinal
 * stays 0.
 */
package app.ui;

public final class ColorMap2 {
    // Switch case indices by HighlightColor ordinal
    public static final int[] $SwitchMap$app$ui$HighlightColor;

    static {
        int[] map = new int[HighlightColor.values().length];
        try {
            map[HighlightColor.RED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$HighlightColor = map;
    }
}
