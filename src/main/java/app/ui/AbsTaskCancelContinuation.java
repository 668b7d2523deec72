/*
 * Holds the state of a suspended task cancel so it can resume. invokeSuspend stores the resumed
 * value, marks the label and calls CreationAsyncTask.cancelTask again with the task and this
 * frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the suspend method that this frame
 * belongs to.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {185, 186}, m = "cancel$suspendImpl")
public final class AbsTaskCancelContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskCancelContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskCancelContinuation> continuation) {
        super((Continuation) continuation);
        // The double cast only narrows the wildcard types to IN and OUT. Generics are erased, so
        // nothing is checked at runtime.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.cancel$1");
        // This is set before the call so cancelTask can read the resumed value from the frame it
        // receives.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        Object objCancelTask = CreationAsyncTask.cancelTask(this.task, this);
        TraceSection.end("AbsTask@769c.cancel$1");
        return objCancelTask;
    }
}
