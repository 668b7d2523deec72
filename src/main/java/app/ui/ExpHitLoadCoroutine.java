/*
 * Continuation for a suspending call to ExpHitManager.hasExpHit: on resume it saves the result,
 * flags label and re-enters the method, which continues from the saved state.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.manager.SocialGameExpHitManager", f = "SocialGameExpHitManager.kt", l = {140}, m = "checkIfAnyUserHit")
public final class ExpHitLoadCoroutine extends SuspendContinuationImpl {
    // One value the method keeps across its suspension point.
    public Object spilledObject0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ ExpHitManager manager;

    public ExpHitLoadCoroutine(ExpHitManager expHitManager, Continuation<? super ExpHitLoadCoroutine> continuation) {
        super((Continuation) continuation);
        this.manager = expHitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialGameExpHitManager@2bf9.checkIfAnyUserHit$1");
        this.result = obj;
        // The sign bit marks a resume, so hasExpHit picks up this continuation instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object hasExpHit = this.manager.hasExpHit(null, null, 0, this);
        TraceSection.end("SocialGameExpHitManager@2bf9.checkIfAnyUserHit$1");
        return hasExpHit;
    }
}
