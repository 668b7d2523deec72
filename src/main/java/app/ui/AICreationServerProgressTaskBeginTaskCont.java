/*
 * Keeps the paused state of AICreationServerProgressTask.beginTask across its two suspension
 * points. That state is the owning task, its input, the awaited outcome and a step counter. When
 * the awaited work completes, invokeSuspend re-enters beginTask with this same object inside a
 * named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskInput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {127, 142}, m = "beginTask")
public final class AICreationServerProgressTaskBeginTaskCont extends ContinuationImpl {
    // The input is saved before suspending so that beginTask can still read it after it resumes.
    public GeneralI2VServerProgressTaskInput input;
    public final /* synthetic */ AICreationServerProgressTask this$0;
    public Object result;
    public int label;

    public AICreationServerProgressTaskBeginTaskCont(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskBeginTaskCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = aICreationServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationServerProgressTask@fd9e.beginTask$1");
        this.result = obj;
        // Sets the sign bit of label to flag a resume, while the low bits still name the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        Object beginTask = this.this$0.beginTask(null, this);
        TraceLogger.end("AICreationServerProgressTask@fd9e.beginTask$1");
        return beginTask;
    }
}
