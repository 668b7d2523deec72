/*
 * Continuation state for the component's suspending evaluate. When resumed, it saves the incoming
 * result, sets the resumed flag and calls evaluate again with itself, inside trace begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveUpdatedModelComponent", f = "AILiveUpdatedModelComponent.kt", l = {76}, m = "evaluateNewModel")
public final class EvaluateNewModelContinuation extends ContinuationImpl {
    // These slots keep values that evaluate saves before suspending, so they survive until it
    // resumes.
    public long spilledLong;
    // This holds the value or failure that the coroutine was resumed with, for evaluate to read.
    public Object result;
    public int label;
    public Object spilledObject;
    public final AiLiveRootComponent component;

    public EvaluateNewModelContinuation(AiLiveRootComponent aiLiveRootComponent, Continuation<? super EvaluateNewModelContinuation> continuation) {
        super((Continuation) continuation);
        this.component = aiLiveRootComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveUpdatedModelComponent@e783.evaluateNewModel$1");
        this.result = obj;
        // Marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The result may be the suspended marker if evaluate suspends again.
        Object evaluated = this.component.evaluate(null, this);
        TraceLogger.end("AILiveUpdatedModelComponent@e783.evaluateNewModel$1");
        return evaluated;
    }
}
