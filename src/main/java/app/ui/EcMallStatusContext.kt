/*
 * Wraps one mall status transition (previous status, new status and the request that caused it)
 * and derives answers from it for listeners. The dispatcher builds one per accepted transition and
 * passes it to each listener, which use these predicates to start or stop timers, track routes or
 * react to covering pages. Pairings of status and request type that the source conversion does not
 * expect are reported and mapped to a default instead of throwing.
 */
package app.ui

/**
 * 商城状态上下文：上一状态、当前状态与流转信息
 */
data class EcMallStatusContext(
    val lastStatus: MallStatus,
    val currentStatus: MallStatus,
    val transitionInfo: MallLoadRequest,
) {
    /**
     * 转换为生命周期来源类型
     */
    fun toLifecycleSourceType(): EnterSource3 {
        // The new status decides first, and only the homepage and covered states also look at the
        // request type. For example, the homepage with ENTER_MALL gives TAB_SWITCH, while the
        // homepage after CLOSE_LANDING_PAGE_HALF_SCREEN gives FROM_SPLIT_SCREEN.
        return when (currentStatus) {
            MallStatus.IN_MALL_HOMEPAGE, MallStatus.IN_MALL_NOT_LOGIN -> {
                when (transitionInfo.type) {
                    MallEntryType2.ENTER_MALL -> EnterSource3.TAB_SWITCH
                    MallEntryType2.IN_MALL_HOMEPAGE_SPIN -> EnterSource3.MALL_ROUTE_IN_HOMEPAGE
                    MallEntryType2.TO_ACTIVE -> EnterSource3.FROM_BACKGROUND
                    MallEntryType2.LOGIN -> EnterSource3.FROM_SUBPAGE
                    MallEntryType2.CLOSE_SUB_PAGE_FULL_SCREEN,
                    MallEntryType2.CLOSE_SUB_PAGE_HALF_SCREEN -> EnterSource3.FROM_SUBPAGE
                    MallEntryType2.CLOSE_LANDING_PAGE_FULL_SCREEN -> EnterSource3.FROM_SPLIT_SCREEN
                    MallEntryType2.CLOSE_LANDING_PAGE_HALF_SCREEN -> EnterSource3.FROM_SPLIT_SCREEN
                    else -> {
                        // Homepage arrivals with any other request type, such as UNEXPECTED, are
                        // reported with this context and then treated as FROM_SUBPAGE, so callers
                        // still get a value.
                        MallStatusReporter.reportStatusException(
                            "convertMallStatusToLifecycleSourceType",
                            "unexpected desc",
                            this
                        )
                        EnterSource3.FROM_SUBPAGE
                    }
                }
            }

            MallStatus.IN_MALL_APP_NOT_ACTIVE, MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE -> EnterSource3.TO_BACKGROUND

            MallStatus.OUT_OF_MALL -> EnterSource3.TAB_SWITCH

            MallStatus.IN_MALL_COVERED_BY_PAGE, MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE -> {
                when (transitionInfo.type) {
                    MallEntryType2.OPEN_SUB_PAGE_FULL_SCREEN,
                    MallEntryType2.OPEN_SUB_PAGE_HALF_SCREEN -> EnterSource3.TO_SUBPAGE

                    MallEntryType2.OPEN_LANDING_PAGE_HALF_SCREEN -> EnterSource3.TO_SPLIT_SCREEN
                    MallEntryType2.OPEN_LANDING_PAGE_FULL_SCREEN -> EnterSource3.TO_SPLIT_SCREEN
                    else -> {
                        // A covering request that is neither a sub page nor a landing page is
                        // reported and treated as TO_SUBPAGE.
                        MallStatusReporter.reportStatusException(
                            "convertMallStatusToLifecycleSourceType",
                            "unexpected desc",
                            this
                        )
                        EnterSource3.TO_SUBPAGE
                    }
                }
            }
        }
    }

    /**
     * 流转带有参数变化时返回 true；路由进入且从遮挡页或后台回到首页时返回 false
     */
    fun shouldTrackRoute(z: MallLaunchParams?): Boolean {
        // Returns false when the request reports no parameter change or there are no launch
        // parameters.
        if (!transitionInfo.isParamsChanged || z == null) return false
        // Anything other than a route entry with routeFlag "1" is tracked; only flagged routes go
        // on to the status checks below.
        if (z.sourceType != EntryType.ROUTE || z.routeFlag != "1") return true
        // A flagged route that reaches the homepage from the covered or background state is a
        // return, not a new entry. For example, IN_MALL_APP_NOT_ACTIVE to IN_MALL_HOMEPAGE gives
        // false.
        if (currentStatus == MallStatus.IN_MALL_HOMEPAGE) {
            if (lastStatus == MallStatus.IN_MALL_COVERED_BY_PAGE
                || lastStatus == MallStatus.IN_MALL_APP_NOT_ACTIVE
            ) return false
        }
        // Same rule for the not-logged-in homepage, checked only against its own covered and
        // background states.
        if (currentStatus == MallStatus.IN_MALL_NOT_LOGIN) {
            if (lastStatus == MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE
                || lastStatus == MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE
            ) return false
        }
        // For example, a flagged route from OUT_OF_MALL to IN_MALL_HOMEPAGE returns true.
        return true
    }

    /**
     * 是否处于商城首页（无遮挡，当前激活）
     */
    fun isInHomepage(): Boolean {
        // Every status is listed without an else branch, so adding a MallStatus value makes these
        // whens fail to compile until they are updated.
        return when (currentStatus) {
            MallStatus.IN_MALL_HOMEPAGE -> true
            MallStatus.OUT_OF_MALL,
            MallStatus.IN_MALL_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_COVERED_BY_PAGE,
            MallStatus.IN_MALL_NOT_LOGIN,
            MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE -> false
        }
    }

    /**
     * 是否被页面遮挡（未登录或已登录）
     */
    fun isCoveredByPage(): Boolean {
        return when (currentStatus) {
            MallStatus.IN_MALL_COVERED_BY_PAGE, MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE -> true
            MallStatus.IN_MALL_HOMEPAGE,
            MallStatus.OUT_OF_MALL,
            MallStatus.IN_MALL_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_NOT_LOGIN,
            MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE -> false
        }
    }

    /**
     * 是否处于商城首页（已登录或未登录）
     */
    fun isInMallLoggedState(): Boolean {
        // Unlike isInHomepage, this also accepts IN_MALL_NOT_LOGIN, so it is true for either
        // homepage variant.
        return when (currentStatus) {
            MallStatus.IN_MALL_HOMEPAGE, MallStatus.IN_MALL_NOT_LOGIN -> true
            MallStatus.OUT_OF_MALL,
            MallStatus.IN_MALL_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_COVERED_BY_PAGE,
            MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE -> false
        }
    }

    /**
     * 是否不在商城首页（离开商城、应用在后台或被页面遮挡）
     */
    fun isMallBackgrounded(): Boolean {
        // True for every status except the two homepage states, which makes it the negation of
        // isInMallLoggedState.
        return when (currentStatus) {
            MallStatus.IN_MALL_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_NOT_LOGIN_APP_NOT_ACTIVE,
            MallStatus.IN_MALL_COVERED_BY_PAGE,
            MallStatus.IN_MALL_NOT_LOGIN_COVERED_BY_PAGE -> true
            MallStatus.IN_MALL_HOMEPAGE,
            MallStatus.IN_MALL_NOT_LOGIN -> false
            MallStatus.OUT_OF_MALL -> true
        }
    }

}
