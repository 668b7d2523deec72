/*
 * Holds the suspended state of a getAutoFillCertificate call on the auto-fill repository: the
 * value it was resumed with and a label. On resume it hands itself back to that same call.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.poi.thirdparty.repo.PaymentAutoFillApi$Companion", f = "PaymentAutoFillApi.kt", l = 26, m = "getAutoFillCertificate")
public final class AutoFillCertificateContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final AutoFillRepository repository;

    public AutoFillCertificateContinuation(AutoFillRepository companion, CoroutineContinuation<? super AutoFillCertificateContinuation> $completion) {
        super((CoroutineContinuation) $completion);
        this.repository = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PaymentAutoFillApi$Companion@c47.getAutoFillCertificate$1");
        this.result = $result;
        // Mark the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repository call with a null argument and this object as its continuation.
        // Whatever that call returns goes straight back to the resumer, between begin and end
        // trace markers.
        Object obj = this.repository.getAutoFillCertificate(null, this);
        TraceLogger.end("PaymentAutoFillApi$Companion@c47.getAutoFillCertificate$1");
        return obj;
    }
}
