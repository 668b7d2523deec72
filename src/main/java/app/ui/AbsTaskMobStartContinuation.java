/*
 * Frame for a suspended mobTaskStart call. invokeSuspend saves the resumed value, flags the label
 * and calls CreationAsyncTask.startTask again with the same task and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the file and the suspend method that this frame serves.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = 305, m = "mobTaskStart$suspendImpl")
public final class AbsTaskMobStartContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskMobStartContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskMobStartContinuation> continuation) {
        super((Continuation) continuation);
        // The cast changes only the static type. With erased generics nothing is checked when it
        // runs.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.mobTaskStart$1");
        // This must be set before startTask runs, because the callee receives this frame and may
        // read result right away.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The return may be a value or the callee's suspension marker. Either way it is returned
        // unchanged.
        Object objStartTask = CreationAsyncTask.startTask(this.task, this);
        TraceSection.end("AbsTask@769c.mobTaskStart$1");
        return objStartTask;
    }
}
