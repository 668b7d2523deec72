/*
 * Singleton reference to MessageRepoState's conversationId property; get casts its argument and
 * returns the field directly.
 */
package app.ui;

public final class ConversationIdProperty extends StatePropertyReference {
    public static final ConversationIdProperty INSTANCE = new ConversationIdProperty();

    public ConversationIdProperty() {
        super(MessageRepoState.class, "conversationId", "getConversationId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState) obj).conversationId;
    }
}
