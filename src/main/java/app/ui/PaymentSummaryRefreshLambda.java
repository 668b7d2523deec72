/*
 * A suspend block with nothing captured that calls IndependentPricingHelper.showLoadingDialog once
 * and returns Unit.LIZ, traced between TraceLogger begin and end. create gives each continuation
 * its own instance, and invoke calls create and then invokeSuspend. There is no suspension point,
 * so the result is returned on the first run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PaymentPricingHelper$queryPaymentSummary$1$1$2", f = "PaymentPricingHelper.kt", l = {}, m = "invokeSuspend")
public final class PaymentSummaryRefreshLambda extends SuspendLambda implements Function2 {
    public PaymentSummaryRefreshLambda(Continuation<? super PaymentSummaryRefreshLambda> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PaymentSummaryRefreshLambda((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentSummaryRefreshLambda) create(obj, (Continuation) ((Continuation) obj2))).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentPricingHelper@c559.queryPaymentSummary$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure in the resume value is thrown here, so the dialog is skipped on error.
        ResultUtils.throwOnFailure(obj);
        // Throws NullPointerException if the singleton instance is null, before the dialog is
        // requested.
        IndependentPricingHelper.instance.getClass();
        IndependentPricingHelper.showLoadingDialog();
        Unit unit = Unit.LIZ;
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1$1$2");
        return unit;
    }
}
