/*
 * Holds the GroupChatActions it was built with; AiChatRoomViewModel creates it lazily.
 */
package app.ui;

public final class ChatDraftController {
    public final GroupChatActions repository;

    public ChatDraftController(GroupChatActions repository) {
        super();
        this.repository = repository;
    }
}
