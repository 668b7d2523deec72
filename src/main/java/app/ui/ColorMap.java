/*
 * Maps TintColor ordinals to case numbers, with RED as 1 and WHITE as 2, while others stay 0; a
 * missing constant is skipped rather than failing initialization.
 */
package app.ui;

public final class ColorMap {
    // Switch case indices by TintColor ordinal
    public static final int[] $SwitchMap$app$ui$TintColor;

    static {
        int[] map = new int[TintColor.values().length];
        try {
            map[TintColor.RED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[TintColor.WHITE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$TintColor = map;
    }
}
