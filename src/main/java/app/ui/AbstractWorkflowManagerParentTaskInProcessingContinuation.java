/*
 * Holds stepInProcessingTasks of an AbstractWorkflowManagerParentTask across seven suspension
 * points. The step, its public input, its typed input and one untyped value are kept so they
 * survive each pause, and resuming re-enters the instance method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {191, 213, 217, 220, 221, 224, 226}, m = "stepInProcessingTasks")
public final class AbstractWorkflowManagerParentTaskInProcessingContinuation extends ContinuationImpl {
    // The step being processed, typed as the raw AbstractTask2, so its IN and OUT are not checked
    // here.
    public AbstractTask2 L$0;
    public PublicTaskInput L$1;
    public Object L$2;
    public TaskInput L$3;
    public int label;
    public final AbstractWorkflowManagerParentTask this$0;
    public Object result;

    public AbstractWorkflowManagerParentTaskInProcessingContinuation(AbstractWorkflowManagerParentTask abstractWorkflowManagerParentTask, Continuation continuation) {
        super(continuation);
        this.this$0 = abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.stepInProcessingTasks$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The step and input arguments are passed as null, so after a resume only the values saved
        // in L$0 to L$3 remain available to the call.
        Object objStepInProcessingTasks = this.this$0.stepInProcessingTasks(null, null, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.stepInProcessingTasks$1");
        return objStepInProcessingTasks;
    }
}
