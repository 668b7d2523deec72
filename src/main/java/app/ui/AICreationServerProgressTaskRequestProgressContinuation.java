/*
 * Resume frame for requestProgress on an AICreationServerProgressTask: on each resume the incoming
 * value lands in savedState, label is flagged and requestProgress runs again with this frame, so
 * the call's result or suspension passes straight back to the caller.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {172, 184, 193, 197}, m = "requestProgress")
public final class AICreationServerProgressTaskRequestProgressContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public Object savedState;
    public final AICreationServerProgressTask task;

    public AICreationServerProgressTaskRequestProgressContinuation(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskRequestProgressContinuation> continuation) {
        this.task = aICreationServerProgressTask;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerProgressTask@fd9e.requestProgress$1");
        this.savedState = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because a resumed call is meant to rebuild its state from
        // this frame, not from its parameters.
        Object requestProgress = task.requestProgress(null, this);
        TraceSection.end("AICreationServerProgressTask@fd9e.requestProgress$1");
        return requestProgress;
    }
}
