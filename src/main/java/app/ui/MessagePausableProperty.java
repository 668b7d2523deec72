/*
 * Singleton property reference that exposes the messagePausable flag of a MessageRepoState2 as a
 * boxed Boolean.
 */
package app.ui;

public final class MessagePausableProperty extends StatePropertyReference {
    public static final MessagePausableProperty INSTANCE;

    public MessagePausableProperty() {
        super(MessageRepoState2.class, "messagePausable", "getMessagePausable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return Boolean.valueOf(state.messagePausable);
    }

    static {
        // Initialized once in the static block; every caller shares this single INSTANCE.
        MessagePausableProperty instance = new MessagePausableProperty();
        INSTANCE = instance;
    }
}
