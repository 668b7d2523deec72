/*
 * Carries finishTask of an AITheaterDMTask across its suspension points: each resume records the
 * incoming value, marks the label and re-enters finishTask with this same object as its
 * continuation.
 */
package app.ui;

import X._02dV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.business.aitheater.AITheaterDMTask", f = "AITheaterDMTask.kt", l = {83, 67, 73}, m = "finishTask")
public final class AITheaterDMTaskFinishTaskContinuation extends ContinuationImpl {
    public _02dV L$0;
    public Object result;
    // Step counter whose low bits name the suspension point reached; the metadata lists three
    // source lines, so three such points can be recorded.
    public int label;
    public final AITheaterDMTask this$0;

    public AITheaterDMTaskFinishTaskContinuation(AITheaterDMTask aiTheaterDmTask, Continuation<? super AITheaterDMTaskFinishTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = aiTheaterDmTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Begin and end bracket the re-entry, so the trace section spans exactly one resumed step.
        TraceLogger.begin("AITheaterDMTask@19e0.finishTask$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object objFinishTask = this.this$0.finishTask(this);
        TraceLogger.end("AITheaterDMTask@19e0.finishTask$1");
        return objFinishTask;
    }
}
