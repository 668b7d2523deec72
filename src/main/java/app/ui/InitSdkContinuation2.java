/*
 * Resumption frame for IapPaymentManager.initSDK; on resume it keeps the delivered value in result
 * and calls initSDK(this) again, inside a trace section named for the resumed call.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.initSDK.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {55}, m = "initSDK")
public final class InitSdkContinuation2 extends _03Yr {

    public Object result;
    public final IapPaymentManager iapPaymentManager;
    public int label;

    public InitSdkContinuation2(IapPaymentManager iapPaymentManager, _03KS<? super InitSdkContinuation2> continuation) {
        super((_03KS) continuation);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.initSDK$1");
        this.result = obj;
        // The sign bit marks a resume and leaves the saved resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object initSDK = this.iapPaymentManager.initSDK(this);
        TraceLogger.end("IAPImpl@b899.initSDK$1");
        return initSDK;
    }

}
