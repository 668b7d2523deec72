/*
 * Adapts one pager listener to seven unrelated hosts. The host is stored untyped next to a kind,
 * and each of the three callbacks forwards to the top-level function for that kind, which casts
 * host back to the type it needs. A host that does not match its kind throws ClassCastException on
 * the first non-empty handler, and an unknown kind is ignored. Many handlers are empty, so each
 * kind reacts to only one or two callbacks. State lives on the hosts rather than here: trackers,
 * fragments and controllers read and write their own fields across calls, so the order in which
 * the pager fires callbacks matters.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.friendstab.helper.FriendsVideoScrollTracker
import com.ss.android.ugc.aweme.inbox.newfollowerpage.InboxNewFollowerTabFragment
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent

/**
 * MultiPageListener - 多功能页监听器
 *
 * 使用 kind 字段区分 host 的类型：
 *   0 -> DetailFragmentPanel
 *   1 -> FriendsVideoScrollTracker
 *   2 -> InboxNewFollowerTabFragment
 *   3 -> ViewVisibilityController ("USER" Tab 下的面板)
 *   4 -> AutoScrollComponent
 *   5 -> SwipeUpGuidePresenter
 *   6 -> ActionBarView
 */
class MultiPageListener(
    var host: Any?,
    val kind: Int
) : LiveRoomPageListener {

    /**
     * Scroll states as used below: 0 idle, 1 dragging, 2 settling.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> detailScrollStateChanged(this, state)
            1 -> friendsVideoScrollStateChanged(this, state)
            2 -> newFollowerScrollStateChanged(this, state)
            3 -> panelScrollStateChanged(this, state)
            4 -> autoScrollStateChanged(this, state)
            5 -> guideScrollStateChanged(this, state)
            6 -> actionBarScrollStateChanged(this, state)
        }
    }

    /**
     * pixelRange reaches each handler as its pixels argument; only kind 3 uses it.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, pixelRange: Int) {
        when (kind) {
            0 -> detailScrolled(this, position, positionOffset, pixelRange)
            1 -> friendsVideoScrolled(this, position, positionOffset, pixelRange)
            2 -> newFollowerScrolled(this, position, positionOffset, pixelRange)
            3 -> panelScrolled(this, position, positionOffset, pixelRange)
            4 -> autoScrollScrolled(this, position, positionOffset, pixelRange)
            5 -> guideScrolled(this, position, positionOffset, pixelRange)
            6 -> actionBarScrolled(this, position, positionOffset, pixelRange)
        }
    }

    /**
     * Every kind except 3 reacts to selection; kind 3's handler is empty.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> detailPageSelected(this, position)
            1 -> friendsVideoPageSelected(this, position)
            2 -> newFollowerPageSelected(this, position)
            3 -> panelPageSelected(this, position)
            4 -> autoScrollPageSelected(this, position)
            5 -> guidePageSelected(this, position)
            6 -> actionBarPageSelected(this, position)
        }
    }
}


/* ==================== 以下为方法级实现 ==================== */


// ═══ kind 0: DetailFragmentPanel ═══

fun detailScrollStateChanged(si: MultiPageListener, state: Int) {}

fun detailScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun detailPageSelected(si: MultiPageListener, position: Int) {
    // Both branches read the item at the panel's own current pager item, not at position. At
    // position 0 the activity's current item is updated only when it differs. At any other
    // position an enter_profile report is sent with FEED as its source.
    if (position == 0) {
        // 当前作品与 Activity 记录的不同时通知作品切换
        val panel: BaseListFragmentPanel = (si.host as DetailFragmentPanel)
        val aweme = panel.adapter.getItem(panel.viewPager.currentItem)
        // A null item skips the comparison, so the activity's recorded item stays as it was.
        if (aweme != null) {
            if (!aweme.equals(CurrentAwemeUtils.getAwemeOf((si.host as DetailFragmentPanel).activity as HostActivity))) {
                AwemeChangeCallBack.updateCurrentAweme((si.host as DetailFragmentPanel).activity as HostActivity, aweme)
            }
        }
    } else {
        // 上报进入个人页
        val panel: BaseListFragmentPanel = (si.host as DetailFragmentPanel)
        val aweme = panel.adapter.getItem(panel.viewPager.currentItem)
        // aweme is passed on even when the adapter returned null for the current item.
        ProfileNavigator.reportEnterProfile((si.host as DetailFragmentPanel).activity, "enter_profile", FeedSource.FEED, aweme)
    }
}

// ═══ kind 1: FriendsVideoScrollTracker ═══

fun friendsVideoScrollStateChanged(si: MultiPageListener, state: Int) {}

fun friendsVideoScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun friendsVideoPageSelected(si: MultiPageListener, position: Int) {
    val tracker = (si.host as FriendsVideoScrollTracker)
    // Selecting the same position again changes nothing, so pageKey is recomputed only when the
    // page actually moves.
    if (tracker.lastPosition != position) {
        // Moving to a lower position reads the previous page's info, and a higher one reads the
        // next page's. For example, lastPosition 3 and position 2 reads the previous page. A null
        // anywhere in the chain, or any exception, yields "".
        if (tracker.lastPosition > position) {
            // 向前滑动：取上一页的标识，失败或为空时为 ""
            tracker.pageKey = runCatching {
                tracker.panelHost?.getFragment()
                    ?.let { FeedPanelResolver.resolvePanel(it) }
                    ?.getViewPagerComponentAbility()
                    ?.getPreviousPageInfo()
                    ?.let { FriendsVideoScrollTracker.extractKey(it) }
                    ?: ""
            }.getOrDefault("")
        } else {
            // 向后滑动：取下一页的标识，失败或为空时为 ""
            tracker.pageKey = runCatching {
                tracker.panelHost?.getFragment()
                    ?.let { FeedPanelResolver.resolvePanel(it) }
                    ?.getViewPagerComponentAbility()
                    ?.getNextPageInfo()
                    ?.let { FriendsVideoScrollTracker.extractKey(it) }
                    ?: ""
            }.getOrDefault("")
        }
        (si.host as FriendsVideoScrollTracker).lastPosition = position
    }
}

// ═══ kind 2: InboxNewFollowerTabFragment ═══

fun newFollowerScrollStateChanged(si: MultiPageListener, state: Int) {
    val view = (si.host as InboxNewFollowerTabFragment)
    // Idle (0) sets eventType to "click" and dragging (1) sets it to "slide"; settling (2) leaves
    // it alone. The selection handler reads whichever value was written last as enter_method, so a
    // drag that settles still reports "slide".
    when (state) {
        0 -> view.eventType = "click"
        1 -> view.eventType = "slide"
    }
}

fun newFollowerScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun newFollowerPageSelected(si: MultiPageListener, position: Int) {
    val titles = (si.host as InboxNewFollowerTabFragment).followerItems.map { item -> item.displayName }
    // A null lookup result is treated as an empty title before it is compared with pageTitle.
    val pageTitle = ListProtector.get(titles, position) ?: ""
    val view = (si.host as InboxNewFollowerTabFragment)

    // 第一次滚到mutual friends list页面的时候记录埋点
    if (!view.dataLoaded && pageTitle == view.pageTitle) {
        // 两种关系状态都无效时为 "authorize"，否则为 "normal"
        val pageType = if ((!RelationManager.getFollowState().isValid()) && (!RelationManager.getMutualState().isValid())) {
            "authorize"
        } else {
            "normal"
        }
        // Once dataLoaded is set at the end of this block, later selections skip it, so the
        // mutual-friends entry is tracked on the first matching page only.
        val tabName: String = (si.host as InboxNewFollowerTabFragment).pageTitle
        val enterMethod: String = (si.host as InboxNewFollowerTabFragment).eventType
        val enterFrom: String = "new_followers_page"
        val params = ParamsBuilder()
        params.putSanitized("tab_name", tabName)
        params.putSanitized("enter_method", enterMethod)
        params.putSanitized("enter_from", enterFrom)
        // putInt takes the value before the key, unlike putSanitized; the count is the current
        // user's friend count.
        params.putInt((ServiceLocator.getService() as AccountUserServiceImpl).getCurUser().getFriendCount(), "muf_cnt")
        params.putSanitized("page_type", pageType)
        // params.params is the map built up above, handed to the tracker as the event's
        // parameters.
        EventTracker.trackEventAll("enter_mutual_friends_list", params.params)
        (si.host as InboxNewFollowerTabFragment).dataLoaded = true
    }
}

// ═══ kind 3: ViewVisibilityController ═══
// "USER" Tab 下面板的可见性与透明度控制

fun panelScrollStateChanged(si: MultiPageListener, state: Int) {
    val controller = (si.host as ViewVisibilityController)
    val currentTabValue = (controller.cachedView.value as TabChangeManager).getCurrentTab()
    // Only the "USER" tab drives this panel; on any other tab the scroll state is ignored.
    val isProfileTab = currentTabValue == "USER"
    if (!isProfileTab) {
        return  // 不是"我的"Tab,不处理
    }

    // At idle the panel is hidden (8, View.GONE) unless "page_setting" is the selected page.
    // Dragging or settling shows it (0, View.VISIBLE), so it stays visible for the whole gesture.
    when (state) {
        0 -> {
            // Scroll IDLE: 未选中"page_setting"页时隐藏面板
            val hasSetting = ScrollSwitchHelper.of(controller.activity).isPageSelected("page_setting")
            if (!hasSetting) {
                controller.setPanelVisibility(8)
            }
        }
        1, 2 -> {
            // Scroll DRAGGING / SETTLING: 面板显示
            controller.setPanelVisibility(0)
        }
    }
}

fun panelScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {
    val tabController = (si.host as ViewVisibilityController)
    if ((tabController.cachedView.value as TabChangeManager).getCurrentTab() != "USER") {
        return
    }
    val controller = (si.host as ViewVisibilityController)
    // A zero offset skips the update, and alpha is changed only on a panel that is already
    // visible.
    if (pixels > 0) {
        val view = controller.getPanelView()
        if (view != null && view.visibility == View.VISIBLE) {
            // 按滑动像素偏移计算面板透明度
            val alpha = pixels / controller.pageWidth * 0.34f
            // On large screens with the config enabled, alpha scales against 70% of
            // largeScreenWidth instead. For example, largeScreenWidth 1000 and pixels 350 gives
            // 350 / 700 * 0.34 = 0.17. The result is a Double, hence the toFloat below.
            if (DeviceScreenHelper.isLargeScreen(controller.activity) && (LargeScreenConfig.enabled.value as Boolean)) {
                val largeAlpha = pixels / (controller.largeScreenWidth * 0.7) * 0.34f
                val view1 = controller.getPanelView()
                if (view1 != null) {
                    ViewAlphaHelper.applyAlpha(view1, largeAlpha.toFloat())
                }
            } else {
                // Otherwise the alpha computed from pageWidth above is applied.
                val view1 = controller.getPanelView()
                if (view1 != null) {
                    ViewAlphaHelper.applyAlpha(view1, alpha)
                }
            }
        }
    }
}

fun panelPageSelected(si: MultiPageListener, position: Int) {}

// ═══ kind 4: AutoScrollComponent ═══

fun autoScrollStateChanged(si: MultiPageListener, state: Int) {}

fun autoScrollScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun autoScrollPageSelected(si: MultiPageListener, position: Int) {
    // 已停止时不处理；否则仅在"page_feed"页继续自动滚动
    val component = (si.host as AutoScrollComponent)
    // Once stopped, page changes never restart auto-scroll; this handler only toggles between
    // START and PAUSE.
    if (component.autoScrollState == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
        return
    }
    // A null pager ability makes the page key null, which is not "page_feed", so scrolling pauses.
    // Leaving page_feed pauses it, and returning to page_feed sets START again.
    val pagerAbility = component.viewPagerAbility.value as HomePageViewPagerAbility?
    component.autoScrollState = if (pagerAbility?.getPageKey(position) != "page_feed") {
        AutoScrollState.AUTO_SCROLL_STATE_PAUSE
    } else {
        AutoScrollState.AUTO_SCROLL_STATE_START
    }
}

// ═══ kind 5: SwipeUpGuidePresenter ═══

fun guideScrollStateChanged(si: MultiPageListener, state: Int) {}

fun guideScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun guidePageSelected(si: MultiPageListener, position: Int) {
    // 用户切换页面时，关闭可见的引导
    val maskView = (si.host as SwipeUpGuidePresenter).maskView
    // Selecting any page while the guide mask is visible dismisses the guide; a missing or hidden
    // mask leaves the presenter alone.
    if (maskView != null && maskView.visibility == View.VISIBLE) {
        (si.host as SwipeUpGuidePresenter).dismissGuide()
    }
}

// ═══ kind 6: ActionBarView ═══

fun actionBarScrollStateChanged(si: MultiPageListener, state: Int) {}

fun actionBarScrolled(si: MultiPageListener, position: Int, offset: Float, pixels: Int) {}

fun actionBarPageSelected(si: MultiPageListener, position: Int) {
    // 用户切换页面时，隐藏可见的视图
    val containerView = (si.host as ActionBarView).containerView
    // Selecting any page while the container is visible hides the action bar; a missing or hidden
    // container needs no action.
    if (containerView != null && containerView.visibility == View.VISIBLE) {
        (si.host as ActionBarView).hide()
    }
}
