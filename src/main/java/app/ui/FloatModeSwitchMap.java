/*
 * Lookup table for switches over FloatMode: the HALF_SCREEN_TOP ordinal maps to 1 and every other
 * ordinal stays 0.
 */
package app.ui;

public final class FloatModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FloatMode;

    static {
        int[] is = new int[FloatMode.values().length];
        try {
            is[FloatMode.HALF_SCREEN_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FloatMode = is;
    }
}
