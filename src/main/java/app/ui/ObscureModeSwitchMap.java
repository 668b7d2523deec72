/*
 * Builds a table indexed by ObscureMode ordinal in which NONE gives 1, BLUR 2 and MOSAIC 3, while
 * any other constant keeps the default 0.
 */
package app.ui;

public final class ObscureModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ObscureMode = new int[ObscureMode.values().length];

    static {
        try { $SwitchMap$app$ui$ObscureMode[ObscureMode.NONE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ObscureMode[ObscureMode.BLUR.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ObscureMode[ObscureMode.MOSAIC.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
