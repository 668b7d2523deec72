/*
 * Lookup table that turns a QuickReplyActionType ordinal into a case number: CLICK maps to 1 and
 * every other constant reads 0.
 */
package app.ui;

public final class ActionTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$QuickReplyActionType;

    // Ordinals missing at runtime are skipped
    static {
        // The array is sized from the enum's constant count at load time, so every ordinal indexes
        // in range.
        int[] mapping = new int[QuickReplyActionType.values().length];
        try {
            mapping[QuickReplyActionType.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$QuickReplyActionType = mapping;
    }

    public ActionTypeSwitchMap2() {
    }
}
