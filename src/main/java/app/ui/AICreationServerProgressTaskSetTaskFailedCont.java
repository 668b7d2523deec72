/*
 * Resume frame for AICreationServerProgressTask.setTaskFailed, which suspends once. invokeSuspend
 * stores the awaited outcome and flags label. It then re-enters setTaskFailed with this object so
 * that execution continues after that single suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = 368, m = "setTaskFailed")
public final class AICreationServerProgressTaskSetTaskFailedCont extends ContinuationImpl {
    /**
     * The task whose setTaskFailed is resumed; it is set only in the constructor.
     */
    public final /* synthetic */ AICreationServerProgressTask this$0;
    public Object result;
    public int label;

    public AICreationServerProgressTaskSetTaskFailedCont(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskSetTaskFailedCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = aICreationServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationServerProgressTask@fd9e.setTaskFailed$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value is returned unchanged, whether setTaskFailed finished or paused again.
        Object setTaskFailed = this.this$0.setTaskFailed(0, null, null, null, this);
        TraceLogger.end("AICreationServerProgressTask@fd9e.setTaskFailed$1");
        return setTaskFailed;
    }
}
