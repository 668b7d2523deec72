/*
 * Singleton property reference that reads messages from a MessageRepoState2 passed as Object;
 * other argument types fail the cast.
 */
package app.ui;

public final class ChatMessagesProperty extends PropertyReference {
    public static final ChatMessagesProperty INSTANCE = new ChatMessagesProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState2) obj).messages;
    }

    public ChatMessagesProperty() {
        super(MessageRepoState2.class, "messages", "getMessages()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
