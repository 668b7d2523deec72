/*
 * Singleton property reference that exposes conversationUnreadChangeEvent, typed as an AssemEvent
 * in the descriptor, from MessageRepoState2.
 */
package app.ui;

public final class ConversationUnreadChangeEventProperty extends StatePropertyReference {
    public static final ConversationUnreadChangeEventProperty INSTANCE;

    public ConversationUnreadChangeEventProperty() {
        super(MessageRepoState2.class, "conversationUnreadChangeEvent",
                "getConversationUnreadChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The value is returned as stored, with no boxing or copying step here; a null field gives
        // null.
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.conversationUnreadChangeEvent;
    }

    static {
        ConversationUnreadChangeEventProperty instance = new ConversationUnreadChangeEventProperty();
        INSTANCE = instance;
    }
}
