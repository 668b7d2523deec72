package app.ui;

/**
 * Singleton whose id is the constant string reply_panel.
 */
public final class ReplyPanelSpec implements IdentifiedItem {

    public static final ReplyPanelSpec INSTANCE;

    static {
        INSTANCE = new ReplyPanelSpec();
    }

    public ReplyPanelSpec() {
    }

    @Override
    public String getId() {
        return "reply_panel";
    }
}
