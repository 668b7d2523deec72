/*
 * Sends cart requests through one shared service factory, which is built when the object is first
 * used and has a GecNetInterceptor callback attached. Each suspend method creates a CartApi proxy
 * from that factory and forwards its argument. An Exception is caught and returned as an error
 * value instead of being thrown.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetCartPreloadRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.interceptor.GecNetInterceptor
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object CartNetworkRepository {
    /**
     * The callback is attached before build(), so every CartApi created from this factory shares
     * it.
     */
    val api: ServiceFactory2 = ServiceManager.get().getService(IECRetrofitFactory::class.java)
        .createBuilder("https://commerce-api.example/")
        .apply { withCallback(GecNetInterceptor()) }
        .build()

    suspend fun getCartInfoByParams(param: Map<String, Any?>): Response<n> {
        return try {
            // Passes the raw parameter map to addItemToCartRaw and returns that response
            // unchanged.
            api.create(CartApi::class.java).addItemToCartRaw(param)
        } catch (e: Exception) {
            // The error value carries -1 and the exception's toString text, with the other three
            // fields null.
            Response(-1, e.toString(), null, null,null)
        }
    }

    suspend fun getCart(request: GetCartRequest): Response<n> {
        return try {
            api.create(CartApi::class.java).getCart(request)
        } catch (e: Exception) {
            Response(-1, e.toString(), null, null,null)
        }
    }

    suspend fun getCartPreload(request: GetCartPreloadRequest): Response<n> {
        return try {
            api.create(CartApi::class.java).getCartPreload(request)
        } catch (e: Exception) {
            Response(-1, e.toString(), null, null,null)
        }
    }

    suspend fun getPreloadCartInfo(request: GetPreloadCartInfoRequest): PreloadCartInfoResponse {
        return try {
            api.create(CartApi::class.java).getPreloadCartInfo(request)
        } catch (e: Exception) {
            // This response type takes only the exception text.
            PreloadCartInfoResponse(e.toString())
        }
    }
}
