/*
 * Builds the same two-entry ordinal table as ActionSwitchMap7: send message maps to 1, quick emoji
 * to 2, and all remaining RepostUnitType ordinals read 0.
 */
package app.ui;

public final class ActionSwitchMapSecond {
    public static final int[] $SwitchMap$app$ui$RepostUnitType;

    static {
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
