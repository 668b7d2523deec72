/*
 * Keeps the paused state of the parent-level cancel report of an AbstractAICreationParentWrapTask,
 * which has two resume points. Each resume stores the delivered outcome, sets the sign bit of
 * label and calls mobParentTaskCancelSuspendImpl again with the task and this frame. That method's
 * return value passes straight back to the caller of invokeSuspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.infra.AbstractAICreationParentWrapTask",
        f = "AbstractAICreationParentWrapTask.kt",
        l = {167, 177},
        m = "mobParentTaskCancel$suspendImpl")
public final class AICreationParentCancelContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends ContinuationImpl {
    // Not set here or in the constructor, so it stays null until code holding this frame writes
    // it.
    public AbstractAICreationParentWrapTask savedTask;

    public Object result;

    public int label;

    public final AbstractAICreationParentWrapTask<IN, OUT> task;

    public AICreationParentCancelContinuation(final AbstractAICreationParentWrapTask<? super IN, ? extends OUT> task2,
            final Continuation<? super AICreationParentCancelContinuation> continuation) {
        // The caller's continuation becomes the completion this frame resumes once the method
        // finishes.
        super((Continuation) continuation);
        this.task = (AbstractAICreationParentWrapTask<IN, OUT>) task2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("AbstractAICreationParentWrapTask@b2cb.mobParentTaskCancel$1");
        this.result = result;
        // Flags this frame as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        final Object mobParentTaskCancelSuspendImpl = AbstractAICreationParentWrapTask.mobParentTaskCancelSuspendImpl(this.task, this);
        TraceLogger.end("AbstractAICreationParentWrapTask@b2cb.mobParentTaskCancel$1");
        return mobParentTaskCancelSuspendImpl;
    }
}
