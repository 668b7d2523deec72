/*
 * Routes each accepted value to one of sixteen static handlers, chosen by the kind fixed at
 * construction. Each handler casts the untyped owner and callback fields to the types it expects,
 * so a caller must pair every kind with matching objects or a ClassCastException follows. Results
 * from storage or the network go into the owner first, updating its lists, caches or error state,
 * and then on to a ResultCallback, Runnable or retry where one applies. Any kind outside 0 to 15
 * is ignored.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageCallback6 implements Consumer6 {
    /**
     * Chooses the handler in accept: values 0 to 15 map to one handler each, and any other value
     * makes accept do nothing.
     */
    public final int kind;
    /**
     * What this holds depends on kind: a ResultCallback, a Runnable, a Message2 to retry, a
     * ConversationParams, a list, an ErrorFactory or a ConversationHandler. Each handler casts it
     * as needed.
     */
    public Object callback;
    /**
     * The object the handler updates. For kind 4 it is the map results are merged into, and for
     * kind 13 it is the ErrorFactory carrying the server response.
     */
    public Object owner;

    public MessageCallback6(Object callback, Object owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                MessageCallback6.notifyListLoaded(this, o);
                return;
            case 1:
                MessageCallback6.handleLoadNewerToEnd(this, o);
                return;
            case 2:
                MessageCallback6.removePreloadEntry(this, o);
                return;
            case 3:
                MessageCallback6.updateMessageInDomain(this, o);
                return;
            case 4:
                MessageCallback6.mergeMapResult(this, o);
                return;
            case 5:
                MessageCallback6.onMessageDeleted(this, o);
                return;
            case 6:
                MessageCallback6.onMessageSaved(this, o);
                return;
            case 7:
                MessageCallback6.dispatchResult(this, o);
                return;
            case 8:
                MessageCallback6.onPairResult(this, o);
                return;
            case 9:
                MessageCallback6.onPairLoaded(this, o);
                return;
            case 10:
                MessageCallback6.onMessageSent(this, o);
                return;
            case 11:
                MessageCallback6.onPairSaved(this, o);
                return;
            case 12:
                MessageCallback6.onMessageResponse(this, o);
                return;
            case 13:
                MessageCallback6.handleBatchSettingResponse(this, o);
                return;
            case 14:
                MessageCallback6.onSendResponse(this, o);
                return;
            case 15:
                MessageCallback6.onFlagResult(this, o);
                return;
            default:
                return;
        }
    }

    /**
     * The owner learns about the new members before the callback runs, so a listener that reads
     * the model in onSuccess sees them. A null callback is allowed.
     */
    public static final void notifyListLoaded(MessageCallback6 self, Object o) {
        List list = (List) o;
        OperationModel model = (OperationModel) self.owner;
        model.onMembersChanged(model.params, list);
        ResultCallback cb = (ResultCallback) self.callback;
        if (cb != null) cb.onSuccess(list);
    }

    /**
     * A null result only clears the loading flag, and the callback is not told.
     * Collections.reverse works in place, so the caller's list is reversed before it is appended
     * and passed to onMessagesFetched.
     */
    public static final void handleLoadNewerToEnd(MessageCallback6 self, Object o) {
        List newerMessages = (List) o;
        MessageModel3 model = (MessageModel3) self.owner;
        model.context.getLogger().info("MessageModel onPerformLoadNewerToEnd onCallback");
        if (newerMessages == null) {
            model.loading.set(false);
            return;
        }
        model.hasMoreNewer = true;
        model.context.getLogger().info(
                "MessageModel onPerformLoadNewerToEnd, result:" + newerMessages.size());
        Collections.reverse(newerMessages);
        model.messageList.addList(newerMessages);
        model.loading.set(false);
        model.resolveAndLoadNewer();
        model.onMessagesFetched(newerMessages, true);
        ResultCallback cb = (ResultCallback) self.callback;
        if (cb != null) cb.onSuccess(null);
    }

    /**
     * A null pair or a false first element reports error -3001 and stops. Otherwise the
     * conversation is refreshed before the Message2 in callback is retried, so the retry runs
     * against the updated conversation.
     */
    public static final void onPairResult(MessageCallback6 self, Object o) {
        Pair<Boolean, Conversation> pair = (Pair<Boolean, Conversation>) o;
        if (pair == null || !pair.first) {
            RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -3001));
            return;
        }
        RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
        model.updateConversation(pair.second);
        model.retryWith((Message2) self.callback);
    }

    /**
     * Unlike onPairResult, a non-null pair always updates the conversation, even when first is
     * false, and first becomes the success value. A null pair goes to the callback as an ApiError;
     * reportError is not called.
     */
    public static final void onPairSaved(MessageCallback6 self, Object o) {
        Pair<Boolean, Conversation> pair = (Pair<Boolean, Conversation>) o;
        if (pair != null) {
            RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
            model.updateConversation(pair.second);
            ResultCallback cb = (ResultCallback) self.callback;
            if (cb != null) cb.onSuccess(pair.first);
        } else {
            ResultCallback cb = (ResultCallback) self.callback;
            if (cb != null) {
                RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
                cb.onError(ApiError.from(ErrorFactory.create(model.imContext, -3001)));
            }
        }
    }

    /**
     * The Runnable in callback runs on both the success and the error path, so whatever waits on
     * it is released whether or not a conversation came back. Error code here is -1015.
     */
    public static final void onMessageResponse(MessageCallback6 self, Object o) {
        Conversation conversation = (Conversation) o;
        if (conversation != null) {
            ((UpsertConvCoreInfoRequest) self.owner).imContext.getCoreContext().getDomainCache()
                    .store.notifyChanged(5, conversation);
            ((UpsertConvCoreInfoRequest) self.owner).onConversationCreated(conversation);
        } else {
            UpsertConvCoreInfoRequest model = (UpsertConvCoreInfoRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -1015));
        }
        ((Runnable) self.callback).run();
    }

    /**
     * The first element of the pair lists the conversation ids updated locally. A server success
     * whose id is missing from that list is treated as a failure. Example: the server reports
     * successes for A, B and C, only A and C updated locally, and the server failed D. Then
     * success is [B], failed is [D], and finish gets concat(failed, success).
     */
    public static final void handleBatchSettingResponse(MessageCallback6 self, Object o) {
        kotlin.Pair pair = (kotlin.Pair) o;
        ImLogger.log(
                ((ConversationHandler) self.callback).imContext.getLogger(),
                "BatchSetConversationSettingHandler",
                "handleResponse callback, local updated success num: " + ((List) pair.getFirst()).size(),
                4);
        // Turned into a set so that each server entry can be checked against it by contains.
        HashSet succeededIds = ListUtils10.toHashSet((Iterable) pair.getFirst());
        // Server successes whose local update did not go through are reported along with the failures.
        List<SetConversationSettingInfoResponseBody> success = null;
        // Every level of the response is checked for null. If any level is missing, success stays
        // null rather than empty.
        Response response = ((ErrorFactory) self.owner).response;
        if (response != null && response.body != null
                && response.body.batch_set_conversation_setting_info_body != null) {
            List<SetConversationSettingInfoResponseBody> all =
                    response.body.batch_set_conversation_setting_info_body.success_list;
            if (all != null) {
                success = new ArrayList<>();
                for (SetConversationSettingInfoResponseBody item : all) {
                    if (!succeededIds.contains(item.setting_info.conversation_id)) {
                        success.add(item);
                    }
                }
            }
        }
        List<SetConversationSettingInfoResponseBody> failed = null;
        Response resp = ((ErrorFactory) self.owner).response;
        if (resp != null && resp.body != null
                && resp.body.batch_set_conversation_setting_info_body != null) {
            failed = resp.body.batch_set_conversation_setting_info_body.failed_list;
        }
        // When both lists are null, finish receives null. When only one is present, it is passed
        // as is. An empty success list, meaning everything updated locally, still takes the concat
        // branch whenever failed is non-null.
        List<SetConversationSettingInfoResponseBody> all = null;
        if (success == null) {
            if (failed != null) all = failed;
        } else {
            all = failed == null ? success : ListUtils10.concat(failed, success);
        }
        ((ConversationHandler) self.callback).finish(all);
    }

    /**
     * Same flow as onMessageResponse, but for a settings upsert: the Runnable always runs last,
     * and a null conversation reports -1015.
     */
    public static final void onSendResponse(MessageCallback6 self, Object o) {
        Conversation conversation = (Conversation) o;
        if (conversation != null) {
            ((UpsertConvSettingInfoRequest) self.owner).imContext.getCoreContext().getDomainCache()
                    .store.notifyChanged(5, conversation);
            ((UpsertConvSettingInfoRequest) self.owner).onConversationCreated(conversation);
        } else {
            UpsertConvSettingInfoRequest model = (UpsertConvSettingInfoRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -1015));
        }
        ((Runnable) self.callback).run();
    }

    /**
     * Only an explicit true tags the conversations held in callback. Null or false does nothing.
     */
    public static final void onFlagResult(MessageCallback6 self, Object o) {
        Boolean changed = (Boolean) o;
        if (changed != null && changed) {
            ((ConversationTagSync) self.owner).imContext
                    .getCoreContext().getDomainCache()
                    .store.onConversationsTagged((List) self.callback);
        }
    }

    /**
     * The incoming value is ignored. The conversation id from callback is removed as a key, and
     * the map must really be a ConcurrentHashMap or the cast fails.
     */
    public static final void removePreloadEntry(MessageCallback6 self, Object o) {
        Map<String, Object> tokens =
                ((ConversationListModel2) self.owner).syncingTokens;
        String id = ((ConversationParams) self.callback).conversationId;
        ((ConcurrentHashMap) tokens).remove(id);
    }

    /**
     * Hands the loaded messages, together with the CardUpdateEvent held in callback, to the inbox
     * manager of the owner's session.
     */
    public static final void updateMessageInDomain(MessageCallback6 self, Object o) {
        List messages = (List) o;
        ConversationInboxManager domain =
                ((MessageOperatorModel) self.owner).session
                        .getCoreContext().getDomain().inboxManager;
        CardUpdateEvent ev = (CardUpdateEvent) self.callback;
        domain.loadMessagesWithDefaults(ev, messages);
    }

    /**
     * Nothing happens if the incoming map is null or the callback is null; in that case the owner
     * map is left untouched as well. putAll overwrites existing keys, and the callback receives
     * the owner map itself, not a copy.
     */
    public static final void mergeMapResult(MessageCallback6 self, Object o) {
        Map<String, Object> incoming = (Map<String, Object>) o;
        if (incoming == null) return;
        ResultCallback cb = (ResultCallback) self.callback;
        if (cb != null) {
            ((Map<String, Object>) self.owner).putAll(incoming);
            cb.onSuccess((Map<String, Object>) self.owner);
        }
    }

    /**
     * On true, the conversation's time is updated before it is deleted from the store. On false,
     * error -3001 is reported and the store is left unchanged.
     */
    public static final void onMessageDeleted(MessageCallback6 self, Object o) {
        Boolean ok = (Boolean) o;
        if (ok) {
            ((ConversationDeleteRequest) self.owner).updateTime(
                    ((Conversation) self.callback).getConversationId());
            ((ConversationDeleteRequest) self.owner)
                    .imContext.getCoreContext().getDomainCache()
                    .store.deleteSingleConversation((Conversation) self.callback);
        } else {
            ConversationDeleteRequest model = (ConversationDeleteRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -3001));
        }
    }

    /**
     * Same flow as onMessageResponse, but for an extension upsert: the Runnable always runs, and a
     * null conversation reports -3001 instead of -1015.
     */
    public static final void onMessageSaved(MessageCallback6 self, Object o) {
        Conversation conversation = (Conversation) o;
        if (conversation != null) {
            ((UpsertConvExtRequest) self.owner).imContext.getCoreContext().getDomainCache()
                    .store.notifyChanged(5, conversation);
            ((UpsertConvExtRequest) self.owner).onConversationCreated(conversation);
        } else {
            UpsertConvExtRequest model = (UpsertConvExtRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -3001));
        }
        ((Runnable) self.callback).run();
    }

    /**
     * A null value counts as failure, and the ErrorFactory held in callback is what handleError
     * receives. Any non-null value is passed to handleResult.
     */
    public static final void dispatchResult(MessageCallback6 self, Object o) {
        if (o == null) {
            ((ResponseDispatcher) self.owner).handleError((ErrorFactory) self.callback);
        } else {
            ((ResponseDispatcher) self.owner).handleResult(o);
        }
    }

    /**
     * Same steps as onPairResult: a failed or missing pair reports -3001, and a successful one
     * refreshes the conversation and then retries the Message2.
     */
    public static final void onMessageSent(MessageCallback6 self, Object o) {
        Pair<Boolean, Conversation> pair = (Pair<Boolean, Conversation>) o;
        if (pair == null || !pair.first) {
            RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -3001));
            return;
        }
        RetryDeleteRequest model = (RetryDeleteRequest) self.owner;
        model.updateConversation(pair.second);
        model.retryWith((Message2) self.callback);
    }

    /**
     * Same flow as onMessageSaved, but for an extra-info upsert: the Runnable always runs, and a
     * null conversation reports -3001.
     */
    public static final void onPairLoaded(MessageCallback6 self, Object o) {
        Conversation conversation = (Conversation) o;
        if (conversation != null) {
            ((UpsertConvExtraRequest) self.owner).imContext.getCoreContext().getDomainCache()
                    .store.notifyChanged(5, conversation);
            ((UpsertConvExtraRequest) self.owner).onConversationCreated(conversation);
        } else {
            UpsertConvExtraRequest model = (UpsertConvExtraRequest) self.owner;
            model.reportError(ErrorFactory.create(model.imContext, -3001));
        }
        ((Runnable) self.callback).run();
    }
}
