/*
 * Lets stop of a GeneralI2VTask resume at its single suspension point. With no result field, the
 * resumed value is kept in L$0, the label is flagged and stop is re-entered with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = 418, m = "stop")
public final class GeneralI2VStopContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VStopContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VStopContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The trace section opens before L$0 is overwritten and closes after stop returns, so it
        // covers the whole resumed step.
        TraceLogger.begin("GeneralI2VTask@5977.stop$1");
        this.L$0 = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objStop = this.this$0.stop(this);
        TraceLogger.end("GeneralI2VTask@5977.stop$1");
        return objStop;
    }
}
