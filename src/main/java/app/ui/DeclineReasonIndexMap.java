/*
 * Builds a lookup array indexed by InviteRejectReason ordinal: DECLINE_BUTTON gives 1, TIME_OUT
 * gives 2, and every other reason gives 0.
 */
package app.ui;

// ─────────────────────────────────────────────
// 拒绝原因的 switch 索引映射
// ─────────────────────────────────────────────
public final class DeclineReasonIndexMap {
    public static final int[] $SwitchMap$app$ui$InviteRejectReason;

    static {
        int[] indices = new int[InviteRejectReason.values().length];
        // Each assignment has its own try, so a constant missing at run time only leaves that slot
        // at 0.
        try {
            indices[InviteRejectReason.DECLINE_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.TIME_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteRejectReason = indices;
    }
}
