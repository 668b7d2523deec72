/*
 * Keeps the paused state of the start report of an AbstractAICreationParentWrapTask so
 * mobTaskStartSuspendImpl can wait at its single resume point and carry on. invokeSuspend stores
 * the resumed outcome, sets the flag bit on label and re-enters that method with the same task and
 * frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationParentWrapTask",
        f = "AbstractAICreationParentWrapTask.kt",
        l = 137,
        m = "mobTaskStart$suspendImpl")
public final class AICreationParentStartContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    public AbstractAICreationParentWrapTask savedTask;

    /**
     * Outcome of the latest resume, stored before re-entry so the method finds it on the frame.
     */
    public Object result;

    public int label;

    public final AbstractAICreationParentWrapTask<IN, OUT> task;

    public AICreationParentStartContinuation(final AbstractAICreationParentWrapTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationParentStartContinuation> continuation) {
        super((Continuation) continuation);
        this.task = (AbstractAICreationParentWrapTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationParentWrapTask@b2cb.mobTaskStart$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // The result is the method's final value or the coroutine library's suspended marker.
        final Object mobTaskStartSuspendImpl = AbstractAICreationParentWrapTask.mobTaskStartSuspendImpl(this.task, this);
        TraceLogger.end("AbstractAICreationParentWrapTask@b2cb.mobTaskStart$1");
        return mobTaskStartSuspendImpl;
    }
}
