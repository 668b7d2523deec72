/*
 * Builds a table indexed by CenterTransform ordinal that maps XY_SCALE_TO_CENTER to 1,
 * XY_MOVE_TO_CENTER to 2, and any other constant to 0.
 */
package app.ui;

public final class CenterTransformSwitchMap1 {
    public static final int[] $SwitchMap$app$ui$CenterTransform = new int[CenterTransform.values().length];

    static {
        try { $SwitchMap$app$ui$CenterTransform[CenterTransform.XY_SCALE_TO_CENTER.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$CenterTransform[CenterTransform.XY_MOVE_TO_CENTER.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
