/*
 * Keeps the paused state of AbstractParentTask.stepPostProcessingTask across its six resume
 * points. Besides resume data, it has slots for the sub-task, public input, task input and an
 * untyped value. Each resume stores the outcome, sets the sign bit of label and calls that method
 * again with null arguments and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {263, 270, 274, 275, 278, 281},
        m = "stepPostProcessingTask")
public final class ParentPostProcessingContinuation extends ContinuationImpl {
    public AbstractSubTask subTask;

    public PublicTaskInput publicInput;

    public Object savedValue;

    public TaskInput input;

    // Outcome of the latest resume, set before re-entry.
    public Object result;

    public int label;

    public final AbstractParentTask task;

    public ParentPostProcessingContinuation(final AbstractParentTask task2,
            final Continuation continuation) {
        super(continuation);
        this.task = task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.stepPostProcessingTask$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's value as is, including the suspended marker.
        final Object stepPostProcessingTask = this.task.stepPostProcessingTask(null, null, this);
        TraceLogger.end("AbstractParentTask@ae12.stepPostProcessingTask$1");
        return stepPostProcessingTask;
    }
}
