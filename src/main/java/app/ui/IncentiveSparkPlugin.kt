/*
 * Registers as the Spark hybrid plugin "pa_incentive". When the object is first used, it registers
 * nine init tasks with SparkInitTaskRegistry. On prepare it parses the page URL's query and logs
 * either a generic jump event or a touch point event. It also offers a prefix check of a string
 * against IncentivePagePaths and a substring check on URLs.
 */
package app.ui

import android.util.Log
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector

object IncentiveSparkPlugin : HybridHandlerBase() {

    /**
     * Runs once, on first access to the object. Tasks are registered in the order listed.
     */
    init {
        SparkInitTaskRegistry.register(TouchPointInitTask())
        SparkInitTaskRegistry.register(BubbleInitTask())
        SparkInitTaskRegistry.register(ReferralPopupPlugin())
        SparkInitTaskRegistry.register(IncentiveSparkInitTask())
        SparkInitTaskRegistry.register(WatchVideoTaskInitTask())
        SparkInitTaskRegistry.register(AppsFlyerDeepLinkInitTask())
        SparkInitTaskRegistry.register(PreloadManager)
        SparkInitTaskRegistry.register(PreloadSettingsHolder)
        SparkInitTaskRegistry.register(PageCreateOptHook())
    }

    override fun getPluginName(): String {
        return "pa_incentive"
    }

    override fun prepare(sparkContext: SparkContext, pluginName: String) {
        super.prepare(sparkContext, pluginName)
        runSafely {
            // Runs after the base prepare has finished. handleJumpRequest also catches its own
            // errors with runCatching.
            handleJumpRequest(sparkContext)
        }
    }

    fun handleJumpRequest(sparkContext: SparkContext) {
        runCatching {
            val url = sparkContext.getUrl()

            val uri = UriProtector.parse(url)
            // Only the touch point id stays nullable, because its presence chooses the branch
            // below. The other parameters default to an empty string.
            val touchPointId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "touch_point_id"
            )
            val oriUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "origin_url"
            ) ?: ""
            val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "enter_from"
            ) ?: ""
            var launchPlanId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "launch_plan_id"
            ) ?: ""
            val touchPointEventParams = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri, "touch_point_event_params"
            ) ?: ""
            // Without a touch point id, a generic jump event is logged through the bridge. If
            // getBridge returns null, nothing is logged.
            if (touchPointId == null) {
                IncentiveManagerHolder.getBridge()?.logEvent("jump_incentive_page", mapOf(
                    "url" to oriUrl,
                    "router_url" to url,
                    "enter_from" to enterFrom
                ))
            } else {
                // Only touch point "8" with an empty launch plan id falls back to the coin id. For
                // example, coin id 123 gives "123", while a null or 0 coin id gives an empty
                // string.
                if (launchPlanId.isEmpty() && touchPointId == "8") {
                    val coinId = TouchPointManager.getInstance().getCoinId(8)?.toString() ?: ""
                    launchPlanId = if (coinId != "0") coinId else ""
                }
                IncentiveEventLogger.logTouchPoint(touchPointId, oriUrl, url, launchPlanId, touchPointEventParams)
            }

            // Written in both branches, with the id printed as null when absent. It is skipped if
            // an earlier step threw.
            Log.d("IncentiveSparkPlugin", "mob jump: touchPointId:$touchPointId, url:$oriUrl, finalUrl:$url, enterFrom:$enterFrom")
        }
    }

    // 判断 URL 是否命中白名单路径
    fun matchesWhitelist(s: String): Boolean {
        // Returns true at the first listed path that prefixes the string, and false for an empty
        // list. An empty path string matches every input.
        for (path in IncentivePagePaths.paths) {
            if (s.startsWith(path)) {
                return true
            }
        }
        return false
    }

    fun isPageEnabled(url: String): Boolean {
        // The check is case-sensitive, and false is the fallback value given to
        // runSafelyOrDefault.
        return runSafelyOrDefault({ url.contains("incentive") }, false)
    }
}
