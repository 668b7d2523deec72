/*
 * Maps MessageActionType ordinals to case numbers, MESSAGE_SEND 1 and MESSAGE_GET 2; every other
 * slot stays 0.
 */
package app.ui;

public final class MessageActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$MessageActionType;

    static {
        int[] map = new int[MessageActionType.values().length];
        try {
            map[MessageActionType.MESSAGE_SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageActionType.MESSAGE_GET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessageActionType = map;
    }
}
