/*
 * Coroutine frame for ImageUploadTask.run: resuming it records the incoming value in resultValue
 * and re-enters run with this frame, bracketed by trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.ImageUploadTask", f = "ImageUploadTask.kt", l = {62, 63, 70, 76, 77, 82, 101, 104, 115, 121, 135, 136, 146}, m = "run")
public final class ImageUploadRunContinuation extends ContinuationImpl {
    public int label;
    public Object resultValue;
    public Object temp;
    public Object firstResult;
    public final ImageUploadTask task;

    public ImageUploadRunContinuation(ImageUploadTask task, Continuation<? super ImageUploadRunContinuation> completion) {
        super((Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ImageUploadTask@5f84.run$1");
        this.resultValue = $result;
        // With the label's sign bit set, run treats the call as a resumption of this frame, as
        // coroutine convention expects.
        this.label |= Integer.MIN_VALUE;
        Object result = this.task.run(null, this);
        TraceLogger.end("ImageUploadTask@5f84.run$1");
        return result;
    }
}
