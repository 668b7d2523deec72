/*
 * Continuation object for BatchReadMarker.doRequest. On each resume it stores the incoming value
 * in result, sets the sign bit of label and re-enters doRequest, passing itself, and returns its
 * outcome.
 */
package app.ui;

public final class DoRequestContinuation extends SuspendContinuationImpl {
    public Object result;
    public final BatchReadMarker marker;
    public int label;

    public DoRequestContinuation(BatchReadMarker marker, CoroutineContinuation<? super DoRequestContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.marker = marker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BatchMarkConversationReadUseCase@9ae8.doRequest$1");
        this.result = obj;
        // Sign bit marks this call as a resumption of the continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever doRequest returns is passed back unchanged, with no boxing, unlike the send
        // wrapper.
        Object outcome = this.marker.doRequest(null, this);
        TraceLogger.end("BatchMarkConversationReadUseCase@9ae8.doRequest$1");
        return outcome;
    }
}
