/*
 * Singleton IdentifiedItem whose getId returns the fixed string "chat_panel".
 */
package app.ui;

public final class ChatPanelButtonId implements IdentifiedItem {
    public static final ChatPanelButtonId INSTANCE = new ChatPanelButtonId();

    @Override
    public final String getId() {
        return "chat_panel";
    }
}
