/*
 * Suspend lambda that maps one batch of awemeIds through FeedsBridgeModel.mapAwemeIds and returns
 * the mapped list tagged with the batch index as an IndexedValue. The index travels with the
 * result, so batches processed in parallel can be put back in their original order whichever
 * finishes first. The body has no suspension point and completes in a single call.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.compliance.business.activitycenter.watchhistory.feeds.WHFeedsBridgeModel$parallelFetchAwemeList$2$result$1$1",
        f = "WHFeedsBridgeModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FeedsAwemeIdsContinuation extends SuspendLambda implements Function2 {
    public final int index;
    public final FeedsBridgeModel model;
    public final List<String> awemeIds;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("WHFeedsBridgeModel@a398.parallelFetchAwemeList$2$result$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumption result is rethrown here, before any mapping runs.
        ResultUtils.throwOnFailure(result);
        int position = this.index;
        List<String> ids = this.awemeIds;
        List mapped = FeedsBridgeModel.mapAwemeIds(ids);
        // Example: index 2 with ids [a, b] yields IndexedValue(2, mapAwemeIds([a, b])).
        IndexedValue indexedValue = new IndexedValue<>(position, mapped);
        TraceLogger.end("WHFeedsBridgeModel@a398.parallelFetchAwemeList$2$result$1$1");
        return indexedValue;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call copies the lambda onto the given completion through create and starts the copy
        // with Unit, so each launch runs on its own continuation object.
        return ((SuspendContinuation) (Object) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FeedsAwemeIdsContinuation(int index, FeedsBridgeModel model, List<String> awemeIds, Continuation<? super FeedsAwemeIdsContinuation> continuation) {
        // Arity 2 matches the Function2 shape: a receiver value plus the completion.
        super(2, continuation);
        this.index = index;
        this.model = model;
        this.awemeIds = awemeIds;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new FeedsAwemeIdsContinuation(this.index, this.model, this.awemeIds, (Continuation) completion));
    }
}
