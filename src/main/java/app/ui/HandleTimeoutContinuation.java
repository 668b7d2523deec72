/*
 * Coroutine frame for FaceDetectTask.handleTimeout: each resumption keeps the incoming value in
 * result and calls handleTimeout again with this frame, wrapped in trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask", f = "FaceDetectTask.kt", l = 396, m = "handleTimeout")
public final class HandleTimeoutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FaceDetectTask faceDetectTask;

    public HandleTimeoutContinuation(FaceDetectTask faceDetectTask, Continuation<? super HandleTimeoutContinuation> completion) {
        super((Continuation) completion);
        this.faceDetectTask = faceDetectTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FaceDetectTask@fd4c.handleTimeout$1");
        this.result = $result;
        // The label's sign bit flags that handleTimeout is being resumed, so by coroutine
        // convention it continues with this frame.
        this.label |= Integer.MIN_VALUE;
        Object result = this.faceDetectTask.handleTimeout(this);
        TraceLogger.end("FaceDetectTask@fd4c.handleTimeout$1");
        return result;
    }
}
