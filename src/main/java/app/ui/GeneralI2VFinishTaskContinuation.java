/*
 * Lets finishTask of a GeneralI2VTask resume at either of two suspension points, keeping a _02dV
 * value across them. Each resume stores the value, flags the label and re-enters finishTask with
 * this object.
 */
package app.ui;

import X._02dV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {508, 408}, m = "finishTask")
public final class GeneralI2VFinishTaskContinuation extends ContinuationImpl {
    public _02dV L$0;
    public Object result;
    public int label;
    public final GeneralI2VTask this$0;

    public GeneralI2VFinishTaskContinuation(GeneralI2VTask generalI2VTask, Continuation<? super GeneralI2VFinishTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.finishTask$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever finishTask returns, a value or the suspension marker, is handed straight back
        // to the caller that resumed this object.
        Object objFinishTask = this.this$0.finishTask(this);
        TraceLogger.end("GeneralI2VTask@5977.finishTask$1");
        return objFinishTask;
    }
}
