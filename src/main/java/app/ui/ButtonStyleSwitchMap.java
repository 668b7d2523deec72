/*
 * Table mapping ButtonLayoutType ordinals to switch case numbers: SINGLE_BUTTON to 1, DUAL_BUTTON
 * to 2, any other constant to 0.
 */
package app.ui;

public final class ButtonStyleSwitchMap {

    public static final int[] $SwitchMap$app$ui$ButtonLayoutType;

    static {
        int[] iArr = new int[ButtonLayoutType.values().length];
        try {
            iArr[ButtonLayoutType.SINGLE_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonLayoutType.DUAL_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonLayoutType = iArr;
    }
}
