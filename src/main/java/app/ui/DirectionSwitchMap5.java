/*
 * Table mapping ButtonPosition ordinals to switch case numbers: SINGLE 1, LEFT 2, RIGHT 3. Other
 * constants stay 0, and a constant that cannot be resolved at run time is skipped.
 */
package app.ui;

public final class DirectionSwitchMap5 {

    public static final int[] $SwitchMap$app$ui$ButtonPosition;

    static {
        int[] iArr = new int[ButtonPosition.values().length];
        try {
            iArr[ButtonPosition.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonPosition.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ButtonPosition.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ButtonPosition = iArr;
    }
}
