/*
 * Holds the suspended state of an AILiveI2VTask stepImageUpload call. Each resume stores the
 * resumed value and re-enters stepImageUpload with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {235, 249, 262, 265, 268}, m = "stepImageUpload")
public final class AILiveI2VStepImageUploadContinuation extends _03Yr {
    public Object input;
    public Object suspendResult;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VStepImageUploadContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VStepImageUploadContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.stepImageUpload$1");
        this.suspendResult = obj;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the input argument. The input field travels inside this continuation.
        Object stepImageUpload = this.task.stepImageUpload(null, this);
        TraceLogger.end("AILiveI2VTask@dffe.stepImageUpload$1");
        return stepImageUpload;
    }
}
