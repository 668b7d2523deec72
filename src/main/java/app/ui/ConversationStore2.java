/*
 * Contract for a conversation store covering listeners, reads by id, tag or page, writes, deletes
 * and sync bookkeeping. Most operations report through callback objects, while lookups such as
 * getConversation, getAllConversations and queryConversation return directly. The Companion field
 * exposes the factory that resolves a store per business type.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface ConversationStore2 {
    /**
     * getStore on the factory is static, so callers reach it through the class rather than this
     * instance.
     */
    ConversationStoreFactory Companion = ConversationStoreFactory.INSTANCE;

    void addListener(ConversationListCallback listener);

    void applyChanges(ModifyPropertyCallback callback, List changes, boolean flag);

    void batchUpdate(List conversations, ConversationCallback3 callback);

    void clearAll();

    void deleteConversation(String conversationId);

    void fetchName(String conversationId, ContentUpdateCallback<String> callback);

    List<Conversation> getActiveConversations();

    List<Conversation> getAllConversations();

    Conversation getConversation(String conversationId);

    ConversationCounts getStatistics();

    void insertConversation(PageObserver2 observer);

    /**
     * Paging takes a count and an opaque cursor string and answers through the callback.
     */
    void loadPage(int count, ContentUpdateCallback callback, String cursor);

    void markRead(List ids, ConversationCallback3 callback);

    void queryByTagAndFlag(String tag, ContentUpdateCallback<Conversation> callback);

    void removeConversationRecord(PageObserver2 observer);

    void removeListener(ConversationListCallback listener);

    void saveResult(ChatListData data);

    void sendMessages(long time, MessageDraft draft, MemberRole2[] roles, Boolean flag, SendCallback callback);

    void subscribe(ConvPageObserver observer);

    void updateExtras(Map extras, ConversationCallback callback);

    void updateCache(List updates, ConversationCallback2 callback);

    void queryConversationsBefore(String id, long cursor, int limit, ContentUpdateCallback<Conversation> callback);

    void queryConversationByTag(String tag, ContentUpdateCallback<Conversation> callback);

    void syncConversations(List added, List updated, List removed, Boolean force, ConversationCallback2 callback);

    /**
     * observe is the only method returning a result wrapper, typed on the query result.
     */
    ConversationResult2<ConversationQueryResult> observe(ConversationQuery query);

    void saveConversations(List conversations, boolean force, Map extras, ConversationCallback2 callback);

    Conversation getConversationById(String id);

    void updateConversations(List added, List removed, List updated, Boolean force, ConversationCallback3 callback);

    /**
     * The time is stored together with a cursor, while getLastSyncTime returns only the time.
     */
    void setLastSyncTime(long time, String cursor);

    /**
     * Arguments are matched by position; some names, such as endTime typed Boolean, do not
     * describe their types.
     */
    void queryConversationsPage(int page, List message, String sessionId, Map sendParams, String targetTags, String sortKey, String tagNames, String tagScenes, String startTime, Boolean endTime, GroupCreateCallback callback);

    /**
     * Takes the same time, count and params triple as queryConversation.
     */
    boolean canLoadMore(long time, int count, ConversationParams params);

    long getLastSyncTime();

    ChatListData queryConversation(long time, int count, ConversationParams params);

    List<Conversation> getPinnedConversations();

    void updateConversation(Conversation conversation);

    /**
     * Shares its exact signature with getConversationsByIds below.
     */
    List<Conversation> getConversationsForIds(List<String> ids);

    List<Conversation> getConversationsByIds(List<String> ids);
}
