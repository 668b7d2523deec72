/*
 * Fixed singleton item whose getId always returns the string "ai_reply_chat"; the public
 * constructor still allows further instances.
 */
package app.ui;

public final class AiReplyChatSpec implements IdentifiedItem {

    public static final AiReplyChatSpec INSTANCE;

    static {
        INSTANCE = new AiReplyChatSpec();
    }

    public AiReplyChatSpec() {
    }

    @Override
    public String getId() {
        return "ai_reply_chat";
    }
}
