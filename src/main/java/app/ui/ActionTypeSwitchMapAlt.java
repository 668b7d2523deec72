/*
 * Lookup table that turns a QuickReplyActionType ordinal into a case number: DELETE is 1, DRAG is
 * 2 and EDIT is 3, and any other constant reads 0.
 */
package app.ui;

public final class ActionTypeSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$QuickReplyActionType;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[QuickReplyActionType.values().length];
        try {
            mapping[QuickReplyActionType.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment has its own try block, so one absent constant leaves only its own slot
        // at 0 and the others are still filled.
        try {
            mapping[QuickReplyActionType.DRAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuickReplyActionType.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuickReplyActionType = mapping;
    }

    public ActionTypeSwitchMapAlt() {
    }
}
