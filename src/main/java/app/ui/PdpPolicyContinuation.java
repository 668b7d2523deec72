/*
 * Continuation for a suspended PdpPolicyHandlerA.setPolicies call, with public holder and policies
 * fields alongside result and label. Each invokeSuspend stores the resume value, sets label's sign
 * bit and re-enters setPolicies with null arguments and this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoppolicies.PdpPolicyHolderKt", f = "PdpPolicyHolder.kt", l = {65}, m = "setPolicies")
public final class PdpPolicyContinuation extends SuspendContinuationImpl {
    public Object holder;
    public int label;
    public Object policies;
    public Object result;

    public PdpPolicyContinuation(Continuation<? super PdpPolicyContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpPolicyHolderKt@43a2.setPolicies$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object policies = PdpPolicyHandlerA.setPolicies(null, null, this);
        TraceLogger.end("PdpPolicyHolderKt@43a2.setPolicies$1");
        return policies;
    }
}
