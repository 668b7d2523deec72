/*
 * Lets stepPostProcessing of a GeneralI2VTask resume at any of four suspension points. It keeps a
 * GeneralI2VPostProcessingTaskOutput across them, and on each resume stores the value, flags the
 * label and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {363, 391, 392, 396}, m = "stepPostProcessing")
public final class GeneralI2VStepPostProcessingContinuation extends ContinuationImpl {
    // The post-processing output kept across a pause, typed so no cast is needed when it is read
    // back.
    public GeneralI2VPostProcessingTaskOutput L$0;
    public Object result;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VStepPostProcessingContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VStepPostProcessingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.stepPostProcessing$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The result of stepPostProcessing is returned as is, including the suspension marker when
        // it pauses again.
        Object objStepPostProcessing = this.this$0.stepPostProcessing(this);
        TraceLogger.end("GeneralI2VTask@5977.stepPostProcessing$1");
        return objStepPostProcessing;
    }
}
