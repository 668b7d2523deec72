/*
 * Keeps the paused state of the start step of an AbstractAICreationChildTask so
 * mobTaskStartSuspendImpl can wait once and continue. The frame is built with the caller's
 * continuation as its completion. invokeSuspend re-enters that method with the same task and frame
 * inside TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationChildTask",
        f = "AbstractAICreationChildTask.kt",
        l = 61,
        m = "mobTaskStart$suspendImpl")
public final class AICreationChildStartContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationChildTask savedTask;

    public Object result;

    public int label;

    public final AbstractAICreationChildTask<IN, OUT> task;

    public AICreationChildStartContinuation(final AbstractAICreationChildTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationChildStartContinuation> continuation) {
        super((Continuation) continuation);
        // Narrows the wildcard task type to this class's IN and OUT with an unchecked cast; the
        // object itself is kept as given.
        this.task = (AbstractAICreationChildTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationChildTask@bc6d.mobTaskStart$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object mobTaskStartSuspendImpl = AbstractAICreationChildTask.mobTaskStartSuspendImpl(this.task, this);
        TraceLogger.end("AbstractAICreationChildTask@bc6d.mobTaskStart$1");
        return mobTaskStartSuspendImpl;
    }
}
