/*
 * Lets cancel of a GeneralI2VTask resume at either of its two suspension points. With no result
 * field, the resumed value goes into L$0 before the label is flagged and cancel is re-entered with
 * this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {423, 425}, m = "cancel")
public final class GeneralI2VCancelContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VCancelContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.cancel$1");
        // Any value saved in L$0 before the pause is replaced by the resumed value here.
        this.L$0 = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objCancel = this.this$0.cancel(this);
        TraceLogger.end("GeneralI2VTask@5977.cancel$1");
        return objCancel;
    }
}
