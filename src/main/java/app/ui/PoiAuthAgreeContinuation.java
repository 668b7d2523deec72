/*
 * Continuation for the authAgree suspend call. On resume it stores the value and re-enters
 * fetchPopupAuth on the repo, passing itself.
 */
package app.ui;

@SuppressWarnings({"unchecked", "ConstantConditions", "unused"})
@CoroutineMetadata(
    m = "authAgree",
    c = "com.ss.android.ugc.aweme.poi.compliance.repo.PoiComplianceApi$Companion",
    f = "PoiComplianceApi.kt",
    l = {32}
)
public final class PoiAuthAgreeContinuation extends ContinuationImpl {
    public final PoiComplianceAuthRepo repo;
    public int label;
    public Object result;

    public PoiAuthAgreeContinuation(PoiComplianceAuthRepo repo, Continuation<? super PoiAuthAgreeContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.startPhase("PoiComplianceApi$Companion@d97b.authAgree$1");
        this.result = obj;
        // Setting the sign bit marks the label as resumed, so the re-entered suspend function
        // reuses this continuation and continues from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object ret = this.repo.fetchPopupAuth(this);
        TraceMachine.stopPhase("PoiComplianceApi$Companion@d97b.authAgree$1");
        return ret;
    }
}
