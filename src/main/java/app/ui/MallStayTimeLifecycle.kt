/*
 * Measures how long the user stays on the mall homepage and reports it when the mall leaves the
 * foreground. Timing starts when a status change reaches either homepage state, or when the top
 * host becomes the main activity host. The start time is kept in ShopTabTracker.tabLifecycleStart,
 * where -1 means no timer is running. Leaving the mall, going to the background, or being covered
 * by a non-commerce page sends the two stay events and resets the start to -1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.ecommerce.ug.newinstall.service.IEcUgNewInstallService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 逗留时长上报生命周期
 */
class MallStayTimeLifecycle(
    val fragment: ShopMallMixFragment
) : PageLifecycleListener3 {

    override fun onPageCreate() {
    }

    override fun onStatusChanged(ctx: EcMallStatusContext) {
        val launchParams = MallTabState.mallTabConfig

        if (ctx.isInMallLoggedState()) {
            // 停留在商城首页（已登录或未登录），开始计时
            if (ShopTabTracker.tabLifecycleStart == -1L) {
                ShopTabTracker.tabLifecycleStart = System.currentTimeMillis()
                Logger16.log("ShopMainLifeCycle stay_time startCalStayTime")
            }
        } else if (ctx.isCoveredByPage()) {
            // 被页面遮挡
            if (ShopTabTracker.isECBizPage()) {
                // 电商业务页，不上报
                return
            }
            // 非电商业务页，继续上报
            reportStayTime(ctx, launchParams)
        } else {
            // 离开商城 Tab 或后台
            reportStayTime(ctx, launchParams)
        }
    }

    override fun onPageAttached() {
        // Tied to the fragment's lifecycle, so the timer can also start from host changes and not
        // only from status changes; a running timer is left alone.
        ActivityStack2.getStackManager().getTopHost().observe(fragment.lifecycle) { activityHostHandle ->
            if (activityHostHandle is MainActivityHost2) {
                Logger16.log("MallTabLife MainActivityHostHandle onPageAttached  startCalStayTime")
                if (ShopTabTracker.tabLifecycleStart == -1L)
                    ShopTabTracker.tabLifecycleStart = System.currentTimeMillis()
            }
        }
    }

    /**
     * 上报 stay_time 与 tiktokec_stay_mall 事件
     */
    fun reportStayTime(ctx: EcMallStatusContext, launchParams: MallLaunchParams?) {
        // Missing launch parameters turn each field into an empty string instead of dropping the
        // key.
        val previousPage = launchParams?.previousPage ?: ""
        val enterMethod = launchParams?.enterMethod ?: ""
        val mallExtraInfo = launchParams?.mallExtraInfo ?: ""
        val diversionParams = launchParams?.diversionBundle?.info?.params ?: ""
        val shopTabIndex = launchParams?.shopTabIndex ?: ""
        // Both flags are sent as "1" or "0" strings; is_clickable is the inverse of the deeplink
        // flag.
        val isClickable = if (!ShopTabTracker.landingDeeplinkFlag) "1" else "0"
        val isFirstEnterPage = if (ShopTabTracker.trackingEnabled) "1" else "0"

        val diversionInfo = fragment.diversionInfo
        val mallPageState = fragment.mallPageState
        val globalInfo = mallPageState.globalContext.get("mix_mall_page_state", PagePlatform.NATIVE, emptyMap<String, Any>()) as? String
        val layoutContainerUtil = fragment.mallContainer

        val startTime = ShopTabTracker.tabLifecycleStart
        // With no running timer (-1) or a zero start, nothing is sent and the start is kept. This
        // also stops a second report from a later non-homepage transition, because the first
        // report resets the start to -1.
        if (startTime <= 0) return

        // For example, a start of 1000 and a current time of 6000 gives a duration of 5000 ms in
        // both events.
        val duration = System.currentTimeMillis() - startTime

        // 先发通用 stay_time 事件
        EventLogger.logEvent("stay_time", HashMap<String, Any>().apply {
            put("enter_from", "homepage_shop_mall")
            put("duration", duration)
        })

        // 再发正式 tiktokec_stay_mall 事件
        val params = LinkedHashMap<String, Any>()
        params["page_struc_type"] = diversionInfo?.getGlobalContext()?.get("page_struc_type", PagePlatform.NATIVE, emptyMap<String, Any>())?.let { it as? String } ?: ""
        params["stay_time"] = duration
        // OUT_OF_MALL counts as a tab switch; background and covered states are reported as
        // not_in_front.
        params["quit_type"] = if (ctx.currentStatus == MallStatus.OUT_OF_MALL) {
            "switch_tab"
        } else {
            "not_in_front"
        }
        params["is_load_data"] = CacheStatusUtil.isCacheLoaded(globalInfo)
        params["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        params["page_name"] = "mall"
        params["enter_from"] = MallEventTracker.currentEnterFrom()
        params["previous_page"] = previousPage
        params["enter_method"] = enterMethod
        params["mall_extra_info"] = mallExtraInfo
        params["diversion_params"] = diversionParams
        params["is_clickable"] = isClickable
        params["is_first_enter_page"] = isFirstEnterPage
        params["shoptab_index"] = shopTabIndex
        params["rd_page_type"] = "native"
        params["is_login"] = if ((ServiceLocator.accountUserService() as AccountUserServiceImpl).isLogin()) "1" else "0"
        // Read under a lock on MMKStorageUtil; the value is "1" only when the stored homepage
        // cache is non-empty.
        params["is_use_cache"] = synchronized(MMKStorageUtil) {
            if (MMKStorageUtil.getString("mix_mall_homepage_cache", "").isNotEmpty()) "1" else "0"
        }
        val allowlistPair = pluggableSpi(IEcUgNewInstallService::class.java)?.getAllowlistPair()
        // Falls back to "0" when the service or the pair is missing.
        params["is_ug_allowlist_user"] = allowlistPair?.second ?: "0"
        // Common parameters are added after the specific keys, so they overwrite any key with the
        // same name.
        params.putAll(MallEventTracker.commonParams())

        MallEventTracker.addCommonFields(params, diversionInfo, layoutContainerUtil)
        MallEventTracker.reportEvent("tiktokec_stay_mall", params, diversionInfo, null)

        // Resetting to -1 after sending lets the next homepage transition start a new measurement.
        ShopTabTracker.tabLifecycleStart = -1L
        Logger16.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("ShopMainLifeCycle stay_time stopCalStayTime dur = ").append(duration)
            )
        )
    }
}
