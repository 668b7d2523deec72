package app.ui;

/**
 * Singleton whose id is the constant string chat_notice.
 */
public final class ChatNoticeSpec implements IdentifiedItem {

    public static final ChatNoticeSpec INSTANCE;

    static {
        INSTANCE = new ChatNoticeSpec();
    }

    public ChatNoticeSpec() {
    }

    @Override
    public String getId() {
        return "chat_notice";
    }
}
