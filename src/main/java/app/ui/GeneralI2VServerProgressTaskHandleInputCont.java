/*
 * Resume frame for GeneralI2VServerProgressTask.handleInput, which suspends at one point. It
 * carries a TaskInput and the awaited outcome across that pause. On resume it calls handleInput
 * again with this same continuation inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = 96, m = "handleInput")
public final class GeneralI2VServerProgressTaskHandleInputCont extends ContinuationImpl {
    /**
     * The TaskInput is saved before the pause so that handleInput still has it after resuming.
     */
    public TaskInput state;
    public final /* synthetic */ GeneralI2VServerProgressTask this$0;
    public Object result;
    public int label;

    public GeneralI2VServerProgressTaskHandleInputCont(GeneralI2VServerProgressTask generalI2VServerProgressTask, Continuation<? super GeneralI2VServerProgressTaskHandleInputCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = generalI2VServerProgressTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VServerProgressTask@5734.handleInput$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object handleInput = this.this$0.handleInput(null, this);
        TraceLogger.end("GeneralI2VServerProgressTask@5734.handleInput$1");
        return handleInput;
    }
}
