/*
 * Continuation that re-enters the repo's deleteEffect with itself on each resumption, after
 * storing the resumed value and setting label's sign bit. If deleteEffect returns the very object
 * that _07td.LJFF() yields, that object is returned as it is; otherwise the value goes out boxed
 * by Result2.box_impl.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModelRepo", f = "FailedReviewViewModelRepo.kt", l = {73}, m = "deleteEffect-IoAF18A")
public final class DeleteEffectContinuation extends SuspendContinuationImpl {
    public Object result;
    public final FailedReviewViewModelRepo repo;
    public int label;

    public DeleteEffectContinuation(FailedReviewViewModelRepo failedReviewViewModelRepo, _03KS<? super DeleteEffectContinuation> continuation) {
        super((_03KS) continuation);
        this.repo = failedReviewViewModelRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FailedReviewViewModelRepo@7b24.deleteEffect$1");
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object deleteEffect = this.repo.deleteEffect(this);
        // A reference comparison, not equals, chooses the unboxed path.
        if (deleteEffect == _07td.LJFF()) {
            TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteEffect$1");
            return deleteEffect;
        }
        Result2 result2 = Result2.box_impl(deleteEffect);
        TraceLogger.end("FailedReviewViewModelRepo@7b24.deleteEffect$1");
        return result2;
    }
}
