/*
 * Inserts one request into a retry scheduler's queue under a key and returns whether the insert
 * succeeded, boxed as Boolean. It has no suspension point, so one invokeSuspend call does all the
 * work and returns the result directly.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;

import coroutines.ContinuationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler$insertRequest$2", f = "NetworkRequestRetryScheduler.kt", l = {}, m = "invokeSuspend")
public final class InsertRequestCoroutine extends SuspendLambda implements Function2 {
    public final LoopingNetworkRequestRetryScheduler this$0;
    public final String $key;
    public final Request $request;

    public InsertRequestCoroutine(LoopingNetworkRequestRetryScheduler loopingNetworkRequestRetryScheduler, String key, Request request, Continuation<? super InsertRequestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loopingNetworkRequestRetryScheduler;
        this.$key = key;
        this.$request = request;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create copies the scheduler, key and request into a new instance; the scope value
        // is not kept.
        return (Continuation<Unit>) (Continuation) new InsertRequestCoroutine(this.this$0, this.$key, this.$request, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.insertRequest$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows a failure handed in as the resume result, so the queue is not touched in that
        // case.
        ResultUtils.throwOnFailure(result);
        // The timestamp is wall-clock time from System.currentTimeMillis, taken when the coroutine
        // runs, not when it was created.
        Boolean inserted = Boolean.valueOf(this.this$0.queue.insertRequest(this.$key, this.$request, System.currentTimeMillis()));
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.insertRequest$2");
        return inserted;
    }
}
