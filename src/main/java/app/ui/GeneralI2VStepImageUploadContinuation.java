/*
 * Lets stepImageUpload of a GeneralI2VTask resume at any of four suspension points, keeping one
 * untyped value across them. Each resume stores the value, flags the label and re-enters the
 * method with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {142, 173, 174, 177}, m = "stepImageUpload")
public final class GeneralI2VStepImageUploadContinuation extends ContinuationImpl {
    // The only saved local; the resumed call must cast it back to its real type.
    public Object L$0;
    public Object result;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VStepImageUploadContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VStepImageUploadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.stepImageUpload$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so state after a resume comes from this object.
        Object objStepImageUpload = this.this$0.stepImageUpload(null, this);
        TraceLogger.end("GeneralI2VTask@5977.stepImageUpload$1");
        return objStepImageUpload;
    }
}
