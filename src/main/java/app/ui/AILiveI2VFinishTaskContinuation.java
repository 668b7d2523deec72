/*
 * Holds the suspended state of an AILiveI2VTask finishTask call, including a saved _02dV value and
 * the task result. Each resume re-enters finishTask with this object.
 */
package app.ui;

import X._02dV;
import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {549, 415, 416}, m = "finishTask")
public final class AILiveI2VFinishTaskContinuation extends _03Yr {
    public _02dV lock;
    public Object taskResult;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VFinishTaskContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VFinishTaskContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.finishTask$1");
        // Here the resumed value goes into taskResult; this class has no field named result.
        this.taskResult = obj;
        // The OR keeps the low bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        Object finishTask = this.task.finishTask(this);
        TraceLogger.end("AILiveI2VTask@dffe.finishTask$1");
        return finishTask;
    }
}
