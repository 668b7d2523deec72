/*
 * Runs CalcPaymentMethodPriceCallCoroutine inside withTimeout, using the requestTimeOut from
 * EcPaymentIndependentPriceConfigSettings. If the timeout fires or the call throws, the Throwable
 * goes to ErrorReporter19 and is swallowed, and null is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CalcPaymentMethodPriceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class CalcPaymentMethodPriceCoroutine(
    private val calcPaymentMethodPriceRequest: CalcPaymentMethodPriceRequest
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("PaymentApi${"$"}Companion@725.calcPaymentMethodPrice\$2")

        var result: Any? = null

        // The catch takes Throwable, so it also catches the exception withTimeout throws when time
        // runs out; callers see only null and must treat it as a failed price lookup.
        try {
            val requestTimeOut = EcPaymentIndependentPriceConfigSettings.getConfig().requestTimeOut
            result = withTimeout(requestTimeOut, CalcPaymentMethodPriceCallCoroutine(calcPaymentMethodPriceRequest))
        } catch (t: Throwable) {
            ErrorReporter19.report(t)
        }

        TraceSection.end("PaymentApi${"$"}Companion@725.calcPaymentMethodPrice\$2")

        return result
    }
}
