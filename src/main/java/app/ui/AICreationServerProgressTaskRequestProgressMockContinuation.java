/*
 * Resume frame for the mock progress request on an AICreationServerProgressTask; it saves the
 * incoming value, flags label and re-enters requestMockProgress with itself, between matching
 * trace begin and end calls.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {346}, m = "requestProgressMock")
public final class AICreationServerProgressTaskRequestProgressMockContinuation extends ContinuationImpl2 {
    // Int state kept across suspensions of the mock request; this class never reads or writes it.
    public int index;
    public int label;
    public Object savedState;
    public final AICreationServerProgressTask task;

    public AICreationServerProgressTaskRequestProgressMockContinuation(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskRequestProgressMockContinuation> continuation) {
        this.task = aICreationServerProgressTask;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerProgressTask@fd9e.requestProgressMock$1");
        this.savedState = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestMockProgress = task.requestMockProgress(this);
        TraceSection.end("AICreationServerProgressTask@fd9e.requestProgressMock$1");
        // Returned as is, whether a finished result or Kotlin's suspension marker.
        return requestMockProgress;
    }
}
