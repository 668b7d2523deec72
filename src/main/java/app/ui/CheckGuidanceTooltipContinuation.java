/*
 * Holds the resumable state for the suspending checkGuidanceTooltip method of
 * TopLiveBubbleManager. When it is resumed, it saves the incoming result, flags label and calls
 * back into the manager's method with itself as the continuation, so that method can pick up from
 * the state kept here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.follow.TopLiveBubbleManager", f = "TopLiveBubbleManager.kt", l = 444, m = "checkGuidanceTooltip")
public final class CheckGuidanceTooltipContinuation extends SuspendContinuationImpl {
    public final TopLiveBubbleManager manager;
    public Object result;
    public int label;



    public CheckGuidanceTooltipContinuation(TopLiveBubbleManager topLiveBubbleManager, Continuation<? super CheckGuidanceTooltipContinuation> continuation) {
        super(continuation);
        this.manager = topLiveBubbleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TopLiveBubbleManager@e3c2.checkGuidanceTooltip$1");
        TopLiveBubbleManager topLiveBubbleManager = this.manager;
        this.result = result;
        // Sets the sign bit of label before calling back into the method, and leaves the other
        // bits as they are.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null when the method is re-entered, and the call's return value is
        // passed back unchanged.
        Object checkGuidanceTooltip = topLiveBubbleManager.checkGuidanceTooltip(null, this);
        TraceLogger.end("TopLiveBubbleManager@e3c2.checkGuidanceTooltip$1");
        return checkGuidanceTooltip;
    }
}
