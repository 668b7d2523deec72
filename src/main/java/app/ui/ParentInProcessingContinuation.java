/*
 * Keeps the paused state of AbstractParentTask.stepInProcessingTasks, which has six resume points.
 * The frame has slots for the sub-task, public input, task input and one untyped value held over a
 * pause. invokeSuspend stores the outcome, flags the frame and re-enters that method with null
 * arguments and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {223, 234, 240, 241, 244, 246},
        m = "stepInProcessingTasks")
public final class ParentInProcessingContinuation extends ContinuationImpl {
    public AbstractSubTask subTask;

    public PublicTaskInput publicInput;

    // Untyped slot that this class never writes.
    public Object savedValue;

    public TaskInput input;

    public Object result;

    public int label;

    public final AbstractParentTask task;

    public ParentInProcessingContinuation(final AbstractParentTask task2,
            final Continuation continuation) {
        super(continuation);
        this.task = task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.stepInProcessingTasks$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null; data from before the pause is on this frame.
        final Object stepInProcessingTasks = this.task.stepInProcessingTasks(null, null, this);
        TraceLogger.end("AbstractParentTask@ae12.stepInProcessingTasks$1");
        return stepInProcessingTasks;
    }
}
