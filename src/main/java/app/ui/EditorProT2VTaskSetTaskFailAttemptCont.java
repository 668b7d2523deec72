/*
 * Resume frame for EditorProT2VTask.setTaskFailAttempt, which suspends at two points. An int in
 * I$0 and an object in L$0 survive between those points. On resume, invokeSuspend calls the method
 * again with this continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {462, 467}, m = "setTaskFailAttempt")
public final class EditorProT2VTaskSetTaskFailAttemptCont extends ContinuationImpl {
    // Int local kept across a suspension.
    public int I$0;
    // Object local kept across a suspension.
    public Object L$0;
    public final /* synthetic */ EditorProT2VTask this$0;
    public Object result;
    public int label;

    public EditorProT2VTaskSetTaskFailAttemptCont(EditorProT2VTask editorProT2VTask, Continuation<? super EditorProT2VTaskSetTaskFailAttemptCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2VTask@7008.setTaskFailAttempt$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the method's final value, or the suspension marker if it pauses again.
        Object setTaskFailAttempt = this.this$0.setTaskFailAttempt(0, null, null, this);
        TraceLogger.end("EditorProT2VTask@7008.setTaskFailAttempt$1");
        return setTaskFailAttempt;
    }
}
