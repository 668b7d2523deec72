/*
 * Resume frame for the server task detail handling of an EditI2VServerTask; a resume records the
 * value in result, flags label and re-enters handleTaskDetail with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {275, 284, 293, 299, 300, 307}, m = "handleServerTaskDetail")
public final class EditI2VServerTaskHandleServerTaskDetailContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditI2VServerTask task;

    public EditI2VServerTaskHandleServerTaskDetailContinuation(EditI2VServerTask taskVar, Continuation<? super EditI2VServerTaskHandleServerTaskDetailContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditI2VServerTask@cf5c.handleServerTaskDetail$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits of label, the resume state, untouched
        // while marking the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        Object handleTaskDetail = task.handleTaskDetail(null, this);
        TraceSection.end("EditI2VServerTask@cf5c.handleServerTaskDetail$1");
        return handleTaskDetail;
    }
}
