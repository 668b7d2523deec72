/*
 * Continuation for the repo's deleteDraft. Each resumption records the resumed value in result,
 * sets label's sign bit and calls repo.deleteDraft(null, this) again. A return identical to
 * _07td.LJFF() is handed back unchanged, and any other value is wrapped with Result2.box_impl.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModelRepo", f = "FailedReviewViewModelRepo.kt", l = {95}, m = "deleteDraft-gIAlu-s")
public final class DeleteDraftContinuation extends SuspendContinuationImpl {
    // Holds the resumed value, stored before deleteDraft is re-entered.
    public Object result;
    public final FailedReviewViewModelRepo repo;
    // Resume state for deleteDraft; only its sign bit is touched here.
    public int label;

    public DeleteDraftContinuation(FailedReviewViewModelRepo failedReviewViewModelRepo, _03KS<? super DeleteDraftContinuation> continuation) {
        super((_03KS) continuation);
        this.repo = failedReviewViewModelRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModelRepo@7b24.deleteDraft$1");
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object deleteDraft = this.repo.deleteDraft(null, this);
        if (deleteDraft == _07td.LJFF()) {
            TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteDraft$1");
            return deleteDraft;
        }
        Result2 result2 = Result2.box_impl(deleteDraft);
        TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteDraft$1");
        return result2;
    }
}
