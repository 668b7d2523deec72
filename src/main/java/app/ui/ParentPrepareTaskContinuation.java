/*
 * Keeps the paused state of AbstractParentTask.stepPrepareTask, which has four resume points. The
 * frame has slots for the sub-task, its input and its output. invokeSuspend stores the outcome,
 * flags the frame and re-enters stepPrepareTask with null arguments and this frame, bracketed by
 * TraceLogger calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {204, 209, 210, 212},
        m = "stepPrepareTask")
public final class ParentPrepareTaskContinuation extends ContinuationImpl {
    public AbstractSubTask subTask;

    public TaskInput input;

    public AbsTaskOutput output;

    public Object result;

    // With resume point 3 and the flag bit set, label reads -2147483645.
    public int label;

    // Typed with the base TaskInput and AbsTaskOutput, so the constructor needs no cast.
    public final AbstractParentTask<TaskInput, AbsTaskOutput> task;

    public ParentPrepareTaskContinuation(final AbstractParentTask<TaskInput, AbsTaskOutput> task2,
            final Continuation<? super ParentPrepareTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.stepPrepareTask$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object stepPrepareTask = this.task.stepPrepareTask(null, null, this);
        TraceLogger.end("AbstractParentTask@ae12.stepPrepareTask$1");
        return stepPrepareTask;
    }
}
