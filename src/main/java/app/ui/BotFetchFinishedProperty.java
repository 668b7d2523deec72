/*
 * Singleton property reference that exposes the botFetchFinished flag of a MessageRepoState2 as a
 * boxed Boolean.
 */
package app.ui;

public final class BotFetchFinishedProperty extends StatePropertyReference {
    public static final BotFetchFinishedProperty INSTANCE;

    public BotFetchFinishedProperty() {
        // The descriptor's trailing Z marks a primitive boolean getter, which is why get boxes the
        // value.
        super(MessageRepoState2.class, "botFetchFinished", "getBotFetchFinished()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return Boolean.valueOf(state.botFetchFinished);
    }

    static {
        BotFetchFinishedProperty instance = new BotFetchFinishedProperty();
        INSTANCE = instance;
    }
}
