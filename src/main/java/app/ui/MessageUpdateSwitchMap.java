/*
 * Maps each MessageUpdateMode constant to a case number so a switch can branch on the mode.
 */
package app.ui;

public final class MessageUpdateSwitchMap {
    public static final int[] $SwitchMap$app$ui$MessageUpdateMode;

    static {
        // Indexed by ordinal; SAME_MESSAGE maps to 1, DO_FRAME to 2, and any other constant stays
        // 0.
        int[] is = new int[MessageUpdateMode.values().length];
        try {
            is[MessageUpdateMode.SAME_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessageUpdateMode.DO_FRAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessageUpdateMode = is;
    }
}
