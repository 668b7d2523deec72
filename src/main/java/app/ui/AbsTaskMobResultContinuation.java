/*
 * Keeps the locals of a suspended mobTaskResult call. On resume it saves the incoming value, sets
 * the label's sign bit and calls CreationAsyncTask.reportFinish again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = 474, m = "mobTaskResult$suspendImpl")
public final class AbsTaskMobResultContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    /**
     * This is a boolean slot of the frame. It is separate from the false flag passed to
     * reportFinish below.
     */
    public boolean savedFlag;
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskMobResultContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskMobResultContinuation> continuation) {
        super((Continuation) continuation);
        // This is an unchecked cast through the raw type. The wildcards become IN and OUT without
        // a runtime check.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.mobTaskResult$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // Each resume through this frame passes false for the flag. reportFinish's return value
        // goes back to the resumer unchanged.
        Object objReportFinish = CreationAsyncTask.reportFinish(this.task, false, this);
        TraceSection.end("AbsTask@769c.mobTaskResult$1");
        return objReportFinish;
    }
}
