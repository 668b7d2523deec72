/*
 * Coroutine that passes a queried payment method, together with its captured refresh, silent and
 * callback values, to InstallmentRules.handleRequestResult, then completes with Unit. The
 * constructor stores all four values, and create copies them into a new instance bound to the
 * given completion. invoke runs that new instance at once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

// Coroutine that hands the queried payment method and its flags over to InstallmentRules.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PaymentPricingHelper$queryPaymentPrice$1$1$3",
    f = "PaymentPricingHelper.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PaymentPriceQueryTask extends SuspendLambda implements Function2 {

    public final PaymentMethod paymentMethod;
    public final boolean refresh;
    public final boolean silent;
    // Callback forwarded as is; anything handleRequestResult does with it happens inside that
    // call, before this coroutine returns.
    public final PaymentCallback callback;

    public PaymentPriceQueryTask(PaymentMethod paymentMethod, boolean refresh, boolean silent, PaymentCallback callback, Continuation<? super PaymentPriceQueryTask> completion) {
        super(2, completion);
        this.paymentMethod = paymentMethod;
        this.refresh = refresh;
        this.silent = silent;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PaymentPriceQueryTask(paymentMethod, refresh, silent, callback, (Continuation<? super PaymentPriceQueryTask>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PaymentPricingHelper@c559.queryPaymentPrice$1$1$3");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure in the incoming result is rethrown here, so handleRequestResult is not called
        // for a failed result.
        ResultUtils.throwOnFailure(result);

        // The shared InstallmentRules.instance comes first and the second argument is always the
        // literal true. The captured method, refresh, silent and callback follow in the same order
        // as the constructor takes them.
        InstallmentRules.handleRequestResult(InstallmentRules.instance, true, this.paymentMethod, this.refresh, this.silent, this.callback);

        Unit unit = Unit.INSTANCE;
        TraceSection.end("PaymentPricingHelper@c559.queryPaymentPrice$1$1$3");
        return unit;
    }
}
