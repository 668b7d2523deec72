/*
 * Resume frame for beginTask of a GeneralI2VServerProgressTask: the incoming value goes to result,
 * label gets its resumed flag and startTaskInternal is re-entered with this frame inside a named
 * trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = {109, 120}, m = "beginTask")
public final class GeneralI2VServerProgressTaskBeginTaskContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final GeneralI2VServerProgressTask task;

    public GeneralI2VServerProgressTaskBeginTaskContinuation(GeneralI2VServerProgressTask taskVar, Continuation<? super GeneralI2VServerProgressTaskBeginTaskContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerProgressTask@5734.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first argument; a resumed call is meant to read its state from
        // this frame instead.
        Object startTaskInternal = task.startTaskInternal(null, this);
        TraceSection.end("GeneralI2VServerProgressTask@5734.beginTask$1");
        return startTaskInternal;
    }
}
