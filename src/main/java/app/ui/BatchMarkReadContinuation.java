/*
 * Continuation object for BatchReadMarker.batchMarkRead. On each resume it records the incoming
 * value, flags the label and calls batchMarkRead again, passing itself, and returns that call's
 * outcome.
 */
package app.ui;

public final class BatchMarkReadContinuation extends SuspendContinuationImpl {
    public Object result;
    public final BatchReadMarker marker;
    public int label;
    public Object tempResult;

    public BatchMarkReadContinuation(BatchReadMarker marker, CoroutineContinuation<? super BatchMarkReadContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.marker = marker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BatchMarkConversationReadUseCase@9ae8.batchMarkRead$1");
        // The resume value is kept in tempResult; the result field is not written here.
        this.tempResult = obj;
        // Sign bit marks this call as a resumption of the continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.marker.batchMarkRead(null, null, this);
        TraceLogger.end("BatchMarkConversationReadUseCase@9ae8.batchMarkRead$1");
        return outcome;
    }
}
