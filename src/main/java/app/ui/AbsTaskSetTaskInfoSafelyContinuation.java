/*
 * Frame of a suspended setTaskInfoSafely call. It keeps a task info and a Mutex across suspension.
 * invokeSuspend stores the resumed value and calls CreationAsyncTask.updateTaskInfoLocked again
 * with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {518, 66}, m = "setTaskInfoSafely$suspendImpl")
public final class AbsTaskSetTaskInfoSafelyContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    // A CreationAsyncTaskInfo that is kept in the frame across suspension.
    public CreationAsyncTaskInfo taskInfo;
    // The Mutex reference lives in the frame, so the same instance is at hand after the coroutine
    // resumes.
    public Mutex mutex;
    public Object result;
    public Object savedLocal;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;

    public AbsTaskSetTaskInfoSafelyContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskSetTaskInfoSafelyContinuation> continuation) {
        super((Continuation) continuation);
        // This is an unchecked cast to IN and OUT through the raw type. It has no runtime effect
        // because generics are erased.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.setTaskInfoSafely$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // updateTaskInfoLocked gets null for its info argument on resume. The taskInfo field holds
        // the value kept in this frame.
        Object objUpdateTaskInfoLocked = CreationAsyncTask.updateTaskInfoLocked(this.task, null, this);
        TraceSection.end("AbsTask@769c.setTaskInfoSafely$1");
        return objUpdateTaskInfoLocked;
    }
}
