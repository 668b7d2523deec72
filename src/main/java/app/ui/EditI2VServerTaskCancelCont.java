/*
 * Resume frame for EditI2VServerTask.cancel, which has two suspension points. It keeps the task,
 * the awaited outcome and the step counter. invokeSuspend calls cancel again with itself inside a
 * named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {327, 328}, m = "cancel")
public final class EditI2VServerTaskCancelCont extends ContinuationImpl {
    public final /* synthetic */ EditI2VServerTask this$0;
    public Object result;
    public int label;

    public EditI2VServerTaskCancelCont(EditI2VServerTask editI2VServerTask, Continuation<? super EditI2VServerTaskCancelCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editI2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditI2VServerTask@cf5c.cancel$1");
        this.result = obj;
        // Flags a resume in the sign bit and keeps the step index in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.this$0.cancel(this);
        TraceLogger.end("EditI2VServerTask@cf5c.cancel$1");
        return cancel;
    }
}
