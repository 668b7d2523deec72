/*
 * Resume frame for beginTask of an EditI2VServerTask: each resume stores the value in result,
 * flags label and calls startTask again with this frame inside a trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {108, 122}, m = "beginTask")
public final class EditI2VServerTaskBeginTaskContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditI2VServerTask task;

    public EditI2VServerTaskBeginTaskContinuation(EditI2VServerTask taskVar, Continuation<? super EditI2VServerTaskBeginTaskContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditI2VServerTask@cf5c.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first argument; on a resumed call the state comes from this
        // frame.
        Object startTask = task.startTask(null, this);
        TraceSection.end("EditI2VServerTask@cf5c.beginTask$1");
        return startTask;
    }
}
