/*
 * Calls partialRenderOsp with the stored bill request, using an OrderSubmitApi client from
 * ApiFactory, and returns the response as Any?. PartialRenderOspCoroutine runs this block under a
 * timeout.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRenderRequest
import kotlinx.coroutines.CoroutineScope

class PartialRenderCallCoroutine(
    private val billInfoRenderRequest: BillInfoRenderRequest
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin("OrderSubmitApi${"$"}Companion@33ec.partialRenderOsp\$2\$1")

        return run {
            ApiFactory.factory.create(OrderSubmitApi::class.java).partialRenderOsp(billInfoRenderRequest)
        }
            .also {
                TraceSection.end("OrderSubmitApi${"$"}Companion@33ec.partialRenderOsp\$2\$1")
            }
    }
}
