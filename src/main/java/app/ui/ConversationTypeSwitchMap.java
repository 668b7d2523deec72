/*
 * Maps PushItemType ordinals to switch case numbers: MESSAGE to 1, CONVERSATION to 2, and every
 * other constant to 0. A constant missing at run time is skipped and keeps 0.
 */
package app.ui;

public final class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PushItemType;

    static {
        int[] iArr = new int[PushItemType.values().length];
        try {
            iArr[PushItemType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PushItemType.CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PushItemType = iArr;
    }
}
