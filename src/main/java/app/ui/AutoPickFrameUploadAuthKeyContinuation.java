/*
 * Continuation for AutoPickFrameUploadTask.getUploadAuthKey. When resumed, it saves the delivered
 * value, marks the label with its sign bit and calls getUploadAuthKey again with itself, so the
 * method continues after its single suspension point.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AutoPickFrameUploadTask",
    f = "AutoPickFrameUploadTask.kt",
    l = {411},
    m = "getUploadAuthKey"
)
public final class AutoPickFrameUploadAuthKeyContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AutoPickFrameUploadTask uploadTask;

    public AutoPickFrameUploadAuthKeyContinuation(
            AutoPickFrameUploadTask uploadTask,
            Continuation<? super AutoPickFrameUploadAuthKeyContinuation> continuation
    ) {
        super(continuation);
        this.uploadTask = uploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickFrameUploadTask@d4a9.getUploadAuthKey$1");
        this.result = obj;
        // Without this flag, getUploadAuthKey would treat the call as fresh and start over instead
        // of resuming.
        this.label |= Integer.MIN_VALUE;
        Object value = this.uploadTask.getUploadAuthKey(this);
        TraceLogger.end("AutoPickFrameUploadTask@d4a9.getUploadAuthKey$1");
        return value;
    }
}
