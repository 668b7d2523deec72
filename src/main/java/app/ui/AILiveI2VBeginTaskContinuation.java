/*
 * Holds the suspended state of an AILiveI2VTask beginTask call. Each resume stores the incoming
 * value, marks label and calls beginTask again, passing this object as its continuation.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {213, 226}, m = "beginTask")
public final class AILiveI2VBeginTaskContinuation extends _03Yr {
    public Object result;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VBeginTaskContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VBeginTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.beginTask$1");
        this.result = obj;
        // The OR sets only the sign bit and keeps the low 31 bits intact, so label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.task.beginTask(this);
        TraceLogger.end("AILiveI2VTask@dffe.beginTask$1");
        return beginTask;
    }
}
