/*
 * Resume record for ServerProgressTask.runTask as a suspending call. It keeps the TaskInput and
 * the counter that runTask needs across its suspension points, and invokeSuspend passes the
 * resumed value back by calling runTask again with itself as the continuation. The trace section
 * surrounds only that re-entry.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {63, 64, 67, 71, 73, 77, 85, 88}, m = "run")
public final class AICreationServerProgressTaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public int count;
    public Object result;
    public int label;
    public final ServerProgressTask task;

    public AICreationServerProgressTaskRunContinuation(ServerProgressTask task, Continuation<? super AICreationServerProgressTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerProgressTask@fd9e.run$1");
        this.result = obj;
        // Setting the sign bit marks this object as being resumed, so runTask continues from the
        // saved label instead of treating it as a new call.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("AICreationServerProgressTask@fd9e.run$1");
        return runTask;
    }
}
