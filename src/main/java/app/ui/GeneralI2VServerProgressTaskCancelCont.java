/*
 * Resume frame for GeneralI2VServerProgressTask.cancel, which has two suspension points. It keeps
 * only the owning task, the awaited outcome and the step counter. On resume it calls cancel again
 * with this object inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = {89, 90}, m = "cancel")
public final class GeneralI2VServerProgressTaskCancelCont extends ContinuationImpl {
    public final /* synthetic */ GeneralI2VServerProgressTask this$0;
    public Object result;
    public int label;

    public GeneralI2VServerProgressTaskCancelCont(GeneralI2VServerProgressTask generalI2VServerProgressTask, Continuation<? super GeneralI2VServerProgressTaskCancelCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VServerProgressTask@5734.cancel$1");
        // Stored before re-entry so that cancel can read what the awaited call produced.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Yields the final value of cancel, or the suspension marker if cancel pauses again.
        Object cancel = this.this$0.cancel(this);
        TraceLogger.end("GeneralI2VServerProgressTask@5734.cancel$1");
        return cancel;
    }
}
