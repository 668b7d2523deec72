/*
 * Keeps the paused state of AbstractParentTask's run, which has eight resume points. The frame
 * holds the task, its input and an untyped output slot over a pause. invokeSuspend stores the
 * outcome, flags the frame and re-enters runSuspendImpl with the task, a null input argument and
 * this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
        f = "AbstractParentTask.kt",
        l = {146, 147, 155, 160, 164, 167, 170, 172},
        m = "run$suspendImpl")
public final class ParentRunContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractParentTask savedTask;

    // Input slot held over a pause; the call below passes null, not this.
    public TaskInput input;

    public Object output;

    public Object result;

    public int label;

    public final AbstractParentTask<IN, OUT> task;

    public ParentRunContinuation(final AbstractParentTask<? super IN, ? extends OUT> task2,
            final Continuation<? super ParentRunContinuation> continuation) {
        super((Continuation) continuation);
        // Unchecked cast to IN and OUT; the object stays the same.
        this.task = (AbstractParentTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractParentTask@ae12.run$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object runSuspendImpl = AbstractParentTask.runSuspendImpl(this.task, null, this);
        TraceLogger.end("AbstractParentTask@ae12.run$1");
        return runSuspendImpl;
    }
}
