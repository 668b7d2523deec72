/*
 * Resume frame for EditorProT2ITask.setTaskFailAttempt, which suspends at two points. An int and
 * an object value are kept in I$0 and L$0 between those points. invokeSuspend re-enters the method
 * with this continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {240, 246}, m = "setTaskFailAttempt")
public final class EditorProT2ITaskSetTaskFailAttemptCont extends ContinuationImpl {
    // Int local kept across a suspension.
    public int I$0;
    // Object local kept across a suspension.
    public Object L$0;
    public final /* synthetic */ EditorProT2ITask this$0;
    public Object result;
    public int label;

    public EditorProT2ITaskSetTaskFailAttemptCont(EditorProT2ITask editorProT2ITask, Continuation<? super EditorProT2ITaskSetTaskFailAttemptCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2ITask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2ITask@3dc4.setTaskFailAttempt$1");
        this.result = obj;
        // Flags this call as a resume before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object setTaskFailAttempt = this.this$0.setTaskFailAttempt(0, null, null, this);
        TraceLogger.end("EditorProT2ITask@3dc4.setTaskFailAttempt$1");
        return setTaskFailAttempt;
    }
}
