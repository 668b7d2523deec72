/*
 * Table indexed by RepostUnitType ordinal: ACTION_SEND_MESSAGE gives 1 and ACTION_SEND_QUICK_EMOJI
 * gives 2, while every other ordinal stays 0.
 */
package app.ui;

public final class ActionSwitchMap7 {
    public static final int[] $SwitchMap$app$ui$RepostUnitType;

    static {
        // The array has one slot per constant, so any ordinal is a valid index; a constant missing
        // at run time raises NoSuchFieldError, which is caught so its slot keeps 0.
        int[] iArr = new int[RepostUnitType.values().length];
        try {
            iArr[RepostUnitType.ACTION_SEND_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RepostUnitType.ACTION_SEND_QUICK_EMOJI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RepostUnitType = iArr;
    }
}
