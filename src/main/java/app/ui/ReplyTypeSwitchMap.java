/*
 * Maps each ReplyType constant to a case number so a switch can branch on the reply type.
 */
package app.ui;

public final class ReplyTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ReplyType;

    static {
        // Indexed by ordinal; SUGGESTED_REPLIES maps to 1, AUTO_REPLIES to 2, and any other
        // constant stays 0.
        int[] is = new int[ReplyType.values().length];
        try {
            is[ReplyType.SUGGESTED_REPLIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReplyType.AUTO_REPLIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ReplyType = is;
    }
}
