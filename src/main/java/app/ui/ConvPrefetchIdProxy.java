/*
 * Passes prefetch-id reads and writes to the prefetch id model of the session context that the
 * repository returns for this proxy's key. Each call repeats the lookup. When no context is found,
 * the list is empty, prefetching returns false and clearing does nothing.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConvPrefetchIdProxy extends ConversationProxyBase implements ConvPrefetchIdModel {
   public ConvPrefetchIdProxy(IMSessionManager manager) {
      super(manager, "ConvPrefetchIdProxy");
   }

   @Override
   public final List<Long> getPrefetchIds() {
      // Stays the shared empty list unless a context is found.
      List list = CollectionsKt.emptyList();
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context != null) {
         list = context.getPullScheduler().getPrefetchIdModel().getPrefetchIds();
      }

      return list;
   }

   @Override
   public final boolean prefetchConversation(ApiError2 conversation) {
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return false;
      } else {
         return context.getPullScheduler().getPrefetchIdModel().prefetchConversation(conversation);
      }
   }

   @Override
   public final void clearPrefetch() {
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context != null) {
         context.getPullScheduler().getPrefetchIdModel().clearPrefetch();
      }

   }

   /**
    * Unlike the other methods, this one receives the context directly and does no lookup or null
    * check.
    */
   @Override
   public final Object getModel(SessionClientContext context) {
      return context.getPullScheduler().getPrefetchIdModel();
   }
}
