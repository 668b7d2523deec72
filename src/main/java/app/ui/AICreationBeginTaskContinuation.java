/*
 * Resumption frame for AICreationDownloadListTask.beginTask. When resumed, it records the result,
 * flags the resume in stateBits and re-enters beginTask with itself as the continuation. It
 * returns whatever beginTask returns, which can be the suspended marker, and wraps the call in a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationDownloadListTask", f = "AICreationDownloadListTask.kt", l = {225, 239}, m = "beginTask")
public final class AICreationBeginTaskContinuation extends SuspendContinuationImpl {

    public Object lastResult;
    public final AICreationDownloadListTask owner;
    // OR-ing Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so a value of 1 becomes
    // 0x80000001.
    public int stateBits;
    // Public and mutable so beginTask can keep it on this frame; nothing in this class sets it.
    public CreationDownloadTaskInput input;

    public AICreationBeginTaskContinuation(AICreationDownloadListTask owner, Continuation<? super AICreationBeginTaskContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreationDownloadListTask@242.beginTask$1");
        this.lastResult = result;
        // Mark the resume so the owner's state machine continues from its saved label.
        this.stateBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.beginTask(null, this);
        TraceLogger.end("AICreationDownloadListTask@242.beginTask$1");
        return outcome;
    }
}
