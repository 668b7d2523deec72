/*
 * Reacts to the promote-preload decision result for one card type (coreKey). onMessage acts only
 * when the payload holds a SceneResult whose value is true. It then sends a strategy-hit event
 * and, given a non-blank destinyUrl from LivePromoteStrategyManager, registers the promote preload
 * route once. It starts a preload unless the URL is already cached or another preload is in
 * progress. The other callbacks only log or do nothing.
 */
package app.ui

import Y.PromotePreloadRunnable
import com.bytedance.android.livesdk.livesetting.broadcast.LivePromoteSchemaPreloadListSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePromoteSchemaPreloadSetting
import com.bytedance.android.livesdk.userservice.UserService

class LivePromotePreloadCallback (private val coreKey: String) : StrategyCenterListener {
    override fun onStart() {

    }

    override fun onComplete() {

    }

    override fun onFailed(businessName: String, error: FailResult) {
        Logger.e("LivePromotePreloadStrategyManager", "onFailed businessName:$businessName, error:${error.errorMessage}")
    }

    override fun onMessage(successResult: KeyValuePair3) {
        Logger.i("LivePromotePreloadStrategyManager", "result Strategy is ${successResult.payload?.value}")
        val obj = successResult.payload
        if (obj != null) {
            val value = obj.value
            // A payload value that is not a SceneResult, or whose value is not a Boolean, gives
            // null, and nothing below runs.
            val isRunStrategy = if (value is SceneResult) {
                value.value as? Boolean
            } else {
                null
            }
            if (isRunStrategy == true) {
                Logger.i("LivePromotePreloadStrategyManager", "result Strategy is running")
                val event = LiveEventFactory.createEvent("livesdk_golive_fe_page_strategy_hit")
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                event.putValue(coreKey, "card_type")
                event.send()

                if (LivePromoteStrategyManager.destinyUrl == null) {
                    Logger.i("LivePromotePreloadStrategyManager", "destinyUrl is null")
                    return
                }
                // destinyUrl is a mutable shared property, so it is read into a local before use;
                // the local may still be null, hence the second check.
                val url = LivePromoteStrategyManager.destinyUrl
                if (url == null) {
                    return
                }

                // 首次使用时注册预加载路由配置
                val config = PreloadCleanConfig.defaultConfig
                // The route is registered only while no cache exists for the key, so later hits
                // reuse the first registration and its whitelist.
                if (LynxPreloader.findCache("live_promote_url_preload") == null) {
                    Logger.i("PromotePreloadHelper", "start register preload info")
                    val sparkRouteConfig = SparkRouteConfig()
                    sparkRouteConfig.key = "live_promote_url_preload"
                    sparkRouteConfig.whitelist = CollectionConverter.toList(LivePromoteSchemaPreloadListSetting.value)
                    sparkRouteConfig.hasFallback = true
                    sparkRouteConfig.routeFactory = PromotePreloadFunction()
                    sparkRouteConfig.dispatcher = PromotePreloadDispatcher()
                    LynxPreloader.register(sparkRouteConfig, false)
                }
                if (!url.isBlank()) {
                    if (LynxPreloader.isCached("live_promote_url_preload", url)) {
                        Logger.i("PromotePreloadHelper", "preloadPromotePage cache is exist, schema:$url")
                        return
                    }
                    // The shared isPreloading flag stops overlapping preloads; it is set just
                    // below, before the work is posted.
                    if (PromotePreloadHelper.isPreloading) {
                        Logger.i("PromotePreloadHelper", "preloadPromotePage preloading, schema:$url")
                        return
                    }
                    PromotePreloadHelper.isPreloading = true
                    Logger.i("PromotePreloadHelper", "preloadPromotePage start preload, schema:$url")
                    // 按配置的分钟数延迟释放
                    val releaseRunnable = PromotePreloadHelper.releaseRunnable
                    // Removing first keeps a single pending release; for example, a
                    // releaseDuration of 5 gives 5 * 60 * 1000 = 300000 ms.
                    ThreadUtils.removeCallbacks(releaseRunnable)
                    ThreadUtils.postDelayed(
                        releaseRunnable,
                        LivePromoteSchemaPreloadSetting.settingValue.releaseDuration * 60 * 1000L
                    )
                    // The preload itself is posted as a runnable carrying the URL and card type.
                    ThreadUtils.post(PromotePreloadRunnable(url, coreKey, 0))
                    return
                }
                Logger.i("PromotePreloadHelper", "preloadPromotePage schema is blank")
            }
        }

    }

    override fun onSceneResult(scene: PSPScene?, result: CallResult?) {
        Logger.i("LivePromotePreloadStrategyManager", "registerSceneResult scene : ${scene?.sceneKey}, stateCode: $result")
    }

}
