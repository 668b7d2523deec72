/*
 * Resume frame for EditorProT2ITask.beginTask, which has three suspension points. It saves no
 * locals beyond the task, the awaited outcome and label. invokeSuspend re-enters beginTask with
 * this object inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {108, 120, 132}, m = "beginTask")
public final class EditorProT2ITaskBeginTaskCont extends ContinuationImpl {
    public final /* synthetic */ EditorProT2ITask this$0;
    public Object result;
    public int label;

    public EditorProT2ITaskBeginTaskCont(EditorProT2ITask editorProT2ITask, Continuation<? super EditorProT2ITaskBeginTaskCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editorProT2ITask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditorProT2ITask@3dc4.beginTask$1");
        this.result = obj;
        // The sign bit marks a resume, while the low bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.this$0.beginTask(null, null, this);
        TraceLogger.end("EditorProT2ITask@3dc4.beginTask$1");
        return beginTask;
    }
}
