/*
 * Continuation object for the view model's quota check. It keeps the resumed result and a state
 * label. When resumed, it calls checkQuota again with itself as the continuation, inside trace
 * markers, and returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel", f = "AIGCOfflineProcessingViewModel.kt", l = {678, 683}, m = "isQuotaValid")
public final class IsQuotaValidContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public final AIGCOfflineProcessingViewModel viewModel;

    public IsQuotaValidContinuation(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super IsQuotaValidContinuation> continuation) {
        this.viewModel = aIGCOfflineProcessingViewModel;

        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.isQuotaValid$1");
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, which flags a resume before
        // checkQuota is re-entered with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        Object isQuotaValid = this.viewModel.checkQuota(null, null, this);
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.isQuotaValid$1");
        return isQuotaValid;
    }
}
