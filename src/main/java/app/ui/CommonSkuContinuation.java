/*
 * Suspension frame for IapPaymentManager.queryCommonSku: each resume records the delivered value
 * in result and calls queryCommonSku again with a null argument and this frame.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.queryCommonSku.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {67}, m = "queryCommonSku")
public final class CommonSkuContinuation extends _03Yr {

    public Object result;

    public final IapPaymentManager iapPaymentManager;

    public int label;

    public CommonSkuContinuation(IapPaymentManager iapPaymentManager, _03KS<? super CommonSkuContinuation> $completion) {
        super((_03KS) $completion);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.queryCommonSku$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags this frame as being resumed without losing the resume
        // point held in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object queryCommonSku = this.iapPaymentManager.queryCommonSku(null, this);
        TraceLogger.end("IAPImpl@b899.queryCommonSku$1");
        return queryCommonSku;
    }
}
