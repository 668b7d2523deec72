/*
 * Singleton property reference that reads the messages field of a MessageRepoState; the chat
 * variant is bound to MessageRepoState2 instead.
 */
package app.ui;

public final class CommerceMessagesProperty extends PropertyReference {
    public static final CommerceMessagesProperty INSTANCE = new CommerceMessagesProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState) obj).messages;
    }

    public CommerceMessagesProperty() {
        super(MessageRepoState.class, "messages", "getMessages()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
