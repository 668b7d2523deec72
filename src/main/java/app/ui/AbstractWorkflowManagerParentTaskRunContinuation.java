/*
 * Holds run$suspendImpl of an AbstractWorkflowManagerParentTask across nine suspension points, the
 * most among these continuations. It keeps the task, its typed input, its public input and one
 * untyped value. Each resume records the value, flags the label and calls the static
 * implementation with the owner and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {121, 122, 130, 135, 137, 140, 141, 145, 146}, m = "run$suspendImpl")
public final class AbstractWorkflowManagerParentTaskRunContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractWorkflowManagerParentTask L$0;
    // Typed input of the run, kept across pauses.
    public TaskInput L$1;
    // Public input kept alongside the typed one.
    public PublicTaskInput L$2;
    public Object L$3;
    public int label;
    public final AbstractWorkflowManagerParentTask<IN, OUT> owner;
    public Object result;

    public AbstractWorkflowManagerParentTaskRunContinuation(AbstractWorkflowManagerParentTask<? super IN, ? extends OUT> abstractWorkflowManagerParentTask, Continuation<? super AbstractWorkflowManagerParentTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = (AbstractWorkflowManagerParentTask<IN, OUT>) (AbstractWorkflowManagerParentTask) abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.run$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The input argument is null here, so this object is the only carrier of state into the
        // call.
        Object objRun$suspendImpl = AbstractWorkflowManagerParentTask.run$suspendImpl(this.owner, null, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.run$1");
        return objRun$suspendImpl;
    }
}
