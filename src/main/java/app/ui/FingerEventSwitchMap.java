/*
 * Maps each FingerState ordinal to a switch case number: FINGER_END to 1, FINGER_ERROR to 2, and
 * every other state to 0.
 */
package app.ui;

public final class FingerEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$FingerState;

    static {
        int[] iArr = new int[FingerState.values().length];
        // If a constant is missing at run time, its slot stays 0 instead of failing class
        // initialization.
        try {
            iArr[FingerState.FINGER_END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FingerState.FINGER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FingerState = iArr;
    }
}
