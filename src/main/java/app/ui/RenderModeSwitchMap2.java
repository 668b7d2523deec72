/*
 * Maps RenderMode3 ordinals to switch case numbers, CONTINUOUS 1 and WHEN_DIRTY 2. A missing
 * constant is skipped.
 */
package app.ui;

public final class RenderModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$RenderMode3 = new int[RenderMode3.values().length];

    static {
        try {
            $SwitchMap$app$ui$RenderMode3[RenderMode3.CONTINUOUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$RenderMode3[RenderMode3.WHEN_DIRTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
