/*
 * Builds the Retrofit PrefetchApi for the https host once, when this object is first accessed,
 * with a fixed retry count of 1; the 5000 ms timeout value is exposed to callers.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// 单例并进行懒加载
object MinisPrefetchApiHolder {
    private val prefetchHost: String =
        "https://" + AppContextHolder20.contentLayout.createdSource // 接口服务地址

    // SPI获取网络配置接口
    private val retrofitFactory: IRetrofitFactory? =
        pluggableSpi(IRetrofitFactory::class.java)

    val timeoutMillis: Long

    // 初始化接口实例
    val api: PrefetchApi?

    init {
        val retry = 1
        // default timeout 5000ms
        val timeout = 5000L
        this.timeoutMillis = timeout

        // api stays null when no IRetrofitFactory is registered or createBuilder returns null, so
        // callers must null-check it.
        api = retrofitFactory?.let { factory ->
            val builder = factory.createBuilder(prefetchHost) // base url
            builder?.let { builder ->
                builder.retryCount = retry
                // 设置重试次数
                val retrofit = builder.build().retrofit
                retrofit.create(
                    // 创建接口实例
                    PrefetchApi::class.java
                )
            }
        }
    }
}
