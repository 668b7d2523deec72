/*
 * Maps StyleMode ordinals to case numbers, with DEFAULT as 1 and PURE as 2; unlisted modes keep 0,
 * and a missing constant is skipped.
 */
package app.ui;

public final class ModeMap {
    // Switch case indices by StyleMode ordinal
    public static final int[] $SwitchMap$app$ui$StyleMode;

    static {
        int[] map = new int[StyleMode.values().length];
        try {
            map[StyleMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[StyleMode.PURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$StyleMode = map;
    }
}
