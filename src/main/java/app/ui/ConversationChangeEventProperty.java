/*
 * Singleton property reference that reads conversationChangeEvent, an AssemEvent according to the
 * descriptor, from a MessageRepoState2.
 */
package app.ui;

public final class ConversationChangeEventProperty extends StatePropertyReference {
    public static final ConversationChangeEventProperty INSTANCE;

    public ConversationChangeEventProperty() {
        // The arguments are the owning class, the property name, the getter signature and a
        // trailing 0.
        super(MessageRepoState2.class, "conversationChangeEvent",
                "getConversationChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.conversationChangeEvent;
    }

    static {
        ConversationChangeEventProperty instance = new ConversationChangeEventProperty();
        INSTANCE = instance;
    }
}
