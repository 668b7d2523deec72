/*
 * Continuation that resumes the purchases call on an IapServiceClass after it suspends. It holds
 * the service, the last resumed value and a state label.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapServiceClass;

@DebugMetadata(c = "com.bytedance.android.live.iap.service.IapServiceClass", f = "IapServiceClass.kt", l = {936}, m = "purchases$suspendImpl")
public final class PurchasesContinuation extends ContinuationImpl {
    public final IapServiceClass service;
    public Object result;
    public int label;

    public PurchasesContinuation(IapServiceClass iapServiceClass, Continuation<? super PurchasesContinuation> continuation) {
        super(continuation);
        this.service = iapServiceClass;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("IapServiceClass@66cd.purchases$1");
        this.result = obj;
        // The sign bit marks this as a resume, so the suspend implementation reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = IapServiceClass.purchasesSuspendImpl(this.service, null, this);
        MethodTrace.end("IapServiceClass@66cd.purchases$1");
        return suspendResult;
    }
}
