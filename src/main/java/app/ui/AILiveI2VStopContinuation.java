/*
 * Holds the suspended state of an AILiveI2VTask stop call. Each resume stores the incoming value
 * and re-enters stop with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = 426, m = "stop")
public final class AILiveI2VStopContinuation extends _03Yr {
    public Object result;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VStopContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VStopContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.stop$1");
        this.result = obj;
        // The OR keeps the low bits, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        Object stop = this.task.stop(this);
        TraceLogger.end("AILiveI2VTask@dffe.stop$1");
        return stop;
    }
}
