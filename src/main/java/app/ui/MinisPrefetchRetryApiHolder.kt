/*
 * Builds the Retrofit RetryPrefetchApi for the https host once, when this object is first
 * accessed. The retry count and timeout come from FetchNetworkConfigHolder.configLazy, whose value
 * is resolved during that initialisation.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.dispersion.ab.FetchNetworkConfig

/**
 * network request, to get result by other service
 */
object MinisPrefetchRetryApiHolder {
    private val prefetchHost: String =
        "https://" + AppContextHolder20.contentLayout.createdSource // 接口服务地址
    private val retrofitFactory: IRetrofitFactory? =
        pluggableSpi(
            IRetrofitFactory::class.java
        )
    val timeoutMillis: Long

    val api: RetryPrefetchApi?

    init {
        val configLazy: DeferredValue2<FetchNetworkConfig> = FetchNetworkConfigHolder.configLazy
        val retry = configLazy.value.retry
        val timeout = configLazy.value.timeout

        // The config timeout is in seconds and is scaled to milliseconds, so 5 becomes 5000.
        this.timeoutMillis = timeout * 1000L

        // api is null when no IRetrofitFactory is registered or when createBuilder returns null.
        api = retrofitFactory?.let { factory ->
            val builder: Builder? = factory.createBuilder(prefetchHost)
            builder?.let { builder ->
                builder.retryCount = retry
                val retrofit = builder.build().retrofit
                retrofit
                    .create(RetryPrefetchApi::class.java)
            }
        }
    }
}
