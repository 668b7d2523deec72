/*
 * Routes each pager callback to one owner component, picking the branch by the fixed kind code and
 * casting owner to the type that kind expects: 0 FYPSkylightDrawerAssem, 1
 * DetailBottomContainerComponent, 2 DetailLynxCardLoaderComponent, 3 FYPBacktrackMobComponent, 4
 * XTabFeedScrollAssem, 5 XTabGroupFragment, 6 SearchBoxContainerAssem, 7
 * SearchBoxFYPContainerAssem, 8 and 9 FYPSearchSkylightDrawerAssem, 10
 * FeedLiveCardDeleteGapComponent, 11 InterestCardPanelComponent. A kind paired with a different
 * owner type fails with a ClassCastException on first use, and a kind outside 0 to 11 does
 * nothing. Kinds 4 and 10 keep state on the owner between callbacks. Kind 4 reads a flag set by
 * scroll-state changes when a page is selected, and kind 10 records direction on selection for use
 * when scrolling ends. The listener must therefore see those events in that order.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ui.assem.FYPSkylightDrawerAssem
import com.ss.android.ugc.aweme.detail.component.bottom.DetailBottomContainerComponent
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCardLoaderComponent
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.component.FYPBacktrackMobComponent
import com.ss.android.ugc.aweme.feed.interest.card.InterestCardPanelComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isWithSurvey
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.SelectedTabBackToOriginAbility
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabFeedScrollAssem
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabGroupFragment
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem
import com.ss.android.ugc.aweme.search.ui.searchbox.SearchBoxFYPContainerAssem
import com.ss.android.ugc.aweme.search.ui.skylight.FYPSearchSkylightDrawerAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveCardDeleteGapComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.math.abs

// 按 kind 把翻页回调分发给对应的 owner 组件
open class PagerCallback(var owner: Any, val kind: Int) : PageChangeListener10 {

    /**
     * Every branch is empty, so this callback has no effect for any kind; it only fulfils
     * PageChangeListener10.
     */
    final override fun onBeforePageChange() {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * No kind reacts to intermediate scroll offsets; all branches are empty.
     */
    final override fun onPageScrolled(p1: Int, p2: Float, p3: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * Only kinds 4 and 5 respond to scroll-state changes; all other kinds ignore them.
     */
    final override fun onPageScrollStateChanged(p0: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
                // State 1 marks a user drag and 0 clears it; any other state value leaves
                // isUserScroll as it was, so the flag from a drag survives until 0 arrives.
                // onPageSelected for kind 4 reads this flag to tell a user swipe from other page
                // changes.
                when (p0) {
                    1 -> {
                        (owner as XTabFeedScrollAssem).isUserScroll = true
                    }
                    0 -> {
                        (owner as XTabFeedScrollAssem).isUserScroll = false
                    }
                }
            }
            // Runs on every state change whatever p0 is; when the back-to-origin ability is absent
            // the call is skipped but the message below is still built.
            5 -> {
                ((owner as XTabGroupFragment).backToOriginAbility.value as SelectedTabBackToOriginAbility?)
                    ?.prepareBackToOrigin()
                // Builds a message holding the new state from a pooled builder and hands it
                // straight to release.
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("feed video onPageScrollStateChanged, state: ").append(p0)
                )
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * Kinds 1, 2, 3, 4, 6, 7, 10 and 11 react to a selected position; 0, 5, 8 and 9 do nothing
     * here.
     */
    final override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
            }
            // Any selection, to any position, hides the bottom container by passing false.
            1 -> {
                (owner as DetailBottomContainerComponent).updateBottomVisibility(false)
            }
            // currentPosition is stored first, so it is already current in whichever preload path
            // runs next.
            2 -> {
                (owner as DetailLynxCardLoaderComponent).currentPosition = position
                // With reload cache enabled a range is preloaded from two ahead up to the offset,
                // e.g. position 5 and preloadOffset 3 give preloadRange(7, 8); the return skips
                // the single-item path below.
                if (StrategyManager5.isReloadCacheEnabled()) {
                    val component = owner as DetailLynxCardLoaderComponent
                    component.preloadRange(position + 2, position + component.preloadOffset)
                    return
                }
                // Otherwise only the one item at position plus preloadOffset is preloaded, e.g. 5
                // + 3 gives preloadRange(8, 8).
                val component = owner as DetailLynxCardLoaderComponent
                val need2change = position + component.preloadOffset
                component.preloadRange(need2change, need2change)
            }
            3 -> {
                // The previous index must be read before currentIndex is overwritten, since the
                // jump distance is measured from it.
                val lastIdx = (owner as FYPBacktrackMobComponent).currentIndex
                (owner as FYPBacktrackMobComponent).currentIndex = position

                // 记录最远到达的位置 (用于计算 backtrack_len)
                if (position > (owner as FYPBacktrackMobComponent).maxIndex) {
                    (owner as FYPBacktrackMobComponent).maxIndex = position
                }

                // 如果跳转幅度过大（非相邻页），视为非连续滑动，跳过计数
                val distance = abs(lastIdx - position)
                // currentIndex and maxIndex are already updated before this exit, so a jump of two
                // or more pages still moves the baseline for later swipes.
                if (distance > 1) return

                // Distance back from the furthest page, e.g. maxIndex 10 and currentIndex 7 give
                // 3. Only a value larger than the stored backtrackLen passes, so each event
                // reports a new maximum and repeated or shorter returns stay silent.
                val backtrackLen = (owner as FYPBacktrackMobComponent).maxIndex - (owner as FYPBacktrackMobComponent).currentIndex
                if (backtrackLen <= (owner as FYPBacktrackMobComponent).backtrackLen) return
                (owner as FYPBacktrackMobComponent).backtrackLen = backtrackLen

                // -1 stands for the item count when the data layer ability is missing.
                val size = ((owner as FYPBacktrackMobComponent).dataLayerAbility.value as DataLayerAbility?)?.getItemCount() ?: -1
                // All four values are sent as strings, read back from the owner after the updates
                // above.
                MobEnqueue.onEvent(
                    "homepage_hot_backtrack",
                    mapOf(
                        "current_index" to (owner as FYPBacktrackMobComponent).currentIndex.toString(),
                        "backtrack_len" to (owner as FYPBacktrackMobComponent).backtrackLen.toString(),
                        "max_index" to (owner as FYPBacktrackMobComponent).maxIndex.toString(),
                        "size" to size.toString()
                    ) )
            }
            4 -> {
                // The show-on-scroll config is checked first and wins over show-after-pause.
                // setPanelLoaded(false, ALL_MODE) at the end runs for either mode or neither,
                // unless the early return below fires.
                if (XTabShowConfigHolder.isShowOnScroll()) {
                    // A missing view pager ability returns from the whole method, which also skips
                    // the final setPanelLoaded call.
                    val viewPagerAbility = (owner as XTabFeedScrollAssem).viewPagerAbility.value as IViewPagerAbility? ?: return
                    // The pager's own current index is compared, not the position argument.
                    val current = viewPagerAbility.getCurrentIndex()
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("video onPageSelected, position: ").append(position)
                            .append(", index: ").append(current)
                            .append(", isUserScroll: ").append((owner as XTabFeedScrollAssem).isUserScroll)
                    )
                    // A user drag that ends at a lower index than last time counts as going back.
                    // For example, lastIndex 6 and current 5 try to show the panel with
                    // "slide_down", but only for a non-ad, non-live, non-survey, non-story item
                    // and only while the panel is reported as not showing.
                    if ((owner as XTabFeedScrollAssem).isUserScroll && (owner as XTabFeedScrollAssem).lastIndex > current) {
                        ((owner as XTabFeedScrollAssem).viewPagerAbility.value as IViewPagerComponentAbility?)?.getCurrentAweme()?.let { aweme ->
                            if (!aweme.isAd &&
                                !aweme.isLive &&
                                !aweme.isWithSurvey &&
                                !StoryAwemeUtils.isStoryAweme(aweme) &&
                                (owner as XTabFeedScrollAssem).xTabPanelAbility?.isPanelShowing() == false
                            ) {
                                (owner as XTabFeedScrollAssem).xTabPanelAbility?.tryShowPanelTab("slide_down", true, true)
                            }
                        }
                    } else {
                        // Forward moves, equal indexes and non-user changes all close a showing
                        // panel by selecting no tab.
                        if ((owner as XTabFeedScrollAssem).xTabPanelAbility?.isPanelShowing() == true) {
                            (owner as XTabFeedScrollAssem).xTabPanelAbility?.selectPanelTab(null, true, true)
                        }
                    }
                    (owner as XTabFeedScrollAssem).lastIndex = current
                } else if (XTabShowConfigHolder.isShowAfterPause()) {
                    // In show-after-pause mode any selection closes a showing panel; nothing
                    // reopens it here.
                    if ((owner as XTabFeedScrollAssem).xTabPanelAbility?.isPanelShowing() == true) {
                        (owner as XTabFeedScrollAssem).xTabPanelAbility?.selectPanelTab(null, true, true)
                    }
                }
                (owner as XTabFeedScrollAssem).xTabPanelAbility?.setPanelLoaded(false, PanelMode.ALL_MODE)
            }
            5 -> {
            }
            // The current aweme is looked up through the feed panel ability in the owner's scope.
            // It may be null and is passed on as is, with the position and true.
            6 -> {
                val aweme = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(owner as SearchBoxContainerAssem),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )?.getCurrentAweme()
                (owner as SearchBoxContainerAssem).viewModel.onFeedPageChanged(aweme, position, true)
            }
            // Same lookup as kind 6, but the fragment found for the owner is also passed with the
            // change.
            7 -> {
                val aweme = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(owner as SearchBoxFYPContainerAssem),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )?.getCurrentAweme()
                (owner as SearchBoxFYPContainerAssem).viewModel.onFeedPageChangedWithSource(
                    aweme, position, FragmentUtils2.findFragment(owner as SearchBoxFYPContainerAssem), true
                )
            }
            8 -> {
            }
            9 -> {
            }
            // An equal position counts as scrolling down because the test is >=. lastPosition is
            // updated only after the comparison, and onPageScrolledEnd reads isScrollingDown.
            10 -> {
                // 判断是下滑(index增大)还是上滑(index减小)
                (owner as FeedLiveCardDeleteGapComponent).isScrollingDown = position >= (owner as FeedLiveCardDeleteGapComponent).lastPosition
                (owner as FeedLiveCardDeleteGapComponent).lastPosition = position
            }
            11 -> {
                // When the config is disabled nothing happens, including no listener notification.
                if ((owner as InterestCardPanelComponent).panelConfig.isEnabled()) {
                    val component = owner as InterestCardPanelComponent
                    // showInterestCard for the next position is posted with a delay of 0 rather
                    // than called inside this callback; the component is captured before posting.
                    MainThreadPoster.postDelayed(0L) {
                        component.showInterestCard(position + 1)
                    }
                    ((owner as InterestCardPanelComponent).viewPagerAbility.value as IViewPagerComponentAbility?)?.notifyListener(this)
                }
            }
        }
    }

    /**
     * Only kind 10 acts here; p1 is used as the index of the current item in the panel's aweme
     * list.
     */
    final override fun onPageScrolledEnd(p1: Int, p2: Float, p3: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> { // 下滑到直播卡片时，收集并删除其前后的间隔项
                // The gap check runs only on the main feed and only when the last selection moved
                // down or stayed in place.
                if (PanelContextUtils.isMainFeed((owner as FeedLiveCardDeleteGapComponent).getPanelContext())) {
                    val component = owner as FeedLiveCardDeleteGapComponent
                    if (component.isScrollingDown) {
                        // 1. 获取数据
                        val currentSilkCount = LiveSessionTracker.filterCount
                        // The difference is computed only when both counters are positive, e.g.
                        // filterCount 5 and lastGapMin 4 give 1. Otherwise it is -1, which passes
                        // both the "< 1" and "< 2" tests below.
                        val videoDiff = if (currentSilkCount > 0 && LiveSessionTracker.lastGapMin > 0) {
                            currentSilkCount - LiveSessionTracker.lastGapMin
                        } else {
                            -1
                        }
                        // A missing ability or holder yields an empty list, so the bounds check
                        // below fails and nothing is marked.
                        val dataHolder = (component.feedPanelAbility.value as IFeedPanelPlatformAbility?)?.getPanelDataHolder()
                        val dataList = dataHolder?.getAwemeList().orEmpty()
                        // Each index is bounds-checked before ListProtector.get, so items near
                        // either end of the list are skipped instead of read.
                        if (p1 >= 0 && p1 < dataList.size) {
                            val current = ListProtector.get(dataList, p1)
                            if (current != null) {
                                val nextIndex = p1 + 1
                                // The item after the current one must exist and be live; it is the
                                // card around which gaps are collected.
                                if (nextIndex >= 0 && nextIndex < dataList.size) {
                                    val nextAweme = ListProtector.get(dataList, nextIndex) as Aweme?
                                    if (nextAweme != null && nextAweme.isLive) {
                                        // Entries are only collected here and are marked together
                                        // after all checks.
                                        val deleteItems = ArrayList<DeleteAwemeData>()
                                        val prevIndex = p1 - 1
                                        // At index 0 there is no previous item, so previous is
                                        // null and the second upward check cannot match.
                                        val previous = if (prevIndex >= 0 && prevIndex < dataList.size) {
                                            ListProtector.get(dataList, prevIndex)
                                        } else {
                                            null
                                        }
                                        // No entries are added unless the next item has a live
                                        // room, so the mark loop then runs over an empty list.
                                        if (AwemeLiveHelper.getLiveRoom(nextAweme) != null) {
                                            if (RemoveGapConfigKt.isNewStrategyEnabled()) {
                                                val currentAweme = current as Aweme
                                                var upAddedPos = 0
                                                // First upward check: the current item is live, the
                                                // next one is a fake live placeholder and videoDiff
                                                // is below 1, with the current item's room id.
                                                if (currentAweme.isLive && LivePlaceholderUtils.isFakeLivePlaceholder(nextAweme) && videoDiff < 1) {
                                                    val roomId = AwemeLiveHelper.getLiveRoom(currentAweme)?.id
                                                    deleteItems.add(
                                                        DeleteAwemeData(
                                                            nextAweme,
                                                            "swipe_check_up_gap0",
                                                            1,
                                                            roomId
                                                        )
                                                    )
                                                    // upAddedPos records which upward check matched: 0
                                                    // none, 1 current item, 2 previous item; the second
                                                    // check is tried only when the first did not match.
                                                    upAddedPos = 1
                                                }
                                                if (upAddedPos != 1) {
                                                    val previousAweme = previous as Aweme?
                                                    if (previousAweme != null && previousAweme.isLive &&
                                                        LivePlaceholderUtils.isFakeLivePlaceholder(nextAweme) && videoDiff < 2
                                                    ) {
                                                        // Second upward check uses the previous item's room
                                                        // id, allows videoDiff up to 1 and records position
                                                        // 2.
                                                        val roomId = AwemeLiveHelper.getLiveRoom(previousAweme)?.id
                                                        deleteItems.add(
                                                            DeleteAwemeData(
                                                                nextAweme,
                                                                "swipe_check_up_gap1",
                                                                2,
                                                                roomId
                                                            )
                                                        )
                                                        upAddedPos = 2
                                                    }
                                                }
                                                // Downward check starts just after the live card.
                                                // Its return value shifts the start of the second
                                                // downward check, e.g. nextIndex 4 and a result of 1
                                                // start it at 4 + 2 + 1 = 7.
                                                val currentGapFillIndex =
                                                    FeedLiveCardDeleteGapComponent.fillLiveGap(
                                                        nextAweme,
                                                        nextIndex + 1,
                                                        dataList,
                                                        deleteItems,
                                                        "swipe_check_down_gap0",
                                                        1
                                                    )
                                                // The second downward check is skipped only when the
                                                // previous-item upward check matched.
                                                if (upAddedPos < 2) {
                                                    FeedLiveCardDeleteGapComponent.fillLiveGap(
                                                        nextAweme,
                                                        nextIndex + 2 + currentGapFillIndex,
                                                        dataList,
                                                        deleteItems,
                                                        "swipe_check_down_gap1",
                                                        2
                                                    )
                                                }
                                            } else if (RemoveGapConfigKt.getConfig().enable && RemoveGapConfigKt.getConfig().deleteCount >= 0) {
                                                // Reached when the new strategy is off but the
                                                // config is enabled with deleteCount of at least 0;
                                                // this path ignores videoDiff and makes one upward
                                                // and one downward check.
                                                val currentAweme = current as Aweme
                                                if (currentAweme.isLive && LivePlaceholderUtils.isFakeLivePlaceholder(nextAweme)) {
                                                    val roomd = AwemeLiveHelper.getLiveRoom(currentAweme)?.id
                                                    deleteItems.add(
                                                        DeleteAwemeData(
                                                            nextAweme,
                                                            "swipe_check_up_gap0",
                                                            1,
                                                            roomd
                                                        )
                                                    )
                                                }
                                                // Only one downward check, tagged "down_gap0", runs
                                                // on this path.
                                                FeedLiveCardDeleteGapComponent.fillLiveGap(
                                                    nextAweme,
                                                    nextIndex + 1,
                                                    dataList,
                                                    deleteItems,
                                                    "down_gap0",
                                                    1
                                                )
                                            }
                                        }

                                        // Collected entries are passed to markDeleteGap in the
                                        // order they were added; an empty list marks nothing.
                                        deleteItems.forEach { item ->
                                            component.markDeleteGap(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            11 -> {
            }
        }
    }

    /**
     * No kind reacts to the start of a scroll to an item.
     */
    final override fun onScrollToItemStart(p1: Int) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * No kind reacts when a page is unselected; pageInfo is unused.
     */
    final override fun onPageUnSelected(pageInfo: PageInfo4) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * Only kinds 0, 8 and 9 act on this overload, and none of them reads p2.
     */
    final override fun onPageSelected(p1: Int, p2: Boolean) {
        when (kind) {
            0 -> {
                ((owner as FYPSkylightDrawerAssem).autoScrollAbility.value as IAutoAScrollAbility?)?.apply {
                    // The drawer is closed only while auto-scroll is in its start state and the
                    // host's manager is this owner's own controller, so a drawer managed elsewhere
                    // is left alone.
                    if (state == AutoScrollState.AUTO_SCROLL_STATE_START && (owner as FYPSkylightDrawerAssem).getSkylightHost()?.getManager() == (owner as FYPSkylightDrawerAssem).controller) {
                        (owner as FYPSkylightDrawerAssem).controller?.also {
                            it.setState(SkylightState2.CLOSED, "unknown")
                        }
                    }
                }
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
                ((owner as FYPSearchSkylightDrawerAssem).autoScrollAbility.value as IAutoAScrollAbility?)?.apply {
                    // Same rule as kind 0, but it uses skylightHost from the owner's ability value
                    // and moves drawerController to CLOSED.
                    if (state == AutoScrollState.AUTO_SCROLL_STATE_START && ((owner as FYPSearchSkylightDrawerAssem).skylightHost.value as SkylightHost?)?.getManager() == (owner as FYPSearchSkylightDrawerAssem).drawerController) {
                        (owner as FYPSearchSkylightDrawerAssem).drawerController?.also {
                            it.transitionTo(ClearModeState.CLOSED, "unknown")
                        }
                    }
                }
            }
            // The current aweme, which may be null, is passed with p1 and the owner's fragment;
            // unlike kinds 6 and 7 no boolean flag is sent.
            9 -> {
                //上下滑动推荐流，搜索页也应该切视频
                val need2ChangeAweme = AbilityRegistry.getAbility(
                    AbilityRegistry.getScope(owner as FYPSearchSkylightDrawerAssem),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )?.getCurrentAweme()
                (owner as FYPSearchSkylightDrawerAssem).getSearchSkylightVM2().onFeedPageChanged(
                    need2ChangeAweme,
                    p1,
                    FragmentUtils2.findFragment(owner as FYPSearchSkylightDrawerAssem)
                )
            }
            10 -> {
            }
            11 -> {
            }
        }
    }

    /**
     * No kind reacts to this overload; every branch is empty.
     */
    final override fun onScrollToItemStart(p1: Int, p2: Boolean) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
        }
    }
}
