/*
 * Builds a fresh interceptor list on each call. The query-param interceptor comes first, the retry
 * and network-info pair is added only when the FeedRetryHolder flag is false, and the CDN score
 * interceptor comes last.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.api.FetchNetworkInfoInterceptor
import com.ss.android.ugc.aweme.feed.api.recommend.FeedPostQueryParamInterceptor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.net.interceptor.CdnScoreInterceptor
import com.ss.android.ugc.aweme.net.interceptor.FeedRetryInterceptorTTNet
import com.ss.android.ugc.aweme.offline.ec.rax.impl.IEcRaxService

object NetworkInterceptors {
    @JvmStatic
    fun createInterceptors(): List<NetworkInterceptor> {
        val interceptors: MutableList<NetworkInterceptor> = ArrayList()
        interceptors.add(FeedPostQueryParamInterceptor())
        if (!(FeedRetryHolder.value.value as Boolean)) {
            interceptors.add(FeedRetryInterceptorTTNet())
            interceptors.add(FetchNetworkInfoInterceptor())
        }
        // The EcRax service is not added as an interceptor; its prepare step runs as a side effect
        // of building the list, and only when the service is found.
        val ecRaxService: IEcRaxService? = pluggableSpi(IEcRaxService::class.java)
        if (ecRaxService != null) {
            ecRaxService.prepare();
        }
        interceptors.add(CdnScoreInterceptor())
        return interceptors
    }

}
