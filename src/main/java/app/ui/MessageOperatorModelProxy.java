/*
 * Routes each MessageStore operation to the message store of whichever session client the registry
 * holds for the inherited sessionKey. Each method looks the client up again with
 * SessionClientRegistry.getClient and, if it exists, hands its arguments to
 * getPullScheduler().getMessageStore() unchanged, except queryMessagesPage, which passes null for
 * two of them. getMessagesBefore and lookupMessage reach that same store through
 * resolveMessageStore. When no client is registered, queries return 0, false, null or a fresh
 * empty collection, and callback-based operations report ErrorResponses.buildNoSessionStatus()
 * through their callback or listener. The proxy keeps no message state and needs no call order,
 * since every lookup is live.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class MessageOperatorModelProxy extends ConversationProxyBase implements MessageStore {
   /**
    * Hands the session manager and the fixed label "MsgOperatorModelProxy" to
    * ConversationProxyBase; no store reference is kept here, so the proxy is not bound to one
    * client instance.
    */
   public MessageOperatorModelProxy(IMSessionManager sessionManager) {
      super(sessionManager, "MsgOperatorModelProxy");
   }

   @Override
   public final void applyMessageUpdate(CardUpdateEvent event, Message2 message, ResultCallback<Message2> callback) {
      // The client is fetched on every call rather than cached, so the same proxy works before a
      // client is registered, after one is removed, or across a swap, and always targets the
      // current one.
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().applyMessageUpdate(event, message, callback);
      } else if (callback != null) {
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final void clearAll2() {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // With no session there is nothing to clear, so the call does nothing rather than signalling
      // an error.
      if (client != null) {
         client.getPullScheduler().getMessageStore().clearAll2();
      }
   }

   @Override
   public final int compareMessageIndex(long first, long second) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // A missing session yields 0, the same result as two equal positions: compareMessageIndex(5,
      // 9) returns 0 with no client, so callers cannot tell "no session" from "equal".
      return client != null ? client.getPullScheduler().getMessageStore().compareMessageIndex(first, second) : 0;
   }

   @Override
   public final int compareMessageOrder(long first, long second, String conversationId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // conversationId is forwarded unchanged; the no-session result is 0, as in
      // compareMessageIndex.
      return client != null ? client.getPullScheduler().getMessageStore().compareMessageOrder(first, second, conversationId) : 0;
   }

   @Override
   public final boolean containsMessage(long messageId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // false covers both a message the store lacks and the absence of any session.
      return client != null ? client.getPullScheduler().getMessageStore().containsMessage(messageId) : false;
   }

   @Override
   public final long countMessages(String conversationId, int[] types, long[] range) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // The types and range arrays go to the store as given; with no session the count is 0L
      // whatever they hold.
      return client != null ? client.getPullScheduler().getMessageStore().countMessages(conversationId, types, range) : 0L;
   }

   @Override
   public final boolean deleteMessage(Message2 message, Boolean flag) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // flag is a boxed Boolean and is passed on as-is, null included; the proxy never unboxes it.
      return client != null ? client.getPullScheduler().getMessageStore().deleteMessage(message, flag) : false;
   }

   @Override
   public final void deleteMessageList(List<Message2> messages) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // There is no callback, so with no session the list is skipped without any report.
      if (client != null) {
         client.getPullScheduler().getMessageStore().deleteMessageList(messages);
      }
   }

   @Override
   public final void deleteMessages(List<MessageKey> keys, int mode, ResultCallback<Boolean> callback, Long conversationShortId, String conversationId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // keys, mode and both conversation identifiers go to the store untouched; the callback is
      // used locally only to report the no-session error.
      if (client != null) {
         client.getPullScheduler().getMessageStore().deleteMessages(keys, mode, callback, conversationShortId, conversationId);
      } else if (callback != null) {
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final void deleteMessagesByUuid(List<String> uuids) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().deleteMessagesByUuid(uuids);
      }
   }

   @Override
   public final void persistMessage(Message2 message, boolean flag, ResultCallback<Message2> callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // The early return keeps the error path from running after a successful hand-off; the error
      // is built before the null check, but onError is still called only when a callback was
      // given.
      if (client != null) {
         client.getPullScheduler().getMessageStore().persistMessage(message, flag, callback);
         return;
      }
      ApiError apiError = ErrorResponses.buildNoSessionStatus();
      if (callback != null) {
         callback.onError(apiError);
      }
   }

   @Override
   public final void fetchMessageRange(CardUpdateEvent event, FeedLoadParams params, ConversationCallback callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // With a client present the callback is handed on and answered by the store, never by this
      // proxy.
      if (client != null) {
         client.getPullScheduler().getMessageStore().fetchMessageRange(event, params, callback);
      } else if (callback != null) {
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final List<Long> filterExistingIds(List<Long> ids) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // Returns null, not an empty list, when there is no session, so callers must check for null
      // before iterating.
      return client != null ? client.getPullScheduler().getMessageStore().filterExistingIds(ids) : null;
   }

   @Override
   public final Map<String, List<MessageAttachment>> getAttachmentsByUuids(List<String> uuids) {
      // The empty LinkedHashMap is created on every call but returned only when no client is
      // registered.
      Map attachments = new LinkedHashMap<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getAttachmentsByUuids(uuids) : attachments;
   }

   @Override
   public final long getCountByTypes(List<Integer> types) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getCountByTypes(types) : 0L;
   }

   @Override
   public final long getLatestOrderIndex() {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getLatestOrderIndex() : 0L;
   }

   @Override
   public final Message2 getMessageById(long messageId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // null here means either that the store has no such message or that there is no session.
      return client != null ? client.getPullScheduler().getMessageStore().getMessageById(messageId) : null;
   }

   @Override
   public final Message2 getMessageByOrder(long orderIndex, String conversationId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessageByOrder(orderIndex, conversationId) : null;
   }

   @Override
   public final Message2 getMessageByUuid(String uuid) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessageByUuid(uuid) : null;
   }

   @Override
   public final long getMessageCountByConversation(String conversationId) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessageCountByConversation(conversationId) : 0L;
   }

   @Override
   public final Long getMessageId(Message2 message) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessageId(message) : null;
   }

   @Override
   public final List getMessageListByScope(long start, int limit, boolean ascending, int[] types, boolean includeStart, boolean includeDeleted, long end) {
      // Arguments reach the store in the order received; end is last here but second in
      // getMessagesInRange, so keep the orders straight when switching between the two calls.
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessageListByScope(start, limit, ascending, types, includeStart, includeDeleted, end) : messages;
   }

   @Override
   public final List getMessagesBefore(long index, List types) {
      List messages = new ArrayList<>();
      // getClient's result is held as a SessionClientContext, the type resolveMessageStore
      // accepts, and the cast back to MessageStore is what allows getMessagesBefore on the Object
      // it returns.
      SessionClientContext context = SessionClientRegistry.getClient(sessionKey);
      // goes through resolveMessageStore instead of reading the store directly
      return context != null ? ((MessageStore) resolveMessageStore(context)).getMessagesBefore(index, types) : messages;
   }

   @Override
   public final List getMessagesByConversation(String conversationId, long index) {
      // Fallback is null, unlike the empty lists of most sibling list queries.
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesByConversation(conversationId, index) : null;
   }

   @Override
   public final List<Message2> getMessagesByIds(List<Long> ids) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesByIds(ids) : messages;
   }

   @Override
   public final List getMessagesByScene(String scene) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesByScene(scene) : messages;
   }

   @Override
   public final List getMessagesByTypes(int limit, String conversationId, List types) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesByTypes(limit, conversationId, types) : messages;
   }

   @Override
   public final List<Message2> getMessagesByUuids(List<Long> ids) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesByUuids(ids) : messages;
   }

   @Override
   public final List getMessagesFromIndex(long index) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesFromIndex(index) : messages;
   }

   @Override
   public final List getMessagesInRange(long start, long end, int limit, boolean ascending, int[] types, boolean includeStart, boolean includeDeleted) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesInRange(start, end, limit, ascending, types, includeStart, includeDeleted) : messages;
   }

   @Override
   public final List getMessagesSince(long index, List types) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // With no session this returns null, while getMessagesBefore returns an empty list, so the
      // two directions differ on a missing session.
      return client != null ? client.getPullScheduler().getMessageStore().getMessagesSince(index, types) : null;
   }

   @Override
   public final Message2 lookupMessage(String uuid) {
      SessionClientContext context = SessionClientRegistry.getClient(sessionKey);
      // Uses resolveMessageStore like getMessagesBefore, but falls back to null rather than an
      // empty result.
      return context != null ? ((MessageStore) resolveMessageStore(context)).lookupMessage(uuid) : null;
   }

   @Override
   public final void insertMessages(CardUpdateEvent event, List<Message2> messages) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().insertMessages(event, messages);
      }
   }

   @Override
   public final List queryMessagesByScene(String conversationId, long index, String scene) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // null is the no-session result, so callers must check it before use.
      return client != null ? client.getPullScheduler().getMessageStore().queryMessagesByScene(conversationId, index, scene) : null;
   }

   @Override
   public final List<Message2> queryMessagesPage(String conversationId, long index, List<Integer> types, List<Integer> excludedTypes, List<String> keywords, int limit, long end, Integer direction) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      // excludedTypes and keywords are accepted but null is passed for both, so the store sees
      // only conversationId, index, types, limit, end and direction; searchMessagesPage is the
      // variant that hands them on.
      return client != null ? client.getPullScheduler().getMessageStore().queryMessagesPage(conversationId, index, types, null, null, limit, end, direction) : messages;
   }

   @Override
   public final void registerObserver(PendingMessageBody observer) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         // With no session the observer is not registered and no error is reported, so the caller
         // gets no sign that registration failed.
         client.getPullScheduler().getMessageStore().registerObserver(observer);
      }
   }

   @Override
   public final List<Message2> searchMessagesPage(String conversationId, long index, List<Integer> types, List<Integer> excludedTypes, List<String> keywords, int limit) {
      List messages = new ArrayList<>();
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      return client != null ? client.getPullScheduler().getMessageStore().searchMessagesPage(conversationId, index, types, excludedTypes, keywords, limit) : messages;
   }

   @Override
   public final void sendMessageBatch(ResultCallback callback, List messages, boolean flag) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().sendMessageBatch(callback, messages, flag);
         return;
      }
      // callback must not be null: with no session it is called with no check.
      ApiError apiError = ErrorResponses.buildNoSessionStatus();
      callback.onError(apiError);
   }

   @Override
   public final void setMessageExtra(Message2 message, DeleteCallback callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().setMessageExtra(message, callback);
         return;
      }
      // As in sendMessageBatch, callback is dereferenced without a null check when no client
      // exists, so it must be supplied.
      callback.onError(ErrorResponses.buildNoSessionStatus());
   }

   @Override
   public final void setMessageListener(ConversationListener2 listener) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().setMessageListener(listener);
      } else {
         // The no-session error reaches the listener through its callback holder's handler,
         // invoked with null for the first two arguments and the ApiError as the third; if the
         // holder or handler is null, nothing is reported.
         CallbackHolder3 holder = listener.getCallbackHolder();
         if (holder != null) {
            MessageResultHandler<MessageInfo, Message2, ApiError, Unit> handler = holder.handler;
            if (handler != null) {
               handler.invoke(null, null, ErrorResponses.buildNoSessionStatus());
               return;
            }
         }
      }
   }

   @Override
   public final void setMessageStatusListener(Message2 message, QuotedMessageCallback callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().setMessageStatusListener(message, callback);
         return;
      }
      // callback is required here, since the no-session path calls onError on it directly.
      callback.onError(ErrorResponses.buildNoSessionStatus());
   }

   @Override
   public final void updateLocalExts(CardUpdateEvent event, Map<String, Map<String, String>> exts, boolean flag) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         // exts maps each key to its own map of extension entries and is forwarded whole; with no
         // session nothing is written.
         client.getPullScheduler().getMessageStore().updateLocalExts(event, exts, flag);
      }
   }

   @Override
   public final void updateMessage(Message2 message, boolean flag, ResultCallback<Message2> callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().updateMessage(message, flag, callback);
      } else if (callback != null) {
         // Only a non-null callback hears of a missing session; otherwise the update is dropped
         // silently.
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final void updateMessageCallback(Message2 message, ResultCallback<Message2> callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().updateMessageCallback(message, callback);
         return;
      }
      // Unlike updateMessage, the no-session path calls onError without a null check, so callback
      // must not be null.
      callback.onError(ErrorResponses.buildNoSessionStatus());
   }

   @Override
   public final void updateMessageExt(CardUpdateEvent event, String uuid, Map<String, String> ext, ResultCallback<Message2> callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().updateMessageExt(event, uuid, ext, callback);
      } else if (callback != null) {
         // uuid and ext go to the store unchanged; without a session only the callback, if
         // present, learns that nothing was written.
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final void updateMessageLocal(Message2 message, ResultCallback<Message2> callback) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         client.getPullScheduler().getMessageStore().updateMessageLocal(message, callback);
      } else if (callback != null) {
         // Same no-session rule as updateMessage: the error reaches only a non-null callback.
         callback.onError(ErrorResponses.buildNoSessionStatus());
         return;
      }
   }

   @Override
   public final void updateMessages(CardUpdateEvent event, List<Message2> messages) {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         // No callback exists, so a missing session leaves the list unapplied with no signal.
         client.getPullScheduler().getMessageStore().updateMessages(event, messages);
      }
   }

   @Override
   public final void clearCache() {
      SessionClient client = SessionClientRegistry.getClient(sessionKey);
      if (client != null) {
         // Clears only the store of the current client; with no session there is nothing to clear.
         client.getPullScheduler().getMessageStore().clearCache();
      }
   }

   @Override
   public final Object resolveMessageStore(SessionClientContext context) {
      // Follows the same getPullScheduler().getMessageStore() chain the other methods write
      // inline; context must be non-null, which both callers check first, and the Object return
      // type is why they cast to MessageStore.
      return context.getPullScheduler().getMessageStore();
   }
}
