/*
 * Builds a lookup array indexed by InviteRejectReason ordinal for seven reasons: DECLINE_BUTTON
 * gives 1, HOSTS_LIST_CHANGED 2, HOSTS_GUEST_CHANGED 3, TIME_OUT 4, LOW_PERFORMANCE 5,
 * GAME_NOT_READY 6 and GAME_VERSION_TOO_LOW 7. Any other constant gives 0.
 */
package app.ui;

// ─────────────────────────────────────────────
// 拒绝原因的 switch 索引映射
// ─────────────────────────────────────────────
public final class RejectReasonIndexMap {
    public static final int[] $SwitchMap$app$ui$InviteRejectReason;

    static {
        // The array is sized by values().length, so every ordinal is a valid index.
        int[] indices = new int[InviteRejectReason.values().length];
        try {
            indices[InviteRejectReason.DECLINE_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.HOSTS_GUEST_CHANGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // TIME_OUT gives 4 here but 2 in DeclineReasonIndexMap, so the two arrays cannot be
            // swapped.
            indices[InviteRejectReason.TIME_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.LOW_PERFORMANCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.GAME_NOT_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[InviteRejectReason.GAME_VERSION_TOO_LOW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteRejectReason = indices;
    }
}
