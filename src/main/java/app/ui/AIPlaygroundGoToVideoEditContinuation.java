/*
 * Continuation state for AIPlaygroundLogicComponent.goToVideoEdit. On resume it records the
 * outcome, flags the label and re-enters goToVideoEdit with itself, so the method can pick up
 * after either of its suspension points.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.aiplayground.logic.AIPlaygroundLogicComponent", f = "AIPlaygroundLogicComponent.kt", l = {203, 204}, m = "goToVideoEdit")
public final class AIPlaygroundGoToVideoEditContinuation extends SuspendContinuationImpl {
    public final AIPlaygroundLogicComponent component;
    public Object result;
    public int label;

    public AIPlaygroundGoToVideoEditContinuation(AIPlaygroundLogicComponent aiPlaygroundComponent, Continuation<? super AIPlaygroundGoToVideoEditContinuation> continuation) {
        super(continuation);
        this.component = aiPlaygroundComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundLogicComponent@6c52.goToVideoEdit$1");
        this.result = obj;
        // The sign bit lets goToVideoEdit tell a resumed call from a new one and reuse this object
        // instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        Object value = component.goToVideoEdit(this);
        TraceLogger.end("AIPlaygroundLogicComponent@6c52.goToVideoEdit$1");
        return value;
    }
}
