/*
 * Continuation object that keeps the saved state of the scheduler's processSingleRequest suspend
 * method between suspensions and re-enters that method when resumed.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.retry.LoopingNetworkRequestRetryScheduler", f = "NetworkRequestRetryScheduler.kt", l = {490, 495, 507, 533}, m = "processSingleRequestWithBackoff")
public final class ProcessSingleRequestContinuation extends SuspendContinuationImpl {
    // L$0 to L$2 keep locals alive across suspension points; label records which point to resume
    // from.
    public RetryRequest2 L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final LoopingNetworkRequestRetryScheduler this$0;

    public ProcessSingleRequestContinuation(LoopingNetworkRequestRetryScheduler loopingNetworkRequestRetryScheduler, Continuation<? super ProcessSingleRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = loopingNetworkRequestRetryScheduler;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoopingNetworkRequestRetryScheduler@4605.processSingleRequestWithBackoff$1");
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, the Kotlin convention by
        // which the re-entered method reuses this continuation instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        Object requestResult = this.this$0.processSingleRequest(null, null, this);
        TraceLogger.end("LoopingNetworkRequestRetryScheduler@4605.processSingleRequestWithBackoff$1");
        return requestResult;
    }
}
