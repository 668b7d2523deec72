/*
 * Holds stepPostProcessingTask of an AbstractWorkflowManagerParentTask across eight suspension
 * points. It keeps the same slots as the in-processing step plus one int, so the step, its inputs
 * and that int survive each pause.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AbstractWorkflowManagerParentTask", f = "AbstractWorkflowManagerParentTask.kt", l = {236, 247, 255, 263, 267, 268, 271, 274}, m = "stepPostProcessingTask")
public final class AbstractWorkflowManagerParentTaskPostProcessingContinuation extends ContinuationImpl {
    public AbstractTask2 L$0;
    public PublicTaskInput L$1;
    public Object L$2;
    public TaskInput L$3;
    // The only primitive slot, unlike the reference slots above; it keeps an int across a pause.
    public int I$0;
    public Object result;
    public int label;
    public final AbstractWorkflowManagerParentTask this$0;

    public AbstractWorkflowManagerParentTaskPostProcessingContinuation(AbstractWorkflowManagerParentTask abstractWorkflowManagerParentTask, Continuation continuation) {
        super(continuation);
        this.this$0 = abstractWorkflowManagerParentTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AbstractWorkflowManagerParentTask@9441.stepPostProcessingTask$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // As with the in-processing step, both leading arguments are null, and the resumed call
        // has only this object to restore them from.
        Object objStepPostProcessingTask = this.this$0.stepPostProcessingTask(null, null, this);
        TraceLogger.end("AbstractWorkflowManagerParentTask@9441.stepPostProcessingTask$1");
        return objStepPostProcessingTask;
    }
}
