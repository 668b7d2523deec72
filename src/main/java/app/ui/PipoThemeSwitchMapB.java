/*
 * Maps ThemeColor ordinals to case numbers, DARK to 1 and LIGHT to 2, with any other constant left
 * at 0. A missing constant is skipped via NoSuchFieldError.
 */
package app.ui;

public final class PipoThemeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ThemeColor;
    static {
        int[] map = new int[ThemeColor.values().length];
        try {
            map[ThemeColor.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ThemeColor.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ThemeColor = map;
    }
}
