/*
 * Carries runChildTask$suspendImpl of an AbstractWorkflowManagerParentTask across two suspension
 * points. It keeps the parent, a child TaskHandle and its TaskInput so they survive the pause, and
 * resuming calls the static implementation with the owner and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {155, 160}, m = "runChildTask$suspendImpl")
public final class AbstractWorkflowManagerParentTaskRunChildContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractWorkflowManagerParentTask L$0;
    // Handle of the child task, kept so the call can still reach it after the pause.
    public TaskHandle L$1;
    // Input kept with the handle across the pause.
    public TaskInput L$2;
    public int label;
    public final AbstractWorkflowManagerParentTask<IN, OUT> owner;
    public Object result;

    public AbstractWorkflowManagerParentTaskRunChildContinuation(AbstractWorkflowManagerParentTask<? super IN, ? extends OUT> abstractWorkflowManagerParentTask, Continuation<? super AbstractWorkflowManagerParentTaskRunChildContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = (AbstractWorkflowManagerParentTask<IN, OUT>) (AbstractWorkflowManagerParentTask) abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.runChildTask$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both middle arguments are null; the handle and input saved in L$1 and L$2 are the copies
        // this object carries into the call.
        Object objRunChildTask$suspendImpl = AbstractWorkflowManagerParentTask.runChildTask$suspendImpl(this.owner, null, null, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.runChildTask$1");
        return objRunChildTask$suspendImpl;
    }
}
