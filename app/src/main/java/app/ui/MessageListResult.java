package app.ui;

import java.util.List;

public final class MessageListResult {
    public final ChatMessage latestMsg;
    public final ChatMessage oldestMsg;
    public final boolean hasMore;
    public final boolean hasNewer;
    public final List<ChatMessage> messages;

    /**
     * The list is stored by reference, not copied; hasMore and hasNewer are kept as given.
     */
    public MessageListResult(ChatMessage chatMessage, ChatMessage chatMessage2, boolean z, boolean z2, List<ChatMessage> list) {
        this.latestMsg = chatMessage;
        this.oldestMsg = chatMessage2;
        this.hasMore = z;
        this.hasNewer = z2;
        this.messages = list;
    }
}
