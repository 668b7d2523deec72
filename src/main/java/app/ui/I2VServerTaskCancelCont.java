/*
 * Resume frame for I2VServerTask.cancel, which has two suspension points. It keeps the task, the
 * awaited outcome and the step counter. invokeSuspend re-enters cancel with itself inside a named
 * trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {262, 263}, m = "cancel")
public final class I2VServerTaskCancelCont extends ContinuationImpl {
    public final /* synthetic */ I2VServerTask this$0;
    public Object result;
    public int label;

    public I2VServerTaskCancelCont(I2VServerTask i2VServerTask, Continuation<? super I2VServerTaskCancelCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = i2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VServerTask@7088.cancel$1");
        this.result = obj;
        // Flags a resume in the sign bit and keeps the step index in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.this$0.cancel(this);
        TraceLogger.end("I2VServerTask@7088.cancel$1");
        return cancel;
    }
}
