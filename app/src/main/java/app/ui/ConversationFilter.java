/*
 * Contract for deciding, per conversation, whether to filter it and which message types apply.
 */
package app.ui;

import java.util.List;

public interface ConversationFilter {
    List<Integer> getMessageTypes(Conversation3 conversation);

    boolean shouldFilter(Conversation3 conversation);
}
