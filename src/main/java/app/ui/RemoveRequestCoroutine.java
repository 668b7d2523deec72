/*
 * Removes the request stored under a key from a retry scheduler's queue and returns whether the
 * removal succeeded, boxed as Boolean. There is no suspension point, so a single invokeSuspend
 * call does the whole job.
 */
package app.ui;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler$removeRequest$2", f = "NetworkRequestRetryScheduler.kt", l = {}, m = "invokeSuspend")
public final class RemoveRequestCoroutine extends SuspendLambda implements Function2 {
    public final LoopingNetworkRequestRetryScheduler this$0;
    public final String $key;

    public RemoveRequestCoroutine(LoopingNetworkRequestRetryScheduler loopingNetworkRequestRetryScheduler, String key, Continuation<? super RemoveRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loopingNetworkRequestRetryScheduler;
        this.$key = key;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the scheduler and the key carry over to the copy; the scope value is dropped.
        return (Continuation<Unit>) (Continuation) new RemoveRequestCoroutine(this.this$0, this.$key, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Starts the copy with Unit as its result, so the failure check below passes on this path.
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.removeRequest$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The result comes straight from the queue; this class adds no retry or fallback.
        Boolean removed = Boolean.valueOf(this.this$0.queue.removeRequest(this.$key));
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.removeRequest$2");
        return removed;
    }
}
