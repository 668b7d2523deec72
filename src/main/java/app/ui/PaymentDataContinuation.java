/*
 * Coroutine body that publishes fetched payment method data into CardMaskConfig. invoke clones it
 * through create with the same data and runs it with Unit. invokeSuspend rethrows a failed resume
 * value, then passes the captured data to the static setter between trace markers. Nothing
 * suspends, so the body finishes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentSdkProcess$initAsync$1$2$1", f = "PaymentSdkProcess.kt", l = {}, m = "invokeSuspend")
public final class PaymentDataContinuation extends SuspendLambda implements Function2 {
    public final PaymentMethodsData data;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PaymentDataContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PaymentDataContinuation(PaymentMethodsData paymentMethodsData, Continuation continuation) {
        this.data = paymentMethodsData;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PaymentDataContinuation(this.data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentSdkProcess@9b34.initAsync$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultControl.throwOnFailure(obj);
        CardMaskConfig cardMaskConfig = CardMaskConfig.INSTANCE;
        PaymentMethodsData paymentMethodsData = this.data;
        // The setter is static, so the value is shared by every reader of CardMaskConfig rather
        // than held by this coroutine.
        CardMaskConfig.setPaymentMethodsData(paymentMethodsData);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaymentSdkProcess@9b34.initAsync$1$2$1");
        return unit;
    }
}
