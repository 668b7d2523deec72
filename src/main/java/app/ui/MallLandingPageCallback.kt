/*
 * Reacts to a landing page's route lifecycle by recording each action in the shared landing page
 * context and steering the status controller. On open success, the mall is either moved to the
 * covered state, marked with a full-screen request, or given a pending type to handle when the
 * homepage returns. On close, the mall goes back home only when the closing page is the one
 * currently covering it. Open failure and the other close cases reset the page through
 * LandingPageHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment

/**
 * 落地页生命周期回调
 */
class MallLandingPageCallback(
    val fragment: ShopMallMixFragment,
    val controller: MallStatusController,
    val landingPageType: MallLandingPageType,
    val state: EcMallLandingPageContext,
) : RouteLifecycleListener {

    /**
     * Only records the start; the controller is not touched until success or failure.
     */
    fun onOpenStart() {
        state.status = LandingPageAction.OPEN_START
    }

    override fun onOpenSuccess() {
        state.status = LandingPageAction.OPEN_SUCCESS

        val n = controller
        val x = landingPageType
        Logger16.debug { "proxyMallTabOnLandingPageOpenSuccess: $x" }
        // Cleared first so a request from an earlier page does not survive; only the full-screen
        // branch below sets it again.
        n.isLandingPageRequested = false
        when (n.currentContext().currentStatus) {
            MallStatus.IN_MALL_HOMEPAGE -> {
                when (x) {
                    // A full-screen page opened over the homepage leaves the status unchanged and
                    // only sets the request flag.
                    MallLandingPageType.FULL_SCREEN -> {
                        n.isLandingPageRequested = true
                    }

                    else -> {
                        // This moves the mall to IN_MALL_COVERED_BY_PAGE. The covering type is
                        // copied into this context only if that change has already taken effect,
                        // and the close handler later compares against it.
                        n.openLandingPage("proxyMallTabOnLandingPageOpenSuccess", x)
                        if (n.currentContext().currentStatus == MallStatus.IN_MALL_COVERED_BY_PAGE) state.landingPageType =
                            n.currentContext().transitionInfo.landingPageType
                    }
                }
            }

            else -> {
                // 不在首页时先记下落地页类型，回到首页后再打开
                n.pendingLandingPageType = x
            }
        }
    }

    override fun onOpenFail() {
        state.status = LandingPageAction.OPEN_FAIL

        // 打开失败则重置
        LandingPageHelper.resetLandingPage(fragment, state)
    }

    override fun onRouteStart() {
        val kl = state
        // CLOSE is recorded before any status check, so the context shows it even when the status
        // turns out to be unexpected.
        kl.status = LandingPageAction.CLOSE
        val n = controller
        Logger16.debug { "proxyMallTabOnLandingPageCloseSuccess" }
        val w = n.fragment.activity
        val q = n.currentContext()
        // 落地页关闭：被该落地页遮挡时回到首页，其余情况重置落地页状态
        when (q.currentStatus) {
            MallStatus.IN_MALL_COVERED_BY_PAGE -> {
                // Only the page whose type matches the covering transition sends the mall home;
                // another landing page closing leaves the covered state as is.
                if (kl.landingPageType == q.transitionInfo.landingPageType) {
                    n.returnToHomepage(
                        "proxyMallTabOnLandingPageCloseSuccess",
                        when (q.transitionInfo.type) {
                            // The close type mirrors the open type. For example,
                            // OPEN_LANDING_PAGE_HALF_SCREEN becomes
                            // CLOSE_LANDING_PAGE_HALF_SCREEN, which the source conversion maps to
                            // FROM_SPLIT_SCREEN.
                            MallEntryType2.OPEN_LANDING_PAGE_HALF_SCREEN -> MallEntryType2.CLOSE_LANDING_PAGE_HALF_SCREEN
                            MallEntryType2.OPEN_LANDING_PAGE_FULL_SCREEN -> MallEntryType2.CLOSE_LANDING_PAGE_FULL_SCREEN
                            else -> {
                                MallStatusReporter.reportStatusException(
                                    "proxyMallTabOnLandingPageCloseSuccess",
                                    "unexpected desc",
                                    q
                                )
                                MallEntryType2.UNEXPECTED
                            }
                        }
                    )
                }
            }

            MallStatus.OUT_OF_MALL -> {
                // Leaving the mall is expected only from the covered or homepage state; other
                // prior states are reported, but the page is reset either way.
                if (q.lastStatus != MallStatus.IN_MALL_COVERED_BY_PAGE && q.lastStatus != MallStatus.IN_MALL_HOMEPAGE) {
                    MallStatusReporter.reportStatusException(
                        "proxyMallTabOnLandingPageCloseSuccess",
                        "unexpected status",
                        q
                    )
                }
                LandingPageHelper.resetLandingPage(fragment, kl)
            }

            MallStatus.IN_MALL_HOMEPAGE -> {
                if (q.lastStatus != MallStatus.IN_MALL_COVERED_BY_PAGE) {
                    MallStatusReporter.reportStatusException(
                        "proxyMallTabOnLandingPageCloseSuccess",
                        "unexpected status",
                        q
                    )
                }
                LandingPageHelper.resetLandingPage(fragment, kl)
            }

            else -> {
                // Background and not-logged-in states are not expected at close time; they are
                // reported and the page is reset.
                MallStatusReporter.reportStatusException(
                    "proxyMallTabOnLandingPageCloseSuccess",
                    "unexpected status",
                    q
                )
                LandingPageHelper.resetLandingPage(fragment, kl)
            }
        }
    }
}
