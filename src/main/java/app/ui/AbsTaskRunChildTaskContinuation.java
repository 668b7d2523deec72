/*
 * Frame of a suspended runChildTask. Besides the task, it keeps an execution contract, a task
 * input and untyped slots across suspension. invokeSuspend calls
 * CreationAsyncTask.runChildTaskImpl again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {131, 133, 134}, m = "runChildTask$suspendImpl")
public final class AbsTaskRunChildTaskContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    // The contract reference stays in the frame, so it is still reachable after the coroutine
    // resumes.
    public TaskExecutionContract executionContract;
    // The input also survives suspension here, because runChildTaskImpl gets null for both of its
    // middle arguments on resume.
    public TaskInput taskInput;
    public Object savedLocal;
    public Object result;
    public Object savedState;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskRunChildTaskContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskRunChildTaskContinuation> continuation) {
        super((Continuation) continuation);
        // This narrows the wildcard types to IN and OUT through a raw cast. It is unchecked
        // because generics are erased.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.runChildTask$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The result, which may be the suspension marker, is returned to the resumer unchanged.
        Object objRunChildTask = CreationAsyncTask.runChildTaskImpl(this.task, null, null, this);
        TraceSection.end("AbsTask@769c.runChildTask$1");
        return objRunChildTask;
    }
}
