/*
 * Passes key-value operations on conversation entries to the kv model of the session context that
 * the repository returns for this proxy's key. The context is looked up again on every call. When
 * it is absent, getValue returns null, the boolean operations return false and getList returns an
 * empty list.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MsgKvProxy extends ConversationProxyBase implements ImportantMsgStore {
   public MsgKvProxy(IMSessionManager manager) {
      super(manager, "MsgKvModelProxy");
   }

   @Override
   public final String getValue(String conversationShortId, String key) {
      DelegatingImContext context = super.repository.findContext(super.key);
      // A null result here cannot be told apart from a key with no stored value.
      if (context == null) {
         return null;
      } else {
         return context.getPullScheduler().getKvModel().getValue(conversationShortId, key);
      }
   }

   @Override
   public final boolean removeConversation(String conversationShortId) {
      // False covers both a missing context and whatever the kv model reports.
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return false;
      } else {
         return context.getPullScheduler().getKvModel().removeConversation(conversationShortId);
      }
   }

   @Override
   public final boolean saveValue(String conversationShortId, String key, String value, String fieldName) {
      // All four arguments are passed on unchanged; none are checked here.
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return false;
      } else {
         return context.getPullScheduler().getKvModel().saveValue(conversationShortId, key, value, fieldName);
      }
   }

   @Override
   public final List getList(String conversationShortId) {
      // Returned as-is when no context is found, so callers always get a list and never null.
      List list = CollectionsKt.emptyList();
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context != null) {
         list = context.getPullScheduler().getKvModel().getList(conversationShortId);
      }

      return list;
   }

   /**
    * Unlike the other methods, this one takes a key and field name instead of a conversation id.
    */
   @Override
   public final boolean hasEntry(String key, String fieldName) {
      DelegatingImContext context = super.repository.findContext(super.key);
      if (context == null) {
         return false;
      } else {
         return context.getPullScheduler().getKvModel().hasEntry(key, fieldName);
      }
   }

   @Override
   public final Object getModel(SessionClientContext context) {
      return context.getPullScheduler().getKvModel();
   }
}
