/*
 * Coroutine frame for FaceDetectTask.executeFaceDetection: resuming it stores the incoming value
 * in resultValue and re-enters executeFaceDetection with this frame inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.FaceDetectTask", f = "FaceDetectTask.kt", l = {127, 128, 134, 143, 144}, m = "executeFaceDetection")
public final class FaceDetectExecuteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // Takes the resumption value here; the result field is not written by this frame.
    public Object resultValue;
    public Object tempResult;
    public FaceDetectTaskInput taskInput;
    public long startTime;
    public final FaceDetectTask faceDetectTask;

    public FaceDetectExecuteContinuation(FaceDetectTask faceDetectTask, Continuation<? super FaceDetectExecuteContinuation> completion) {
        super((Continuation) completion);
        this.faceDetectTask = faceDetectTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FaceDetectTask@fd4c.executeFaceDetection$1");
        this.resultValue = $result;
        // The sign bit on label signals a resumption, so by coroutine convention
        // executeFaceDetection continues from this frame instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        Object result = this.faceDetectTask.executeFaceDetection(null, 0L, this);
        TraceLogger.end("FaceDetectTask@fd4c.executeFaceDetection$1");
        return result;
    }
}
