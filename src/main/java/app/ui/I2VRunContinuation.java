/*
 * Holds the suspended state of an I2VTaskRunner run, keeping the input and a
 * RefreshFrameTaskOutput between suspensions. Each resume re-enters runTask.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {72, 73, 80, 85, 86, 87, 88, 89, 90}, m = "run")
public final class I2VRunContinuation extends _03Yr {
    public TaskInput input;
    public Object suspendResult;
    // Frame output is kept here so it outlives the suspension that follows the frame step.
    public RefreshFrameTaskOutput frameOutput;
    public final I2VTaskRunner runner;
    public int label;

    public I2VRunContinuation(I2VTaskRunner i2VTaskRunner, _03KS<? super I2VRunContinuation> continuation) {
        super((_03KS) continuation);
        this.runner = i2VTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.run$1");
        this.suspendResult = obj;
        // The OR keeps the low bits, so label 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.runner.runTask(null, this);
        TraceLogger.end("I2VTask@a318.run$1");
        return runTask;
    }
}
