/*
 * Resume frame for server task detail handling in an EditorProT2VTask; each resume keeps the
 * incoming value in result, flags label and re-enters applyTaskDetail with this frame inside a
 * trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {361, 368, 395, 396, 400, 407}, m = "handleServerTaskDetail")
public final class EditorProT2VTaskHandleServerTaskDetailContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2VTask task;

    public EditorProT2VTaskHandleServerTaskDetailContinuation(EditorProT2VTask taskVar, Continuation<? super EditorProT2VTaskHandleServerTaskDetailContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.handleServerTaskDetail$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in the first argument because the resumed method is meant to take its state
        // from this frame.
        Object applyTaskDetail = task.applyTaskDetail(null, this);
        TraceSection.end("EditorProT2VTask@7008.handleServerTaskDetail$1");
        return applyTaskDetail;
    }
}
