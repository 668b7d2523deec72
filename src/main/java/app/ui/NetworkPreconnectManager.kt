/*
 * Starts network preconnects for the search page once per process and reports a network quality
 * level. startPreconnect uses an atomic flag so that only the first call proceeds. It checks the
 * experiment switch, schedules the domain preconnect if a positive delay is set, and always queues
 * the image preconnect on the IO executor. getNetworkQuality reads the network state service,
 * keeps the last value it got, and falls back to that value.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.aweme.search.performance.core.config.SearchInitTaskPreConnectForImageExp
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * 网络预连接管理器
 * 负责搜索页网络预连接,获取网络状态,预连接配置等能力
 */
object NetworkPreconnectManager {

    @Volatile
    var initialized = false

    val lastPreconnectTime = AtomicLong(0L)

    // 标识预连接是否已开始,防止 重复启动
    val started = AtomicBoolean(false)

    @Volatile
    var delayedFuture: ScheduledFuture<*>? = null

    // 标识网络状态是否已缓存
    @Volatile
    var statusCached = false

    // 缓存的网络状态
    @Volatile
    var cachedNetworkStatus = NetworkStatus.STRONG

    val configLazy = lazy { PreconnectSettings.getConfig() }

    /**
     * 获取网络质量等级
     * 0: 强网, 1: 弱网, 2: 无网络, 3: 假网络
     */
    fun getNetworkQuality(): Int {
        // If the service call throws, the last stored value is used; before any success that is
        // STRONG, which maps to 0.
        val networkStatus = if (statusCached) {
            // 已经有缓存，直接使用
            cachedNetworkStatus
        } else {
            // 尝试从服务获取
            try {
                val networkStateService =
                    ServiceManager.get().getService(INetworkStateService::class.java)
                val status = networkStateService.networkStatus
                cachedNetworkStatus = status
                status
            } catch (e: Throwable) {
                // 获取失败时使用缓存值
                cachedNetworkStatus
            }
        }
        return when (networkStatus) {
            NetworkStatus.STRONG -> 0
            NetworkStatus.WEAK -> 1
            NetworkStatus.NOT_AVAILABLE -> 2
            NetworkStatus.FAKE -> 3
        }
    }

    /**
     * 启动预连接流程
     */
    fun startPreconnect() {
        // The flag stays true even when the experiment turns out to be off, so later calls never
        // retry.
        if (!started.compareAndSet(false, true)) return
        val cfg = SearchInitTaskPreConnectForImageExp.getEnable()
        if (cfg <= 0) return

        val delayMs = SearchInitTaskPreConnectForImageExp.configLazy.value.delay
        // A null or non-positive delay skips the domain preconnect, but the image preconnect below
        // still runs.
        if (delayMs != null && delayMs > 0) {
            // 延迟执行域名预连接
            ExecutorHolder.scheduledExecutor().schedule(Runnable {
                preconnectDomains()
            }, delayMs, TimeUnit.MILLISECONDS)
        }
        ExecutorHolder.ioExecutor().execute(ImagePreconnectRunnable.INSTANCE)
    }

    /**
     * 预连接 配置的域名列表
     * 从配置中解析域名并调用 TTNetInit 进行预连接
     */
    fun preconnectDomains() {
        val domainList = SearchInitTaskPreConnectForImageExp.configLazy.value.domainList ?: return
        // Entries are used exactly as split, without trimming, e.g. "a.com,b.com" gives two calls.
        val domains = domainList.split(",")
        for (domain in domains) {
            // Each call is wrapped on its own, so one failing domain does not stop the rest.
            runCatching { TTNetInit.preconnectUrl(domain) }
        }
    }

}
