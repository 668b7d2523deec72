/*
 * Tracks one Lynx feed banner card and reacts to bridge events sent from its JavaScript side. An
 * appear event marks the card as shown, reports load timing measured from startTimeMillis and
 * prefetches any jump URLs. A fail event reports the error and posts onLynxFail to TaskExecutor,
 * which sets shouldRetry and re-runs updateType. updateType sets cardState to APPEAR only after
 * the card has appeared and only while its type is below 2.
 */
package app.ui

import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import com.ss.android.ugc.incentive.crossplatform.headless.PrefetchUtils

class LynxFeedBannerCard(
    url: String,
    newPicture: LynxFeedBannerPicture,
    newParams: Map<String, Any?>
) : BridgeEventListener {
    val url = url
    var params = newParams
    var picture = newPicture
    var sparkView: SparkView? = null
    var startTimeMillis: Long = 0
    /**
     * Event names are kept both as lazy values, which onBridgeEvent compares against, and as plain
     * strings. appearEventLazy and appearEventName hold the same text.
     */
    val appearEventLazy = lazy { "incentive_lynx_feed_appear" }
    val failEventLazy = lazy { "incentive_lynx_feed_fail" }
    val errorEventLazy = lazy { "incentive_lynx_feed_error" }
    val dataEventLazy = lazy { "incentive_lynx_feed_data" }
    val idleEventLazy = lazy { "log_incentive_lynx_idle" }
    val appearEventName = "incentive_lynx_feed_appear"
    val disappearEventName = "incentive_lynx_feed_disappear"
    val closeEventLazy = lazy { "incentive_lynx_feed_close" }
    var shouldRetry = false
    var cardState: BannerType = BannerType.IDLE

    // 屏幕上是否有这个 Card View 了
    var isAppeared = false

    /**
     * Does nothing until an appear event sets isAppeared. When the config holder is disabled, the
     * state may advance at once. When it is enabled, the state advances only after a fail event
     * has set shouldRetry. States whose type is 2 or above are never overwritten here.
     */
    fun updateType() {
        if (!isAppeared) {
            return
        }

        val holder = IncentiveLynxCardConfigHolder
        if (holder.isEnabled.not()) {
            if (cardState.type < 2) {
                cardState = BannerType.APPEAR
            }
            return
        }

        // 启用重试时，只在加载失败后更新状态
        if (shouldRetry) {
            if (cardState.type < 2) {
                cardState = BannerType.APPEAR
            }
        }
    }

    fun buildUrl(): String {
        return "$url&spark_perf_biz=incentive_feed_lynx_card"
    }

    override fun onBridgeEvent(event: Js2NativeEvent) {
        if (event.eventName == appearEventLazy.value) {
            isAppeared = true
            updateType()

            // Code 0 is reported on appear. The duration is measured from startTimeMillis, so if
            // that field is left at 0 the reported duration equals the current epoch time.
            LynxFeedMonitor.reportError(0, url, System.currentTimeMillis() - startTimeMillis, null)

            // 从js返回的数据中获取jumpUrl
            val jumpUrls = event.params?.optArray("jumpUrls", null)?.toList()
                ?.filterIsInstance<String>(); // 类型过滤
            jumpUrls?.let { PrefetchUtils.prefetch(it) }
        } else if (event.eventName == failEventLazy.value) {
            // A missing params object gives code -1 and an empty errMsg in the report.
            val code = event.params?.getInt("code") ?: -1
            val errMsg = event.params?.getString("errMsg") ?: ""

            TaskExecutor.get().post(Runnable { onLynxFail() })

            ActionLogger.log(8, mapOf("block_reason" to "resource_load_fail"));

            LynxFeedMonitor.reportError(code, url, System.currentTimeMillis() - startTimeMillis, "js fail: $errMsg")

        } else if (event.eventName == errorEventLazy.value) {
            SafeGuardRunner.runSafely(this::onReceivedError);
        } else if (event.eventName == dataEventLazy.value) {
            SafeGuardRunner.runSafely { onReceivedData(event.params) }
        }
    }

    private fun onReceivedError() {
        LLog.i("LynxFeedBannerManager", "onReceivedError")
    }

    private fun onReceivedData(data: Any?) {
        LLog.i("LynxFeedBannerManager", "onReceivedData: $data")
    }


    private fun onLynxFail() {
        shouldRetry = true
        updateType()
    }

}
