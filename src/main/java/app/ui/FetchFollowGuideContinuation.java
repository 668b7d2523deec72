/*
 * Holds the resumable state for TopLiveBubbleManager's suspending fetchFollowGuide method. On
 * resume it records the result, marks label and calls the manager's method again, passing itself
 * as the continuation so the call continues from this object's saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.follow.TopLiveBubbleManager", f = "TopLiveBubbleManager.kt", l = 427, m = "fetchFollowGuide")
public final class FetchFollowGuideContinuation extends SuspendContinuationImpl {
    public final TopLiveBubbleManager manager;
    public Object result;
    public int label;


    public FetchFollowGuideContinuation(TopLiveBubbleManager topLiveBubbleManager, Continuation<? super FetchFollowGuideContinuation> continuation) {
        super(continuation);
        this.manager = topLiveBubbleManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TopLiveBubbleManager@e3c2.fetchFollowGuide$1");
        TopLiveBubbleManager topLiveBubbleManager = this.manager;
        this.result = result;
        // Turns on the sign bit of label and leaves the remaining bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // Whatever the manager returns is passed straight back to the caller.
        Object followGuide = topLiveBubbleManager.fetchFollowGuide(this);
        TraceLogger.end("TopLiveBubbleManager@e3c2.fetchFollowGuide$1");
        return followGuide;
    }
}
