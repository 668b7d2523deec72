/*
 * Holds the suspended state of AICreationServerTask.runTask between resumptions. When resumed,
 * invokeSuspend stores the incoming value, sets the high bit of labelBits and calls runTask again
 * with this object, inside TraceLogger begin/end. The result field is not read or written by this
 * class.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {63, 64, 67, 68, 70}, m = "run")
public final class AICreationRunContinuation2 extends SuspendContinuationImpl {
    public int labelBits;
    public final AICreationServerTask task;
    public Object value;
    public TaskInput result;

    public AICreationRunContinuation2(AICreationServerTask task, Continuation<? super AICreationRunContinuation2> continuation) {
        super(continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AICreationServerTask@593.run$1");
        this.value = value;
        // The OR leaves the lower bits of labelBits, which hold the resume point, unchanged.
        this.labelBits |= 0x80000000;
        // Null is passed as the first argument; the state needed to continue is carried by this
        // continuation.
        value = task.runTask(null, this);
        TraceLogger.end("AICreationServerTask@593.run$1");
        return value;
    }
}
