/*
 * Wraps three calls to an e-commerce anchor API so that none of them throws to the caller. Each
 * one builds an API proxy from one shared Retrofit instance and sends its request. If any
 * Exception is raised, it returns a new empty BaseResponse whose message holds that exception's
 * message. refreshShortTouch first waits for the caller's delay, and that wait sits inside the
 * same try.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.EcAnchorApi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.RefreshShortTouchRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.RefreshShortTouchResponse
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.data.QuickProductCheck
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse
import kotlinx.coroutines.delay

object EcAnchorRepository {

    /**
     * Built once, when the object is first accessed; each call below creates a fresh EcAnchorApi
     * proxy from it.
     */
    private val retrofit = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .createBuilder("https://api.example")
        .build()

    // Failures are turned into an empty response that carries the error message.
    suspend fun checkQuickProductAvailable(productId: String): BaseResponse<QuickProductCheck> {
        return try {
            val api = retrofit.create(EcAnchorApi::class.java)
            api.checkQuickProductAvailable(productId)
        } catch (e: Exception) {
            val resp = BaseResponse<QuickProductCheck>()
            // toString on a null message gives the text "null", so the message is never null.
            resp.message = e.message.toString()
            resp
        }
    }

    suspend fun preloadCreation(): BaseResponse<n> {
        return try {
            val api = retrofit.create(EcAnchorApi::class.java)
            api.preloadCreation()
        } catch (e: Exception) {
            val resp = BaseResponse<n>()
            resp.message = e.message.toString()
            resp
        }
    }

    suspend fun refreshShortTouch(roomId: String, productId: String, productIds: List<String>, delayMillis: Long): BaseResponse<RefreshShortTouchResponse> {
        return try {
            // A cancellation during this wait is also an Exception, so it is caught and returned
            // as a response like any other failure.
            delay(delayMillis)
            val api = retrofit.create(EcAnchorApi::class.java)
            api.refreshShortTouch(
                RefreshShortTouchRequestBody(
                    roomId,
                    productId,
                    productIds
                )
            )
        } catch (e: Exception) {
            val resp = BaseResponse<RefreshShortTouchResponse>()
            resp.message = e.message.toString()
            resp
        }
    }
}
