/*
 * Lets beginTask of a GeneralI2VTask resume at its one suspension point. It has no result field
 * and keeps the resumed value in L$0, then flags the label and re-enters beginTask with this
 * object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = 136, m = "beginTask")
public final class GeneralI2VBeginTaskContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VBeginTaskContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VBeginTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.beginTask$1");
        // The incoming value overwrites whatever L$0 held, so L$0 carries the resumed value into
        // beginTask.
        this.L$0 = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objBeginTask = this.this$0.beginTask(this);
        TraceLogger.end("GeneralI2VTask@5977.beginTask$1");
        return objBeginTask;
    }
}
