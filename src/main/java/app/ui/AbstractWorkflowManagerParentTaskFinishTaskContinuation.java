/*
 * Carries finishTask$suspendImpl of an AbstractWorkflowManagerParentTask across up to five
 * suspension points, as the five lines in its metadata show. Resuming records the value, flags the
 * label and calls the static implementation with parent and this object.
 */
package app.ui;

import X._02dV;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {778, 501, 507, 517, 524}, m = "finishTask$suspendImpl")
public final class AbstractWorkflowManagerParentTaskFinishTaskContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    // Untyped slot, so whatever it holds must be cast back by the resumed call.
    public Object L$0;
    // Keeps a _02dV value across a suspension.
    public _02dV L$1;
    public int label;
    public final AbstractWorkflowManagerParentTask<IN, OUT> parent;
    public Object result;

    public AbstractWorkflowManagerParentTaskFinishTaskContinuation(AbstractWorkflowManagerParentTask<? super IN, ? extends OUT> abstractWorkflowManagerParentTask, Continuation<? super AbstractWorkflowManagerParentTaskFinishTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.parent = (AbstractWorkflowManagerParentTask<IN, OUT>) (AbstractWorkflowManagerParentTask) abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.finishTask$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Only parent and this object are passed, so every value the call needs after resuming
        // comes from these fields.
        Object objFinishTask$suspendImpl = AbstractWorkflowManagerParentTask.finishTask$suspendImpl(this.parent, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.finishTask$1");
        return objFinishTask$suspendImpl;
    }
}
