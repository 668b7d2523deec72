/*
 * Continuation for the view model's onInit. On each resumption it stores the resumed value in
 * rawResult, sets label's sign bit and calls onInit(this) again. The result of onInit is returned
 * directly, with no _07td.LJFF() check and no Result2 boxing, unlike the repo continuations.
 */
package app.ui;

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel", f = "FailedReviewViewModel.kt", l = {298, 299, 300, 301, 302, 303}, m = "onInit")
public final class OnInitContinuation extends SuspendContinuationImpl {
    // locals of onInit kept across its suspension points
    public Object spilledFirst;
    public Object spilledSecond;
    public Object spilledThird;
    public Object spilledFourth;
    // The only spill slot with a declared type, FailedReviewState.
    public FailedReviewState spilledState;
    public Object rawResult;
    // Resume state for onInit; invokeSuspend sets its sign bit.
    public int label;
    public final FailedReviewViewModel viewModel;

    public OnInitContinuation(FailedReviewViewModel failedReviewViewModel, _03KS<? super OnInitContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = failedReviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModel@9b63.onInit$1");
        this.rawResult = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object initResult = this.viewModel.onInit(this);
        TraceLogger.end("FailedReviewViewModel@9b63.onInit$1");
        return initResult;
    }
}
