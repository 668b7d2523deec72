/*
 * Builds a lookup array indexed by InviteCancelReason ordinal: CANCEL_BUTTON gives 1, TIME_OUT
 * gives 2, and every other constant gives 0.
 */
package app.ui;

// ─────────────────────────────────────────────
// 取消原因的 switch 索引映射
// ─────────────────────────────────────────────
public final class CancelReasonIndexMap {
    public static final int[] $SwitchMap$app$ui$InviteCancelReason;

    static {
        int[] indices = new int[InviteCancelReason.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot at 0.
        try {
            indices[InviteCancelReason.CANCEL_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteCancelReason.TIME_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteCancelReason = indices;
    }
}
