/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and returns
 * ConversationPriorityKey as the key its rules come from.
 */
package app.ui;

public final class ConversationPriorityField extends ChatListItem4 {
    public static final ConversationPriorityField INSTANCE = new ConversationPriorityField();
    public static final ConversationPriorityKey KEY = ConversationPriorityKey.INSTANCE;
    public static final float WEIGHT = 1.0f;

    @Override
    public float getWeight() {
        return WEIGHT;
    }

    @Override
    public FieldKey getRuleSource() {
        return KEY;
    }
}
