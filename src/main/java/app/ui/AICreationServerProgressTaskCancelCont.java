/*
 * Resume frame for AICreationServerProgressTask.cancel, which has two suspension points. It holds
 * only the owning task, the awaited outcome and the step counter. On resume it calls cancel again
 * with itself, bracketed by a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {112, 113}, m = "cancel")
public final class AICreationServerProgressTaskCancelCont extends ContinuationImpl {
    public final /* synthetic */ AICreationServerProgressTask this$0;
    public Object result;
    public int label;

    public AICreationServerProgressTaskCancelCont(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskCancelCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = aICreationServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationServerProgressTask@fd9e.cancel$1");
        // Stored before re-entry so that cancel can read the outcome of the call it was waiting
        // on.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Yields the final value of cancel, or the suspension marker if cancel pauses again.
        Object cancel = this.this$0.cancel(this);
        TraceLogger.end("AICreationServerProgressTask@fd9e.cancel$1");
        return cancel;
    }
}
