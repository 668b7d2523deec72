/*
 * A suspend block with no captured state that shows a loading dialog through
 * IndependentPricingHelper.showLoadingDialog and returns Unit. create makes a fresh instance for
 * the new continuation, and invoke runs create and then invokeSuspend with Unit.INSTANCE. Nothing
 * in the body suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PaymentPricingHelper$queryPaymentPrice$1$1$2", f = "PaymentPricingHelper.kt", l = {}, m = "invokeSuspend")
public final class PaymentPriceRefreshLambda extends SuspendLambda implements Function2 {
    public PaymentPriceRefreshLambda(Continuation<? super PaymentPriceRefreshLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PaymentPriceRefreshLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentPriceRefreshLambda) create(obj, (Continuation) ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentPricingHelper@c559.queryPaymentPrice$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resume value, so the dialog is not shown after an error.
        ResultUtils.throwOnFailure(obj);
        // Calling getClass on the singleton throws NullPointerException when instance is null,
        // before the static dialog call runs.
        IndependentPricingHelper.instance.getClass();
        IndependentPricingHelper.showLoadingDialog();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentPrice$1$1$2");
        return unit;
    }
}
