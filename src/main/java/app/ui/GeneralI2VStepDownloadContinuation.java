/*
 * Carries stepDownload of a GeneralI2VTask across eight suspension points, keeping one untyped
 * value and a TaskInput so both survive each pause. Resuming stores the value, flags the label and
 * re-enters stepDownload with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {258, 266, 274, 295, 303, 311, 314, 315}, m = "stepDownload")
public final class GeneralI2VStepDownloadContinuation extends ContinuationImpl {
    // Untyped slot kept across pauses; it must be cast back when read.
    public Object L$0;
    // Task input kept across the pauses.
    public TaskInput L$1;
    public Object result;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VStepDownloadContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VStepDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.stepDownload$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // stepDownload takes no other argument, so no placeholder values are passed.
        Object objStepDownload = this.this$0.stepDownload(this);
        TraceLogger.end("GeneralI2VTask@5977.stepDownload$1");
        return objStepDownload;
    }
}
