/*
 * Coroutine frame for ImageUploadTask.getUploadAuthKey: each resumption saves the incoming value
 * in result and calls getUploadAuthKey again with this frame inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.ImageUploadTask", f = "ImageUploadTask.kt", l = 268, m = "getUploadAuthKey")
public final class GetUploadAuthKeyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageUploadTask task;

    public GetUploadAuthKeyContinuation(ImageUploadTask task, Continuation<? super GetUploadAuthKeyContinuation> completion) {
        super((Continuation) completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ImageUploadTask@5f84.getUploadAuthKey$1");
        this.result = $result;
        // The sign bit set on label marks this as a resumption, so by coroutine convention the
        // suspend method reuses the frame.
        this.label |= Integer.MIN_VALUE;
        Object result = this.task.getUploadAuthKey(this);
        TraceLogger.end("ImageUploadTask@5f84.getUploadAuthKey$1");
        return result;
    }
}
