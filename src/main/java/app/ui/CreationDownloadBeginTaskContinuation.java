/*
 * Continuation for a suspended beginTask. invokeSuspend stores the resumed value, sets the label's
 * sign bit and calls beginTask again on the saved CreationDownloadTask2 with this frame.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the beginTask method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadTask", f = "CreationDownloadTask.kt", l = {142, 159}, m = "beginTask")
public final class CreationDownloadBeginTaskContinuation extends SuspendContinuationImpl {
    public Object result;
    public final CreationDownloadTask2 task;
    public int label;

    public CreationDownloadBeginTaskContinuation(CreationDownloadTask2 creationDownloadTask2, Continuation<? super CreationDownloadBeginTaskContinuation> continuation) {
        super((Continuation) continuation);
        // No cast is needed, since the task type is not generic.
        this.task = creationDownloadTask2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreationDownloadTask@d5c2.beginTask$1");
        // This must be set before beginTask runs, because the callee gets this frame.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // Here beginTask is an instance method called on the saved task with null as its first
        // argument. Its result is returned as is.
        Object objBeginTask = this.task.beginTask(null, this);
        TraceSection.end("CreationDownloadTask@d5c2.beginTask$1");
        return objBeginTask;
    }
}
