/*
 * Continuation state for DownloadLiveRecordingsVideoTask.process. Its untyped fields hold values
 * kept across suspension points. invokeSuspend records the resumed value, marks labelIndex and
 * calls process again with null as the first argument and this object as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mediaselector.mediahandler.preprocess.DownloadLiveRecordingsVideoTask", f = "DownloadLiveRecordingsVideoTask.kt", l = {77, 103, 159, 161, 164, 167}, m = "process")
public final class ProcessContinuation extends SuspendContinuationImpl {
    public Object data;
    public Object file;
    public int labelIndex;
    public final DownloadLiveRecordingsVideoTask this$0;
    public Object result;
    public Object task;

    public ProcessContinuation(DownloadLiveRecordingsVideoTask downloadLiveRecordingsVideoTask, CoroutineContinuation<? super ProcessContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = downloadLiveRecordingsVideoTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadLiveRecordingsVideoTask@7993.process$1");
        this.result = obj;
        // Only the sign bit is ORed in, so a stored label of 3 becomes Integer.MIN_VALUE + 3 and
        // the original value stays in the low bits.
        this.labelIndex |= Integer.MIN_VALUE;
        Object processResult = this.this$0.process(null, this);
        TraceLogger.end("DownloadLiveRecordingsVideoTask@7993.process$1");
        return processResult;
    }
}
