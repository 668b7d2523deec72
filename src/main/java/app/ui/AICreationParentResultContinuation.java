/*
 * Keeps the paused state of the result report of an AbstractAICreationParentWrapTask, whose
 * suspend method has one resume point. invokeSuspend saves the outcome and flags the frame as
 * resumed. It then calls mobTaskResultSuspendImpl with the task, a fixed false and this frame, all
 * between TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationParentWrapTask",
        f = "AbstractAICreationParentWrapTask.kt",
        l = 148,
        m = "mobTaskResult$suspendImpl")
public final class AICreationParentResultContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationParentWrapTask savedTask;

    /**
     * Slot for a success flag across the pause; the call below does not take its value from here.
     */
    public boolean success;

    public Object result;

    /**
     * Resume point. For example, point 1 plus the flag becomes -2147483647, and clearing the sign
     * bit recovers 1.
     */
    public int label;

    public final AbstractAICreationParentWrapTask<IN, OUT> task;

    public AICreationParentResultContinuation(final AbstractAICreationParentWrapTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationParentResultContinuation> continuation) {
        super((Continuation) continuation);
        this.task = (AbstractAICreationParentWrapTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationParentWrapTask@b2cb.mobTaskResult$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object mobTaskResultSuspendImpl = AbstractAICreationParentWrapTask.mobTaskResultSuspendImpl(this.task, false, this);
        TraceLogger.end("AbstractAICreationParentWrapTask@b2cb.mobTaskResult$1");
        return mobTaskResultSuspendImpl;
    }
}
