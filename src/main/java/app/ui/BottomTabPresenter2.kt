package app.ui

import Y.ACListenerS97S0300000_25
import Y.ARunnableS107S0100000_22
import Y.ARunnableS65S0300000_25
import Y.ARunnableS71S0200000_5
import Y.ARunnableS88S0200000_22

import accessibility.ViewTouchHelper

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ICoinService
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel
import com.ss.android.ugc.aweme.service.INearbyFeedService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.tabicon.ITabIconService
import com.ss.android.ugc.aweme.unlogin.UnloginSignUpFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS552S0100000_25

class BottomTabPresenter2(vx: BottomTabContainer) : FriendsTabViewModel(), BottomTabApi, TabAnimationCallback {
    override fun onFragmentChanged(fragment: Fragment) {

    }

    companion object {
        @JvmStatic
        fun setupTabAccessibility(
            wa: TabItemView5,
            indexInContainer: Int,
            tag: String
        ) {
            if (tag == "PUBLISH") {
                wa.contentDescription =
                    ResourceHelper4.getStringRes(R.string.f_5)
                ViewTouchHelper.setAccessibilityDelegate(
                    wa,
                    PublishTabAccessibilityDelegate(indexInContainer)
                )
            } else {
                val titleView = wa.getTabTitleView()
                wa.contentDescription = titleView?.text?.toString()
                ViewTouchHelper.setAccessibilityDelegate(
                    wa,
                    TabAccessibilityDelegate(
                        ResourceHelper4.getStringRes(R.string.b4m),
                        indexInContainer
                    )
                )
            }
        }

    }

    // ==================== [Fields] ====================

    val container: BottomTabContainer = vx
    val tabItems = LinkedHashMap<String, BaseTabItem>()
    var backgroundView: View? = null

    val logTag = "BottomTab"

    // ==================== [Lazy Factories] ==================== //

    val hostActivity: HostActivity =
        requireNotNull(ActivityResolver2.findActivity(vx.context))

    val contextLazy = LazyFactory2.create(AwS552S0100000_25(this, 1459))
    val tabContextLazy = LazyFactory2.create(AwS552S0100000_25(this, 1458))

    // ==================== [State] ====================

    @JvmField
    var currentTag: String = "HOME"

    // ==================== [API] ====================

    override fun onOffsetChanged(bgColor: Int, alpha: Float?) {
        if (alpha != null) {
            for (item in tabItems.values) {
                val view = item.tabView
                if (view != null) {
                    ViewAttachTracker.track(view)
                    view.alpha = alpha
                }
            }
        }
        container.setBackgroundColor(bgColor)
        backgroundView?.setBackgroundColor(bgColor)
    }

    override fun applyStyle(style: TabTheme?) {
        updateIconBackgroundStyle(null, style ?: return)
    }

    override fun selectCurrent() {
        tabItems[currentTag]?.select()
    }

    override fun deselectCurrent() {
        tabItems[currentTag]?.unselect()
    }

    override fun onEnd(style: TabTheme) {
        val home = tabItems["HOME"]
        if (home != null && !home.isReady()) return

        updateBackgroundForDarkMode(style == TabTheme.DARK)

        for (item in tabItems.values) {
            val view = item.tabView
            if (view != null) {
                ViewAttachTracker.track(view)
                view.alpha = 1.0f
            }
        }

        updateIconBackgroundStyle(null, style)

        if (TabUiUtils.isTopIconAnimatorEnabled()) {
            setHomeTabSelected(style == TabTheme.DARK)
        }
    }

    override fun isRunning(): Boolean =
        tabItems["HOME"]?.isReady() == true

    override fun addTabAvatar(avatarComponent: AvatarComponentView, tag: String) {
        val tabItem = tabItems[tag] ?: return
        val container =
            FeedRouter.router
                .tabAvatarRouter()
                .addTabAvatarView(avatarComponent) ?: return

        val tabView = tabItem.tabView
        if (tabView.avatarComponent != null) return
        tabView.avatarComponent = container

        if (
            AbTestManager.instance
                .settings().tabConfig().layoutOptions().enabled()
        ) {
            tabView.avatarContainer?.addView(container)
        } else {
            tabView.addView(container)
        }
        tabView.refreshLayout()
    }

    override fun setTabAvatarUrl(url: UrlModel, tag: String) {
        val item = tabItems[tag] ?: return
        val tabView = item.tabView

        if (tabView.avatarImage != null) {
            tabView.getCurrentAvatarView()?.let { ViewVisibilityUtils.hide(it) }
            tabView.iconView?.let { ViewVisibilityUtils.hide(it) }
            tabView.loadAvatar(url)
            return
        }

        val avatarView = item.createAvatarView() ?: return
        FeedRouter.router
            .tabAvatarRouter()
            .addTabAvatarView(avatarView)

        val tv = item.tabView
        if (tv.avatarImage != null) return
        tv.avatarImage = avatarView

        if (
            AbTestManager.instance
                .settings().tabConfig().layoutOptions().enabled()
        ) {
            tv.avatarContainer?.addView(avatarView)
        } else {
            tv.addView(avatarView)
        }

        ViewUtils5.setAlpha(avatarView, 0f)
        tv.loadAvatar(url)
        tv.refreshLayout()
    }

    override fun showUserAvatarView(userAvatarView: ImageView) {
        val item = tabItems["USER"] ?: return
        val tabView = item.tabView

        if (tabView.notifyView?.visibility == 0) return
        if (tabView.userTitle?.visibility == 0) return

        tabView.avatarActive = true
        tabView.userAvatarView = userAvatarView

        if (
            AbTestManager.instance
                .settings().tabConfig().layoutOptions().enabled()
        ) {
            tabView.avatarContainer?.addView(userAvatarView)
        } else {
            tabView.addView(userAvatarView)
        }

        tabView.iconView?.let { ViewUtils.resetTransform(it) }
        tabView.notifyView?.let { ViewUtils.resetTransform(it) }
    }

    override
    fun init(
        c: HostActivity,
        view: View
    ) {
        backgroundView = view

        val hostActivity = hostActivity
        val tabChangeManager = TabChangeManagerProvider.getTabChangeManager(hostActivity)
        val tabs = HomeTabViewModel.Companion.get(hostActivity).getTabList()

        val intent = hostActivity.intent
        val pushedTag: Any? = if (intent != null) {
            try {
                intent.getStringExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB")
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }

        // the push tab from the resolver is only read once per process
        val resolvedTag: Any = pushedTag ?: run {
            var resolver = BottomTabResolver.instance
            if (resolver == null) {
                resolver = BottomTabResolver()
                BottomTabResolver.instance = resolver
            }
            val consumed = BottomTabResolver.pushTabConsumed
            val reader = PushTabReader(resolver, hostActivity)
            if (!consumed.compareAndSet(false, true)) "" else reader.invoke() ?: ""
        }

        var selectedIndex = -1

        // register selected tab
        for (i in 0 until tabs.size) {
            val tab = ListProtector.get(tabs, i)
            if (tab is HoxComponent && resolvedTag == tab.tag()) {
                val fragmentClass = tab.getFragmentClass()
                if (fragmentClass != null) {
                    tabChangeManager.registerTab(tab.getBundle(), tab.tag(), fragmentClass)
                    selectedIndex = i
                    break
                }
            }
        }

        // register remaining tabs
        for (i in 0 until tabs.size) {
            val tab = ListProtector.get(tabs, i)
            if (tab is HoxComponent && selectedIndex != i) {
                val fragmentClass = tab.getFragmentClass()
                if (fragmentClass != null) {
                    tabChangeManager.registerTab(tab.getBundle(), tab.tag(), fragmentClass)
                }
            }
        }

        // unlogin tabs
        val unloginBundle = Bundle().also {
            ViewUtils5.putTabParam("tab", "UNLOGIN_NOTIFICATION", it)
        }
        tabChangeManager.registerTab(
            unloginBundle,
            "UNLOGIN_NOTIFICATION",
            UnloginSignUpFragment::class.java
        )

        val unloginProfileBundle = Bundle().also {
            ViewUtils5.putTabParam("tab", "UNLOGIN_PROFILE", it)
        }
        tabChangeManager.registerTab(
            unloginProfileBundle,
            "UNLOGIN_PROFILE",
            UnloginSignUpFragment::class.java
        )

        val activityScope = MainActivityScopes.fromContext(hostActivity)
        val homeAbility = activityScope?.let { HomeTabAbilityKt.getHomeTabAbility(it) }

        homeAbility?.addTabChangeListener(TabChangeNotifier(tabChangeManager, this))

        val traceSession = TraceSession.current()
        traceSession.setFlag("mainpage_fragment_update_bottom_view", false)
        renderTabs(HomeTabViewModel.Companion.get(hostActivity).getTabList())
        traceSession.clearFlag("mainpage_fragment_update_bottom_view")

        TabSceneTracer.markStage("stage_bottom_view")
    }

    override
    fun updateBackgroundForDarkMode(isDark: Boolean) {
        val appearanceFlag =
            FeedVariantHolder.isVariantEnabled() && ThemeUtils.isDarkMode(hostActivity)

        val bgColor: Int? = if (!isDark && !appearanceFlag) {
            if (!FeedVariantHolder.isVariantEnabled()) {
                ThemeAttrResolver2.resolveColor(
                    com.ss.android.ugc.tiktok.lite.R.attr.c2,
                    hostActivity
                )
            } else {
                val topView =
                    ActivityResolver2
                        .findActivity(hostActivity)?.findViewById<View>(
                            com.ss.android.ugc.tiktok.lite.R.id.c6q
                        )
                val topHeight = topView?.height ?: -1
                val isExploreState =
                    "HOME" ==
                            TabChangeManagerProvider
                                .getTabChangeManager(hostActivity)
                                .getCurTabTag()

                if (topHeight <= 0 || isExploreState) {
                    ThemeAttrResolver2.resolveColor(
                        com.ss.android.ugc.tiktok.lite.R.attr.c2,
                        hostActivity
                    )
                } else {
                    ThemeAttrResolver2.resolveColor(
                        com.ss.android.ugc.tiktok.lite.R.attr.yw,
                        contextLazy.value as Context
                    )
                }
            }
        } else {
            if (!FeedVariantHolder.isVariantEnabled()) {
                0
            } else {
                val topView =
                    ActivityResolver2
                        .findActivity(hostActivity)?.findViewById<View>(
                            com.ss.android.ugc.tiktok.lite.R.id.c6q
                        )
                val topHeight = topView?.height ?: -1
                val isExploreState =
                    "HOME" ==
                            TabChangeManagerProvider
                                .getTabChangeManager(hostActivity)
                                .getCurTabTag()

                if (topHeight <= 0 || isExploreState) {
                    0
                } else {
                    ThemeAttrResolver2.resolveColor(
                        com.ss.android.ugc.tiktok.lite.R.attr.yw,
                        tabContextLazy.value as Context
                    )
                }
            }
        }

        if (bgColor != null) {
            container.setBackgroundColor(bgColor)
            backgroundView?.setBackgroundColor(bgColor)

            TabLog.log(
                "BottomTab",
                build(
                    newBuilder()
                        .append("changeBackground isDark: ")
                        .append(isDark)
                        .append(", color: ")
                        .append(bgColor)
                        .append(", isDarkMode: ")
                        .append(ThemeUtils.isDarkMode(hostActivity))
                        .append(", context: ")
                        .append(hostActivity)
                        .append(", uiMode: ")
                        .append(hostActivity.resources.configuration.uiMode)
                )
            )

            val builder: StringBuilder = TabStateCache.builder
            builder.setLength(0)
            TabStateCache.isDark = isDark
            TabStateCache.backgroundColor = bgColor
            builder.append(
                build(
                    newBuilder()
                        .append("isDark: ")
                        .append(TabStateCache.isDark)
                        .append(", tabBackgroundColor: ")
                        .append(TabStateCache.backgroundColor)
                        .append(';')
                )
            )
        }
    }

    override fun setTabColor(color: Int, tag: String) =
        setTabColorAnimated(color, tag, false)

    override fun setTabColorAnimated(color: Int, tag: String, animated: Boolean) {
        val item = tabItems[tag] ?: return
        item.applyColor(color, animated)
    }

    override fun setHomeTabSelected(selected: Boolean) {
        val home = tabItems["HOME"] ?: return
        home.setSelectedState(selected)
    }

    override fun switchTabWithExperiment(
        toTag: String,
        fromTag: String?,
        isFirstShow: Boolean,
    ) {
        val tab = fromTag ?: "HOME"

        if (!MainTabManager.hasUserEntranceInExperiment()) {
            TabLog.log(
                logTag,
                build(
                    newBuilder()
                        .append("doChangeTabOnline last ")
                        .append(tab)
                        .append(", to:")
                        .append(toTag)
                        .append(", from:")
                        .append(fromTag)
                )
            )
            if (toTag == tab || toTag == "PUBLISH") return

            tabItems[toTag]?.select()

            if (ReminderConfig.isEnabled()) {
                for (key in tabItems.keys) {
                    if (toTag != key) tabItems[key]?.unselect()
                }
            } else {
                tabItems[tab]?.let { item ->
                    item.unselect()
                    if (item.selected) {
                        item.selected = false
                        item.hideDot()
                    }
                }
            }

            updateIconBackgroundStyle(toTag, null)
            applyTabStyle(toTag)
            return
        }

        // virtual tabs never become the current tag
        if (tabItems[tab] !is NoOpTabItem) {
            currentTag = tab
        }

        TabLog.log(
            logTag,
            build(
                newBuilder()
                    .append("doChangeTabExpWithVirtualTabs last ")
                    .append(tab)
                    .append(", to:")
                    .append(toTag)
                    .append(", from:")
                    .append(fromTag)
            )
        )
        if (toTag == tab || toTag == "PUBLISH") return

        if (toTag == "FRIENDS_TAB") {
            tabItems[toTag]?.apply {
                prepareIcon()
                tabView.refreshTabView()
            }
        }

        if (ReminderConfig.isEnabled()) {
            deselectOthers(toTag)
        } else {
            tabItems[tab]?.unselect()
            tabItems[toTag]?.select()
        }

        updateIconBackgroundStyle(toTag, null)
        applyTabStyle(toTag)
    }

    override fun getTabAvatarLoader(tag: String): AvatarLoadCallback4? {
        val item = tabItems[tag] ?: return null
        val tabView = item.tabView
        tabView.getAvatarLoadListener()
        return tabView
    }

    override fun getTabBounds(): Rect =
        Rect().also { container.getGlobalVisibleRect(it) }

    override fun getTabDotCount(tag: String): Int =
        tabItems[tag]?.dotCount ?: 0

    override fun getTabView(tag: String): View? =
        tabItems[tag]?.tabView

    override fun getNotificationTabIcon(): View? {
        var view = getTabView("NOTIFICATION")
        if (view is TabItemView5) {
            view = view.getTabIcon()
        }
        return view
    }

    override fun getCurrentTag(): String = currentTag

    override fun getPublishTabIcon(): View? {
        val item = tabItems["PUBLISH"] ?: return null
        item.prepareIcon()
        return item.tabView.getTabIcon()
    }

    override fun getPublishTabTitle(): View? {
        val item = tabItems["PUBLISH"] ?: return null
        item.prepareTitle()
        return item.tabView.getTabTitleView()
    }

    override fun isTabBadgeShown(tag: String): Boolean =
        tabItems[tag]?.hasDot() ?: false

    override fun hideTabDot(tag: String) {
        tabItems[tag]?.let { item ->
            item.prepareDot()
            item.tabView.setTabDotVisibility(View.GONE)
        }
    }

    override fun isTabSelected(tag: String): Boolean =
        tabItems[tag]?.selected ?: false

    override fun hasTabAvatar(tag: String): Boolean {
        val item = tabItems[tag] ?: return false
        return item.tabView.avatarComponent != null
    }

    override fun isTabIconVisible(tag: String): Boolean {
        val item = tabItems[tag] ?: return false
        val notifyView = item.tabView.notifyView
        return notifyView != null && notifyView.visibility == 0
    }

    override fun clickTabByTag(tag: String) {
        val isUntracked = MethodIDManager.onMethodEnter(72096)

        val tabs = HomeTabViewModel.Companion.get(hostActivity).getTabList()
        for (i in 0 until tabs.size) {
            val item = ListProtector.get(tabs, i)
            if (item.tag() != tag) continue

            val activity = ActivityResolver2.findActivity(hostActivity)
            if (activity == null) {
                val error = IllegalArgumentException("Required value was null.")
                if (isUntracked) {
                    MethodIDManager.onMethodExit()
                }
                throw error
            }

            val manager = FragmentManagerHelper
                .getScrollSwitchState(activity)

            performTabClick(tab = item, manager = manager, isMocked = true)
            break
        }

        if (isUntracked) {
            MethodIDManager.onMethodExit()
        }
    }

    @StrategyMarker
    override
    fun selectTab(tag: String) {
        AppStartInfo.get().setSwitchSource(SwitchSource.BOTTOM_TAB)
        AppStartInfo.get().resolved = false
        val activity =
            ActivityResolver2.resolveActivity(hostActivity) as HostActivity
        FragmentManagerHelper
            .getScrollSwitchState(activity)
            .curItem.setValue(tag)

        val manager: BaseScrollSwitchStateManager =
            FragmentManagerHelper.getScrollSwitchState(activity)
        val traced = MethodIDManager.onMethodEnter(71652)
        manager.tabSwitchEvent.setValue(Pair(tag, false))
        if (traced) {
            MethodIDManager.onMethodExit()
        }

        MainActivityScopes.fromContext(activity)
            ?.let { PublishTabAbilityResolver.resolve(it) }
            ?.onTabSelected()

    }

    override fun showPublishTabDot() {
        tabItems["PUBLISH"]?.showPublishDot()
    }

    override fun showTabDot(tag: String) {
        tabItems[tag]?.let { item ->
            if (!item.selected) {
                item.selected = true
                item.showDot()
            }
        }
    }

    override fun clearTabDot(tag: String) {
        tabItems[tag]?.let { item ->
            if (item.selected) {
                item.selected = false
                item.hideDot()
            }
        }
    }

    override
    fun updateTabAvatar(content: UserNewContent, tag: String) {
        val item = tabItems[tag] ?: return
        val uid = content.getUser()?.getUid() ?: return

        val avatarView = item.tabView.getAvatarComponentView()
        ViewVisibilityUtils.reset(avatarView)

        item.tabView.setTabIconVisibility(View.VISIBLE)

        FeedRouter.router
            .tabAvatarRouter()
            .refreshTabAvatarView(
                item.tabView.getAvatarComponentView(),
                content.isStory()
            )

        avatarView?.bindNewContent(
            ProcessLifecycleOwner.get(),
            content,
            uid,
            AFwS248S0000000_19.`get$arr$`(823),
            false,
            true
        )
    }

    override
    fun refreshIncentiveCoinTab() {
        val item = tabItems["INCENTIVE_COIN"] ?: return
        item.updateResource()
    }

    override fun refreshTab(tag: String) {
        val item = tabItems[tag] ?: return
        item.prepareIcon()
        item.tabView.refreshTabView()
    }

    override fun resetUserTab() {
        val item = tabItems["USER"] ?: return
        val tabView = item.tabView

        tabView.avatarActive = false

        val avatar = tabView.userAvatarView
        if (avatar != null) {
            ViewUtils.resetTransform(avatar)
            HandlerHook.viewPost(tabView, ARunnableS71S0200000_5(tabView, avatar, 48))
        }

        tabView.iconView?.let { ViewUtils5.setAlpha(it, 1f) }
        tabView.userTitle?.let { ViewUtils5.setTextAlpha(1f, it) }
        tabView.setTabIconVisibility(View.VISIBLE)
    }

    override
    fun switchToTab(toTag: String) {
        val activity = ActivityResolver2.findActivity(hostActivity)
        BottomTabPresenterHelper.bindMainPageFlag(activity, true)

        updateIconBackgroundStyle(toTag, null)
        applyTabStyle(toTag)

        val tabChangeManager =
            TabChangeManagerProvider.getTabChangeManager(ActivityResolver2.findActivity(hostActivity))
        val curTag = tabChangeManager.getCurTabTag()
        updateSystemBarTheme(tabChangeManager.getCurFragment(), curTag)
    }

    override fun removeShopMallIcon() {
        tabItems["SHOP_MALL"]?.let { item ->
            val tabView = item.tabView
            val shopView = tabView.shopMallView
            if (shopView != null) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(tabView, shopView)
                tabView.removeView(shopView)
                tabView.shopMallView = null

                val icon = tabView.iconView
                if (icon != null) {
                    ViewUtils5.setVisibility(View.VISIBLE, icon)
                    ViewUtils5.setAlpha(icon, 1f)
                    ViewUtils5.setScaleX(icon, 1f)
                    ViewUtils5.setScaleY(icon, 1f)
                }
            }
        }
    }

    override fun clearShopMallIcon() {
        tabItems["SHOP_MALL"]?.let { item ->
            val tabView = item.tabView
            val shopView = tabView.shopMallView
            if (shopView != null) {
                shopView.clearAnimation()
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(tabView, shopView)
                tabView.removeView(shopView)
                tabView.shopMallView = null
            }

            val icon = tabView.iconView
            if (icon != null) {
                icon.clearAnimation()
                ViewUtils5.setVisibility(View.VISIBLE, icon)
            }
        }
    }

    override fun applyTabSelection(toTag: String) {
        if (MainTabManager.hasUserEntranceInExperiment()) {
            deselectOthers(toTag)

            val iter = tabItems.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                if (entry.key != "PUBLISH") {
                    entry.value.setBackgroundStyle(
                        if (isDarkBgStyleTab(toTag)) TabTheme.DARK else TabTheme.LIGHT
                    )
                }
            }

            applyTabStyle(toTag)
            return
        }

        val iter = tabItems.entries.iterator()
        while (iter.hasNext()) {
            val entry = iter.next()
            if (entry.key == toTag) {
                entry.value.select()
            } else {
                entry.value.unselect()
            }

            if (TabStyleExperiment.setting.value.toInt() == 1) {
                entry.value.setBackgroundStyle(
                    if (isDarkBgStyleTab(toTag)) TabTheme.DARK else TabTheme.LIGHT
                )
            } else if (entry.key != "PUBLISH") {
                entry.value.setBackgroundStyle(
                    if (isDarkBgStyleTab(toTag)) TabTheme.DARK else TabTheme.LIGHT
                )
            }
        }

        applyTabStyle(toTag)
    }


    override
    fun hideTabBadge(tagId: String) {
        tabItems[tagId]?.onHide()
    }

    override
    fun setTabTextSize(sizePx: Float) {
        for (item in tabItems.values) {
            val tabView = item.tabView ?: continue
            val title = tabView.getTabTitleView() ?: continue

            if (title.textSize != sizePx) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
            }
        }
    }

    override fun setShopMallAnimation(animationParam: TabAnimationParam) {
        tabItems["SHOP_MALL"]?.tabView?.setCustomViewAnimation(animationParam)
    }

    override fun applyTabPadding() {
        // 根据屏幕宽度设置两边 Padding
        val exp = AbTestManager.instance

        if (!exp.settings().tabConfig().isPaddingEnabled()) return

        val screenWidthPx = ScreenUtils4.getScreenWidthPx(hostActivity)
        val horizontalPadding =
            exp.settings().tabConfig().paddingFor(screenWidthPx)

        container.setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            0
        )
    }

    override
    fun refreshTabStyle() {
        AbTestManager.instance
            .settings()
            .tabConfig()
            .refreshStyle()
    }

    override
    fun setShopMallIcon(
        icon: Drawable,
        dotUtils: BottomTabDot,
        layoutParams: FrameLayout.LayoutParams?,
        scaleType: ImageView.ScaleType?
    ) {
        val item = tabItems["SHOP_MALL"] ?: return
        val tabView = item.tabView

        val existing = tabView.shopMallView
        if (existing != null) {
            existing.clearAnimation()
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(tabView, existing)
            tabView.removeView(existing)
            tabView.shopMallView = null
        }

        val iconView = tabView.iconView
        if (iconView != null) {
            iconView.clearAnimation()
            ViewUtils5.setVisibility(View.VISIBLE, iconView)
        }

        var shopView = item.tabView.getCustomIconView()
        if (shopView == null) {
            shopView = ImageView(item.tabView.context)

            shopView.scaleType = scaleType ?: ImageView.ScaleType.FIT_CENTER

            var sizePx = DimensionUtils2.toPx(DpConverter2.dp(32))
            if (
                CompactIconExperiment.isEnabled() &&
                !CompactIconExclusion.isEnabled() ||
                FeatureFlags136.compactIcon
            ) {
                sizePx = DimensionUtils2.toPx(DpConverter2.dp(26))
            }

            // top | center_horizontal
            val params = layoutParams ?: FrameLayout.LayoutParams(sizePx, sizePx).also {
                it.gravity = 49
            }

            ViewUtils5.setLayoutParamsCompat(shopView, params)
            ViewUtils5.setVisibility(View.GONE, shopView)
            item.tabView.addView(shopView)
        } else {
            if (layoutParams != null) {
                ViewUtils5.setLayoutParamsCompat(shopView, layoutParams)
            }
        }

        shopView.setImageDrawable(icon)
        item.tabView.shopMallView = shopView

        val targetIconView = item.tabView.iconView ?: return
        dotUtils.layoutPosition(targetIconView, shopView)
    }

    override
    fun setBottomTabAlpha(hidden: Boolean, animated: Boolean) {
        val alpha = if (hidden) 0f else 1f

        if (animated) {
            val v = container
            val k4 = EventKeyFactory.ofPair(
                "Feed",
                "bottomtab_logic",
                1,
                true
            )
            ViewTagBinder.bind(
                v,
                ViewEventType.V_ALPHA,
                k4
            )

            AlphaAnimator.fadeAlpha(
                container.alpha,
                alpha,
                container
            )
        } else {
            val v = container
            val k2 = EventKeyFactory.ofPair(
                "Feed",
                "bottomtab_logic",
                2,
                null
            )
            ViewTagBinder.bind(
                v,
                ViewEventType.V_ALPHA,
                k2
            )
            container.apply {
                ViewAttachTracker.track(this)
                setAlpha(alpha)
            }
        }
    }

    override fun animateTabView(viewId: Int, key: EventKey2?) {
        ViewTagBinder.bindWithPriority(container, viewId, key)
    }

    override
    fun showTabBadge(tagId: String) {
        tabItems[tagId]?.let { item ->
            item.prepareDot()
            item.tabView.setTabDotVisibility(View.VISIBLE)
        }
    }

    override fun expandPublishTab() {
        tabItems["PUBLISH"]?.expand()
    }

    override
    fun layoutShopMall(dotUtils: BottomTabDot) {
        val item = tabItems["SHOP_MALL"] ?: return
        val tabView = item.tabView
        val iconView = tabView.iconView ?: return
        val shopView = tabView.shopMallView ?: return
        dotUtils.layoutPosition(iconView, shopView)
    }

    override fun updateIconBackgroundStyle(tagId: String?, style: TabTheme?) {
        val resolvedStyle =
            style ?: if (isDarkBgStyleTab(tagId)) TabTheme.DARK else TabTheme.LIGHT

        TabLog.log(
            logTag,
            build(
                newBuilder()
                    .append("updateIconBackgroundStyle toTag: ")
                    .append(tagId)
                    .append(", style: ")
                    .append(resolvedStyle)
            )
        )

        for (item in tabItems.values) {
            item.setBackgroundStyle(resolvedStyle)
        }

        AbTestManager.instance
            .settings()
            .tabConfig()
            .refreshStyle()
    }

    override
    fun updateSystemBarTheme(
        fragment: Fragment?,
        bottomTabTag: String?
    ) {
        val tag = bottomTabTag ?: return
        if (tag.isEmpty()) return

        val activity = if (fragment != null) fragment.activity as HostActivity? else null
        val mainService =
            pluggableSpi(IMainService::class.java) as IMainService?

        if (activity != null && ThemeUtils.isDarkMode(activity)) {
            NavigationBarUtils.setDarkNavigation(activity)
            mainService?.changeStatusBarMainTab(activity, "HOME")

            TabLog.log(
                logTag,
                build(
                    newBuilder()
                        .append("updateSystemBarTheme navigationBarDark bottomTabTag:")
                        .append(tag)
                        .append(", bottomTabFragment:")
                        .append(fragment)
                        .append(' ')
                )
            )
            return
        }

        when {
            tag == "homepage_explore" && DarkThemeChecker.isEnabled() -> {
                mainService?.changeStatusBarMainTab(activity, "HOME")
                activity?.let { NavigationBarUtils.setDarkNavigation(it) }

                TabLog.log(
                    logTag,
                    build(
                        newBuilder()
                            .append("updateSystemBarTheme ExploreDarkModeExperiment navigationBarDark bottomTabTag:")
                            .append(tag)
                            .append(", bottomTabFragment:")
                            .append(fragment)
                            .append(' ')
                    )
                )
            }

            else -> {
                mainService?.changeStatusBarMainTab(activity, tag)

                val shouldUseDarkNavigation =
                    (TextUtils.equals(tag, "HOME").let { isHome ->
                        if (!isHome) return@let false
                        val host = fragment as? FeedFragmentHost ?: return@let true
                        !host.isTabActive()
                    }) ||
                            ((tag == "FRIENDS_TAB") && !FriendsFeatureCheck.isFriendsTabEnabled()) ||
                            tag == "Nearby" ||
                            tag == "Following" ||
                            tag == "Live"

                if (shouldUseDarkNavigation) {
                    activity?.let { NavigationBarUtils.setDarkNavigation(it) }

                    TabLog.log(
                        logTag,
                        build(
                            newBuilder()
                                .append("updateSystemBarTheme bottom2Tab navigationBarDark bottomTabTag:")
                                .append(tag)
                                .append(", bottomTabFragment:")
                                .append(fragment)
                                .append(' ')
                        )
                    )
                } else {
                    activity?.let { NavigationBarUtils.setAutoNavigationColor(it) }
                    mainService?.changeStatusBarMainTab(activity, "USER")

                    TabLog.log(
                        logTag,
                        build(
                            newBuilder()
                                .append("updateSystemBarTheme otherTab navigationBarAutoColor bottomTabTag:")
                                .append(tag)
                                .append(", bottomTabFragment:")
                                .append(fragment)
                                .append(' ')
                        )
                    )
                }
            }
        }
    }

    override
    fun renderTabs(list: List<TabItem6>) {

        if (MainTabManager.hasUserEntranceInExperiment()) {
            val exp = FeatureFlags136.tabHeight
            container.apply {
                val layoutParams = FrameLayout.LayoutParams(
                    -1,
                    DimensionUtils2.toPx(DpConverter2.dp(exp))
                )
                layoutParams.gravity = 8388691
                ViewAttachTracker.track(this)
                setLayoutParams(layoutParams)
            }

            if (AdaptionStateHolder.state.config.cache == null) {
                HandlerHook.viewPost(container, ARunnableS107S0100000_22(this, 75))
            }

            container.apply {
                setPadding(0, 0, 0, 0)
                orientation = 0
            }

            if (container.childCount > 0) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
                container.removeAllViews()
            }

            var topPadding = DimensionUtils2.toPx(DpConverter2.dp(4))
            var bottomPadding = DimensionUtils2.toPx(DpConverter2.dp(6))

            if (exp == FeatureFlags136.compactTabHeight) {
                topPadding = 0
                bottomPadding = DimensionUtils2.toPx(DpConverter2.dp(1.5))
            }

            var index = 0
            for (item in list) {
                val view = item.createView(
                    ViewFactoryHolder.DEFAULT
                )

                if (view is TabItemView5) {
                    ViewRole.mark(view, ViewRoleType.BOTTOM_TAB_VIEW)

                    TabLog.log(
                        logTag,
                        "updateViewExpWithVirtualItem current bottom tab tag:" +
                            item.tag() +
                            ", title:" +
                            item.getLabel()
                    )

                    val tabItem = if (FeatureFlags17.isIconTabLogicReused()) {
                        view.getIconTabLogic() ?: run {
                            if (item.tag() == "PUBLISH") {
                                TabLogicFactory.create(view)
                            } else if (item.tag() == "Nearby") {
                                TabTitleFeature(view)
                            } else if (item.tag() == "NOTIFICATION") {
                                SimpleTabBehavior(view)
                            } else if (item.tag() == "SHOP_MALL") {
                                ScalableTabItem(view)
                            } else if (
                                item.tag() == "FRIENDS_TAB" &&
                                FeatureToggle4.isEnabled()
                            ) {
                                AvatarTabBehavior(view)
                            } else {
                                val ex =
                                    HomePageExServiceDelegate
                                        .instance
                                        .getExtra(view, item.tag())

                                if (ex is BaseTabItem) {
                                    ex
                                } else if (item.isSelected()) {
                                    NoOpTabItem(view, this)
                                } else {
                                    BottomTabItem3(view)
                                }
                            }
                        }
                    } else {
                        if (item.tag() == "PUBLISH") {
                            TabLogicFactory.create(view)
                        } else if (item.tag() == "Nearby") {
                            TabTitleFeature(view)
                        } else if (item.tag() == "NOTIFICATION") {
                            SimpleTabBehavior(view)
                        } else if (item.tag() == "SHOP_MALL") {
                            ScalableTabItem(view)
                        } else if (
                            item.tag() == "FRIENDS_TAB" &&
                            FeatureToggle4.isEnabled()
                        ) {
                            AvatarTabBehavior(view)
                        } else {
                            val ex =
                                HomePageExServiceDelegate
                                    .instance
                                    .getExtra(view, item.tag())

                            if (ex is BaseTabItem) {
                                ex
                            } else if (item.isSelected()) {
                                NoOpTabItem(view, this)
                            } else {
                                BottomTabItem3(view)
                            }
                        }
                    }

                    bindTabIconStyle(item, tabItem)
                    tabItems[item.tag()] = tabItem

                    HomeTabViewModel.Companion
                        .get(hostActivity)
                        .tabMap[item.tag()] = item

                    val activity = ActivityResolver2.findActivity(hostActivity)

                    val scrollSwitchState =
                        if (activity != null) FragmentManagerHelper.getScrollSwitchState(activity) else null

                    ViewUtils5.setTouchListener(
                        view,
                        ACListenerS97S0300000_25(scrollSwitchState, this, item, 5)
                    )

                    val componentProvider = ComponentRegistry10
                        .providerLazy
                        .value as ComponentProvider

                    ViewBinder9.bind(view, componentProvider)

                    if (
                        item.tag() != "PUBLISH" ||
                        (
                            item.tag() == "PUBLISH" &&
                                ServiceManager.get()
                                    .getService(ICoinService::class.java)
                                    .isPublishCoinEnabled()
                            )
                    ) {
                        if (AnimationOptimizer.mode < 0) {
                            AnimationOptimizer.mode =
                                SettingsManager2.getPrimaryProvider().getInt(
                                    31744,
                                    0,
                                    "bottom_tab_animation_optimization",
                                    true
                                )
                        }

                        if (AnimationOptimizer.mode < 0) {
                            AnimationOptimizer.mode = 0
                        }

                        if (AnimationOptimizer.mode != 1 &&
                            AnimationOptimizer.mode != 2
                        ) {
                            val drawable: Drawable? =
                                try {
                                    DrawableUtils2.loadDrawable(
                                        hostActivity,
                                        R.drawable.bvu
                                    )
                                } catch (_: Throwable) {
                                    null
                                }

                            if (drawable != null) {
                                view.background = drawable
                            }
                        }

                        view.setPadding(0, topPadding, 0, bottomPadding)
                    }

                    val layoutParams =
                        LinearLayout.LayoutParams(0, -1).apply {
                            weight = 1.0f
                        }

                    ViewAttachTracker.track(view)
                    view.layoutParams = layoutParams

                    setupTabAccessibility(view, index, item.tag())

                    if (!item.isSelected()) {
                        container.addView(view)
                    }
                }

                index += 1
            }

            val targetTag =
                TabChangeManagerProvider
                    .getTabChangeManager(ActivityResolver2.findActivity(hostActivity))
                    .getCurTabTag()

            if (targetTag != null && targetTag != "HOME") {
                tabItems["HOME"]?.unselect()
                tabItems[targetTag]?.select()

                updateIconBackgroundStyle(targetTag, null)
                applyTabStyle(targetTag)
            }

            TabReadyDispatcher.dispatch(ShowTabReadyTask())
            return
        }

        if (BootPerfOptimizer.isBootPerfEnabled() &&
            AbInitMonitor.isEnabled(
                "optimize_boot_perf_delay_tab_ui_bottom"
            )
        ) {

            PostTaskHelper.post(ARunnableS88S0200000_22(this, list, 39))
        } else if (BootPerfOptimizer.isDelayedPostEnabled()) {
            DelayedExecutor.postDelayed(
                5000L,
                ARunnableS88S0200000_22(this, list, 40),
                false
            )
        } else {
            renderTabsLegacy(list)
        }
    }

    fun renderTabsLegacy(
        list: List<TabItem6>
    ) {
        val h = FeatureFlags136.tabHeight

        val mainTab = container

        mainTab.apply {
            val layoutParams = FrameLayout.LayoutParams(
                -1,
                DimensionUtils2.toPx(
                    DpConverter2.dp(h)
                )
            )
            layoutParams.gravity = 8388691
            ViewAttachTracker.track(this)
            setLayoutParams(layoutParams)
        }

        if (AdaptionStateHolder.state.config.cache == null) {
            HandlerHook.viewPost(container, TabAdaptionTask(this))
        }

        container.setPadding(0, 0, 0, 0)
        applyTabPadding()
        refreshTabStyle()
        container.orientation = 0

        if (container.childCount > 0) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
            container.removeAllViews()
        }

        var topPadding = DimensionUtils2.toPx(DpConverter2.dp(4))
        var bottomPadding = DimensionUtils2.toPx(DpConverter2.dp(6))

        if (h == FeatureFlags136.compactTabHeight) {
            topPadding = 0
            bottomPadding = DimensionUtils2.toPx(DpConverter2.dp(1.5))
        }

        TabSceneTracer.startScene("scene_top_tab_item_view_create")

        var index = 0
        for (item in list) {
            val view = item.createView(
                ViewFactoryHolder.DEFAULT
            )

            if (view is TabItemView5) {
                ViewRole.mark(view, ViewRoleType.BOTTOM_TAB_VIEW)

                if (item.tag() == "PUBLISH") {
                    if (FeatureFlags17.delayPublishTab.value) {
                        DelayedExecutor.postDelayed(
                            FeatureFlags17.publishTabDelay.value.toLong(),
                            ARunnableS65S0300000_25(this, view, item, 13),
                            false
                        )
                    } else {
                        bindPublishTab(view, item)
                    }
                } else {
                    val tabItem = if (
                        FeatureFlags17.isIconTabLogicReused()
                    ) {
                        view.getIconTabLogic() ?: run {
                            if (item.tag() == "PUBLISH") {
                                TabLogicFactory.create(view)
                            } else if (item.tag() == "INCENTIVE_COIN") {
                                BottomTabDotItem(view)
                            } else if (item.tag() == "Nearby") {
                                TabTitleFeature(view)
                            } else if (item.tag() == "NOTIFICATION") {
                                SimpleTabBehavior(view)
                            } else if (item.tag() == "SHOP_MALL") {
                                ScalableTabItem(view)
                            } else if (item.tag() == "FRIENDS_TAB" &&
                                FeatureToggle4.isEnabled()
                            ) {
                                AvatarTabBehavior(view)
                            } else {
                                val ex = HomePageExServiceDelegate
                                    .instance
                                    .getExtra(view, item.tag())

                                if (ex is BaseTabItem) {
                                    ex
                                } else {
                                    BottomTabItem3(view)
                                }
                            }
                        }
                    } else {
                        if (item.tag() == "PUBLISH") {
                            TabLogicFactory.create(view)
                        } else if (item.tag() == "INCENTIVE_COIN") {
                            BottomTabDotItem(view)
                        } else if (item.tag() == "Nearby") {
                            TabTitleFeature(view)
                        } else if (item.tag() == "NOTIFICATION") {
                            SimpleTabBehavior(view)
                        } else if (item.tag() == "SHOP_MALL") {
                            ScalableTabItem(view)
                        } else if (
                            item.tag() == "FRIENDS_TAB" &&
                            FeatureToggle4.isEnabled()
                        ) {

                            AvatarTabBehavior(view)
                        } else {
                            val ex = HomePageExServiceDelegate
                                .instance
                                .getExtra(view, item.tag())

                            if (ex is BaseTabItem) {

                                ex
                            } else {
                                BottomTabItem3(view)
                            }
                        }
                    }

                    bindTabIconStyle(item, tabItem)
                    tabItems[item.tag()] = tabItem
                }

                HomeTabViewModel.Companion
                    .get(hostActivity)
                    .tabMap[item.tag()] = item

                ViewUtils5.setTouchListener(
                    view,
                    TabClickListener4(
                        item,
                        FragmentManagerHelper.getScrollSwitchState(hostActivity),
                        this
                    )
                )

                val provider = ComponentRegistry10.providerLazy.value as ComponentProvider
                ViewBinder9.bind(view, provider)

                if (
                    !MainTabManager.isPublishTabHidden() && item.tag() != "PUBLISH" ||
                    (
                        item.tag() == "PUBLISH" &&
                            ServiceManager
                                .get()
                                .getService(ICoinService::class.java)
                                .isPublishCoinEnabled()
                        )
                ) {
                    if (AnimationOptimizer.mode < 0) {
                        AnimationOptimizer.mode =
                            SettingsManager2.getPrimaryProvider()
                                .getInt(
                                    31744,
                                    0,
                                    "bottom_tab_animation_optimization",
                                    true
                                )
                    }

                    if (AnimationOptimizer.mode < 0) {
                        AnimationOptimizer.mode = 0
                    }

                    if (AnimationOptimizer.mode != 1 &&
                        AnimationOptimizer.mode != 2
                    ) {
                        val drawable: Drawable? =
                            try {
                                DrawableUtils2.loadDrawable(
                                    hostActivity,
                                    R.drawable.bvu
                                )
                            } catch (_: Throwable) {
                                null
                            }

                        if (drawable != null) {
                            view.background = drawable
                        }
                    }

                    view.setPadding(0, topPadding, 0, bottomPadding)
                }

                val layoutParams = LinearLayout.LayoutParams(0, -1)
                layoutParams.weight = 1f
                ViewAttachTracker.track(view)
                view.setLayoutParams(layoutParams)

                setupTabAccessibility(view, index, item.tag())
                container.addView(view)
            }

            index += 1
        }

        TabSceneTracer.recordSceneEnd("scene_top_tab_item_view_create")

        var targetTag: String? = null
        if (SavedStateFlags.enabled) {
            targetTag = HomeTabSavedStateProvider.getService()?.getSavedTab()
        }

        if (targetTag == null) {
            targetTag =
                TabChangeManagerProvider
                    .getTabChangeManager(ActivityResolver2.findActivity(hostActivity))
                    .getCurTabTag()
        }

        if (targetTag != null && targetTag != "HOME") {
            tabItems[targetTag]?.select()
            tabItems["HOME"]?.unselect()

            updateIconBackgroundStyle(targetTag, null)
            applyTabStyle(targetTag)
        }

        TabReadyDispatcher.dispatch(ShowTabReadyTask())
    }

    fun onTabClick(
        view: View,
        tab: TabItem6,
        manager: ScrollSwitchStateManager
    ) {
        val traced = MethodIDManager.onMethodEnter(71941)
        performTabClick(tab, manager, false)
        if (tab.tag() == "USER") {
            TabEventBus.dispatch(UserTabClickEvent())
        }
        if (tab.tag() == "NOTIFICATION" && ClickChecker.isWithinInterval(400L, view)) {
            TabEventBus.post(NotificationTabClickEvent())
        }
        if (traced) {
            MethodIDManager.onMethodExit()
        }
    }

    fun bindPublishTab(view: TabItemView5, tab: TabItem6) {
        val tabItem: BaseTabItem
        if (FeatureFlags17.isIconTabLogicReused()) {
            view.getIconTabLogic()
            tabItem = TabLogicFactory.create(view)
        } else {
            tabItem = TabLogicFactory.create(view)
        }
        bindTabIconStyle(tab, tabItem)
        tabItems[tab.tag()] = tabItem
    }

    fun performTabClick(
        tab: TabItem6,
        manager: ScrollSwitchStateManager,
        isMocked: Boolean
    ) {
        AppStartInfo.get().setSwitchSource(SwitchSource.BOTTOM_TAB)
        AppStartInfo.get().resolved = false

        if (!isMocked) {
            val source = EnterSource7.CLICK_BOTTOM_ICON.value
            EnterFromResolver.lastEnterFrom = source
        }

        manager.curItem.setValue(tab.tag())

        val traced = MethodIDManager.onMethodEnter(71652)
        manager.tabSwitchEvent.setValue(Pair(tab.tag(), isMocked))
        if (traced) {
            MethodIDManager.onMethodExit()
        }

        TabLog.log(
            logTag,
            build(
                newBuilder()
                    .append("performTabClick, curtag:")
                    .append(tab.tag())
                    .append(", isMocked:")
                    .append(isMocked)
            )
        )
    }

    fun resetTabIcons() {
        for (item in tabItems.values) {
            item.resetIconViews()
        }
    }

    fun bindTabIconStyle(tab: TabItem6, base: BaseTabItem) {
        val iconService =
            pluggableSpi(ITabIconService::class.java) as ITabIconService?

        if (iconService != null && iconService.isTabIconShowing()) {
            val tag = tab.tag()
            val tabIconStyle =
                EnterFromResolver.findMallScene(tag) ?: return

            val styleId = tabIconStyle.getKey() ?: return

            val tabIconService =
                pluggableSpi(ITabIconService::class.java) as ITabIconService?
                    ?: return

            val tabIconItem =
                tabIconService.createTabIconModel(TabPosition.BOTTOM, styleId, tag) ?: return

            // server icons override the local ones slot by slot
            val icons = base.config.icons
            val darkSelectedIcon = TabIconRes.merge(icons.darkSelectedIcon, tabIconItem.iconUrlInfo.darkSelectedIcon)
            val selectedIcon = TabIconRes.merge(icons.selectedIcon, tabIconItem.iconUrlInfo.selectedIcon)
            val darkIcon = TabIconRes.merge(icons.darkIcon, tabIconItem.iconUrlInfo.darkIcon)
            val defaultIcon = TabIconRes.merge(icons.defaultIcon, tabIconItem.iconUrlInfo.defaultIcon)
            val iconSet = TabIconSet(defaultIcon, selectedIcon, darkIcon, darkSelectedIcon)
            val width = tabIconItem.iconSizeInfo.width.toInt()
            val height = tabIconItem.iconSizeInfo.height.toInt()
            base.applyIconResource(hostActivity, tabIconItem, iconSet, Pair(width, height))
            return
        }

        tab.bind(hostActivity, TabStateUpdater(base, this), TabItemBindAction(base, this))
    }

    fun deselectOthers(selectedTag: String) {
        tabItems.forEach { (tag, item) ->
            if (tag != selectedTag) item.unselect()
        }
        tabItems[selectedTag]?.select()
    }

    fun applyTabStyle(tag: String?) {
        if (!isDarkBgStyleTab(tag)) {
            if (AdaptionStateHolder.state.enabled) {
                updateBackgroundForDarkMode(false)
                resetTabIcons()
                if (tag != null) {
                    tabItems[tag]?.setSelectedState(false)
                }
                val pending = TabStateCache.pendingReport
                val builder = TabStateCache.builder
                if (pending) {
                    CrashReporter.report(Throwable("BottomTabStyleException"), builder.toString())
                    TabStateCache.pendingReport = false
                }
                builder.setLength(0)
                return
            }
        }

        AbTestManager.instance.settings().tabConfig().refreshStyle()

        updateBackgroundForDarkMode(isDarkBgStyleTab(tag))
        resetTabIcons()
        if (tag != null) {
            tabItems[tag]?.setSelectedState(isDarkBgStyleTab(tag))
        }

        val pending = TabStateCache.pendingReport
        val builder = TabStateCache.builder
        if (pending) {
            CrashReporter.report(Throwable("BottomTabStyleException"), builder.toString())
            TabStateCache.pendingReport = false
        }
        builder.setLength(0)
    }

    fun isDarkBgStyleTab(tag: String?): Boolean {
        val isHome = tag == "HOME"

        val isInSecondTab =
            (tag == "FRIENDS_TAB" && !FriendsFeatureCheck.isFriendsTabEnabled()) ||
                    (tag == "Nearby" && ServiceManager.get().getService(INearbyFeedService::class.java).isNearbyEnabled()) ||
                    (tag == "Live")

        val host = TabChangeManagerProvider.getTabChangeManager(hostActivity).getCurFragment()
        val isExplore = if (host is FeedFragmentHost) {
            host.isExploreVisible(35)
        } else {
            false
        }

        TabLog.log(
            logTag,
            build(
                newBuilder()
                    .append("isDarkBgStyleTab: home:")
                    .append(isHome)
                    .append(", explore:")
                    .append(isExplore)
                    .append(", isInSecondTab: ")
                    .append(isInSecondTab)
            )
        )

        if (tag == "homepage_explore" && !isExplore && DarkThemeChecker.isEnabled()) {
            return true
        }

        return (isHome && !isExplore) || isInSecondTab
    }
}
