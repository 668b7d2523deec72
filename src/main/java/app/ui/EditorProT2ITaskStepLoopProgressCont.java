/*
 * Resume frame for EditorProT2ITask.stepLoopProgress, which has four suspension points. The
 * I2VServerTaskInput and an int in I$0 persist between them. invokeSuspend calls stepLoopProgress
 * again with this object inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {190, 201, 205, 208}, m = "stepLoopProgress")
public final class EditorProT2ITaskStepLoopProgressCont extends ContinuationImpl {
    // Input kept so that stepLoopProgress can go on using it after each pause.
    public I2VServerTaskInput input;
    public final /* synthetic */ EditorProT2ITask this$0;
    public int I$0;
    public Object result;
    public int label;

    public EditorProT2ITaskStepLoopProgressCont(EditorProT2ITask editorProT2ITask, Continuation<? super EditorProT2ITaskStepLoopProgressCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2ITask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2ITask@3dc4.stepLoopProgress$1");
        this.result = obj;
        // The sign bit is set before re-entry, so the method sees a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        Object stepLoopProgress = this.this$0.stepLoopProgress(null, this);
        TraceLogger.end("EditorProT2ITask@3dc4.stepLoopProgress$1");
        return stepLoopProgress;
    }
}
