/*
 * Gathers the current conversation-list filters, each starting at a default; only
 * categoryCriteria, tagFilter and queryParams can be swapped later.
 */
package app.ui;

public final class ConversationFilterState {
    public final AnyConversationId readFilter = AnyConversationId.INSTANCE;
    public final AnyConversationShortId conversationShortId = AnyConversationShortId.INSTANCE;
    /**
     * Starts with a criterion whose isActive is false; assigning a CategoryFilterCriteria makes it
     * true.
     */
    public ConversationFilterCriteria categoryCriteria = AllConversationsCriteria.INSTANCE;
    public TagFilter tagFilter = new TagFilter(null, null, 7);
    public ConversationReadFilter queryParams = new ConversationReadFilter(0);
    public final MuteStatusFilter loadState = new MuteStatusFilter(0);
    public final DefaultConversationFilter stateDefault = DefaultConversationFilter.INSTANCE;
    public final ConversationDeletedFilter selectionState = new ConversationDeletedFilter(0);
}
