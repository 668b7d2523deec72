/*
 * Carries the suspended state of the scheduler's executeRequestWithRetry call. Besides label and
 * result, it has fields for a saved request, callback, executor and mutex, which invokeSuspend
 * itself never touches. invokeSuspend stores the resumed value, flags label and re-enters the call
 * with this object.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler", f = "NetworkRequestRetryScheduler.kt", l = {357, 613, 367, 371, 623, 623, 381}, m = "executeRequestWithRetry")
public final class RetryRequestContinuation<T extends RetryableRequest> extends SuspendContinuationImpl {
    public int label;
    public Object savedRequest;
    public Object savedCallback;
    public Object result;
    public Object savedExecutor;
    public Mutex mutex;
    public final LoopingNetworkRequestRetryScheduler scheduler;

    public RetryRequestContinuation(LoopingNetworkRequestRetryScheduler scheduler, Continuation<? super RetryRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.executeRequestWithRetry$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The arguments are null and zero. Whatever the call returns, including the suspension
        // marker, is passed up as is, with no ResultHolder boxing.
        Object obj2 = this.scheduler.executeRequestWithRetry(null, 0, null, null, this);
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.executeRequestWithRetry$1");
        return obj2;
    }
}
