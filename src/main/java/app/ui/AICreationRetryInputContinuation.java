/*
 * Keeps the paused state of retry-input handling in an AbstractAICreationParentWrapTask, which has
 * two resume points. Besides the task and resume data, the frame carries an input slot.
 * invokeSuspend records the outcome, flags the frame and calls handleRetryInputSuspendImpl again
 * with the task and this frame, wrapped in TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationParentWrapTask",
        f = "AbstractAICreationParentWrapTask.kt",
        l = {96, 102},
        m = "handleRetryInput$suspendImpl")
public final class AICreationRetryInputContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationParentWrapTask savedTask;

    // Untyped slot for input held across a pause; nothing in this class writes it.
    public Object input;

    public Object result;

    public int label;

    public final AbstractAICreationParentWrapTask<IN, OUT> task;

    public AICreationRetryInputContinuation(final AbstractAICreationParentWrapTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationRetryInputContinuation> continuation) {
        super((Continuation) continuation);
        // Unchecked cast from the wildcard task type to IN and OUT; the object stays the same.
        this.task = (AbstractAICreationParentWrapTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationParentWrapTask@b2cb.handleRetryInput$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object handleRetryInputSuspendImpl = AbstractAICreationParentWrapTask.handleRetryInputSuspendImpl(this.task, this);
        TraceLogger.end("AbstractAICreationParentWrapTask@b2cb.handleRetryInput$1");
        return handleRetryInputSuspendImpl;
    }
}
