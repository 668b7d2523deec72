/*
 * Keeps cancel$suspendImpl of an AbstractWorkflowManagerParentTask paused between its two
 * suspension points; resuming stores the value, flags the label and calls the static
 * implementation with the owner and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {540, 542}, m = "cancel$suspendImpl")
public final class AbstractWorkflowManagerParentTaskCancelContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractWorkflowManagerParentTask L$0;
    // Integer slot kept across a suspension alongside the task reference in L$0.
    public int I$0;
    public int label;
    // Receiver for the static call; it is fixed at construction, so a resumed call always targets
    // this task.
    public final AbstractWorkflowManagerParentTask<IN, OUT> owner;
    public Object result;

    public AbstractWorkflowManagerParentTaskCancelContinuation(AbstractWorkflowManagerParentTask<? super IN, ? extends OUT> abstractWorkflowManagerParentTask, Continuation<? super AbstractWorkflowManagerParentTaskCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = (AbstractWorkflowManagerParentTask<IN, OUT>) (AbstractWorkflowManagerParentTask) abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.cancel$1");
        // The resumed value may be a normal result or a failure; it is stored unexamined for the
        // called method to unpack.
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objCancel$suspendImpl = AbstractWorkflowManagerParentTask.cancel$suspendImpl(this.owner, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.cancel$1");
        return objCancel$suspendImpl;
    }
}
