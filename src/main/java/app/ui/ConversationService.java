/*
 * Conversation ids, a retry check for ApiError, reset, and a shared DEFAULT holder.
 */
package app.ui;

import java.util.List;

public interface ConversationService {
    List<Long> getConversationIds();

    boolean isRetryable(ApiError apiError);

    void reset();

    static final ChatHostHolder DEFAULT = ChatHostHolder.INSTANCE;
}
