/*
 * Holds the suspended state of an AILiveI2VTask cancel call. Each resume stores the incoming value
 * and re-enters cancel with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {431, 432}, m = "cancel")
public final class AILiveI2VCancelContinuation extends _03Yr {
    public Object result;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VCancelContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VCancelContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end take the same label string, so renaming one means renaming the other.
        TraceLogger.begin("AILiveI2VTask@dffe.cancel$1");
        this.result = obj;
        // Only the sign bit is added: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.task.cancel(this);
        TraceLogger.end("AILiveI2VTask@dffe.cancel$1");
        return cancel;
    }
}
