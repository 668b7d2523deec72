/*
 * Error handler for a batch upvote publish. It queues a background task with the task ids, logs a
 * repost_batch_publish event whose success and fail counts are unknown, then disposes the shared
 * subscription bag, with trace markers around the whole handler.
 */
package app.ui;

import app.lambda.TaskCallable;

import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM;

import java.util.List;

import org.json.JSONObject;

public final class BatchPublishFailureConsumer<T> implements Consumer2 {
    public final DisposableBag bag;
    public final int publishCount;
    public final List<String> taskIds;
    public final UpvotePublishVM viewModel;

    public BatchPublishFailureConsumer(List<String> list, UpvotePublishVM upvotePublishVM, DisposableBag disposableBag, int i) {
        this.taskIds = list;
        this.viewModel = upvotePublishVM;
        this.bag = disposableBag;
        this.publishCount = i;
    }

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("UpvotePublishVM@b134.publishBatchUpvote$2");
        List<String> list = this.taskIds;
        // A null id list skips the background task, but the event is still logged and the bag
        // still disposed.
        if (list != null) {
            // The ids go in the second argument, the slot the success path fills with failed ids,
            // with null for succeeded ids.
            TaskExecutor9.submit(new TaskCallable(null, list, 3));
        }
        JSONObject jSONObject = new JSONObject();
        int i = this.publishCount;
        try {
            jSONObject.put("publish_count", i);
            // -1 marks both counts as unknown, since an error gives no per-item result.
            jSONObject.put("success_count", -1);
            jSONObject.put("fail_count", -1);
        } catch (Throwable th2) {
            ErrorReporter5.report(th2);
        }
        EventTracker43.trackEventJson("repost_batch_publish", jSONObject);
        this.bag.dispose();
        TraceLogger.end("UpvotePublishVM@b134.publishBatchUpvote$2");
    }
}
