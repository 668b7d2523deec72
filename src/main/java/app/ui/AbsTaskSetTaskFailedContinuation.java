/*
 * Holds the state of a suspended setTaskFailed call. On resume it records the incoming value,
 * marks the label and calls CreationAsyncTask.failTask again with the task and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation gives the owning class, the source file and the setTaskFailed method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {106, 117}, m = "setTaskFailed$suspendImpl")
public final class AbsTaskSetTaskFailedContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskSetTaskFailedContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskSetTaskFailedContinuation> continuation) {
        super((Continuation) continuation);
        // The double cast moves the task from wildcard types to IN and OUT. Nothing is checked at
        // runtime.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.setTaskFailed$1");
        // Saved ahead of the call so failTask can read it through the frame.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // On resume failTask gets 0 and three nulls for its middle arguments. Only the task and
        // this frame carry data.
        Object objFailTask = CreationAsyncTask.failTask(this.task, 0, null, null, null, this);
        TraceSection.end("AbsTask@769c.setTaskFailed$1");
        return objFailTask;
    }
}
