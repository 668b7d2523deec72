/*
 * Singleton property reference that reads pendingAutoSendCompletion from MessageRepoState2 and
 * returns it boxed as a Boolean.
 */
package app.ui;

public final class PendingAutoSendCompletionProperty extends StatePropertyReference {
    public static final PendingAutoSendCompletionProperty INSTANCE;

    public PendingAutoSendCompletionProperty() {
        // The getter signature ends in Z, a primitive boolean, which matches the Boolean.valueOf
        // boxing in get.
        super(MessageRepoState2.class, "pendingAutoSendCompletion", "getPendingAutoSendCompletion()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return Boolean.valueOf(state.pendingAutoSendCompletion);
    }

    static {
        PendingAutoSendCompletionProperty instance = new PendingAutoSendCompletionProperty();
        INSTANCE = instance;
    }
}
