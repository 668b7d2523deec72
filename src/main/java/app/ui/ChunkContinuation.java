/*
 * Runs after the chunked profile stream request task completes and decides how loading goes on. If
 * the task yields no stream, it submits the request again through the helper and reports a failed
 * REQUEST_PERIOD stage. Otherwise it subscribes a FeedStreamObserver built from the same context,
 * including the shared stage holder, so the observer handles each chunk and any stream failure.
 * The work sits inside a trace section, and the method always returns null.
 */
package app.ui;

import android.os.Bundle;

public final class ChunkContinuation<TTaskResult, TContinuationResult> implements Continuation2 {

    public final ProfileApiAdvanceRequestHelper helper;

    /**
     * Wall-clock millis taken when the stream request was issued, forwarded so the observer can
     * compute the load duration.
     */
    public final long startTime;

    /**
     * Mutable stage holder shared with the task and the observer, so a later failure reports the
     * stage reached.
     */
    public final IntRef stage;

    public final String requestTag;

    public final String enterFrom;

    /**
     * Receives the request mode from ProfileFastChunkTask and is forwarded as the count argument
     * of submitRequest and of the observer.
     */
    public final int count;

    public final Bundle extras;

    @Override
    public final Object then(TaskExecutor9 task) {
        ObservableRequest feedItemList;
        TraceLogger.begin("ProfileApiAdvanceRequestHelper@5c8a.fetchSugByFastChunk$1$1");
        feedItemList = (ObservableRequest) task.getResult();
        if (feedItemList == null) {
            Exception exc = new Exception("request post stream is null");
            // With no stream to observe, the request is submitted again with its last flag set to
            // true so the data can still be loaded.
            this.helper.submitRequest(this.requestTag, this.enterFrom, this.count, true);
            ComponentCache.reportStage(true, RequestStage.REQUEST_PERIOD.ordinal(), false, true, exc, null, false);
        } else {
            feedItemList.subscribe(
                    new FeedStreamObserver(
                            count,
                            startTime,
                            extras,
                            helper,
                            requestTag,
                            enterFrom,
                            stage
                    )
            );
        }
        // Reached only when nothing above throws, so begin and end pair up only on normal
        // completion.
        TraceLogger.end("ProfileApiAdvanceRequestHelper@5c8a.fetchSugByFastChunk$1$1");
        return null;
    }

    /**
     * Argument order matches FeedStreamObserver's constructor: i is the count or mode, and j is
     * the start time in millis.
     */
    public ChunkContinuation(int i, long j, Bundle bundle, ProfileApiAdvanceRequestHelper helper, String requestTag, String enterFrom, IntRef intRef) {
        this.helper = helper;
        this.requestTag = requestTag;
        this.enterFrom = enterFrom;
        this.extras = bundle;
        this.count = i;
        this.stage = intRef;
        this.startTime = j;
    }
}
