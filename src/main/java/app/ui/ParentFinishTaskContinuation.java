/*
 * Keeps the paused state of AbstractParentTask.finishTask across its three resume points, with one
 * _02dV slot held over a pause. On resume, invokeSuspend records the outcome, flags the frame and
 * calls finishTask on the task with only this frame.
 */
package app.ui;

import X._02dV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {608, 426, 432},
        m = "finishTask")
public final class ParentFinishTaskContinuation extends ContinuationImpl {
    public _02dV savedState;

    public Object result;

    public int label;

    public final AbstractParentTask task;

    public ParentFinishTaskContinuation(final AbstractParentTask task2,
            final Continuation continuation) {
        // The caller's continuation is the completion resumed when finishTask ends.
        super(continuation);
        this.task = task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.finishTask$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Returns the final value or the coroutine library's suspended marker.
        final Object finishTask = this.task.finishTask(this);
        TraceLogger.end("AbstractParentTask@ae12.finishTask$1");
        return finishTask;
    }
}
