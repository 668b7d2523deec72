package app.ui;

import java.util.List;

public final class MessageUpdateBundle {
    public final ChatMessage firstMsg;
    public final ChatMessage lastMsg;
    public final List<ChatMessage> messages;

    public MessageUpdateBundle(List<ChatMessage> list, ChatMessage chatMessage, ChatMessage chatMessage2) {
        this.messages = list;
        this.firstMsg = chatMessage;
        this.lastMsg = chatMessage2;
    }
}
