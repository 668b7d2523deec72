/*
 * Holds the resumable state for TopLiveBubbleManager's suspending getTopliveGoLiveGuidance method.
 * When resumed, it saves the result, flags label and re-enters the manager's method with itself,
 * so that method can continue from the state kept in this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.follow.TopLiveBubbleManager", f = "TopLiveBubbleManager.kt", l = 694, m = "getTopliveGoLiveGuidance")
public final class GetGoLiveGuidanceContinuation extends SuspendContinuationImpl {
    public final TopLiveBubbleManager manager;
    public Object result;
    public int label;


    public GetGoLiveGuidanceContinuation(TopLiveBubbleManager topLiveBubbleManager, Continuation<? super GetGoLiveGuidanceContinuation> continuation) {
        super(continuation);
        this.manager = topLiveBubbleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TopLiveBubbleManager@e3c2.getTopliveGoLiveGuidance$1");
        TopLiveBubbleManager topLiveBubbleManager = this.manager;
        this.result = result;
        // Sets the sign bit of label before the method is re-entered, and keeps the other bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        // The value from the manager is returned unchanged.
        Object goLiveGuidance = topLiveBubbleManager.getTopliveGoLiveGuidance(this);
        TraceLogger.end("TopLiveBubbleManager@e3c2.getTopliveGoLiveGuidance$1");
        return goLiveGuidance;
    }
}
