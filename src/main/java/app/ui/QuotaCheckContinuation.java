/*
 * Continuation frame for the view model's quota check. When resumed, it saves the value in result,
 * sets the sign bit of label to mark resumption, and calls handleQuotaTask with this frame,
 * returning its outcome directly.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel", f = "AIGCOfflineProcessingViewModel.kt", l = 853, m = "checkQuotaLimit")
public final class QuotaCheckContinuation extends SuspendContinuationImpl {
    /**
     * Holds the value delivered on the latest resumption.
     */
    public Object result;
    public final AIGCOfflineProcessingViewModel this$0;
    public int label;

    public QuotaCheckContinuation(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super QuotaCheckContinuation> continuation) {
        super(continuation);
        this.this$0 = aIGCOfflineProcessingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.checkQuotaLimit$1");
        this.result = obj;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.handleQuotaTask(null, this);
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.checkQuotaLimit$1");
        return obj;
    }
}
