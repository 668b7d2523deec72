/*
 * Continuation for a suspending call to ExpHitManager.requestExpByUid: on resume it saves the
 * result, flags label and re-enters the method, which restores its locals from the spilled fields.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.internalshare.impl.manager.SocialGameExpHitManager", f = "SocialGameExpHitManager.kt", l = {116}, m = "requestExpByUid")
public final class ExpHitFetchCoroutine extends SuspendContinuationImpl {
    // Two objects and one int that the method saves across its suspension point and restores on
    // resume.
    public Object spilledObject0;
    public Object spilledObject1;
    public int spilledInt0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ ExpHitManager manager;

    public ExpHitFetchCoroutine(ExpHitManager expHitManager, Continuation<? super ExpHitFetchCoroutine> continuation) {
        super((Continuation) continuation);
        this.manager = expHitManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialGameExpHitManager@2bf9.requestExpByUid$1");
        this.result = obj;
        // The sign bit marks this as a resume, so requestExpByUid reuses this object rather than
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        Object requestExpByUid = this.manager.requestExpByUid(null, null, 0, this);
        TraceSection.end("SocialGameExpHitManager@2bf9.requestExpByUid$1");
        return requestExpByUid;
    }
}
