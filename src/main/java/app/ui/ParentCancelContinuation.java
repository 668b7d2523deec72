/*
 * Keeps the paused state of AbstractParentTask's cancel, which has two resume points.
 * invokeSuspend saves what it was resumed with, sets the sign bit on label and re-enters
 * cancelSuspendImpl with the task and this frame. The call sits inside TraceLogger begin and end
 * calls, and invokeSuspend returns that method's value.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {514, 517},
        m = "cancel$suspendImpl")
public final class ParentCancelContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    // Stays null unless code holding this frame writes it.
    public AbstractParentTask savedTask;

    public Object result;

    public int label;

    public final AbstractParentTask<IN, OUT> task;

    public ParentCancelContinuation(final AbstractParentTask<? super IN, ? extends OUT> task2,
            final Continuation<? super ParentCancelContinuation> continuation) {
        super((Continuation) continuation);
        // Unchecked narrowing of the wildcard task type; the same object is kept.
        this.task = (AbstractParentTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.cancel$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object cancelSuspendImpl = AbstractParentTask.cancelSuspendImpl(this.task, this);
        TraceLogger.end("AbstractParentTask@ae12.cancel$1");
        return cancelSuspendImpl;
    }
}
