/*
 * Holds the suspended state of a SendDmMessageTask run, keeping the TaskInput across suspensions.
 * Each resume stores the value and re-enters runTask.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationFakeDMMessageTask", f = "AICreationFakeDMMessageTask.kt", l = {33, 35, 40, 43}, m = "run")
public final class FakeDMRunContinuation extends _03Yr {
    public TaskInput input;
    public Object suspendResult;
    public final SendDmMessageTask task;
    public int label;

    public FakeDMRunContinuation(SendDmMessageTask sendDmMessageTask, _03KS<? super FakeDMRunContinuation> continuation) {
        super((_03KS) continuation);
        this.task = sendDmMessageTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationFakeDMMessageTask@ca73.run$1");
        this.suspendResult = obj;
        // Only the sign bit is added: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the input argument. This object's input field carries it.
        Object runTask = this.task.runTask(null, this);
        TraceLogger.end("AICreationFakeDMMessageTask@ca73.run$1");
        return runTask;
    }
}
