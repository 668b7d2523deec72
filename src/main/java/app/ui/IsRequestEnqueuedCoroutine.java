/*
 * Asks a retry scheduler's queue whether a request is stored under a key and returns the answer as
 * a Boolean. It has no suspension point, so the whole lookup happens inside one invokeSuspend
 * call.
 */
package app.ui;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler$isRequestEnqueued$2", f = "NetworkRequestRetryScheduler.kt", l = {}, m = "invokeSuspend")
public final class IsRequestEnqueuedCoroutine extends SuspendLambda implements Function2 {
    public final LoopingNetworkRequestRetryScheduler this$0;
    public final String $key;

    public IsRequestEnqueuedCoroutine(LoopingNetworkRequestRetryScheduler loopingNetworkRequestRetryScheduler, String key, Continuation<? super IsRequestEnqueuedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loopingNetworkRequestRetryScheduler;
        this.$key = key;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IsRequestEnqueuedCoroutine(this.this$0, this.$key, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // invoke never runs this instance itself: it runs the copy made by create, bound to
        // completion and started with Unit.
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.isRequestEnqueued$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // Only the key is passed here; no timestamp is involved, unlike the insert coroutine.
        Boolean enqueued = this.this$0.queue.isEnqueued(this.$key);
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.isRequestEnqueued$2");
        return enqueued;
    }
}
