/*
 * Coroutine frame for ImageUploadTask.beginTask: resuming it saves the incoming value and
 * re-enters beginTask with itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.ImageUploadTask", f = "ImageUploadTask.kt", l = {198, 212}, m = "beginTask")
public final class BeginTaskContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageUploadTask task;

    public BeginTaskContinuation2(ImageUploadTask task, Continuation<? super BeginTaskContinuation2> completion) {
        super((Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ImageUploadTask@5f84.beginTask$1");
        this.result = $result;
        // The sign bit on label flags a resumption, so by coroutine convention beginTask reuses
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object result = this.task.beginTask(null, this);
        TraceLogger.end("ImageUploadTask@5f84.beginTask$1");
        return result;
    }
}
