/*
 * Resumption frame for IapPaymentManager.purchase: each resume saves the delivered value in result
 * and calls purchase again with a null argument and this frame.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.purchase.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {81}, m = "purchase")
public final class PurchaseContinuation extends _03Yr {
    public Object result;
    public final IapPaymentManager iapPaymentManager;
    public int label;

    public PurchaseContinuation(IapPaymentManager iapPaymentManager, _03KS<? super PurchaseContinuation> continuation) {
        super((_03KS) continuation);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.purchase$1");
        this.result = obj;
        // Marks the frame as resumed via the sign bit while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        Object purchase = this.iapPaymentManager.purchase(null, this);
        TraceLogger.end("IAPImpl@b899.purchase$1");
        return purchase;
    }

}
