/*
 * Lookup tables that turn MessageType and SendType constants into small case numbers, indexed by
 * each constant's ordinal. They are filled once, in the static initializer. In the MessageType
 * table only PINNED_MESSAGE is mapped, to 1. The SendType table maps fourteen constants to 1
 * through 14 in the order listed. Any constant not listed keeps 0, so a switch driven by these
 * tables takes its default branch for it.
 */
package app.ui;

public final class EnumSwitchMaps12 {
    public static final int[] $SwitchMap$app$ui$MessageType;
    public static final int[] $SwitchMap$app$ui$SendType;

    static {
        // Sized by values().length so that every ordinal at run time is a valid index.
        int[] messageTypeMap = new int[MessageType.values().length];
        try {
            // Each store has its own try so that a constant missing at run time (NoSuchFieldError)
            // leaves only that slot at 0 instead of failing class initialization.
            messageTypeMap[MessageType.PINNED_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MessageType = messageTypeMap;
        int[] sendTypeMap = new int[SendType.values().length];
        try {
            sendTypeMap[SendType.SEND_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: switching on sendTypeMap[SEND_TYPE_USER_VOICE.ordinal()] reads 2 and
            // selects case 2.
            sendTypeMap[SendType.SEND_TYPE_USER_VOICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_RECOMMEND_WORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_HIGHLIGHT_WORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_ROUND0_RECOMMEND_WORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_KEYBOARD_INPUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_IMAGE_QA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_FEED_BAR_INPUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_SEARCH_ASK_TAKO_CARD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_COMMENT_TOP_WORD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_ENTITY_WORD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_ENTITY_SUG.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_SEARCH_SUG.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sendTypeMap[SendType.SEND_TYPE_EXPERIENCE_DECISION_SUG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SendType = sendTypeMap;
    }
}
