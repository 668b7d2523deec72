/*
 * Keeps the paused state of AbstractParentTask's stop, which has a single resume point.
 * invokeSuspend saves the delivered outcome, sets the sign bit on label and re-enters
 * stopSuspendImpl with the task and this frame. It does so between TraceLogger begin and end calls
 * and hands back that method's return value.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = 509,
        m = "stop$suspendImpl")
public final class ParentStopContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractParentTask savedTask;

    public Object result;

    /**
     * With resume point 1 and the flag set, this reads -2147483647; clearing the sign bit gives 1.
     */
    public int label;

    public final AbstractParentTask<IN, OUT> task;

    public ParentStopContinuation(final AbstractParentTask<? super IN, ? extends OUT> task2,
            final Continuation<? super ParentStopContinuation> continuation) {
        super((Continuation) continuation);
        this.task = (AbstractParentTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.stop$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object stopSuspendImpl = AbstractParentTask.stopSuspendImpl(this.task, this);
        TraceLogger.end("AbstractParentTask@ae12.stop$1");
        return stopSuspendImpl;
    }
}
