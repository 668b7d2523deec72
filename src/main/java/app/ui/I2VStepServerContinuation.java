/*
 * Holds the suspended state of an I2VTaskRunner server step, keeping the input, image upload
 * output and frame output between suspensions. Each resume re-enters submitServerTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {228, 235, 250, 253, 257}, m = "stepServerI2V")
public final class I2VStepServerContinuation extends _03Yr {
    public Object input;
    public ImageUploadTaskOutput imageUploadOutput;
    public RefreshFrameTaskOutput frameOutput;
    public Object result;
    public final I2VTaskRunner runner;
    public int label;

    public I2VStepServerContinuation(I2VTaskRunner i2VTaskRunner, _03KS<? super I2VStepServerContinuation> continuation) {
        super((_03KS) continuation);
        this.runner = i2VTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.stepServerI2V$1");
        // In this class the resumed value goes into result, not a suspendResult field.
        this.result = obj;
        // The OR keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null. Their values are held in this object's input,
        // imageUploadOutput and frameOutput fields.
        Object submitServerTask = this.runner.submitServerTask(null, null, null, this);
        TraceLogger.end("I2VTask@a318.stepServerI2V$1");
        return submitServerTask;
    }
}
