/*
 * Records where I2VTask.stepImageUpload paused among four suspension points and keeps an
 * AbsTaskOutput in L$0 across the pause. Each resume saves the incoming value, marks label and
 * calls stepImageUpload again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {203, 213, 214, 217}, m = "stepImageUpload")
public final class I2VStepImageUploadState extends ContinuationImpl {
    // Set before a suspension so the output built so far is still at hand after the resume.
    public AbsTaskOutput L$0;

    public int label;

    public Object result;

    public final I2VTask this$0;

    public I2VStepImageUploadState(I2VTask i2vTask, Continuation<? super I2VStepImageUploadState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.stepImageUpload$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; only this continuation carries the step's state on
        // re-entry.
        Object result2 = this.this$0.stepImageUpload(null, null, this);
        TraceSection.end("I2VTask@a318.stepImageUpload$1");
        return result2;
    }
}
