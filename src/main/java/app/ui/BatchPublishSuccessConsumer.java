/*
 * Success handler for a batch upvote publish. It finds the succeeded ids by removing the server's
 * failed ids from the submitted ones and de-duplicating the rest. It then logs one
 * recommend_success event per succeeded id and one repost_batch_publish summary, and drops those
 * ids from the cached publish history. Last, it queues a background task with the succeeded and
 * failed ids and disposes the shared subscription bag, with trace markers around the handler.
 */
package app.ui;

import app.lambda.TaskCallable;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.upvote.model.UpvoteBatchPublishResponse;
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

public final class BatchPublishSuccessConsumer<T> implements Consumer2 {
    public final DisposableBag bag;
    public final int publishCount;
    public final List<String> taskIds;
    public final UpvotePublishVM viewModel;

    public BatchPublishSuccessConsumer(List<String> list, UpvotePublishVM upvotePublishVM, DisposableBag disposableBag, int i) {
        this.taskIds = list;
        this.viewModel = upvotePublishVM;
        this.bag = disposableBag;
        this.publishCount = i;
    }

    @Override
    public final void accept(Object upvoteBatchPublishResponse) {
        TraceLogger.begin("UpvotePublishVM@b134.publishBatchUpvote$1");
        UpvoteBatchPublishResponse upvoteBatchPublishResponse2 = (UpvoteBatchPublishResponse) upvoteBatchPublishResponse;
        List list = upvoteBatchPublishResponse2.failedItemIds;
        // A missing failed list counts as empty, so every submitted id is treated as succeeded.
        if (list == null) {
            list = EmptyList2.INSTANCE;
        }
        // Example: ids [a, b, c] with failed [c] give succeeded [a, b], so success_count is 2 and
        // fail_count 1.
        List distinctList = ListUtils17.distinctList(ListUtils17.minus(this.taskIds, list));
        for (Object groupId : distinctList) {
            EventTracker43.trackEvent("recommend_success", new Pair<>("cold_start", "enter_method"), new Pair<>(groupId, "group_id"));
        }
        JSONObject jSONObject = new JSONObject();
        int i = this.publishCount;
        try {
            jSONObject.put("publish_count", i);
            jSONObject.put("success_count", distinctList.size());
            // fail_count is the size of the server's list, not derived from taskIds, so the two
            // counts need not add up to publish_count.
            jSONObject.put("fail_count", list.size());
            BaseResponse.ServerTimeExtra serverTimeExtra = upvoteBatchPublishResponse2.extra;
            // logid is null when the response has no extra block.
            jSONObject.put("logid", serverTimeExtra != null ? serverTimeExtra.logid : null);
        } catch (Throwable th) {
            ErrorReporter5.report(th);
        }
        EventTracker43.trackEventJson("repost_batch_publish", jSONObject);
        List history = PublishHistoryCache.getHistory();
        // The history is copied and the edited copy saved back, leaving the list from getHistory
        // untouched.
        ArrayList history2 = new ArrayList<>(history);
        // removeAll drops every occurrence of each succeeded id.
        history2.removeAll(distinctList);
        PublishHistoryCache.saveHistory(history2);
        TaskExecutor9.submit(new TaskCallable(distinctList, list, 3));
        this.bag.dispose();
        TraceLogger.end("UpvotePublishVM@b134.publishBatchUpvote$1");
    }
}
