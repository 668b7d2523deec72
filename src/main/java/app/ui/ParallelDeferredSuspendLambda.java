/*
 * Coroutine body that runs one parallel feed-processing step. It calls process on the held
 * processor with the held feed handler and finishes with Unit without ever suspending. create
 * makes a new instance bound to the given continuation, and invoke runs that instance's
 * invokeSuspend at once. Each invocation therefore works on a fresh object that shares the same
 * processor and handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(m = "invokeSuspend", c = "com.ss.android.ugc.aweme.feed.api.recommend.ParallelRequestChain$parallelProcessInternal$2$1$slowDeferredList$1$1", f = "ParallelRequestChain.kt", l = {})
public final class ParallelDeferredSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final ParallelFeedProcessor<Object> $deferred;
    public final FeedHandler<?> $feedHandler;

    public ParallelDeferredSuspendLambda(ParallelFeedProcessor<Object> x, FeedHandler<?> z, SuspendContinuation<? super ParallelDeferredSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.$deferred = x;
        this.$feedHandler = z;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ParallelDeferredSuspendLambda(this.$deferred, this.$feedHandler, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The obj argument goes to create but is not kept; the Unit returned by invokeSuspend is
        // passed back.
        return ((ParallelDeferredSuspendLambda) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceApi.begin("ParallelRequestChain@7b5a.parallelProcessInternal$2$1$slowDeferredList$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result passed in is rethrown before any processing starts.
        ResultChecks.throwOnFailure(obj);
        this.$deferred.process(this.$feedHandler);
        Unit unit = Unit.INSTANCE;
        TraceApi.end("ParallelRequestChain@7b5a.parallelProcessInternal$2$1$slowDeferredList$1$1");
        return unit;
    }
}
