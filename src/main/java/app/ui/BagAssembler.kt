/*
 * Sends a bag assemble request for a room through one shared Retrofit client and turns any
 * exception into a null result.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleRequest
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object BagAssembler {
    /**
     * Built once, when the object is first accessed, and reused by every call.
     */
    val retrofitClient: Retrofit2 = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .createBuilder("https://commerce.example")
        .build()

    suspend fun getBagAssemble(roomId: String, request: BagAssembleRequest): Any? {
        return try {
            // A new BagAssembleApi proxy is created from the shared client on each call.
            retrofitClient.create(BagAssembleApi::class.java)
                .getBagAssemble(roomId, request.mergeParamsToJsonObject())
        } catch (_: Exception) {
            null
        }
    }
}
