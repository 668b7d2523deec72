/*
 * Resume frame for the timeout check of an EditorProT2ITask: it saves the incoming value in
 * result, sets the resumed flag on label and calls isTimedOut again with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {217}, m = "checkTimeOut")
public final class EditorProT2ITaskCheckTimeOutContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2ITask task;

    public EditorProT2ITaskCheckTimeOutContinuation(EditorProT2ITask taskVar, Continuation<? super EditorProT2ITaskCheckTimeOutContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.checkTimeOut$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object isTimedOut = task.isTimedOut(null, this);
        // Trace end runs after isTimedOut returns, so the section also covers a call that
        // suspends.
        TraceSection.end("EditorProT2ITask@3dc4.checkTimeOut$1");
        return isTimedOut;
    }
}
