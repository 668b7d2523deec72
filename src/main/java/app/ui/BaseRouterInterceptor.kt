/*
 * Gives router interceptors two services that are resolved on first use, plus static helpers for
 * reading the raw ad from the context and making an empty business model.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Base router interceptor providing common functionality.
 *
 * Features:
 * - Service lazy loading
 * - Common helper methods
 * - Default business model factory
 */
abstract class BaseRouterInterceptor : RouterInterceptor {

    /**
     * Each instance looks the service up on first access and reuses it after that.
     */
    val mainServiceLazy by lazy { ServiceManager.get().getService(ICRouterMainService::class.java) }
    val adapterServiceLazy by lazy {
        ServiceManager.get().getService(ICRouterAdapterService::class.java)
    }

    companion object {
        @JvmStatic
        fun getAwemeRawAd(commonPayload: CRouterContext?): AwemeRawAd? {
            // Returns null when the context is null or when rawAdData is not an AwemeRawAd.
            return commonPayload?.rawAdData as? AwemeRawAd
        }

        @JvmStatic
        fun defaultBusinessModel(): CRouterCustomBusinessModel =
            CRouterCustomBusinessModel()
    }
}
