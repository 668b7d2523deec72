/*
 * Routes pager callbacks for page selection, scroll progress and scroll state to one of fifteen
 * behaviours, numbered 0 to 14 and chosen by the kind given at construction. In each of the three
 * callbacks, a when over kind casts the stored owner to the type that branch expects and then
 * drives that owner's views, view models and helper services. An instance therefore serves exactly
 * one owner type. If the owner does not match the kind, the first branch that casts fails with a
 * ClassCastException. Branches left empty ignore that callback, and kinds outside 0 to 14 match no
 * branch, so all three callbacks do nothing for them.
 */
package app.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.panel.ReplyMessagePanel
import com.ss.android.ugc.aweme.detail.ui.DetailFragment
import com.ss.android.ugc.aweme.detail.ui.FollowInnerFeedComponent
import com.ss.android.ugc.aweme.feed.model.canShare
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment
import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabGroupFragment
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabViewPagerAssem
import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility

/**
 * One listener class serves many unrelated pagers. The kind is fixed for the instance's lifetime,
 * and only the owner can be swapped afterwards. Several kinds keep state across calls: kind 0
 * keeps the last scroll state, kind 6 a maximum position, kind 11 the previous tab index, and kind
 * 13 a timestamp and position pair.
 */
open class PageChangeDispatcher5(
    owner: Any,
    @JvmField val kind: Int,
) : PageChangeListener {
    /**
     * Mutable and exposed as a plain field, so callers can retarget the listener. Every branch
     * re-reads and re-casts this field instead of keeping a typed copy, which means a reassignment
     * takes effect on the very next callback.
     */
    @JvmField
    var owner: Any = owner

    /**
     * Reacts to a newly selected page. Most branches index the owner's adapter or list with
     * position, so they expect position to lie inside that owner's data. Only kinds 3 and 11 check
     * the bounds themselves.
     */
    final override fun onPageSelected(position: Int) {
        when (kind) {
            // Selecting a page forces the stored scroll state back to 0. onPageScrollStateChanged
            // later overwrites it with the live state, so the field always reflects whichever of
            // the two callbacks ran last.
            0 -> {
                (owner as ReminderParams2).scrollState = 0
            }
            1 -> {
                // When the bridge is disabled, all three callbacks return early for this kind, so
                // the icon's alpha is left exactly as it was.
                if (!(owner as FeedSkylightToolbarIconBridgeAssem).isIconBridgeEnabled()) return
                val iconAbility = (owner as FeedSkylightToolbarIconBridgeAssem).getStoryIconAbility()
                iconAbility?.getIconView()?.let {
                    // Restores full opacity after onPageScrolled may have faded the icon part of
                    // the way.
                    ViewUtils5.setAlpha(it, 1.0f)
                }
            }
            2 -> {
                (owner as DetailFragmentPanel).panelShowCallback?.onPanelShow()
                val detailFragmentPanel = owner as DetailFragmentPanel
                val aweme = detailFragmentPanel.getCurrentAweme()
                // The share button is disabled and tinted grey, using a multiply filter over its
                // background, whenever the current item cannot be shared. Clearing the filter in
                // the other case restores the normal look when the user pages back to a shareable
                // item.
                detailFragmentPanel.shareButton?.let {
                    val canShare = canShare(aweme)
                    it.isEnabled = canShare
                    if (canShare) {
                        it.background.clearColorFilter()
                    } else {
                        it.background.colorFilter =
                            PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                    }
                }
                with(owner as DetailFragmentPanel) { onAwemeChanged(getCurrentAweme()) }
                // A client show event is posted only while tracking is not switched off and an
                // adapter exists. The item is read from the adapter at the selected position, and
                // every event is marked as a full display.
                if (!ClientShowEventTrack.isClientShowEventTrackClosed() && (owner as DetailFragmentPanel).adapter != null) {
                    ClientShowEvent().let {
                        val panel = owner as DetailFragmentPanel
                        it.eventType = panel.feedParam.getEventType()
                        val item = panel.adapter.getItem(position)
                        it.setAweme(panel.getPageType(), item)
                        panel.feedParam.getTabName()
                        it.challengeId = panel.feedParam.getChallengeId()
                        it.displayType = "full"
                        it.post()
                    }
                }
                with(SearchServiceDelegate.instance) {
                    // Search-state syncing and anchor observing run only in a search scene. The
                    // callback also receives this dispatcher and the selected position.
                    if (isSearchScene((owner as DetailFragmentPanel).getContext())) {
                        syncSearchState((owner as DetailFragmentPanel).getHostActivity(), (owner as DetailFragmentPanel).searchContext)
                        val detailPanel = owner as DetailFragmentPanel
                        observeAweme(
                            detailPanel.rootView,
                            detailPanel.getFragment(),
                            (owner as DetailFragmentPanel).getCurrentAweme(),
                            SearchAnchorCallback(this@PageChangeDispatcher5, position)
                        )
                    }
                    (owner as DetailFragmentPanel).onItemSelected(position)
                    // Both onItemSelected above and this page-selected notification run on every
                    // selection, whether or not the context is a search scene.
                    val selectedPanel = owner as DetailFragmentPanel
                    onDetailPageSelected(selectedPanel.feedParam, selectedPanel.getFragment(), selectedPanel.getCurrentAweme())
                    val anchorPanel = owner as DetailFragmentPanel
                    val feedParam = anchorPanel.feedParam
                    StringBuilderCache.release(
                        StringBuilderCache.obtain().append("feedParam search anchor: ")
                            .append(if (feedParam.getIsFromSearchKeyFrameAnchor()) "1" else "0")
                    )
                    // The key-frame-anchor flag is cleared only after tryLocateSearchAnchor
                    // succeeds. A failed attempt leaves the flag set, so the next selection tries
                    // again.
                    if (feedParam.getIsFromSearchKeyFrameAnchor() &&
                        tryLocateSearchAnchor(feedParam, anchorPanel.getFragment(), anchorPanel.getCurrentPosition(), anchorPanel.getCurrentAweme())
                    ) {
                        feedParam.setIsFromSearchKeyFromAnchor(false)
                    }
                }
            }
            3 -> {
                // A blocked panel returns before the message index cache is cleared, which leaves
                // it intact.
                if ((owner as ReplyMessagePanel).isPageSelectBlocked()) {
                    return
                }
                (owner as ReplyMessagePanel).messageIndexCache.value.clear()
                val aid = when (val messageList = (owner as ReplyMessagePanel).chatOperator) {
                    is ConversationResult3 -> {
                        val index = messageList.items
                        // An out-of-range position is logged and turned into -1, which becomes the
                        // string "-1". An aid that cannot be parsed as a Long becomes null
                        // instead. For example, position 5 with only 3 items yields "-1".
                        val messageId = if (position >= index.size) {
                            FeedLogger.instance.log(
                                "detail_feed",
                                Log.ERROR,
                                "ExtDetailChatOperator2",
                                "getMessageIndexAt at position $position but list size is ${index.size}"
                            )
                            -1L
                        } else {
                            index[position].aid.toLongOrNull()
                        }
                        messageId?.toString()
                    }
                    else -> {
                        val list = (owner as ReplyMessagePanel).awemeList
                        // The size is checked before the lookup, so a missing list or an
                        // out-of-range position both yield a null aid.
                        if (list != null && position < list.size) {
                            (owner as ReplyMessagePanel).awemeList?.getOrNull(position)?.aid
                        } else {
                            null
                        }
                    }
                }
                val extras = (owner as ReplyMessagePanel).extras
                // Items opened from a quoted video always report a null selection, whatever aid
                // was found.
                if (extras != null && extras.getBoolean("key_from_quoted_video")) {
                    (owner as ReplyMessagePanel).onMessageSelected(null)
                } else {
                    (owner as ReplyMessagePanel).onMessageSelected(aid)
                }
            }
            4 -> {
                val viewModel = (owner as FollowInnerFeedComponent).feedViewModel
                // The selected position goes into the view model state first. The aid read just
                // below comes from the list panel's selection, not from position.
                viewModel.withState { state -> viewModel.updateSelectedPosition(state, position) }
                (owner as FollowInnerFeedComponent).listPanel?.getSelectedAweme()?.aid?.let { aid ->
                    (owner as FollowInnerFeedComponent).feedViewModel.consumedAids.value.add(aid)
                    // Everything from here to the viewed-cache update depends on the selected item
                    // having an aid. The cross-feed work below runs only while a following
                    // fragment can be found.
                    val fragment = FollowInnerFeedComponent.findFollowingFragment()?.get() as FeedFollowFragment?
                    if (fragment != null) {
                        // Resolve the data layer once and cache it on the fragment
                        var dataLayerAbility = fragment.dataLayerAbility
                        // The data layer is looked up only while the fragment has none cached. A
                        // null result is stored as well, so the lookup runs again on the next
                        // selection.
                        if (dataLayerAbility == null) {
                            dataLayerAbility = AbilityRegistry.getAbility3(
                                AbilityScope.ofFragment(fragment, null),
                                DataLayerAbility::class.java,
                                null
                            )
                            fragment.dataLayerAbility = dataLayerAbility
                        }
                        if (dataLayerAbility != null) {
                            val list = dataLayerAbility.getItems()
                            if (list.isNotEmpty()) {
                                val recordTask = { FollowingFeedConsumeMonitor.record(aid) }
                                val disabledTask = { FollowingFeedConsumeMonitor.clearRecords() }
                                // Whether the enable flag is on is decided now, at selection time.
                                // The chosen task, either recording this aid or clearing all
                                // records, runs later on the main thread.
                                if (!FollowingFeedConsumeMonitor.configModel.value.enable) {
                                    MainThreadPoster5.post { disabledTask() }
                                } else {
                                    MainThreadPoster5.post { recordTask() }
                                }
                                // The outer follow feed's viewed ids are read for the ONLY_FOLLOW
                                // type, the same type kind 5 passes to markViewed. If no set
                                // exists, an empty list is used and no deduplication happens.
                                val followList =
                                    FollowingMobHelper.getViewedIds().get(FollowFeedType.ONLY_FOLLOW)?.toList()
                                        ?: emptyList()
                                if (followList.isNotEmpty()) {
                                    if (followList.contains(aid)) {
                                        // Drop items that were already viewed in the outer follow feed
                                        var i = 0
                                        // Every index whose item has the selected aid is refreshed
                                        // with the deduplication reason, not just the first one.
                                        // For example, if the aid sits at indexes 2 and 7, both
                                        // get refreshed.
                                        while (i < list.size) {
                                            val awemeId = list.getOrNull(i)?.aid
                                            if (awemeId != null && awemeId == aid) {
                                                dataLayerAbility.refreshItemAt(
                                                    i, ModifyReasonFactory.of("follow_outer_feed_deduplicated")
                                                )
                                            }
                                            i++
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Per-feed viewed state is updated only when the view model has a feed key.
                    val feedKey = (owner as FollowInnerFeedComponent).feedViewModel.state.feedKey
                    if (feedKey != null) {
                        val component = owner as FollowInnerFeedComponent
                        val viewedCache = component.viewedCache.value
                        val currentPosition = component.skylightViewModel.value.currentPosition
                        val set = viewedCache.viewedIds.get(feedKey)
                        // The skylight position is recorded on every selection, even when the aid
                        // is already known.
                        viewedCache.positions.put(feedKey, currentPosition)
                        if (set == null || !set.contains(aid)) {
                            // A new set is built with plus rather than changing the stored one,
                            // and it is written back only when the aid is missing. Selecting the
                            // same item twice leaves the stored set unchanged.
                            viewedCache.viewedIds.put(feedKey, if (set != null) set + aid else setOf(aid))
                        }
                    }
                }
            }
            5 -> {
                (owner as FeedFollowFragment).atEmoteList.getAwemeAt(position)?.aid?.let {
                    val recordTask = { FollowingFeedConsumeMonitor.record(it) }
                    val disabledTask = { FollowingFeedConsumeMonitor.clearRecords() }
                    if (!FollowingFeedConsumeMonitor.configModel.value.enable) {
                        MainThreadPoster5.post { disabledTask() }
                    } else {
                        MainThreadPoster5.post { recordTask() }
                    }
                    // Marks the aid under the ONLY_FOLLOW type, which is the set kind 4 reads to
                    // deduplicate inner-feed items.
                    FollowingMobHelper.markViewed(it, FollowFeedType.ONLY_FOLLOW)
                }
            }
            6 -> {
                // A shared holder receives the raw position. The tracker, when one exists, keeps
                // only the highest position seen so far. For example, selecting pages 4, 2 and
                // then 6 leaves maxPosition at 6.
                FriendsFeedPositionHolder.currentPosition = position
                (owner as SocialFriendsFeedFragment)
                    .positionTracker
                    ?.let {
                        it.maxPosition = maxOf(it.maxPosition, position)
                    }
                if (FeatureGate53.isEnabled()) {
                    val friendsFragment = owner as SocialFriendsFeedFragment
                    runCatching {
                        // True for the first page or the last adapter page. With 10 pages,
                        // positions 0 and 9 set the flag. A single page counts through the first
                        // test, and the position > 0 guard stops an empty adapter from matching
                        // -1.
                        val isFirstOrLast = position == 0 ||
                            (position > 0 && position == friendsFragment.feedPanel.adapter.getCount() - 1)
                        if (FeatureGate53.isEnabled()) {
                            NoNetDetectHelper.friendsTabEdgeFlag.set(isFirstOrLast)
                        }
                    }.onFailure {
                        GiphyVideoLayer.isEnableOptimize("updateInFirstOrLastFriendsTabFlag error $it")
                    }
                }
                val curAweme = (owner as SocialFriendsFeedFragment).feedPanel.adapter.getItem(position)
                // The current fragment is reported along with whether this item's aid equals the
                // pending aid.
                if (curAweme != null) {
                    with(owner as SocialFriendsFeedFragment) {
                        SkylightServiceProvider.instance.getSkylightCommonService()
                            .updateCurrentFragment(this, curAweme.aid == AdBaseActivity.instance.getPendingAid())
                    }
                }
                // Pages past the first hide the skylight, reset the top container's offset and
                // clear the push label. Page 0 instead refreshes the push label and shows the
                // skylight unless the fragment reports it hidden.
                if (position > 0) {
                    with(owner as SocialFriendsFeedFragment) {
                        SkylightServiceProvider.instance.getSkylightCommonService().updateSkylight(0, this, false)
                    }
                    (owner as SocialFriendsFeedFragment).topContainer?.let {
                        ViewUtils5.setTranslationY(it, 0.0f)
                    }
                    with((owner as SocialFriendsFeedFragment).feedPanel) {
                        feedParam.setPushLabel("")
                    }
                } else {
                    with(owner as SocialFriendsFeedFragment) {
                        updatePushLabel(null)
                        SkylightServiceProvider.instance.getSkylightCommonService().updateSkylight(0, this, !this.isSkylightHidden())
                    }
                }
            }
            7 -> {
                // The story icon is refreshed only when the first page is selected while the icon
                // is showing. Every other page leaves it untouched.
                if (position == 0 && (owner as StoryToolBarIconAssem).isStoryIconShown) {
                    (owner as StoryToolBarIconAssem).vm().refreshStoryIcon(true, true)
                }
            }
            8 -> {}
            9 -> {}
            10 -> {
                (owner as XTabViewPagerAssem).hox.value?.run {
                    // A saved bundle is used once and then cleared, so it contributes only to the
                    // first selection after it was stored. Later selections start from an empty
                    // Bundle.
                    val bundle = (owner as XTabViewPagerAssem).savedState ?: Bundle()
                    (owner as XTabViewPagerAssem).savedState = null
                    // The target page name is built from the position and the parent group's node
                    // tag. For this cast to succeed, the parent must be an XTabGroupFragment.
                    ViewUtils5.putString(
                        "toPage",
                        getPageName(
                            position,
                            (owner as XTabViewPagerAssem).let {
                                (it.parent as XTabGroupFragment).getHoxNodeTag()
                            }
                        ),
                        bundle
                    )
                    ViewUtils5.putString("fromStart", "MainFragment", bundle)
                    onPanelSelect(
                        position,
                        (owner as XTabViewPagerAssem).let {
                            (it.parent as XTabGroupFragment).getHoxNodeTag()
                        },
                        bundle
                    )
                }
            }
            11 -> {
                // The scene marker starts before the panel and tab work and ends after the tab
                // animation. The work between the two is what falls inside the scene.
                TabSceneTracer.markSceneStart("scene_tab_top_fragment_page_selected")
                (owner as TabPanelState).hox.value?.run {
                    // The saved-bundle handling here is the same one-shot use and clear as kind
                    // 10, except that the node tag comes from the owner's own fragment.
                    val bundle = (owner as TabPanelState).savedState ?: Bundle()
                    (owner as TabPanelState).savedState = null
                    ViewUtils5.putString(
                        "toPage",
                        getPageName(position, (owner as TabPanelState).let { it.fragment.getHoxNodeTag() }),
                        bundle
                    )
                    ViewUtils5.putString("fromStart", "MainFragment", bundle)
                    onPanelSelect(position, (owner as TabPanelState).let { it.fragment.getHoxNodeTag() }, bundle)
                }
                val tabsModel = (owner as TabPanelState).tabsModel.value
                // The index is checked before reading the tab, so a position beyond the tab list
                // skips the top-tab update entirely.
                val tab = if (position < tabsModel.tabs.size) tabsModel.tabs[position] else null
                if (tab != null) {
                    (owner as TabPanelState).let {
                        // The activity, the scope and the top tab are each resolved in turn. If
                        // any step yields null, both the top-tab notification and selectTab are
                        // skipped.
                        it.fragment.activity?.let {
                            MainActivityScopes.getScope(it)?.let {
                                TopTabFinder.findTopTab(it)
                            }
                        }
                    }
                        ?.let {
                            it.onTopTabSelected("homepage_hot_xtab", tab.getTitle(), tab.getIcon())
                            (owner as TabPanelState).tabBar.selectTab(position)
                        }
                }
                // The transformer is resolved lazily and kept once it is non-null. If the
                // resolution yields null, it is tried again on the next selection.
                if ((owner as TabPanelState).tabTransformer == null) {
                    (owner as TabPanelState).tabTransformer =
                        (owner as TabPanelState).let {
                            it.fragment.activity?.let {
                                MainActivityScopes.getScope(it)?.let {
                                    TopTabFinder.findTopTab(it)
                                }
                            }
                        }?.getTabTransformer()
                }
                (owner as TabPanelState).tabTransformer?.playTabAnimation("homepage_hot_xtab")
                TabSceneTracer.recordSceneEnd("scene_tab_top_fragment_page_selected")
                with(EnterFromHelper) {
                    val prevTab = (owner as TabPanelState).let { panel ->
                        panel.hox.value?.getPageName(panel.selectedIndex, panel.fragment.getHoxNodeTag())
                    }
                    val prevTabKey = EnterFromHelper.normalizeTabKey(prevTab)
                    val currentTab = (owner as TabPanelState).let { panel ->
                        panel.hox.value?.getPageName(position, panel.fragment.getHoxNodeTag())
                    }
                    val bindTabKey = EnterFromHelper.normalizeTabKey(currentTab)
                    if (PerformanceMonitorFlag.isEnabled()) {
                        val sceneTraceSession = TabSceneTracer.session.value
                        sceneTraceSession.prevTabKey = prevTabKey
                        sceneTraceSession.currentTabKey = bindTabKey
                        // Tracing is enabled only for tab keys not yet reported in this session,
                        // and the report is flushed right after.
                        sceneTraceSession.tracingEnabled = !sceneTraceSession.reportedPages.contains(bindTabKey)
                        sceneTraceSession.flushReport()
                    }
                }
                with(owner as TabPanelState) { selectedIndex = position }
            }
            12 -> {
                val detailFragment = owner as DetailFragment
                val pageTracker = detailFragment.feedPageTracker
                val feedFragment = detailFragment.pagerAdapter.getFragmentByKey("page_feed")
                if (feedFragment != null) {
                    // The pager adapter maps position to a page key. When the key is null,
                    // visibility is not dispatched and the tracker is not updated.
                    val pageKey = (owner as DetailFragment).pagerAdapter.getPageKey(position)
                    if (pageKey != null) {
                        // Notify the feed page when it becomes visible or is left
                        if ("page_feed" == pageKey) {
                            // Visible is dispatched whenever page_feed is selected. Invisible is
                            // dispatched only on the move from page_feed to any other key, so
                            // moving between two non-feed pages sends nothing.
                            FragmentVisibilityDispatcher.dispatchVisible(3, feedFragment)
                        } else if (pageTracker.lastPageKey == "page_feed") {
                            FragmentVisibilityDispatcher.dispatchInvisible(3, feedFragment)
                        }
                        pageTracker.lastPageKey = pageKey
                    }
                }
                (owner as DetailFragment).scrollSwitchStateManager?.selectedPage?.value = position
            }
            13 -> {
                if (FeatureGate53.isEnabled()) {
                    try {
                        val isFirst = position == 0 ||
                            (position > 0 && position == (owner as FeedFollowFragment).atEmoteList.avatarContainer.getCount() - 1)
                        if (FeatureGate53.isEnabled()) {
                            NoNetDetectHelper.followTabEdgeFlag.set(isFirst)
                        }
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                    }
                }
                with(FollowScrollTimer) {
                    // The first selection, when lastSelectTime is still 0, and reselection of the
                    // same position only update the timestamp. A real move reports the time since
                    // the last selection and its direction. For example, going from position 3 to
                    // 5 reports "up", and going from 5 to 3 reports "down".
                    if (lastSelectTime != 0L && lastPosition != position) {
                        val duration = System.currentTimeMillis() - lastSelectTime
                        val direction = if (position > lastPosition) "up" else "down"
                        lastSelectTime = System.currentTimeMillis()
                        lastPosition = position
                        MainThreadPoster5.post(SlideReportTask(duration, direction, position))
                    } else {
                        lastSelectTime = System.currentTimeMillis()
                    }
                }
            }
            14 -> {
                (owner as VideoScaleCard).viewPagerAbility?.let {
                    HomeViewPagerStateHelper.getTabName(it, position)
                }.takeIf { it != null && it == "For You" }?.let {
                    (owner as VideoScaleCard).let {
                        if (it.isVideoScaling) {
                            it.homePagerAbility?.setCanScroll(false)
                        } else {
                            it.homePagerAbility?.setCanScroll(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every drag frame, so the branches here do only cheap work. Most kinds ignore this
     * callback.
     */
    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {}
            1 -> {
                if (!(owner as FeedSkylightToolbarIconBridgeAssem).isIconBridgeEnabled()) return
                val skipIconFade = TabUiUtils.shouldSkipIconFade()
                if (!skipIconFade) {
                    val iconAbility = (owner as FeedSkylightToolbarIconBridgeAssem).getStoryIconAbility()
                    val view = iconAbility?.getIconView()
                    // Fading applies only while the page is partly offset and the icon is not
                    // GONE. A null view passes this check, but the alpha calls below then do
                    // nothing.
                    if ((view == null || view.visibility != View.GONE) && positionOffset != 0.0f) {
                        val currentPosition =
                            (owner as FeedSkylightToolbarIconBridgeAssem).homeViewPagerAbility.value?.getCurrentIndex() ?: -1
                        // The direction comes from comparing the pager's current index with
                        // position, and a missing pager counts as -1. With current index 2,
                        // position 1 and offset 0.3, the alpha is 0.3. With current index 1 and
                        // the same offset, it is 0.7.
                        if (currentPosition > position) {
                            view?.let { ViewUtils5.setAlpha(it, positionOffset * 1.0f) }
                        } else {
                            view?.let { ViewUtils5.setAlpha(it, (1 - positionOffset) * 1.0f) }
                        }
                    }
                }
            }
            2 -> {
                val detailPanel = owner as DetailFragmentPanel
                with(detailPanel) {
                    // Any scroll closes a popup that is showing and drops the reference, so it is
                    // not dismissed twice.
                    popup?.let {
                        if (it.isShowing()) {
                            popup?.dismiss()
                            popup = null
                        }
                    }
                }
            }
            3 -> {}
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {}
            8 -> {
                with(owner as SidebarSwitchController) {
                    // The sidebar is made visible whenever the page under the drag is the sidebar
                    // tab. For any other page it gets 8.
                    if (tabHost.getTabKey(position) == "page_sidebar") {
                        setSidebarVisibility(0)
                        if (positionOffsetPixels > 0) {
                            val sidebar = sidebarView.value
                            if (sidebar != null && sidebar.visibility == View.VISIBLE) {
                                // Fade the sidebar in as the page is dragged, capped at half opacity
                                val alpha = ((sidebarOffset - positionOffsetPixels) / fadeRange)
                                    .coerceIn(0.0f, 1.0f) * 0.5f
                                sidebarView.value?.let { ViewUtils5.setAlpha(it, alpha) }
                            }
                        }
                    } else {
                        setSidebarVisibility(8)
                    }
                }
            }
            9 -> {
                // The home pager ability is looked up again on every scroll frame. The explore tab
                // start is reported only when the tab index for this position equals 35.
                AbilityRegistry.getAbility3(
                    AbilityScope.ofActivity(
                        owner as HostActivity,
                        null
                    ), HomeViewPagerAbility::class.java, null
                )?.let {
                    if (HomeViewPagerStateHelper.fetchTabIndex(it, position) == 35) {
                        ExploreFeedServiceDelegate.instance.onStartTab("slide")
                    }
                }
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
                val detailFragment = owner as DetailFragment
                with(detailFragment.scrollSwitchStateManager) {
                    // Offset, position and pixels go to the scroll-switch manager in that order,
                    // which differs from the callback's own parameter order. A missing manager
                    // skips this step.
                    this?.dispatchPageScrolled(positionOffset, position, positionOffsetPixels)
                }
            }
            13 -> {
            }
            14 -> {
            }
        }
    }

    /**
     * Receives the pager's scroll state. State 0 drives the idle handling in kinds 1, 2 and 8.
     */
    final override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // Records the live scroll state. onPageSelected resets this same field to 0.
            0 -> {
                (owner as ReminderParams2).scrollState = state
            }
            1 -> {
                if (!(owner as FeedSkylightToolbarIconBridgeAssem).isIconBridgeEnabled()) return
                // 0 is the idle scroll state
                if (state == 0) {
                    (owner as FeedSkylightToolbarIconBridgeAssem).getStoryIconAbility()?.getIconView()?.let { view ->
                        ViewUtils5.setAlpha(view, 1.0f)
                    }
                }
            }
            2 -> {
                // The panel hears about the idle state only once scrolling has stopped, not while
                // settling.
                if (state == 0) {
                    (owner as DetailFragmentPanel).onPageIdle()
                }
            }
            3 -> {}
            4 -> {

            }
            5 -> {

            }
            6 -> {


            }
            7 -> {


            }
            8 -> {
                with(owner as SidebarSwitchController) {
                    // The sidebar is hidden only once scrolling is idle and the sidebar tab is not
                    // current, so it can stay visible during a drag back toward it.
                    if (state == 0 && !tabHost.isCurrentTab("page_sidebar")) {
                        setSidebarVisibility(8)
                    }
                }
            }
            9 -> {}
            10 -> {
            }
            11 -> {
            }
            12 -> {
                // exit is called only when enter reported true, which keeps the enter and exit
                // calls paired.
                val traced = MethodIDManager.enter(72070)
                val detailFragment = owner as DetailFragment
                with(detailFragment.scrollSwitchStateManager) {
                    // Publishes the state to the manager's observable value. A missing manager
                    // skips this step.
                    this?.pageScrollState?.value = state
                }
                if (traced) MethodIDManager.exit()
            }
            13 -> {
            }
            14 -> {
            }
        }
    }
}
