/*
 * Maps each MarkStyle ordinal to a switch case number from 1 to 3, and leaves any other ordinal at
 * 0.
 */
package app.ui;

public final class MarkStyleSwitchMap1 {
    public static final int[] $SwitchMap$app$ui$MarkStyle;

    static {
        int[] iArr = new int[MarkStyle.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 without failing
        // class initialization.
        try {
            iArr[MarkStyle.EMPHASIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MarkStyle.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MarkStyle.IGNORED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MarkStyle = iArr;
    }
}
