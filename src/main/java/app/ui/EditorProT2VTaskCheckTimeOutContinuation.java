/*
 * Resume frame for the timeout check of an EditorProT2VTask; on resume it keeps the value in
 * result, flags label and calls isTimedOut again, passing null and itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {255}, m = "checkTimeOut")
public final class EditorProT2VTaskCheckTimeOutContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2VTask task;

    public EditorProT2VTaskCheckTimeOutContinuation(EditorProT2VTask taskVar, Continuation<? super EditorProT2VTaskCheckTimeOutContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.checkTimeOut$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object isTimedOut = task.isTimedOut(null, this);
        TraceSection.end("EditorProT2VTask@7008.checkTimeOut$1");
        // Returns what isTimedOut gives back, either its answer or Kotlin's suspension marker,
        // without change.
        return isTimedOut;
    }
}
