/*
 * Holds the suspended state of a SendDmMessageTask input step. Each resume stores the incoming
 * value and re-enters logTaskInput with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationFakeDMMessageTask", f = "AICreationFakeDMMessageTask.kt", l = 56, m = "handleInput")
public final class FakeDMHandleInputContinuation extends _03Yr {
    public TaskInput input;
    public Object suspendResult;
    public final SendDmMessageTask task;
    public int label;

    public FakeDMHandleInputContinuation(SendDmMessageTask sendDmMessageTask, _03KS<? super FakeDMHandleInputContinuation> continuation) {
        super((_03KS) continuation);
        this.task = sendDmMessageTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationFakeDMMessageTask@ca73.handleInput$1");
        this.suspendResult = obj;
        // Only the sign bit is added: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument. The TaskInput stays reachable through this
        // continuation's input field.
        Object logTaskInput = this.task.logTaskInput(null, this);
        TraceLogger.end("AICreationFakeDMMessageTask@ca73.handleInput$1");
        return logTaskInput;
    }
}
