/*
 * Resume frame for EditI2VServerTask.stepRequestServer, which has four suspension points. Between
 * them it keeps a TaskInput and the awaited outcome. Each time an awaited call completes, it
 * re-enters stepRequestServer with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {130, 151, 154, 160}, m = "stepRequestServer")
public final class EditI2VServerTaskStepRequestServerCont extends ContinuationImpl {
    // TaskInput saved so that stepRequestServer can use it after any of its pauses.
    public TaskInput state;
    public final /* synthetic */ EditI2VServerTask this$0;
    public Object result;
    public int label;

    public EditI2VServerTaskStepRequestServerCont(EditI2VServerTask editI2VServerTask, Continuation<? super EditI2VServerTaskStepRequestServerCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editI2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditI2VServerTask@cf5c.stepRequestServer$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the method's final value, or the suspension marker if it pauses at a later
        // point.
        Object stepRequestServer = this.this$0.stepRequestServer(null, this);
        TraceLogger.end("EditI2VServerTask@cf5c.stepRequestServer$1");
        return stepRequestServer;
    }
}
