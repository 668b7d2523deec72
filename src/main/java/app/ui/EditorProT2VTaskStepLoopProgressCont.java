/*
 * Resume frame for EditorProT2VTask.stepLoopProgress, which has four suspension points. The
 * I2VServerTaskInput and an int in I$0 persist across them. invokeSuspend re-enters
 * stepLoopProgress with this object inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {219, 230, 233, 236}, m = "stepLoopProgress")
public final class EditorProT2VTaskStepLoopProgressCont extends ContinuationImpl {
    // Input kept so that stepLoopProgress can keep using it after each pause.
    public I2VServerTaskInput input;
    public final /* synthetic */ EditorProT2VTask this$0;
    public int I$0;
    public Object result;
    public int label;

    public EditorProT2VTaskStepLoopProgressCont(EditorProT2VTask editorProT2VTask, Continuation<? super EditorProT2VTaskStepLoopProgressCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2VTask@7008.stepLoopProgress$1");
        this.result = obj;
        // The sign bit is set before re-entry, so the method sees a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        Object stepLoopProgress = this.this$0.stepLoopProgress(null, this);
        TraceLogger.end("EditorProT2VTask@7008.stepLoopProgress$1");
        return stepLoopProgress;
    }
}
