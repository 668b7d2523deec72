/*
 * Contract for the chat list source: it queries by tab and filters, notifies registered list
 * views, exposes loading state and items, and writes debug and log text into supplied builders.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.List;
import java.util.Set;

public interface ChatListManager {
   DmKey queryChatList(FilterTabType tabType, Set<? extends FilterTab> filters);

   void addListener(MessageRequestListView listener);

   DmKey getCurrentKey();

   void appendDebugInfo(StringBuilder builder);

   void appendLog(StringBuilder builder);

   boolean isLoading();

   @Annotation2
   ChatItem getItemBySessionId(String sessionId);

   void removeListener(MessageRequestListView listener);

   /**
    * The copy flag chooses whether a copied list is returned.
    */
   List<ChatItem> getItems(boolean copy);
}
