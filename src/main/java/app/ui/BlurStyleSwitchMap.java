/*
 * Builds a table indexed by BlurStyle ordinal that maps MOSAIC to 1, BLUR to 2, and any other
 * constant to 0.
 */
package app.ui;

public final class BlurStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$BlurStyle = new int[BlurStyle.values().length];

    static {
        try { $SwitchMap$app$ui$BlurStyle[BlurStyle.MOSAIC.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$BlurStyle[BlurStyle.BLUR.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
