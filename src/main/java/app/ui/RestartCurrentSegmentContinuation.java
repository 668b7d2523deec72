/*
 * Holds suspended state for the handler's restartCurrentSegment call. Each resume stores the value
 * in result, marks the label as resumed and re-enters the handler with this object, between trace
 * markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = {162, 193}, m = "restartCurrentSegment")
public final class RestartCurrentSegmentContinuation extends SuspendContinuationImpl {
    public Object result;
    // Mutable slots, separate from the final handlerRef that is used for re-entry.
    public ScanFaceCommandHandler handler;
    public Object spilledValue;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public RestartCurrentSegmentContinuation(ScanFaceCommandHandler handler, Continuation<? super RestartCurrentSegmentContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.restartCurrentSegment$1");
        this.result = obj;
        // The sign bit marks this object as a resumed continuation for restartCurrentSegment.
        this.label |= Integer.MIN_VALUE;
        // Returns the handler's value as it is, whether final or suspended.
        Object outcome = handlerRef.restartCurrentSegment(this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.restartCurrentSegment$1");
        return outcome;
    }
}
