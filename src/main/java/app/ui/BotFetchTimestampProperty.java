/*
 * Singleton property reference that exposes MessageRepoState2.botFetchTimestamp, boxed as a Long.
 */
package app.ui;

public final class BotFetchTimestampProperty extends StatePropertyReference {
    public static final BotFetchTimestampProperty INSTANCE;

    public BotFetchTimestampProperty() {
        // The descriptor's trailing J marks a primitive long getter, so get wraps the value with
        // Long.valueOf.
        super(MessageRepoState2.class, "botFetchTimestamp", "getBotFetchTimestamp()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return Long.valueOf(state.botFetchTimestamp);
    }

    static {
        BotFetchTimestampProperty instance = new BotFetchTimestampProperty();
        INSTANCE = instance;
    }
}
