/*
 * Holds the suspended state of an AILiveI2VTask stepDownload call, keeping the task input and an
 * intermediate result across suspensions. Each resume re-enters stepDownload.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {341, 348, 368, 375, 378, 380}, m = "stepDownload")
public final class AILiveI2VStepDownloadContinuation extends _03Yr {
    public TaskInput input;
    // Kept apart from suspendResult: suspendResult takes each resumed value, while result is not
    // written here.
    public Object result;
    public Object suspendResult;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VStepDownloadContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VStepDownloadContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.stepDownload$1");
        this.suspendResult = obj;
        // Only the sign bit is added: label 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        Object stepDownload = this.task.stepDownload(this);
        TraceLogger.end("AILiveI2VTask@dffe.stepDownload$1");
        return stepDownload;
    }
}
