/*
 * Limits the partial render call to the requestTimeOut from
 * EcPaymentIndependentPriceConfigSettings, the same setting the price calculation uses. Any
 * Throwable, including the timeout, is reported to ErrorReporter19 and becomes a null result.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRenderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class PartialRenderOspCoroutine(
    private val billInfoRenderRequest: BillInfoRenderRequest
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("OrderSubmitApi${"$"}Companion@33ec.partialRenderOsp\$2")

        var result: Any? = null

        try {
            val requestTimeOut =
                EcPaymentIndependentPriceConfigSettings.getConfig().requestTimeOut
            // When time runs out, withTimeout cancels PartialRenderCallCoroutine and throws, and
            // the catch below leaves result as null.
            result = withTimeout(requestTimeOut, PartialRenderCallCoroutine(billInfoRenderRequest))
        } catch (t: Throwable) {
            ErrorReporter19.report(t)
        }

        TraceSection.end("OrderSubmitApi${"$"}Companion@33ec.partialRenderOsp\$2")

        return result
    }
}
