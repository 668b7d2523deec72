/*
 * Collects id, short id and type for each conversation looked up for a batch delete, then lets the
 * owning task send the delete. Successes and errors both bump the shared finished counter. When it
 * reaches the number of conversations, the gathered triples are sent, or, if nothing was gathered,
 * the owner finishes with an empty result.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConversationIdCollector implements ContentUpdateCallback {
    public final BatchDeleteConversationTask owner;
    public final List results;
    public final AtomicInteger finishedCount;
    public final List conversations;
    public final ErrorFactory request;

    public ConversationIdCollector(BatchDeleteConversationTask batchDeleteConversationTask, List list, AtomicInteger atomicInteger, List list2, ErrorFactory resid) {
        this.owner = batchDeleteConversationTask;
        this.results = list;
        this.finishedCount = atomicInteger;
        this.conversations = list2;
        this.request = resid;
    }

    @Override
    public final void onSuccess(Object conversation) {
        Conversation3 conv = (Conversation3) conversation;
        this.results.add(new ValueTriple(conv.getConversationId(), Long.valueOf(conv.getConversationShortId()), Integer.valueOf(conv.getConversationType())));
        if (this.finishedCount.addAndGet(1) >= this.conversations.size()) {
            this.owner.sendBatchDeleteRequest(this.results);
        }
    }

    @Override
    public final void onError(ApiError2 error) {
        // Errors add no triple but still count toward the total, so one failed lookup does not
        // stall the batch.
        if (this.finishedCount.addAndGet(1) >= this.conversations.size()) {
            if (this.results.isEmpty()) {
                this.owner.finishEmpty(this.request);
                return;
            }
            this.owner.sendBatchDeleteRequest(this.results);
        }
    }
}
