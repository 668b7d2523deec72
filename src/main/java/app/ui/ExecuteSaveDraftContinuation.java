/*
 * Resumption state for AITheaterGenerationDraftComponent.executeSaveDraftInternal. On resume it
 * stores the incoming value, flags the label and re-enters that method with itself, which reads
 * label and result to continue.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.component.AITheaterGenerationDraftComponent", f = "AITheaterGenerationDraftComponent.kt", l = {143}, m = "executeSaveDraftInternal-IoAF18A")
public final class ExecuteSaveDraftContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AITheaterGenerationDraftComponent this$0;

    public ExecuteSaveDraftContinuation(AITheaterGenerationDraftComponent component, Continuation<? super ExecuteSaveDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.begin("AITheaterGenerationDraftComponent@85c0.executeSaveDraftInternal$1");
        this.result = invokeSuspend;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object saveResult = this.this$0.executeSaveDraftInternal(this);
        // The suspended marker is passed back unchanged so the caller keeps waiting; only a
        // finished value is boxed.
        if (saveResult == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AITheaterGenerationDraftComponent@85c0.executeSaveDraftInternal$1");
            return saveResult;
        }
        // A finished value is wrapped in a ResultBox before it leaves this frame.
        ResultBox boxImpl = ResultBox.boxImpl(saveResult);
        TraceLogger.end("AITheaterGenerationDraftComponent@85c0.executeSaveDraftInternal$1");
        return boxImpl;
    }
}
