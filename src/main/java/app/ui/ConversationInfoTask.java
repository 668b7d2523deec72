/*
 * Requests conversation info lists for one inbox type and routes the answer. fetchInBatches splits
 * a map of bodies into tasks of up to 50. Each task records its start time, optionally registers
 * its ids as waiting in ConversationCache2 and runs the request on the worker executor. execute3
 * handles the response in three ways. A usable one goes to the conversation cache with
 * PullResultHandler2 as callback, and a failed one goes to handleMessages, which requeues the
 * bodies. A response that MessageDecoder says must be decoded first refreshes one-to-one short ids
 * through BatchFetchCallback before fetching again.
 */
package app.ui;

import Y.ARunnableS33S0201000_28;

import android.os.SystemClock;

import com.bytedance.im.core.proto.GetConversationInfoListV2ResponseBody;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.ResponseBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConversationInfoTask extends BaseRequestHandler {
    /**
     * When true, requested ids are registered as waiting and removed again when the request ends,
     * whether it succeeded or not.
     */
    public final boolean shouldTrackWaiting;
    /**
     * Uptime when the request was handed to the executor, used as the start of total_cost_time.
     */
    public long lastRequestTime;
    public List<Conversation3> pendingConversations;

    public ConversationInfoTask(DelegatingImContext delegatingImContext, boolean z) {
        super(delegatingImContext, CommandType3.GET_CONVERSATION_INFO_LIST_V2.getValue(), null);
        this.shouldTrackWaiting = z;
    }

    // Sends the non-null bodies in requests of at most 50 conversations each.
    public static void fetchInBatches(DelegatingImContext delegatingImContext, int i, Map<String, MessageBody> map, boolean z) {
        if (map != null && !map.isEmpty()) {
            Map map2 = null;
            for (String key : map.keySet()) {
                MessageBody messageBody = map.get(key);
                if (messageBody != null) {
                    if (map2 == null) {
                        map2 = new HashMap();
                    }
                    map2.put(key, messageBody);
                    // Example: 120 non-null bodies give requests of 50, then 50, then 20 from the
                    // last line.
                    if (map2.size() == 50) {
                        new ConversationInfoTask(delegatingImContext, z).fetchConversationInfo(i, map2);
                        map2 = null;
                    }
                }
            }
            // map2 is null when no body is left over, as with exactly 100, and
            // fetchConversationInfo returns early on null, so no empty request is sent.
            new ConversationInfoTask(delegatingImContext, z).fetchConversationInfo(i, map2);
        }
    }

    @Override
    public final boolean getReadIndexHelper() {
        return true;
    }

    @Override
    public final void execute3(ErrorFactory request, HandleMsgRunnable handleMsgRunnable) {
        boolean needMigrateLocalData;
        int i = request.request.inbox_type.intValue();
        Map map = (Map) request.args[0];
        long uptimeMillis = SystemClock.uptimeMillis();
        needMigrateLocalData = MessageDecoder.shouldDecode(request.response, this.session.getSettings().isSpectatorMode);
        if (!needMigrateLocalData) {
            if (request.isSuccessful() && checkResult(request)) {
                final Set hashSet = new HashSet();
                // hashSet is shared by BatchConvInfoTask and PullResultHandler2, which reloads
                // participants for every id found in it.
                this.session.getConversationCache().submit(new BatchConvInfoTask(this, request, map, i, hashSet), new PullResultHandler2(this, hashSet, uptimeMillis, map, i), false, this.session.getConfig().getExecutor());
                return;
            }
            // A failed status, or a body without a conversation info list, both requeue the
            // bodies.
            handleMessages(request, i, map);
            reportPullMetrics(map != null ? map.size() : 0, request.statusCode, SystemClock.uptimeMillis() - this.lastRequestTime, SystemClock.uptimeMillis() - uptimeMillis);
            return;
        }
        // One-to-one conversations first get their short ids refreshed; the others are kept as they are.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        final AtomicInteger atomicInteger2 = new AtomicInteger(0);
        // The list is filled completely before any refresh starts, so its size is final when the
        // callback compares its counters against it.
        final ArrayList arrayList = new ArrayList();
        final ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        final BatchFetchCallback callback = new BatchFetchCallback(this, atomicInteger, atomicInteger2, arrayList, map, concurrentHashMap, i, request);
        for (MessageBody messageBody : (Collection<MessageBody>) map.values()) {
            if (messageBody.conversation_type.intValue() == ChatTypeConstants.oneToOneChatType) {
                arrayList.add(messageBody);
            } else {
                concurrentHashMap.put(messageBody.conversation_id, messageBody);
            }
        }
        // With no one-to-one conversation there is nothing to refresh, so the other bodies are
        // fetched again right away on this task.
        if (arrayList.isEmpty()) {
            fetchConversationInfo(i, concurrentHashMap);
            return;
        }
        for (MessageBody messageBody : (ArrayList<MessageBody>) arrayList) {
            // Each refresh answers through the shared callback, which fetches the result map again
            // or falls back to handleMessages with the full original map.
            this.session.getSyncState().getDatabase().conversationListModel.refreshConversationShortId(request.getInboxType(), callback, messageBody.conversation_id);
        }
    }

    @Override
    public final boolean checkResult(ErrorFactory resid) {
        ResponseBody responseBody = resid.response.body;
        if (responseBody == null) {
            return false;
        }
        GetConversationInfoListV2ResponseBody getConversationInfoListV2ResponseBody = responseBody.get_conversation_info_list_v2_body;
        return (getConversationInfoListV2ResponseBody == null || getConversationInfoListV2ResponseBody.conversation_info_list == null) ? false : true;
    }

    public final void fetchConversationInfo(int i, Map<String, MessageBody> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Adds the ids to the type's waiting list, creating the list on first use, so
        // removeWaitingUuids can later tell when the type has nothing outstanding.
        if (this.shouldTrackWaiting) {
            ConversationCache2 conversationCache = this.session.getSyncState().getDomain().conversationCache;
            Set<String> keySet = map.keySet();
            conversationCache.getClass();
            if (keySet != null && !keySet.isEmpty()) {
                if (conversationCache.waitingUuidsByType.get(Integer.valueOf(i)) == null) {
                    ArrayList<String> arrayList = new ArrayList(keySet);
                    conversationCache.waitingUuidsByType.put(Integer.valueOf(i), arrayList);
                } else {
                    conversationCache.waitingUuidsByType.get(Integer.valueOf(i)).addAll(keySet);
                }
            }
        }
        this.lastRequestTime = SystemClock.uptimeMillis();

        this.session.getConfig().getWorkerExecutor().execute(new ARunnableS33S0201000_28(map, i, this, 2));
    }

    /**
     * Failure path: calls updatePullStatus with 2 (FAILED), re-adds the bodies to
     * ConversationCache2 so a later flushPending sends them again, and drops the ids from the
     * waiting list.
     */
    public final void handleMessages(ErrorFactory resid, int i, Map<String, MessageBody> map) {
        this.session.getSyncState().getDomain().conversationCache.updatePullStatus(i, 2);
        if (map != null) {
            for (String conversationId : map.keySet()) {
                this.session.getSyncState().getDomain().conversationCache.addMessage(i, map.get(conversationId));
            }
        }
        // Only for negative status codes, and only if pendingConversations was filled, are those
        // conversations pushed to the list model as updated.
        if (resid.statusCode < 0 && pendingConversations != null && !pendingConversations.isEmpty()) {
            this.session.getSyncState().getDatabase().conversationListModel.onUpdateConversations(false, 6, pendingConversations.toArray(new Conversation3[0]));
        }
        if (this.shouldTrackWaiting && map != null) {
            this.session.getSyncState().getDomain().conversationCache.removeWaitingUuids(i, map.keySet());
        }
    }

    public final void reportPullMetrics(int i, int i2, long j, long j2) {
        EventBuilder19 eventBuilderNewEvent = new EventBuilder19(this.session);
        eventBuilderNewEvent.setEventName("imsdk_pull_conv_info_list");

        eventBuilderNewEvent.addParam(i, "conversation_count");
        eventBuilderNewEvent.addParam(j, "total_cost_time");
        eventBuilderNewEvent.addParam(j2, "local_cost_time");
        eventBuilderNewEvent.addParam(i2, "status");
        eventBuilderNewEvent.report();
    }
}
