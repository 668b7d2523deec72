/*
 * Resume frame for handling a server task detail in an EditorProT2ITask; each resume stores the
 * value in result, flags label and re-enters handleTaskDetail with this frame under a trace
 * section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {349, 356, 389, 390, 394, 400}, m = "handleServerTaskDetail")
public final class EditorProT2ITaskHandleServerTaskDetailContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2ITask task;

    public EditorProT2ITaskHandleServerTaskDetailContinuation(EditorProT2ITask taskVar, Continuation<? super EditorProT2ITaskHandleServerTaskDetailContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.handleServerTaskDetail$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only the frame carries state into the resumed call, so the detail argument is passed as
        // null.
        Object handleTaskDetail = task.handleTaskDetail(null, this);
        TraceSection.end("EditorProT2ITask@3dc4.handleServerTaskDetail$1");
        return handleTaskDetail;
    }
}
