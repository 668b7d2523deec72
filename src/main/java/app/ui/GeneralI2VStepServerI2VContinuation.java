/*
 * Lets stepServerI2V of a GeneralI2VTask resume at any of five suspension points, keeping one
 * untyped value and an ImageUploadTaskOutput across them. Each resume stores the value, flags the
 * label and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {189, 203, 229, 235, 242}, m = "stepServerI2V")
public final class GeneralI2VStepServerI2VContinuation extends ContinuationImpl {
    public Object L$0;
    // The image upload output kept across the pauses.
    public ImageUploadTaskOutput L$1;
    public Object result;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VStepServerI2VContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VStepServerI2VContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.stepServerI2V$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; after a resume the saved fields stand in for them.
        Object objStepServerI2V = this.this$0.stepServerI2V(null, null, this);
        TraceLogger.end("GeneralI2VTask@5977.stepServerI2V$1");
        return objStepServerI2V;
    }
}
