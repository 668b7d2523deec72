/*
 * Holds three fixed lists of ChatNoticeEvent kinds, built once in the static initializer.
 * UPDATE_MESSAGE_LIST appears in all three, so a membership test against any of them matches it.
 */
package app.ui;

import java.util.List;

public final class ChatNoticeTypeGroups {
    public static final List<ChatNoticeEvent> loadTypes;
    public static final List<ChatNoticeEvent> sendTypes;
    public static final List<ChatNoticeEvent> getTypes;

    static {
        loadTypes = ListUtils16.listOf(new ChatNoticeEvent[] {ChatNoticeEvent.LOAD_ROOM, ChatNoticeEvent.UPDATE_MESSAGE_LIST, ChatNoticeEvent.COMMON_LOCAL_TASK, ChatNoticeEvent.FETCH_NOTICE});
        // COMMON_CHAT_NOTICE_SEND_MESSAGE_EVENT is the kind the send handler records with the
        // frequency controller.
        sendTypes = ListUtils16.listOf(new ChatNoticeEvent[] {ChatNoticeEvent.UPDATE_MESSAGE_LIST, ChatNoticeEvent.ON_SEND_UPDATE_MESSAGE_LIST, ChatNoticeEvent.COMMON_CHAT_NOTICE_SEND_MESSAGE_EVENT});
        getTypes = ListUtils16.listOf(new ChatNoticeEvent[] {ChatNoticeEvent.UPDATE_MESSAGE_LIST, ChatNoticeEvent.COMMON_CHAT_NOTICE_GET_MESSAGE_EVENT});
    }
}
