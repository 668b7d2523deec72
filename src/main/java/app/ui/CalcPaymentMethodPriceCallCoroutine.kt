/*
 * Calls calcPaymentMethodPrice on a PaymentApi client built by ApiClientFactory2, passing the
 * stored request, inside a trace section. CalcPaymentMethodPriceCoroutine runs this block under a
 * timeout and turns a failure into null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CalcPaymentMethodPriceRequest
import kotlinx.coroutines.CoroutineScope

class CalcPaymentMethodPriceCallCoroutine(
    private val calcPaymentMethodPriceRequest: CalcPaymentMethodPriceRequest
) : suspend (CoroutineScope) -> Any? {

    /**
     * Nothing here catches errors, so an exception from create or the call skips TraceSection.end
     * and reaches the caller's handler.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("PaymentApi${"$"}Companion@725.calcPaymentMethodPrice\$2\$1")

        var result: Any? = null

        run {
            val create = ApiClientFactory2.factory.create(PaymentApi::class.java)
            result = create.calcPaymentMethodPrice(calcPaymentMethodPriceRequest)
        }

        TraceSection.end("PaymentApi${"$"}Companion@725.calcPaymentMethodPrice\$2\$1")

        return result
    }
}
