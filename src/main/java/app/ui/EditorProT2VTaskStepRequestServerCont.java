/*
 * Resume frame for EditorProT2VTask.stepRequestServer, which suspends at four points. It keeps a
 * TaskInput and the awaited outcome between them. On each resume it re-enters stepRequestServer
 * with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {157, 191, 194, 198}, m = "stepRequestServer")
public final class EditorProT2VTaskStepRequestServerCont extends ContinuationImpl {
    // TaskInput preserved across every suspension of stepRequestServer.
    public TaskInput state;
    public final /* synthetic */ EditorProT2VTask this$0;
    public Object result;
    public int label;

    public EditorProT2VTaskStepRequestServerCont(EditorProT2VTask editorProT2VTask, Continuation<? super EditorProT2VTaskStepRequestServerCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2VTask@7008.stepRequestServer$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the final value, or the suspension marker if the method pauses again.
        Object stepRequestServer = this.this$0.stepRequestServer(null, this);
        TraceLogger.end("EditorProT2VTask@7008.stepRequestServer$1");
        return stepRequestServer;
    }
}
