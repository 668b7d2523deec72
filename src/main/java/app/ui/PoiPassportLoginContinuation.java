/*
 * Continuation frame for PoiPassportLoginRepo.login. On resume it stores the delivered value,
 * flags label, and calls login again with itself so the state machine continues from where it
 * suspended.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.compliance.repo.PoiComplianceRepo$operator$1", f = "PoiComplianceRepo.kt", l = {18}, m = "login")
public final class PoiPassportLoginContinuation extends ContinuationFrame {
    // Suspension state index that login reads and updates between steps.
    public int label;
    // Value delivered on resume, which login picks up from this frame.
    public Object result;
    public final PoiPassportLoginRepo repo;

    public PoiPassportLoginContinuation(PoiPassportLoginRepo poiPassportLoginRepo, CoroutineContinuation<? super PoiPassportLoginContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repo = poiPassportLoginRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiComplianceRepo@dd17.operator$1$login$1");
        this.result = obj;
        // Sign bit marks this continuation as resumed for the login state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters login with this frame, which returns either the final result or the suspension
        // marker.
        Object loginResult = this.repo.login(this);
        TraceLogger.end("PoiComplianceRepo@dd17.operator$1$login$1");
        return loginResult;
    }
}
