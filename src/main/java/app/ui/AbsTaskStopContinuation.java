/*
 * Continuation for a suspended stop. invokeSuspend saves the resumed value, sets the sign bit of
 * the label and calls CreationAsyncTask.stopIfStarted again with the task and this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the stop method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {177, 180}, m = "stop$suspendImpl")
public final class AbsTaskStopContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public CreationAsyncTask ownerTask;
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskStopContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskStopContinuation> continuation) {
        super((Continuation) continuation);
        // The raw cast turns the wildcard types into IN and OUT without any runtime check.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.stop$1");
        // This is written before the call because stopIfStarted receives this frame and may read
        // the value from it.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // stopIfStarted's result, possibly a suspension marker, passes straight back to the
        // resumer.
        Object objStopIfStarted = CreationAsyncTask.stopIfStarted(this.task, this);
        TraceSection.end("AbsTask@769c.stop$1");
        return objStopIfStarted;
    }
}
