/*
 * Singleton property reference that exposes regenerateMessageRevertEvent, declared as an
 * AssemEvent in the descriptor, from a MessageRepoState2 instance.
 */
package app.ui;

public final class RegenerateMessageRevertEventProperty extends StatePropertyReference {
    public static final RegenerateMessageRevertEventProperty INSTANCE;

    public RegenerateMessageRevertEventProperty() {
        super(MessageRepoState2.class, "regenerateMessageRevertEvent",
                "getRegenerateMessageRevertEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a MessageRepoState2 fails this cast with ClassCastException.
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.regenerateMessageRevertEvent;
    }

    static {
        RegenerateMessageRevertEventProperty instance = new RegenerateMessageRevertEventProperty();
        INSTANCE = instance;
    }
}
