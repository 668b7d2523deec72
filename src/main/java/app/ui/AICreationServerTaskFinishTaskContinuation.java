/*
 * Continuation for AICreationServerTask.finishTask. Besides the continuation, that method takes no
 * arguments, so only the resumed value and the resume label are stored. invokeSuspend writes the
 * value and calls finishTask again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {290, 291}, m = "finishTask")
public final class AICreationServerTaskFinishTaskContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final AICreationServerTask task;

    public AICreationServerTaskFinishTaskContinuation(AICreationServerTask task, Continuation<? super AICreationServerTaskFinishTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerTask@593.finishTask$1");
        this.result = obj;
        // Flagging the label makes finishTask pick up after the last suspension point rather than
        // restart from the top.
        this.label |= Integer.MIN_VALUE;
        Object finishTask = this.task.finishTask(this);
        TraceSection.end("AICreationServerTask@593.finishTask$1");
        return finishTask;
    }
}
