/*
 * Continuation object for the suspending getLivePreviewECIconInfo call. It holds the label and
 * last result across suspensions. When resumed, it stores the incoming result, sets the label's
 * sign bit and calls back into the companion with itself. That bit lets the function recognize a
 * resumption instead of a fresh call. A trace section is opened and closed around each resumption.
 */
package app.ui;

/**
 * 协程续体类 - GetIconInfoContinuation
 */
@CoroutineDebugInfo(
    className = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.api.LivePreviewECIconInfoApi$Companion",
    fileName = "LivePreviewECIconInfoApi.kt",
    lineNumber = 24,
    methodName = "getLivePreviewECIconInfo"
)
public final class GetIconInfoContinuation extends SuspendContinuationImpl {
    
    public Object result;
    public int label;
    
    public final LivePreviewECIconInfoApiCompanion companion;
    
    public GetIconInfoContinuation(LivePreviewECIconInfoApiCompanion companion, Continuation<? super GetIconInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.companion = companion;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LivePreviewECIconInfoApi$Companion@74f5.getLivePreviewECIconInfo$1");
        this.result = result;
        // Setting the sign bit marks a resume; the called function is expected to clear it before
        // reading its saved state from label.
        this.label |= Integer.MIN_VALUE;
        // Returning the function's value passes through either the final result or a suspension
        // marker from the resumed call.
        Object returnValue = companion.getLivePreviewECIconInfo(this);
        TraceLogger.end("LivePreviewECIconInfoApi$Companion@74f5.getLivePreviewECIconInfo$1");
        return returnValue;
    }
}
