/*
 * Keeps the conversation paging caches held by a ConversationBizCacheService in step with
 * callbacks from the conversation list. An updated conversation is written only into a page cache
 * that already holds its id, while an invalidation is passed to every page cache. The other
 * callbacks do nothing, and the listener reports priority 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.provider.ConversationBizCacheService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationCacheListener implements ConversationListCallback {
  public final ConversationBizCacheService cacheService;

  public ConversationCacheListener(ConversationBizCacheService cacheService) {
    this.cacheService = cacheService;
  }

  @Override
  public final void updateConversationInCache(int origin, Conversation conversation) {
    if (conversation == null) {
      return;
    }
    // Find which cache page contains this conversation
    ConcurrentHashMap<String, ConversationPageCache> caches =
        (ConcurrentHashMap<String, ConversationPageCache>) cacheService.conversationPagingCaches.getValue();
    // An empty key means no page holds the id, so a conversation that is not already cached is
    // never added here. The loop stops at the first match, so only one page gets the update even
    // if several hold the id.
    String pageKey = "";
    for (Map.Entry<String, ConversationPageCache> entry : caches.entrySet()) {
      if (entry.getValue().get(conversation.getConversationId()) != null) {
        pageKey = entry.getKey();
        break;
      }
    }
    if (pageKey.length() > 0) {
      ConversationPageCache targetCache = caches.get(pageKey);
      if (targetCache != null) {
        targetCache.put(conversation.getConversationId(), conversation);
      }
    }
  }

  @Override
  public final void invalidateConversationCache(Conversation conversation) {
    if (conversation == null) {
      return;
    }
    String conversationId = conversation.getConversationId();
    if (conversationId == null) {
      return;
    }
    // Every page cache is asked to invalidate the id, whether or not it holds it, unlike updates,
    // which first search for the owning page.
    ConcurrentHashMap<String, ConversationPageCache> caches =
        (ConcurrentHashMap<String, ConversationPageCache>) cacheService.conversationPagingCaches.getValue();
    for (Map.Entry<String, ConversationPageCache> entry : caches.entrySet()) {
      entry.getValue().invalidate(conversationId);
    }
  }

  /**
   * The remaining callbacks are empty, so only updates and invalidations ever touch the caches.
   */
  @Override
  public final void onConversationChanged(Conversation conversation) {}

  @Override
  public final void onConversationsMarked(List<ConversationMember> list) {}

  @Override
  public final void onConversationListChanged(String conversationId, List<ConversationMember> list) {}

  @Override
  public final void onConversationsUpdated(List<ConversationMember> list) {}

  @Override
  public final void onConversationAdded(Conversation conversation) {}

  @Override
  public final void onConversationRemoved(Conversation conversation) {}

  @Override
  public final void onConversationsDeleted(List<ConversationMember> list) {}

  @Override
  public final void onConversationsLoaded(Map<String, Conversation> map) {}

  @Override
  public final void onConversationError(int errorCode, String errorMessage) {}

  @Override
  public final void onConversationSearched(ConversationSyncEvent event) {}

  @Override
  public final void onConversationSyncResult(int result, String message, List list) {}

  @Override
  public final int getPriority() {
    return 0;
  }
}
