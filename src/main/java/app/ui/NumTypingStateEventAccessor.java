/*
 * Shared property reference that reads numTypingStateEvent from a ChatBotState; its signature
 * declares the value as an event object, and get returns it unchanged.
 */
package app.ui;

public final class NumTypingStateEventAccessor extends PropertyReference {
    public static final NumTypingStateEventAccessor INSTANCE = new NumTypingStateEventAccessor();

    public NumTypingStateEventAccessor() {
        super(ChatBotState.class, "numTypingStateEvent", "getNumTypingStateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatBotState) obj).numTypingStateEvent;
    }
}
