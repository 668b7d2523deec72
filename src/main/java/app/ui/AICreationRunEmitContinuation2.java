/*
 * Resumption frame for the second emit step in AICreationDownloadListTask's run. When resumed, it
 * stores the result, flags the resume in stateBits and calls emitAICreationRunSecond on the owning
 * emitter with null and itself. It returns that call's result, which can be the suspended marker.
 */
package app.ui;

import Y.PugcTemplateEmitter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationDownloadListTask$run$3", f = "AICreationDownloadListTask.kt", l = {178}, m = "emit")
public final class AICreationRunEmitContinuation2 extends SuspendContinuationImpl {

    public Object lastResult;
    // OR-ing Integer.MIN_VALUE sets only bit 31, e.g. 1 becomes 0x80000001.
    public int stateBits;
    public final PugcTemplateEmitter owner;
    // Public so the emitter can keep the event on this frame; nothing here sets it.
    public DownloadEvent element;

    public AICreationRunEmitContinuation2(PugcTemplateEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreationDownloadListTask@242.run$3$emit$1");
        this.lastResult = result;
        // Mark the resume so the owner's state machine continues from its saved label.
        this.stateBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.emitAICreationRunSecond(null, this);
        TraceLogger.end("AICreationDownloadListTask@242.run$3$emit$1");
        return outcome;
    }
}
