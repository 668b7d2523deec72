/*
 * Saves where AICreationServerTask.handleInput paused, along with the TaskInput it was using, so
 * the method can go on once an awaited call returns. invokeSuspend is the resume entry point and
 * returns the result of handleInput unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {89, 101, 102}, m = "handleInput")
public final class AICreationServerTaskHandleInputContinuation extends ContinuationImpl2 {
    // TaskInput kept alive between the suspension points of handleInput.
    public TaskInput state;
    public Object result;
    public int label;
    public final AICreationServerTask task;

    public AICreationServerTaskHandleInputContinuation(AICreationServerTask task, Continuation<? super AICreationServerTaskHandleInputContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerTask@593.handleInput$1");
        this.result = obj;
        // The sign bit marks a resume, so handleInput reads its progress from this object.
        this.label |= Integer.MIN_VALUE;
        Object handleInput = this.task.handleInput(null, this);
        TraceSection.end("AICreationServerTask@593.handleInput$1");
        return handleInput;
    }
}
