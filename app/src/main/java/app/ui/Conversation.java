package app.ui;

/**
 * A conversation of the messaging SDK as the chat lists read it: its id, whether the user is a
 * member, the last message that it shows and when it last changed.
 */
public class Conversation {
    private String conversationId;
    private boolean member;
    private ChatMessage lastShowMessage;
    private long updatedTime;

    public String getConversationId() {
        return conversationId;
    }

    public boolean isMember() {
        return member;
    }

    public ChatMessage getLastShowMessage() {
        return lastShowMessage;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
