/*
 * Keeps the state of a suspended stopFailed call. On resume it records the value, flags the label
 * and calls CreationAsyncTask.forceStop again with the task and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation identifies the owning class, the file and the stopFailed method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {167, 168}, m = "stopFailed$suspendImpl")
public final class AbsTaskStopFailedContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskStopFailedContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskStopFailedContinuation> continuation) {
        super((Continuation) continuation);
        // This is an unchecked cast to IN and OUT by way of the raw type. It cannot throw, because
        // of erasure.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.stopFailed$1");
        // Set first so forceStop reads the resumed value through the frame it is given.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The value forceStop returns is handed back unchanged.
        Object objForceStop = CreationAsyncTask.forceStop(this.task, this);
        TraceSection.end("AbsTask@769c.stopFailed$1");
        return objForceStop;
    }
}
