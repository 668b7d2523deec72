/*
 * Coroutine frame for FaceDetectTask.handleGenericError: resuming it stores the incoming value in
 * result and re-enters handleGenericError with this frame inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask", f = "FaceDetectTask.kt", l = 402, m = "handleGenericError")
public final class HandleGenericErrorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * This frame does not set taskInput; only the fields written in invokeSuspend change here.
     */
    public FaceDetectTaskInput taskInput;
    public final FaceDetectTask faceDetectTask;

    public HandleGenericErrorContinuation(FaceDetectTask faceDetectTask, Continuation<? super HandleGenericErrorContinuation> completion) {
        super((Continuation) completion);
        this.faceDetectTask = faceDetectTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FaceDetectTask@fd4c.handleGenericError$1");
        this.result = $result;
        // The sign bit on label signals a resumption, so handleGenericError reuses this frame by
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object result = this.faceDetectTask.handleGenericError(null, null, this);
        TraceLogger.end("FaceDetectTask@fd4c.handleGenericError$1");
        return result;
    }
}
