/*
 * Builds two ordinal-to-case tables: ChatRequestState with START_REQUEST 1, REQUEST_SENT 2 and
 * NOT_CHAT_REQUEST 3, and ChatNoticeType with only CHAT_REQUEST_START 1 and CHAT_REQUEST_SENT 2.
 */
package app.ui;

public final class ChatRequestSwitchMap {
    public static final int[] $SwitchMap$app$ui$ChatRequestState;
    public static final int[] $SwitchMap$app$ui$ChatNoticeType;

    static {
        int[] stateMap = new int[ChatRequestState.values().length];
        // Each try lets a constant absent at run time keep slot 0.
        try {
            stateMap[ChatRequestState.START_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[ChatRequestState.REQUEST_SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[ChatRequestState.NOT_CHAT_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ChatRequestState = stateMap;
        // Other notice types, such as PERMISSION_MESSAGE, keep slot 0 and so fall outside every
        // numbered case.
        int[] noticeMap = new int[ChatNoticeType.values().length];
        try {
            noticeMap[ChatNoticeType.CHAT_REQUEST_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noticeMap[ChatNoticeType.CHAT_REQUEST_SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ChatNoticeType = noticeMap;
    }
}
