/*
 * Contract for a conversation's message model: listener registration, loading and paging through
 * cursor, page size and hasMore, the current list and its ends, and pause, resume and stop. The
 * wrappers in this package implement it by delegating to an inner instance, which lets them be
 * stacked in layers.
 */
package app.ui;

import java.util.List;

public interface MessageAbility {
    /**
     * The factory that MessageModelCreator passes to SocialImSessionFactory.createSocialImSession
     * when it builds the base model.
     */
    public static final SocialImSessionFactory DEFAULT_FACTORY = SocialImSessionFactory.INSTANCE;

    void addListener(FeedRenderer feedRenderer);

    Object load(LoadRequest loadRequest);

    void setCursor(long j);

    Object fetchMessages(SuspendContinuation<? super List<? extends Message2>> continuation);

    List<Message2> getMessageList();

    void clearCache();

    boolean hasMore();

    void removeListener(FeedRenderer feedRenderer);

    Message2 getLastMessage();

    void setPageSize(int i);

    void pause();

    Message2 getFirstMessage();

    boolean isRemoteSource();

    void clearListeners();

    boolean isInitialized();

    int getPendingCount();

    String getConversationId();

    void refresh();

    void resume();

    void stop();
}
