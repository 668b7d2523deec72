/*
 * Holds the suspended state of an AILiveI2VTask stepServerI2V call, keeping the image upload
 * output and the input between suspensions. Each resume re-enters stepServerI2V.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {278, 290, 317, 320, 323}, m = "stepServerI2V")
public final class AILiveI2VStepServerContinuation extends _03Yr {
    // Typed ImageUploadTaskOutput, unlike input, which stays an untyped Object.
    public ImageUploadTaskOutput imageUploadOutput;
    public Object input;
    public Object result;
    public final AILiveI2VTask task;
    public int label;

    public AILiveI2VStepServerContinuation(AILiveI2VTask aILiveI2VTask, _03KS<? super AILiveI2VStepServerContinuation> continuation) {
        super((_03KS) continuation);
        this.task = aILiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.stepServerI2V$1");
        this.result = obj;
        // Only the sign bit is added: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null. The values they stand for sit in this object's
        // imageUploadOutput and input fields.
        Object stepServerI2V = this.task.stepServerI2V(null, null, this);
        TraceLogger.end("AILiveI2VTask@dffe.stepServerI2V$1");
        return stepServerI2V;
    }
}
