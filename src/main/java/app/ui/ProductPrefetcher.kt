/*
 * Decides when to send prefetch event names to the listener for a product feed. The caller sets
 * pendingItem and runs prefetchIfReady. That call waits, asks a feature service for predicted play
 * times and compares them with the measured request duration to fire v2_smart_prefetch. When
 * features stay unavailable, it falls back to checkPreloadThreshold, which fires
 * v2_failed_prefetch from position alone.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.experiment.ProductLoadmoreConfigModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONObject

/**
 * 商品预取器：管理商品列表的预加载策略
 */
class ProductPrefetcher(listener: ProductPrefetchListener) {
    val prefetcher: ValueAcceptor<String> = listener
    val scope: TaskScope
    val config: ProductLoadmoreConfigModel
    var job: TaskJob? = null
    var retryCount = 0
    /**
     * Volatile so a value set by another thread is seen after the delay.
     */
    @Volatile
    var pendingItem: FeedPosition? = null

    init {
        val context: CoroutineContext = WorkerDispatcher.dispatcher + JobFactory.create()
        // The empty handler swallows uncaught failures of coroutines launched in this scope.
        this.scope = ScopeFactory.create(context + CoroutineExceptionHandler { _, _ -> })
        this.config = PrefetchConfig.getConfig()
    }

    /**
     * 判断当前位置是否已到达预加载阈值，到达时触发 v2_failed_prefetch
     */
    fun checkPreloadThreshold(index: Int, total: Int) {
        if (!(PrefetchV2Flag.enabled.value as Boolean)) {
            return
        }
        val networkInfo = ServiceManager.get().getService(INetworkStateService::class.java).getEffectiveConnectionType()
        val countWhenPreload = if (NetworkTypeChecker.isTargetNetwork(networkInfo)) {
            (NetworkTypeChecker.preloadConfig.value as PreloadCountConfig).countWhenPreload
        } else if (PreloadFallback.enabled.value as Boolean) {
            PreloadFallback.count()
        } else {
            PreloadDefaults.DEFAULT_COUNT
        }
        // Example: countWhenPreload 3 and total 10 fire from index 7; a count below 1 uses 3; with
        // total 3 or less the last index also fires.
        if (index >= total - (if (countWhenPreload < 1) 3 else countWhenPreload) || index == total - 1 && total <= 3) {
            prefetcher.accept("v2_failed_prefetch")
        }
    }

    /**
     * 异步预取流程：检查待预取项 → 按重试次数延迟 → 调用特征服务估算播放耗时
     * 根据预测耗时和剩余商品数量决定是否触发预取事件；特征不可用时重试，两次后退回阈值判断
     */
    suspend fun prefetchIfReady() {
        val of = pendingItem ?: return
        // 延迟后若待预取项已变化则放弃
        DelayHelper.delay(retryCount * 1000L + 1000L)
        if (of != pendingItem || pendingItem == null) return
        val aweme: Aweme? = of.aweme
        val aid = aweme?.aid ?: return
        if (aid.length <= 0) return

        // 构造视频的特征参数，调用特征服务获取各视频预计播放时长
        val input = JSONObject().put("aid", aid)
        val producer: FeatureProducer? = FeatureServiceManager.getProducer(ClientAiScene.get(), "f_client_ai")
        val resList = producer?.getFeature("play_time_weibull", input, "paging_duration")
        // A missing producer or a non-list feature skips to the retry path below.
        if (resList is List<*>) {
            val delay = InjectTruthLogger.getRealRequestDuration()
            // A null request duration clears pendingItem without firing or retrying.
            if (delay != null) {
                val f = delay
                val of2 = pendingItem
                if (of2 != null) {
                    var count = 0
                    var predictedPlayMs = 0.0f

                    for (n in resList) {
                        val f2 = (n as Number).toFloat()
                        if (f2 > 0.0f) {
                            count++
                            predictedPlayMs += f2
                        }
                    }

                    // 剩余数量大于预测条目数时，对多余部分使用默认时长补足
                    val remaining = of2.total - of2.index - 1
                    // Example: total 20 and index 5 leave 14; with 3 positive predictions, the
                    // other 11 each add defaultTimeEachVideo.
                    val predictedTotal = if (remaining > count) {
                        predictedPlayMs + (remaining - count) * config.defaultTimeEachVideo
                    } else {
                        predictedPlayMs
                    }

                    // 已用时 + 偏差值 > 预测总时长时触发预加载事件
                    if (f + config.bias * 1000 > predictedTotal) {
                        prefetcher.accept("v2_smart_prefetch")
                    }
                }
            }
            pendingItem = null
            return
        }

        // After two retries, that is three attempts, position alone decides, and pendingItem stays
        // set.
        if (retryCount >= 2) {
            checkPreloadThreshold(of.index, of.total)
            return
        }
        retryCount++
        prefetchIfReady()
    }
}
