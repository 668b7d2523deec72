/*
 * Singleton property reference that returns MessageRepoState2.askStatus boxed as a Boolean.
 */
package app.ui;

public final class AskStatusProperty extends StatePropertyReference {
    public static final AskStatusProperty INSTANCE;

    public AskStatusProperty() {
        super(MessageRepoState2.class, "askStatus", "getAskStatus()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        // Boolean.valueOf returns the shared TRUE or FALSE instance instead of allocating a new
        // one.
        return Boolean.valueOf(state.askStatus);
    }

    static {
        AskStatusProperty instance = new AskStatusProperty();
        INSTANCE = instance;
    }
}
