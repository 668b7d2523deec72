/*
 * Continuation for the view model's prepareCorrespondingDraft. Each resumption saves the resumed
 * value, sets label's sign bit and re-enters prepareCorrespondingDraft(this), returning its result
 * unboxed and unchecked.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel", f = "FailedReviewViewModel.kt", l = {307, 309}, m = "prepareCorrespondingDraft")
public final class PrepareCorrespondingDraftContinuation extends SuspendContinuationImpl {
    // Value delivered by the latest resumption.
    public Object result;
    public final FailedReviewViewModel viewModel;
    public int label;

    public PrepareCorrespondingDraftContinuation(FailedReviewViewModel failedReviewViewModel, _03KS<? super PrepareCorrespondingDraftContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = failedReviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModel@9b63.prepareCorrespondingDraft$1");
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Unlike the repo continuations, the result is neither compared with _07td.LJFF() nor
        // wrapped in Result2.
        Object prepareResult = this.viewModel.prepareCorrespondingDraft(this);
        TraceLogger.end("FailedReviewViewModel@9b63.prepareCorrespondingDraft$1");
        return prepareResult;
    }
}
