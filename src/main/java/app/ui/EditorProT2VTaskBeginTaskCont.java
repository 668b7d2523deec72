/*
 * Resume frame for EditorProT2VTask.beginTask, which has three suspension points. It holds only
 * the task, the awaited outcome and label. invokeSuspend re-enters beginTask with this object
 * inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {125, 137, 149}, m = "beginTask")
public final class EditorProT2VTaskBeginTaskCont extends ContinuationImpl {
    public final /* synthetic */ EditorProT2VTask this$0;
    public Object result;
    public int label;

    public EditorProT2VTaskBeginTaskCont(EditorProT2VTask editorProT2VTask, Continuation<? super EditorProT2VTaskBeginTaskCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2VTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2VTask@7008.beginTask$1");
        this.result = obj;
        // The sign bit marks a resume, while the low bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.this$0.beginTask(null, null, this);
        TraceLogger.end("EditorProT2VTask@7008.beginTask$1");
        return beginTask;
    }
}
