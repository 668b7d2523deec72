/*
 * Keeps the locals of a suspended CreationDownloadListTask3 run across suspension, including an
 * int array, an IntHolder, a ValueBox, a server output and an item result. invokeSuspend records
 * the resumed value, marks the label and calls runTask again on the saved task with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the run method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.CreationDownloadListTask", f = "CreationDownloadListTask.kt", l = {45, 51, 60, 75, 133, 134, 152, 175, 176, 194, 217, 218}, m = "run")
public final class CreationDownloadListRunContinuation extends SuspendContinuationImpl {
    public Object savedLocal;
    // The array, the holder and the box are kept as references, so values changed through them
    // before suspending are still visible after the resume.
    public int[] savedArray;
    public IntHolder intHolder;
    public Object savedState;
    public Object savedValue;
    public Object savedItem;
    // These typed slots let the resumed run read its output and item result back from the frame.
    public AIGCServerTaskOutput serverOutput;
    public DownloadItemResult itemResult;
    public ValueBox valueBox;
    public Object result;
    public int label;
    public final CreationDownloadListTask3 task;

    public CreationDownloadListRunContinuation(CreationDownloadListTask3 creationDownloadListTask3, Continuation<? super CreationDownloadListRunContinuation> continuation) {
        super((Continuation) continuation);
        // The list task type is not generic, so it is stored without a cast.
        this.task = creationDownloadListTask3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CreationDownloadListTask@ec02.run$1");
        // This is set before runTask is called, since the callee receives this frame.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // runTask gets null as its first argument. Its return value is passed back unchanged.
        Object objRunTask = this.task.runTask(null, this);
        TraceSection.end("CreationDownloadListTask@ec02.run$1");
        return objRunTask;
    }
}
