/*
 * Lookup table from LynxType ordinals to switch case numbers; unmapped constants stay 0.
 */
package app.ui;

public final class LynxTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LynxType;

    static {
        int[] iArr = new int[LynxType.values().length];
        try {
            iArr[LynxType.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LynxType = iArr;
    }
}
