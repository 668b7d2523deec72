/*
 * ChatListItem4 subclass with a shared INSTANCE that reports weight 1.0 and returns
 * ConversationStatusKey as the key its rules come from.
 */
package app.ui;

public final class ConversationStatusField extends ChatListItem4 {
    public static final ConversationStatusField INSTANCE = new ConversationStatusField();
    public static final ConversationStatusKey KEY = ConversationStatusKey.INSTANCE;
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
