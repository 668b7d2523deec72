/*
 * Collects the inbox reporting hooks: read marking, click, open, show, stay, source and tag
 * events, plus lookups of conversation and session ids.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.List;

public interface ChatListReporter {
    void markRead(List<String> list);

    String getConversationId2(Conversation3 conversation);

    String getSessionId(SessionInfo sessionInfo, boolean z);

    void reportClick(int i, String str, String str2, String str3, String str4);

    /**
     * Takes thirteen positional arguments, with a ConversationCategory2 in sixth place; keep the
     * order in step with the implementations.
     */
    void reportInboxEvent(String str, boolean z, String str2, String str3, String str4, ConversationCategory2 conversationCategory, String str5, String str6, String str7, String str8, String str9, String str10, String str11);

    void reportItemClick(String str, String str2, String str3, String str4, String str5);

    void reportOpen(String conversationId, String label);

    void reportShow(String str, String str2, String str3);

    void reportSource(String str, String value);

    void reportStay(String str, String str2, String str3);

    void reportTag(String tag, String value);
}
