/*
 * Builds a table from LayoutDirection ordinal to switch case number, Ltr to 1 and Rtl to 2, for
 * switches over that enum.
 */
package app.ui;

public final class DirectionSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$LayoutDirection;

    static {
        int[] ordinals = new int[LayoutDirection.values().length];
        // Each store is guarded separately, so a constant missing at runtime leaves its slot at 0
        // rather than failing class initialisation.
        try {
            ordinals[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$LayoutDirection = ordinals;
    }
}
