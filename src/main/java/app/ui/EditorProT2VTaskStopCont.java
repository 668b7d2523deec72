/*
 * Resume frame for EditorProT2VTask.stop, which has two suspension points. It keeps the task, the
 * awaited outcome and the step counter. invokeSuspend calls stop again with itself inside a named
 * trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {420, 421}, m = "stop")
public final class EditorProT2VTaskStopCont extends ContinuationImpl {
    public final /* synthetic */ EditorProT2VTask this$0;
    public Object result;
    public int label;

    public EditorProT2VTaskStopCont(EditorProT2VTask editorProT2VTask, Continuation<? super EditorProT2VTaskStopCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2VTask@7008.stop$1");
        this.result = obj;
        // Flags a resume in the sign bit and leaves the step index in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object stop = this.this$0.stop(this);
        TraceLogger.end("EditorProT2VTask@7008.stop$1");
        return stop;
    }
}
