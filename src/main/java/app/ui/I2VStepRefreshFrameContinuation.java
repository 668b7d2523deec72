/*
 * Holds the suspended state of an I2VTaskRunner frame refresh, keeping the I2VTaskInput, an
 * NLEEditor, an EditorSession2 and a result across suspensions. Each resume re-enters
 * refreshFrame.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {178, 191, 192}, m = "stepRefreshFrame")
public final class I2VStepRefreshFrameContinuation extends _03Yr {
    // Not written by invokeSuspend: resumed values go to suspendResult instead.
    public Object result;
    public I2VTaskInput input;
    public NLEEditor editor;
    public EditorSession2 frame;
    public Object suspendResult;
    public final I2VTaskRunner runner;
    public int label;

    public I2VStepRefreshFrameContinuation(I2VTaskRunner i2VTaskRunner, _03KS<? super I2VStepRefreshFrameContinuation> continuation) {
        super((_03KS) continuation);
        this.runner = i2VTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VTask@a318.stepRefreshFrame$1");
        this.suspendResult = obj;
        // Only the sign bit is added: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument. The input, editor and frame fields travel in this
        // continuation.
        Object refreshFrame = this.runner.refreshFrame(null, this);
        TraceLogger.end("I2VTask@a318.stepRefreshFrame$1");
        return refreshFrame;
    }
}
