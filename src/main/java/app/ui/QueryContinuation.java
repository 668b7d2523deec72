/*
 * Resumption frame for IapPaymentManager.query: invokeSuspend stores the delivered value in
 * result, flags label and calls query with a null argument and this frame.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.query.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {62}, m = "query")
public final class QueryContinuation extends _03Yr {
    public Object result;
    public final IapPaymentManager iapPaymentManager;
    public int label;

    public QueryContinuation(IapPaymentManager iapPaymentManager, _03KS<? super QueryContinuation> continuation) {
        super((_03KS) continuation);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.query$1");
        this.result = obj;
        // Setting the sign bit marks a resume; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        Object detectStoreCountryCode = this.iapPaymentManager.query(null, this);
        TraceLogger.end("IAPImpl@b899.query$1");
        return detectStoreCountryCode;
    }

}
