/*
 * Shared singleton subclass of ConversationFilterBase; ConversationFilterState keeps it as
 * stateDefault.
 */
package app.ui;

public final class DefaultConversationFilter extends ConversationFilterBase {
    public static final DefaultConversationFilter INSTANCE = new DefaultConversationFilter();
}
