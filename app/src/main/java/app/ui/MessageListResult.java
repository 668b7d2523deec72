/*
 * Immutable value object that bundles a list of chat messages with two boundary messages,
 * latestMsg and oldestMsg, and two paging flags, hasMore and hasNewer. All fields are final and
 * set only in the constructor, and the list is stored as given, without being copied.
 */
package app.ui;

import java.util.List;

public final class MessageListResult {
    public final ChatMessage latestMsg;
    public final ChatMessage oldestMsg;
    public final boolean hasMore;
    public final boolean hasNewer;
    public final List<ChatMessage> messages;

    public MessageListResult(ChatMessage latestMsg, ChatMessage oldestMsg, boolean hasMore, boolean hasNewer, List<ChatMessage> messages) {
        this.latestMsg = latestMsg;
        this.oldestMsg = oldestMsg;
        this.hasMore = hasMore;
        this.hasNewer = hasNewer;
        this.messages = messages;
    }
}
