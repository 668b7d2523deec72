/*
 * Holds the suspended state of a getAutoFillHost call on the auto-fill repository, keeping the
 * resumed value and a label. On resume it hands itself back to that call.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.poi.thirdparty.repo.PaymentAutoFillApi$Companion", f = "PaymentAutoFillApi.kt", l = 34, m = "getAutoFillHost")
public final class AutoFillHostContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final AutoFillRepository repository;

    public AutoFillHostContinuation(AutoFillRepository companion, CoroutineContinuation<? super AutoFillHostContinuation> $completion) {
        super((CoroutineContinuation) $completion);
        this.repository = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PaymentAutoFillApi$Companion@c47.getAutoFillHost$1");
        this.result = $result;
        // Mark the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repository call with a null argument and this object as continuation,
        // returning its result unchanged between the trace markers.
        Object obj = this.repository.getAutoFillHost(null, this);
        TraceLogger.end("PaymentAutoFillApi$Companion@c47.getAutoFillHost$1");
        return obj;
    }
}
