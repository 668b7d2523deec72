/*
 * Maps each BubbleMaskType constant's ordinal to a small case number for switch statements: 1 for
 * DEFAULT and 2 for NUDE_MASK, with 0 for any other constant.
 */
package app.ui;

public final class BubbleTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$BubbleMaskType;

    static {
        // Sized from values() so every ordinal is a valid index even if more constants exist.
        int[] iArr = new int[BubbleMaskType.values().length];
        try {
            // A NoSuchFieldError only leaves that slot at 0, so the table still builds.
            iArr[BubbleMaskType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BubbleMaskType.NUDE_MASK.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$app$ui$BubbleMaskType = iArr;
    }
}
