/*
 * At class load, builds an array indexed by SendButtonAction ordinal that gives six constants the
 * case numbers 1 through 6, in order from ENABLE to STOPPING_TOAST.
 */
package app.ui;

/**
 * Switch indices for the SendButtonAction constants.
 */
public final class ChatPreviewActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$SendButtonAction;

    static {
        // The array is sized to the full constant count, so any unlisted constant reads 0.
        int[] actions = new int[SendButtonAction.values().length];
        // A separate try for each constant means a NoSuchFieldError skips only that one slot.
        try {
            actions[SendButtonAction.ENABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[SendButtonAction.RESET_ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[SendButtonAction.CHANGE_COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actions[SendButtonAction.PROMPT_TOAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actions[SendButtonAction.GENERATE_TOAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actions[SendButtonAction.STOPPING_TOAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SendButtonAction = actions;
    }
}
