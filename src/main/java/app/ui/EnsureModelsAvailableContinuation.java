/*
 * Coroutine frame for FaceDetectTask.ensureModelsAvailable: each resumption stores the incoming
 * value in result and calls ensureModelsAvailable again with this frame, between trace begin and
 * end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask", f = "FaceDetectTask.kt", l = 183, m = "ensureModelsAvailable")
public final class EnsureModelsAvailableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FaceDetectTask faceDetectTask;

    public EnsureModelsAvailableContinuation(FaceDetectTask faceDetectTask, Continuation<? super EnsureModelsAvailableContinuation> completion) {
        super((Continuation) completion);
        this.faceDetectTask = faceDetectTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FaceDetectTask@fd4c.ensureModelsAvailable$1");
        this.result = $result;
        // Setting the label's sign bit tells the suspend method, by coroutine convention, that it
        // is resuming this frame rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object result = this.faceDetectTask.ensureModelsAvailable(this);
        TraceLogger.end("FaceDetectTask@fd4c.ensureModelsAvailable$1");
        return result;
    }
}
