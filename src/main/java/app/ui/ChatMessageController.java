/*
 * Holds the GroupChatActions it was built with; AiChatRoomViewModel creates it lazily too.
 */
package app.ui;

public final class ChatMessageController {
    public final GroupChatActions repository;

    public ChatMessageController(GroupChatActions repository) {
        super();
        this.repository = repository;
    }
}
