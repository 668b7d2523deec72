/*
 * Owns the ordered listener list and the landing page bookkeeping, and exposes the two entry
 * points that move the mall into the covered state or back to the homepage. Both build a
 * MallLoadRequest and go through the dispatcher's changeStatus, so a call made while listeners are
 * running is queued rather than applied at once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment

/**
 * 商城状态控制器。
 *
 * 负责持有所有监听者，管理状态流转与分发。
 */
class MallStatusController(internal val fragment: ShopMallMixFragment) : MallStatusDispatcher() {

    /**
     * Compared with the current mall tab config on each return to the homepage to decide whether
     * parameters changed.
     */
    internal var lastEnterParams: MallLaunchParams? = null
    internal var isSameEnterParams = false

    /**
     * 因落地页打开事件，发现当前不在首页，则存下落地页类型，等回到首页时处理
     */
    @Volatile
    internal var pendingLandingPageType: MallLandingPageType? = null

    @Volatile
    internal var isLandingPageFullScreen = false

    /**
     * 全屏落地页在首页打开时置为 true
     */
    @Volatile
    internal var isLandingPageRequested = false

    @Volatile
    internal var isHomepageSpinning = false

    /**
     * 按顺序接收状态变化的监听者列表
     */
    val listeners: List<PageLifecycleListener3> = ListUtils16.listOfArray(
        MallHomepageListener(),
        MallTabListener(fragment),
        ShopMallPageLifecycleHandler(fragment),
        BackButtonStatusHandler(fragment),
        MallStayTimeLifecycle(fragment),
        statusLock,
        MallFragmentCallback(fragment),
    )

    override fun dispatchTargets(): List<PageLifecycleListener3> = listeners

    /**
     * 打开落地页入口
     */
    fun openLandingPage(s: String, x: MallLandingPageType) {
        // Types other than the two known ones are reported and then opened as half-screen.
        val u: MallEntryType2 = when (x) {
            MallLandingPageType.NON_FULL_SCREEN -> MallEntryType2.OPEN_LANDING_PAGE_HALF_SCREEN
            MallLandingPageType.FULL_SCREEN -> MallEntryType2.OPEN_LANDING_PAGE_FULL_SCREEN
            else -> {
                val desc = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("unexpected landingPageType: ").append(x)
                )
                val q = currentContext()
                fragment.activity
                MallStatusReporter.reportStatusException(s, desc, q)
                MallEntryType2.OPEN_LANDING_PAGE_HALF_SCREEN
            }
        }
        val info = MallLoadRequest(u)
        changeStatus(MallStatus.IN_MALL_COVERED_BY_PAGE, info)
    }

    /**
     * 返回商城首页入口
     */
    fun returnToHomepage(s: String, u: MallEntryType2) {
        val w = currentContext().currentStatus == MallStatus.IN_MALL_HOMEPAGE
        if (w) {
            val tab = fragment.launchState
            if (tab.showFlag) {
                tab.showFlag = false
            }
        }

        val launchParams = MallTabState.mallTabConfig
        var paramsChanged = false
        // Only a config that differs from the last one seen sets paramsChanged, which
        // shouldTrackRoute requires before tracking a route.
        if (lastEnterParams != launchParams) {
            lastEnterParams = launchParams
            paramsChanged = true
        }
        changeStatus(MallStatus.IN_MALL_HOMEPAGE, MallLoadRequest(u, paramsChanged))

        // 如有落地页待打开，待执行完相应切换后，再打开
        val x = pendingLandingPageType
        // The pending type is cleared before use so it is handled once. A non-full-screen type
        // covers the mall again right after the homepage transition, queued behind it if a
        // dispatch is still running; a full-screen type only sets isLandingPageRequested.
        if (x != null) {
            pendingLandingPageType = null
            if (x != MallLandingPageType.FULL_SCREEN) {
                openLandingPage(s, x)
            } else {
                isLandingPageRequested = true
            }
        }
    }
}
