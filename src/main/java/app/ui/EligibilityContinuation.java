/*
 * Resumes IapPaymentManager.checkExternalPaymentEligibility: invokeSuspend saves the value handed
 * back in result, flags label and re-enters the method with a null argument and this frame,
 * returning what it returns, all inside a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.checkExternalPaymentEligibility.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {85}, m = "checkExternalPaymentEligibility")
public final class EligibilityContinuation extends _03Yr {
    public Object result;
    public final IapPaymentManager iapPaymentManager;
    public int label;

    public EligibilityContinuation(IapPaymentManager iapPaymentManager, _03KS<? super EligibilityContinuation> continuation) {
        super((_03KS) continuation);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.checkExternalPaymentEligibility$1");
        this.result = obj;
        // The sign bit tells the re-entered method it is resuming this frame; the lower bits still
        // hold where to continue.
        this.label |= Integer.MIN_VALUE;
        Object checkExternalPaymentEligibility = this.iapPaymentManager.checkExternalPaymentEligibility(null, this);
        TraceLogger.end("IAPImpl@b899.checkExternalPaymentEligibility$1");
        return checkExternalPaymentEligibility;
    }

}
