/*
 * Resumption frame for IapPaymentManager.environmentPrecheck, holding the manager, the last
 * delivered value and the resume label; invokeSuspend re-runs environmentPrecheck with a null
 * argument and this frame between trace begin and end calls.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.environmentPrecheck.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = 71, m = "environmentPrecheck")
public final class EnvironmentPrecheckContinuation extends _03Yr {

    public final IapPaymentManager iapPaymentManager;
    public Object result;
    public int label;

    public EnvironmentPrecheckContinuation(IapPaymentManager iapPaymentManager, _03KS<? super EnvironmentPrecheckContinuation> $completion) {
        super((_03KS) $completion);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.environmentPrecheck$1");
        this.result = obj;
        // Only the sign bit changes, so the resume point in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        Object environmentPrecheck = this.iapPaymentManager.environmentPrecheck(null, this);
        TraceLogger.end("IAPImpl@b899.environmentPrecheck$1");
        return environmentPrecheck;
    }
}
