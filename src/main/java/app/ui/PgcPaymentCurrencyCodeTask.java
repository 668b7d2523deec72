/*
 * Suspend task that fetches the currency code from the IapService that ServiceLocator returns.
 * Both invoke and create build a new instance tied to the supplied continuation; invoke drops its
 * first argument and runs the new instance at once with Unit. Nothing in the body suspends, so
 * invokeSuspend returns the string itself.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pgcsubscription.payment.v2.PaymentProcessHelper$getPlayStoreCurrencyCode$2", f = "PaymentProcessHelper.kt", l = {}, m = "invokeSuspend")
public final class PgcPaymentCurrencyCodeTask extends SuspendTask implements Function2 {
    public PgcPaymentCurrencyCodeTask(SuspendContinuation<? super PgcPaymentCurrencyCodeTask> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PgcPaymentCurrencyCodeTask((SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return new PgcPaymentCurrencyCodeTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeLogger.log("PaymentProcessHelper@4057.getPlayStoreCurrencyCode$2");
        CoroutineMarkers.getSuspended();
        // The resumed value is checked first, so a carried failure is thrown before any lookup.
        ResultChecks.throwOnFailure(obj);
        // No instance state is used; each run performs its own service lookup and returns whatever
        // code it reports.
        String currencyCode = ServiceLocator.getService(IapService.class).getCurrencyCode();
        TimeLogger.on("PaymentProcessHelper@4057.getPlayStoreCurrencyCode$2");
        return currencyCode;
    }
}
