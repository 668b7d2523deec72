/*
 * Resume frame for I2VServerTask.run, which has six suspension points. It carries a TaskInput and
 * the awaited outcome between them. invokeSuspend re-enters run with this object inside a named
 * trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {52, 53, 56, 57, 58, 59}, m = "run")
public final class I2VServerTaskRunCont extends ContinuationImpl {
    // TaskInput kept so that run can continue from any of its six pauses.
    public TaskInput state;
    public final /* synthetic */ I2VServerTask this$0;
    public Object result;
    public int label;

    public I2VServerTaskRunCont(I2VServerTask i2VServerTask, Continuation<? super I2VServerTaskRunCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = i2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VServerTask@7088.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the final value of run, or the suspension marker if it pauses again.
        Object run = this.this$0.run(null, this);
        TraceLogger.end("I2VServerTask@7088.run$1");
        return run;
    }
}
