/*
 * Holds the suspended state of a SendDmMessageTask result step. Each resume stores the value and
 * re-enters finishWithMessageId with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationFakeDMMessageTask", f = "AICreationFakeDMMessageTask.kt", l = {81, 83, 84}, m = "handleResult")
public final class FakeDMHandleResultContinuation extends _03Yr {
    public Object result;
    public final SendDmMessageTask task;
    public int label;

    public FakeDMHandleResultContinuation(SendDmMessageTask sendDmMessageTask, _03KS<? super FakeDMHandleResultContinuation> continuation) {
        super((_03KS) continuation);
        this.task = sendDmMessageTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationFakeDMMessageTask@ca73.handleResult$1");
        this.result = obj;
        // The OR keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument. The stored result stays reachable through this
        // continuation.
        Object finishWithMessageId = this.task.finishWithMessageId(null, this);
        TraceLogger.end("AICreationFakeDMMessageTask@ca73.handleResult$1");
        return finishWithMessageId;
    }
}
