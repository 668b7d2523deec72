/*
 * Counts the answers to the short-id refreshes started for one-to-one conversations and, once the
 * last one arrives, either fetches again or falls back. Each success copies the refreshed short id
 * into the matching body and stores that body in the shared result map. When successes plus errors
 * reach the number of pending bodies, the next step depends on errors. With any error, the
 * original bodies go to the failure path; with none, the result map is fetched again in batches.
 * The counters, list and maps are shared with the task that created this callback.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchFetchCallback implements ContentUpdateCallback {
    public final ConversationInfoTask pullTask;
    public final AtomicInteger doneCount;
    public final AtomicInteger errorCount;
    public final List pendingBodies;
    public final Map messages;
    public final ConcurrentHashMap resultMap;
    public final int inboxType;
    public final ErrorFactory request;
    /**
     * Guards the final step so it runs once, even if two answers reach the total at the same time.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);

    public BatchFetchCallback(ConversationInfoTask conversationInfoTask, AtomicInteger atomicInteger, AtomicInteger atomicInteger2, List list, Map map, ConcurrentHashMap concurrentHashMap, int i, ErrorFactory resid) {
        this.pullTask = conversationInfoTask;
        this.doneCount = atomicInteger;
        this.errorCount = atomicInteger2;
        this.pendingBodies = list;
        this.messages = map;
        this.resultMap = concurrentHashMap;
        this.inboxType = i;
        this.request = resid;
    }

    @Override
    public final void onSuccess(Object obj) {
        Conversation3 conversation = (Conversation3) obj;
        MessageBody mb = (MessageBody) this.messages.get(conversation.getConversationId());
        if (mb != null) {
            MessageBodyBuilder builder = mb.newBuilder();
            builder.conversationShortId = conversation.getConversationShortId();
            MessageBody updated = builder.build();
            this.resultMap.put(conversation.getConversationId(), updated);
        }
        // Continues only once every refresh has answered.
        if (this.doneCount.addAndGet(1) + this.errorCount.get() == this.pendingBodies.size() && this.completed.compareAndSet(false, true)) {
            if (this.errorCount.get() != 0) {
                this.pullTask.handleMessages(this.request, this.inboxType, this.messages);
                return;
            }
            ConversationInfoTask.fetchInBatches(this.pullTask.session, this.inboxType, this.resultMap, false);
        }
    }

    @Override
    public final void onError(ApiError2 e) {
        // An error adds no body; if it is the last answer, the failure path gets the full original
        // map.
        if (this.doneCount.get() + this.errorCount.addAndGet(1) == this.pendingBodies.size() && this.completed.compareAndSet(false, true)) {
            this.pullTask.handleMessages(this.request, this.inboxType, this.messages);
        }
    }
}
