/*
 * Keeps handleRetryInput$suspendImpl of an AbstractWorkflowManagerParentTask across its single
 * suspension point, the one line its metadata lists. Resuming stores the value, flags the label
 * and calls the static implementation with the owner and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = 405, m = "handleRetryInput$suspendImpl")
public final class AbstractWorkflowManagerParentTaskRetryInputContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    /**
     * Holds the task reference across the one suspension.
     */
    public AbstractWorkflowManagerParentTask L$0;
    public int label;
    /**
     * Receiver fixed at construction; the cast drops the wildcard bounds so the static
     * implementation gets the exact generic type.
     */
    public final AbstractWorkflowManagerParentTask<IN, OUT> owner;
    public Object result;

    public AbstractWorkflowManagerParentTaskRetryInputContinuation(AbstractWorkflowManagerParentTask<? super IN, ? extends OUT> abstractWorkflowManagerParentTask, Continuation<? super AbstractWorkflowManagerParentTaskRetryInputContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = (AbstractWorkflowManagerParentTask<IN, OUT>) (AbstractWorkflowManagerParentTask) abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.handleRetryInput$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // For example, a label of 1 becomes Integer.MIN_VALUE + 1, that is -2147483647, and the
        // low bits still give 1 to the call.
        Object objHandleRetryInput$suspendImpl = AbstractWorkflowManagerParentTask.handleRetryInput$suspendImpl(this.owner, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.handleRetryInput$1");
        return objHandleRetryInput$suspendImpl;
    }
}
