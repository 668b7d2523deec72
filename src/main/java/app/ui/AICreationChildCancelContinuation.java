/*
 * Keeps the paused state of the cancel operation of an AbstractAICreationChildTask so it can
 * continue after waiting. On resume, invokeSuspend stores the outcome, flags the frame and
 * re-enters cancelSuspendImpl with this same object. The metadata lists two resume points.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationChildTask",
        f = "AbstractAICreationChildTask.kt",
        l = {53, 54},
        m = "cancel$suspendImpl")
public final class AICreationChildCancelContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationChildTask savedTask;

    public Object result;

    // Resume point to continue from. With point 1 and the sign bit set, it reads -2147483647.
    public int label;

    public final AbstractAICreationChildTask<IN, OUT> task;

    public AICreationChildCancelContinuation(final AbstractAICreationChildTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationChildCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.task = (AbstractAICreationChildTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationChildTask@bc6d.cancel$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Yields the method's final value, or the coroutine library's suspended marker if the
        // method waits again.
        final Object cancelSuspendImpl = AbstractAICreationChildTask.cancelSuspendImpl(this.task, this);
        TraceLogger.end("AbstractAICreationChildTask@bc6d.cancel$1");
        return cancelSuspendImpl;
    }
}
