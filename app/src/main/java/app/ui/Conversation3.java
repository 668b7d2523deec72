package app.ui;

/**
 * A conversation of the messaging lists: its short id, its status (-1000 once a group is
 * dissolved) and the order that the list sorts it by.
 */
public class Conversation3 {
    private long conversationShortId;
    private int status;
    private long sortOrder;

    public long getConversationShortId() {
        return conversationShortId;
    }

    public int getStatus() {
        return status;
    }

    public long getSortOrder() {
        return sortOrder;
    }
}
