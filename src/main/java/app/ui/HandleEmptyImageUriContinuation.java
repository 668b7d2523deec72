/*
 * Coroutine frame for FaceDetectTask.handleEmptyImageUri: resuming it stores the incoming value
 * and calls handleEmptyImageUri again with this frame, traced by begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask", f = "FaceDetectTask.kt", l = 160, m = "handleEmptyImageUri")
public final class HandleEmptyImageUriContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FaceDetectTask faceDetectTask;

    public HandleEmptyImageUriContinuation(FaceDetectTask faceDetectTask, Continuation<? super HandleEmptyImageUriContinuation> completion) {
        super((Continuation) completion);
        this.faceDetectTask = faceDetectTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FaceDetectTask@fd4c.handleEmptyImageUri$1");
        this.result = $result;
        // Setting label's sign bit tells handleEmptyImageUri, by coroutine convention, that it is
        // resuming this frame rather than being called fresh.
        this.label |= Integer.MIN_VALUE;
        Object result = this.faceDetectTask.handleEmptyImageUri(null, null, this);
        TraceLogger.end("FaceDetectTask@fd4c.handleEmptyImageUri$1");
        return result;
    }
}
