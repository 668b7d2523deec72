/*
 * Resumption frame for AICreationDownloadListTask.run. When resumed, it records the result in
 * resumeValue, flags the resume in label and calls run again with null and this frame. Its return
 * is run's return, which can be the suspended marker. The other public fields are not touched
 * here; run reads and writes them through this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationDownloadListTask", f = "AICreationDownloadListTask.kt", l = {50, 56, 65, 80, 126, 127, 146, 171, 172, 190, 214, 215}, m = "run")
public final class AICreationRunContinuation extends SuspendContinuationImpl {

    public Object resumeValue;
    // The OR below sets only bit 31 and keeps the rest, e.g. 3 becomes 0x80000003.
    public int label;
    public final AICreationDownloadListTask owner;
    public Object stepResult;
    public Object item;
    public AIGCServerTaskOutput serverOutput;
    // Typed loosely as Object, so run decides what it holds.
    public Object taskOutputs;
    public DownloadItemResult itemResult;
    // Mutable holders so run can update a result and an index through this frame.
    public ValueBox resultRef;
    public IntHolder indexHolder;
    public int[] flags;

    public AICreationRunContinuation(AICreationDownloadListTask owner, Continuation<? super AICreationRunContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreationDownloadListTask@242.run$1");
        this.resumeValue = result;
        // Mark the resume so the owner's state machine continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The trace section closes even when run returns the suspended marker.
        Object outcome = this.owner.run(null, this);
        TraceLogger.end("AICreationDownloadListTask@242.run$1");
        return outcome;
    }
}
