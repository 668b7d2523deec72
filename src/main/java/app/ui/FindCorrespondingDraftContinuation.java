/*
 * Continuation for the repo's findCorrespondingDraft, which takes only the continuation. On each
 * resumption it saves the resumed value, sets the sign bit of label and calls
 * findCorrespondingDraft(this) again. A result identical to _07td.LJFF() is returned unchanged,
 * and any other result is boxed with Result2.box_impl. TraceLogger begin and end bracket both
 * exits.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModelRepo", f = "FailedReviewViewModelRepo.kt", l = {40}, m = "findCorrespondingDraft-IoAF18A")
public final class FindCorrespondingDraftContinuation extends SuspendContinuationImpl {
    // Latest resumed value, kept for the re-entered call.
    public Object result;
    public final FailedReviewViewModelRepo repo;
    public int label;

    public FindCorrespondingDraftContinuation(FailedReviewViewModelRepo failedReviewViewModelRepo, _03KS<? super FindCorrespondingDraftContinuation> continuation) {
        super((_03KS) continuation);
        this.repo = failedReviewViewModelRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModelRepo@7b24.findCorrespondingDraft$1");
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object findCorrespondingDraft = this.repo.findCorrespondingDraft(this);
        if (findCorrespondingDraft == _07td.LJFF()) {
            TraceLogger.end("FailedReviewViewModelRepo@7b24.findCorrespondingDraft$1");
            return findCorrespondingDraft;
        }
        Result2 result2 = Result2.box_impl(findCorrespondingDraft);
        TraceLogger.end("FailedReviewViewModelRepo@7b24.findCorrespondingDraft$1");
        return result2;
    }
}
