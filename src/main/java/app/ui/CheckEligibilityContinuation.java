/*
 * Continuation that resumes checkExternalPaymentEligibility on an IapServiceClass after it
 * suspends. It keeps the service, the last resumed value and a state label, and each resume
 * re-enters the service's suspend implementation with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapServiceClass;

@DebugMetadata(c = "com.bytedance.android.live.iap.service.IapServiceClass", f = "IapServiceClass.kt", l = {738}, m = "checkExternalPaymentEligibility$suspendImpl")
public final class CheckEligibilityContinuation extends ContinuationImpl {
    public final IapServiceClass service;
    public Object result;
    public int label;

    public CheckEligibilityContinuation(IapServiceClass iapServiceClass, Continuation<? super CheckEligibilityContinuation> continuation) {
        super(continuation);
        this.service = iapServiceClass;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("IapServiceClass@66cd.checkExternalPaymentEligibility$1");
        this.result = obj;
        // Setting the sign bit marks this as a resume, so the suspend implementation reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = IapServiceClass.checkExternalPaymentEligibilitySuspendImpl(this.service, null, null, this);
        MethodTrace.end("IapServiceClass@66cd.checkExternalPaymentEligibility$1");
        return suspendResult;
    }
}
