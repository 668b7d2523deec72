/*
 * Keeps the paused state of AbstractParentTask.runBackgroundTask, which has three resume points.
 * The frame holds the sub-task, public input and task input across a pause. invokeSuspend stores
 * the outcome, flags the frame and calls runBackgroundTask on the task with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {467, 473, 481},
        m = "runBackgroundTask")
public final class ParentBackgroundTaskContinuation extends ContinuationImpl {
    public AbstractSubTask subTask;

    public PublicTaskInput publicInput;

    public TaskInput input;

    public Object result;

    public int label;

    public final AbstractParentTask task;

    public ParentBackgroundTaskContinuation(final AbstractParentTask task2,
            final Continuation continuation) {
        super(continuation);
        this.task = task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.runBackgroundTask$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Passes null for both arguments; the sub-task and inputs stay reachable through this
        // frame's fields.
        final Object runBackgroundTask = this.task.runBackgroundTask(null, null, this);
        TraceLogger.end("AbstractParentTask@ae12.runBackgroundTask$1");
        return runBackgroundTask;
    }
}
