/*
 * Maps MessagingToolType ordinals to case numbers, FAQ 1, BUSINESS_INSIGHTS 2 and CHAT_INTRO 3;
 * unset slots, and constants absent at run time, stay 0.
 */
package app.ui;

public final class MessagingToolTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$MessagingToolType;

    static {
        int[] map = new int[MessagingToolType.values().length];
        try {
            map[MessagingToolType.FAQ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessagingToolType.BUSINESS_INSIGHTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessagingToolType.CHAT_INTRO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessagingToolType = map;
    }
}
