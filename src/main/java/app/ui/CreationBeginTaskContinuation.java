/*
 * Resumption frame for CreationDownloadListTask.beginTask. When resumed, it stores the result,
 * flags the resume in stateBits and re-enters beginTask with itself as the continuation. It
 * returns beginTask's result, which can be the suspended marker, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadListTask", f = "CreationDownloadListTask.kt", l = {228, 240}, m = "beginTask")
public final class CreationBeginTaskContinuation extends SuspendContinuationImpl {

    public Object result;
    public final CreationDownloadListTask owner;
    // OR-ing Integer.MIN_VALUE keeps the lower bits, so 2 becomes 0x80000002.
    public int stateBits;

    public CreationBeginTaskContinuation(CreationDownloadListTask owner, Continuation<? super CreationBeginTaskContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreationDownloadListTask@ec02.beginTask$1");
        this.result = result;
        // Mark the resume so the owner's state machine continues from its saved label.
        this.stateBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.beginTask(null, this);
        TraceLogger.end("CreationDownloadListTask@ec02.beginTask$1");
        return outcome;
    }
}
