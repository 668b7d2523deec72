/*
 * Builds a Retrofit-backed PaymentAutoFillApi and exposes two suspend lookups that return null
 * instead of throwing.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsResBystander
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander
import com.ss.android.ugc.aweme.poi_api.model.AutoFillCertificateResp
import com.ss.android.ugc.aweme.poi_api.model.AutoFillHostResp

object AutoFillRepository {

    /**
     * Each call builds a new client from Api.BASE_URL with a location interceptor and two
     * bystanders; with retryCount at 0, a failed request is not retried here.
     */
    @JvmStatic
    fun createApi(): PaymentAutoFillApi {
        val builder = ServiceManager.get().getService<IRetrofitFactory>(IRetrofitFactory::class.java)
            .createBuilder(Api.BASE_URL)
        builder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
        builder.addBystander(LsResBystander)
        builder.addBystander(LsPreloadCheckerBystander)
        builder.retryCount = 0
        return builder.build().retrofit.create(PaymentAutoFillApi::class.java)
    }

    suspend fun getAutoFillCertificate(url: String): AutoFillCertificateResp? {
        // No client is cached between calls, and runCatching turns any Throwable, from building or
        // from the request, into null.
        return runCatching { createApi().getAutoFillCertificate(url) }.getOrNull()
    }

    suspend fun getAutoFillHost(url: String): AutoFillHostResp? {
        return runCatching { createApi().getAutoFillHost(url) }.getOrNull()
    }
}
