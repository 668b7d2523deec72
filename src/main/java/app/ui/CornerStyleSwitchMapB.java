/*
 * Maps CornerStyle ordinals to cases: ROUND_CORNER_RECT is 1, DEFAULT is 2, and any other style
 * stays 0, so a switch reaches its default.
 */
package app.ui;

public final class CornerStyleSwitchMapB {
    public static final int[] $SwitchMap$app$ui$CornerStyle;

    static {
        int[] map = new int[CornerStyle.values().length];
        try {
            map[CornerStyle.ROUND_CORNER_RECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CornerStyle.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CornerStyle = map;
    }
}
