/*
 * Singleton item whose identifier is always the fixed string chat_valid.
 */
package app.ui;

public final class ChatValidTag implements IdentifiedItem {
    public static final ChatValidTag INSTANCE = new ChatValidTag();

    @Override
    public String getId() {
        return "chat_valid";
    }
}
