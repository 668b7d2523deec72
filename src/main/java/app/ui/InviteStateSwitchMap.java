package app.ui;

/**
 * Switch map from InviteState constants to case labels
 */
public final class InviteStateSwitchMap {
    /**
     * Indexed by ordinal: INVITING is 1, INVITE is 2, and every other constant stays 0, matching
     * no case.
     */
    public static final int[] $SwitchMap$app$ui$InviteState;

    static {
        int[] ordinals = new int[InviteState.values().length];
        try {
            ordinals[InviteState.INVITING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped
        }
        // Each constant has its own try so that one missing constant does not block the other's
        // mapping.
        try {
            ordinals[InviteState.INVITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; left unmapped
        }
        $SwitchMap$app$ui$InviteState = ordinals;
    }
}
