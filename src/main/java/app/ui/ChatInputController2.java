/*
 * Holds the GroupChatActions it was built with; AiChatRoomViewModel creates it lazily.
 */
package app.ui;

public final class ChatInputController2 {
    public final GroupChatActions repository;

    public ChatInputController2(GroupChatActions repository) {
        super();
        this.repository = repository;
    }
}
