/*
 * Holds the suspended state of an AILiveI2VTask run. Each resume stores the incoming value, marks
 * label and re-enters runTask with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {83, 84, 91, 92, 93, 94, 95, 96}, m = "run")
public final class AILiveI2VRunContinuation extends _03Yr {
    public TaskInput input;
    public Object suspendResult;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VRunContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VRunContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.run$1");
        this.suspendResult = obj;
        // The OR keeps the low 31 bits: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the input argument. This object carries the input field.
        Object runTask = this.task.runTask(null, this);
        TraceLogger.end("AILiveI2VTask@dffe.run$1");
        return runTask;
    }
}
