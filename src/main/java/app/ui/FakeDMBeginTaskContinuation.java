/*
 * Holds the suspended state of a SendDmMessageTask start step, keeping its SendDMMessageTaskInput
 * between suspensions. Each resume stores the value and re-enters reportTaskStart.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.SendDMMessageTaskInput;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationFakeDMMessageTask", f = "AICreationFakeDMMessageTask.kt", l = {64, 76}, m = "beginTask")
public final class FakeDMBeginTaskContinuation extends _03Yr {
    // Typed SendDMMessageTaskInput rather than the general TaskInput used by the other DM
    // continuations.
    public SendDMMessageTaskInput taskInput;
    public Object suspendResult;
    public final SendDmMessageTask task;
    public int label;

    public FakeDMBeginTaskContinuation(SendDmMessageTask sendDmMessageTask, _03KS<? super FakeDMBeginTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.task = sendDmMessageTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationFakeDMMessageTask@ca73.beginTask$1");
        this.suspendResult = obj;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // reportTaskStart is re-entered, not a method named beginTask. null fills its first
        // argument.
        Object reportTaskStart = this.task.reportTaskStart(null, this);
        TraceLogger.end("AICreationFakeDMMessageTask@ca73.beginTask$1");
        return reportTaskStart;
    }
}
