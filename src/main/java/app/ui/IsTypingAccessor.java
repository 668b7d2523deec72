/*
 * Shared property reference that reads the boolean isTyping flag of a ChatBotState, boxing it to
 * an Object in get.
 */
package app.ui;

public final class IsTypingAccessor extends PropertyReference {
    public static final IsTypingAccessor INSTANCE = new IsTypingAccessor();

    public IsTypingAccessor() {
        super(ChatBotState.class, "isTyping", "isTyping()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatBotState) obj).isTyping;
    }
}
