/*
 * A conversation filter that filters nothing: it never asks to filter any conversation and reports
 * no message types, shared through one static instance.
 */
package app.ui;

import java.util.List;
import kotlin.collections.EmptyList;

public final class NoneConversationFilter implements ConversationFilter {
    public static final NoneConversationFilter instance = new NoneConversationFilter();

    @Override
    public final List<Integer> getMessageTypes(Conversation3 conversation) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean shouldFilter(Conversation3 conversation) {
        return false;
    }
}
