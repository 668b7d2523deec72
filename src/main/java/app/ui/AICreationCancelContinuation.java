/*
 * Holds the suspended state of AICreationServerTask.cancel between resumptions. When resumed,
 * invokeSuspend stores the incoming result, sets label's high bit and calls cancel again with this
 * object as its continuation. The call is wrapped in TraceLogger begin/end, and cancel's return
 * value passes straight back to the caller.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {295, 296}, m = "cancel")
public final class AICreationCancelContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AICreationServerTask task;

    public AICreationCancelContinuation(AICreationServerTask task, Continuation<? super AICreationCancelContinuation> continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AICreationServerTask@593.cancel$1");
        this.result = value;
        // Sets only the high bit, so the lower bits of label, which hold the resume point, are
        // kept as they are.
        this.label |= 0x80000000;
        value = this.task.cancel(this);
        TraceLogger.end("AICreationServerTask@593.cancel$1");
        return value;
    }
}
