/*
 * Continuation for restore. invokeSuspend writes the resumed value into result, flags the label
 * and calls CreationAsyncTask.loadNextTask again with the task and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation identifies the owning class, the source file and the restore method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {206, 207, 211}, m = "restore$suspendImpl")
public final class AbsTaskRestoreContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskRestoreContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskRestoreContinuation> continuation) {
        super((Continuation) continuation);
        // This is an unchecked raw-type cast from the wildcard types to IN and OUT. Erasure means
        // no check happens at runtime.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.restore$1");
        // Stored first so the re-entered loadNextTask sees the value this frame was resumed with.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The middle argument is null on resume, so loadNextTask has only the task and this
        // frame's fields to work from.
        Object objLoadNextTask = CreationAsyncTask.loadNextTask(this.task, null, this);
        TraceSection.end("AbsTask@769c.restore$1");
        return objLoadNextTask;
    }
}
