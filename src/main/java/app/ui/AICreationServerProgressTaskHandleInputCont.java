/*
 * Resume frame for AICreationServerProgressTask.handleInput, which suspends at one point. It
 * carries a TaskInput and the awaited outcome across that pause. On resume it calls handleInput
 * again with this same continuation inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = 119, m = "handleInput")
public final class AICreationServerProgressTaskHandleInputCont extends ContinuationImpl {
    /**
     * The TaskInput is saved before the pause so that handleInput still has it after resuming.
     */
    public TaskInput state;
    public final /* synthetic */ AICreationServerProgressTask this$0;
    public Object result;
    public int label;

    public AICreationServerProgressTaskHandleInputCont(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super AICreationServerProgressTaskHandleInputCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = aICreationServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationServerProgressTask@fd9e.handleInput$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object handleInput = this.this$0.handleInput(null, this);
        TraceLogger.end("AICreationServerProgressTask@fd9e.handleInput$1");
        return handleInput;
    }
}
