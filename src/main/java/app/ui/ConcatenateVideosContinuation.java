/*
 * Holds suspended state for the handler's concatenateVideos call. On each resume it stores the
 * incoming value in input, flags itself as resumed and calls back into the handler with itself,
 * between trace begin and end markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = 363, m = "concatenateVideos")
public final class ConcatenateVideosContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object input;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public ConcatenateVideosContinuation(ScanFaceCommandHandler handler, Continuation<? super ConcatenateVideosContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.concatenateVideos$1");
        this.input = obj;
        // Setting the sign bit marks this object as a resumed continuation, which the handler can
        // tell apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The handler's return value is passed straight through, whether it is a final result or a
        // suspension marker.
        Object concatenateSegments = handlerRef.concatenateVideos(this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.concatenateVideos$1");
        return concatenateSegments;
    }
}
