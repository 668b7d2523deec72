/*
 * Resume frame for I2VServerTask.stepRequestServer, which suspends at four points. It keeps a
 * TaskInput and the awaited outcome between them. On each resume it re-enters stepRequestServer
 * with itself inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {112, 154, 157, 160}, m = "stepRequestServer")
public final class I2VServerTaskStepRequestServerCont extends ContinuationImpl {
    // TaskInput preserved across every suspension of stepRequestServer.
    public TaskInput state;
    public final /* synthetic */ I2VServerTask this$0;
    public Object result;
    public int label;

    public I2VServerTaskStepRequestServerCont(I2VServerTask i2VServerTask, Continuation<? super I2VServerTaskStepRequestServerCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = i2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VServerTask@7088.stepRequestServer$1");
        this.result = obj;
        // The sign bit is set before re-entry, so the method sees a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        Object stepRequestServer = this.this$0.stepRequestServer(null, this);
        TraceLogger.end("I2VServerTask@7088.stepRequestServer$1");
        return stepRequestServer;
    }
}
