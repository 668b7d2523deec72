package com.ss.android.ugc.aweme.im.chatroom.api.model;

/**
 * The chat room's session: the conversation that it shows, and whether that is a single chat, a
 * group chat or a message request from someone the user doesn't follow.
 */
public class SessionInfo {
    private String conversationId;
    private boolean singleChat;
    private boolean groupChat;
    private boolean messageRequest;

    public String getConversationId() {
        return conversationId;
    }

    public boolean isSingleChat() {
        return singleChat;
    }

    public boolean isGroupChat() {
        return groupChat;
    }

    public boolean isMessageRequest() {
        return messageRequest;
    }
}
