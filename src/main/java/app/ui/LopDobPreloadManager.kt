/*
 * Preloads the live_lop_pns_fe_age page and sets up its reuse at most once. preloadLopDob records
 * the schema it was given. On its first call with a non-empty configured schema and either AB flag
 * on, it registers the Lynx route if absent and registers the reuse cache config. It then preloads
 * the configured schema when that schema is not cached yet.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.broadcast.LopDobPreloadABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LopDobPreloadSetting
import java.lang.ref.WeakReference

/**
 * LOP 页面 live_lop_pns_fe_age 的预加载与复用管理。
 */
object LopDobPreloadManager {

    /**
     * Read from settings once, when the object is first used; an empty value turns preloading off.
     */
    private val preloadSchema: String =
        LopDobPreloadSetting.getPreloadSchema()

    private val reuseAllowList: List<String> =
        LopDobPreloadSetting.getReuseAllowList()

    private var started = false

    private var registered = false

    private var pageRef: WeakReference<PreloadResult>? = null

    var pendingSchema: String = ""
        private set

    /**
     * 注册预加载与复用配置，并发起预加载。
     */
    fun preloadLopDob(schema: String) {
        // Stored before any early return, so pendingSchema always reflects the latest call.
        pendingSchema = schema
        if (started || TextUtils.isEmpty(preloadSchema)) {
            return
        }

        val settingABS = LopDobPreloadABSetting
        if (!settingABS.isLibTwo && !settingABS.isLibOne) {
            return
        }
        // Marked before registering, so any later call returns at the check above.
        started = true

        // 注册预加载路由配置
        val config = PreloadCleanConfig.defaultConfig
        if (LynxPreloader.findCache("live_lop_pns_fe_age") == null) {
            val sparkRouteConfig = SparkRouteConfig()
            sparkRouteConfig.preloadEnabled = true
            sparkRouteConfig.key = "live_lop_pns_fe_age"
            sparkRouteConfig.whitelist = LopDobPreloadSetting.getPreloadAllowList()
            sparkRouteConfig.minVersion = LopDobPreloadSetting.getExpiredTimeInSeconds()
            sparkRouteConfig.hasFallback = true
            sparkRouteConfig.routeFactory = PnsFeAgePreloadFunction()
            sparkRouteConfig.dispatcher = LopDobPreloadDispatcher()

            LynxPreloader.register(sparkRouteConfig, false)
        }

        // 注册复用缓存配置
        val cacheManager = CacheManagerHolder.instance
        // The reuse cache accepts the configured allow list and expires after the configured
        // number of seconds.
        val cacheConfig = CacheConfig()
        cacheConfig.enabled = true
        cacheConfig.key = "live_lop_pns_fe_age"
        cacheConfig.expiredTimeInSeconds = LopDobPreloadSetting.getExpiredTimeInSeconds()
        cacheConfig.factories = LopDobPreloadReuseCallback()
        cacheConfig.allowList = reuseAllowList
        cacheConfig.actions = PreloadArrayBuilder2()
        cacheManager.register(cacheConfig, false)

        // 未命中缓存时发起预加载
        if (!LynxPreloader.isCached("live_lop_pns_fe_age", preloadSchema)) {
            LynxPreloader.preload(
                config,
                preloadSchema,
                "live_lop_pns_fe_age",
                null,
                LopDobPreloadCallback(),
                true
            )
        }
    }

}
