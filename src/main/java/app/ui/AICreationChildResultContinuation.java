/*
 * Keeps the paused state of the result-reporting step of an AbstractAICreationChildTask, whose
 * mobTaskResultSuspendImpl has one resume point. invokeSuspend records what the frame was resumed
 * with, flags it, and re-enters that method with the task and this frame. The call is bracketed by
 * TraceLogger begin and end under a fixed label.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationChildTask",
        f = "AbstractAICreationChildTask.kt",
        l = 73,
        m = "mobTaskResult$suspendImpl")
public final class AICreationChildResultContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationChildTask savedTask;

    /**
     * Slot for a success flag held across the pause; nothing in this class writes it.
     */
    public boolean success;

    public Object result;

    public int label;

    public final AbstractAICreationChildTask<IN, OUT> task;

    public AICreationChildResultContinuation(final AbstractAICreationChildTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationChildResultContinuation> continuation) {
        super((Continuation) continuation);
        this.task = (AbstractAICreationChildTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationChildTask@bc6d.mobTaskResult$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Passes a fixed false rather than the success field; any use of the stored flag is left
        // to the called method.
        final Object mobTaskResultSuspendImpl = AbstractAICreationChildTask.mobTaskResultSuspendImpl(this.task, false, this);
        TraceLogger.end("AbstractAICreationChildTask@bc6d.mobTaskResult$1");
        return mobTaskResultSuspendImpl;
    }
}
