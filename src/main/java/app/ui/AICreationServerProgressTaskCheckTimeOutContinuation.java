/*
 * Holds the paused state of a timeout check on an AICreationServerProgressTask; each resume stores
 * the incoming value in savedState and re-enters isTimedOut with this same frame inside a trace
 * section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {152, 153}, m = "checkTimeOut")
public final class AICreationServerProgressTaskCheckTimeOutContinuation extends ContinuationImpl2 {
    public int label;
    public long savedTime;
    public Object savedState;
    public final AICreationServerProgressTask task;

    public AICreationServerProgressTaskCheckTimeOutContinuation(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskCheckTimeOutContinuation> continuation) {
        this.task = aICreationServerProgressTask;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerProgressTask@fd9e.checkTimeOut$1");
        this.savedState = obj;
        // Setting the sign bit of label marks, in Kotlin's coroutine convention, that isTimedOut
        // is being resumed with an existing frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object isTimedOut = task.isTimedOut(this);
        TraceSection.end("AICreationServerProgressTask@fd9e.checkTimeOut$1");
        return isTimedOut;
    }
}
