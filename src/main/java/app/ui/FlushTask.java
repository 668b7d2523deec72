/*
 * Low-priority task, runnable only while multi-conversation is enabled. It reads a cached feed
 * from the conversation manager's shared cache with arguments 1 and 1L and refreshes the
 * sub-conversation entrance with it.
 */
package app.ui;

import unnamed.MessageConfig2;

public final class FlushTask implements Task {
    public final Priority priority = Priority.LOW;

    @Override
    public final boolean isRunnable() {
        return TakoMultiConversationExperiment.isMultiConversationEnabled();
    }

    @Override
    public final Priority getPriority() {
        return priority;
    }

    @Override
    public final void run() {
        FeedCache cacheKeys = TakoConversationManager.cacheKeys;
        Long count = 1L;
        MessageConfig2 cachedFeed = cacheKeys.getCachedFeed(1, count);
        SubConversationEntranceHelper.refresh(cachedFeed);
    }
}
