/*
 * Resumption frame for the second emit step in CreationDownloadListTask's run. When resumed, it
 * stores the result, flags the resume in stateBits and calls emitCreationRunSecond on the owning
 * emitter with null and itself. It returns that call's result, which can be the suspended marker.
 */
package app.ui;

import Y.PugcTemplateEmitter;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadListTask$run$3", f = "CreationDownloadListTask.kt", l = {182}, m = "emit")
public final class CreationDownloadRunEmitContinuation2 extends SuspendContinuationImpl {

    public Object lastResult;
    // OR-ing Integer.MIN_VALUE keeps the lower bits, so 1 becomes 0x80000001.
    public int stateBits;
    public final PugcTemplateEmitter owner;
    // Public so the emitter can keep the event on this frame; it is not set here.
    public DownloadEvent element;

    public CreationDownloadRunEmitContinuation2(PugcTemplateEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreationDownloadListTask@ec02.run$3$emit$1");
        this.lastResult = result;
        // Mark the resume so the owner's state machine continues from its saved label.
        this.stateBits |= Integer.MIN_VALUE;
        Object outcome = this.owner.emitCreationRunSecond(null, this);
        TraceLogger.end("CreationDownloadListTask@ec02.run$3$emit$1");
        return outcome;
    }
}
