/*
 * LayoutDirection ordinal lookup filled at class load: Ltr maps to 1, Rtl to 2, and any other
 * constant to 0, with missing constants skipped.
 */
package app.ui;

public final class LayoutDirectionSwitchMap {
    public static final int[] $SwitchMap$app$ui$LayoutDirection;

    static {
        int[] iArr = new int[LayoutDirection.values().length];
        try {
            iArr[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LayoutDirection = iArr;
    }
}
