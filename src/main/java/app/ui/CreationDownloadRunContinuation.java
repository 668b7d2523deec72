/*
 * Frame of a suspended CreationDownloadTask2 run. It keeps untyped slots, an int and a ValueBox
 * across suspension. invokeSuspend saves the resumed value, flags the label and calls runTask
 * again on the same task with this frame.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the run method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadTask", f = "CreationDownloadTask.kt", l = {41, 42, 50, 67, 81, 82, 100, 110, 111}, m = "run")
public final class CreationDownloadRunContinuation extends SuspendContinuationImpl {
    public Object savedLocal;
    public Object savedState;
    public Object savedValue;
    // An int slot of the frame, so a primitive local survives suspension without boxing.
    public int savedInt;
    public ValueBox valueBox;
    public Object result;
    public int label;
    public final CreationDownloadTask2 task;

    public CreationDownloadRunContinuation(CreationDownloadTask2 creationDownloadTask2, Continuation<? super CreationDownloadRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = creationDownloadTask2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreationDownloadTask@d5c2.run$1");
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The first argument is null on resume. Whatever runTask returns goes straight back to the
        // resumer.
        Object objRunTask = this.task.runTask(null, this);
        TraceSection.end("CreationDownloadTask@d5c2.run$1");
        return objRunTask;
    }
}
