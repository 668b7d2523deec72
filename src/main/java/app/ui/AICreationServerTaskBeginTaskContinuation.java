/*
 * Holds the paused state of AICreationServerTask.beginTask, including the I2VServerTaskInput it
 * was handling. When the awaited call completes, invokeSuspend records the value and re-enters
 * beginTask with this continuation. Whatever beginTask returns, either a suspend marker or its
 * final value, is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerTask", f = "AICreationServerTask.kt", l = {114, 128}, m = "beginTask")
public final class AICreationServerTaskBeginTaskContinuation extends ContinuationImpl2 {
    public I2VServerTaskInput input;
    public Object result;
    public int label;
    public final AICreationServerTask task;

    public AICreationServerTaskBeginTaskContinuation(AICreationServerTask task, Continuation<? super AICreationServerTaskBeginTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerTask@593.beginTask$1");
        this.result = obj;
        // The sign bit tells beginTask this is a resume of its own continuation, not a fresh
        // continuation from a caller.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.task.beginTask(null, this);
        TraceSection.end("AICreationServerTask@593.beginTask$1");
        return beginTask;
    }
}
