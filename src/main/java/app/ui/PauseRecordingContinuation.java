/*
 * Holds suspended state for the handler's pauseRecording call. Each resume saves the value in
 * input, marks the label as resumed and re-enters the handler with this object, between trace
 * markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = 210, m = "pauseRecording")
public final class PauseRecordingContinuation extends SuspendContinuationImpl {
    public Object input;
    /**
     * A mutable handler slot, separate from the final handlerRef that is used to resume.
     */
    public ScanFaceCommandHandler handler;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public PauseRecordingContinuation(ScanFaceCommandHandler handler, Continuation<? super PauseRecordingContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.pauseRecording$1");
        this.input = obj;
        // The sign bit distinguishes this resumed call from a first entry into pauseRecording.
        this.label |= Integer.MIN_VALUE;
        Object pauseRecording = handlerRef.pauseRecording(this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.pauseRecording$1");
        return pauseRecording;
    }
}
