/*
 * Holds suspended state for the handler's finishRecording call. Each resume stores the value in
 * input, marks the label as resumed and calls the handler again with this object, wrapped in trace
 * markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = {239, 254}, m = "finishRecording")
public final class FinishRecordingContinuation extends SuspendContinuationImpl {
    public Object input;
    // A mutable handler slot, separate from the final handlerRef that is used for re-entry.
    public ScanFaceCommandHandler handler;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public FinishRecordingContinuation(ScanFaceCommandHandler handler, Continuation<? super FinishRecordingContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.finishRecording$1");
        this.input = obj;
        // The sign bit tells the handler that this is a resumed continuation, not a first call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = handlerRef.finishRecording(this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.finishRecording$1");
        return outcome;
    }
}
