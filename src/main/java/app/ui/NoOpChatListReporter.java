/*
 * A reporter that discards every event and read mark; its two id lookups return different empty
 * results.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.List;

public final class NoOpChatListReporter implements ChatListReporter {
    @Override
    public void reportInboxEvent(String eventName, boolean dispatchToPopup, String tabType, String source, String entrance, ConversationCategory2 category, String convId, String otherUid, String otherUidType, String previewType, String secBizType, String appType, String previewType2) {
    }

    /**
     * Leaves the given message ids untouched, so nothing is marked read.
     */
    @Override
    public void markRead(List<String> messageIds) {
    }

    @Override
    public void reportClick(int index, String conversationId, String shortId, String activityType, String eventType) {
    }

    @Override
    public void reportItemClick(String conversationId, String shortId, String activityType, String eventType, String eventType2) {
    }

    @Override
    public void reportOpen(String conversationId, String shortId) {
    }

    @Override
    public void reportShow(String conversationId, String shortId, String activityType) {
    }

    /**
     * Drops the source event, so ScrollExposureListener's exposure report goes nowhere with this
     * reporter.
     */
    @Override
    public void reportSource(String eventType, String status) {
    }

    @Override
    public void reportStay(String conversationId, String shortId, String activityType) {
    }

    @Override
    public void reportTag(String tagName, String tagValue) {
    }

    /**
     * Gives null for any conversation, unlike getSessionId, which gives an empty string; callers
     * must handle both.
     */
    @Override
    public String getConversationId2(Conversation3 conversation) {
        return null;
    }

    /**
     * Returns an empty string for any session and flag, never null.
     */
    @Override
    public String getSessionId(SessionInfo session, boolean message) {
        return "";
    }
}
