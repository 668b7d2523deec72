/*
 * Shared singleton criterion that always reports itself inactive; ConversationFilterState starts
 * with it.
 */
package app.ui;

public final class AllConversationsCriteria extends ConversationFilterCriteria {
    public static final AllConversationsCriteria INSTANCE = new AllConversationsCriteria();

    @Override
    public final boolean isActive() {
        return false;
    }
}
