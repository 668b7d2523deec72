/*
 * Routes RecyclerView scroll callbacks to a per-screen handler chosen by the integer type fixed at
 * construction, and each branch casts owner to the class that type expects. onScrollStateChanged
 * mostly acts when the list comes to rest (state 0, idle). There it reports slide analytics,
 * records the current source, toggles card animations or adjusts nested scrolling. onScrolled
 * reacts to each frame's deltas to toggle headers, paginate, change alpha and collapse the panel.
 * For type 7 both callbacks share the owner's collapsedByScroll flag: onScrolled sets it, and the
 * idle handler reads it to keep the panel collapsed.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptAssem
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveRoomViewHolder
import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment
import com.bytedance.android.livesdk.game.bottombar.feed.GameLiveBottombarFlowFragment
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHangoutLiveCardOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting
import com.ss.android.ugc.aweme.business.live.assem.LiveSkylightTrackAssem
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLivePlayFeedAssemV2
import com.ss.android.ugc.tiktok.lite.R

// 根据 type 把滚动回调分派给不同的宿主(owner)，未处理的 type 交给父类
class LiveFeedScrollListener(
    var owner: Any,
    val type: Int
) : ScrollListenerBase() {

    /**
     * Precondition: owner must be an instance of the class the active branch casts to, or the cast
     * throws ClassCastException. newState uses RecyclerView's constants: 0 idle, 1 dragging, 2
     * settling.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            // The source is recorded only once the list settles, so drag and settle states never
            // overwrite the global value.
            1 -> { if (newState == 0) TrackerRegistry.currentSource = (owner as DrawerFeedLiveFragmentV2).currentSource }
            2 -> {
                // A null source is stored as an empty string, so the registry never receives null
                // here.
                if (newState == 0) TrackerRegistry.currentSource = (owner as BaseDrawerFeedLiveFragment).sourceInfo.source ?: ""
            }
            5 -> {
                if (newState == 0) {
                    val assem = owner as NearbyEntranceV3Module
                    // The same enterFromMerge value picks the event name and is also sent as the
                    // enter_from_merge parameter.
                    val eventName = if (assem.enterFromMerge == "live_merge") "livesdk_toplive_module_slide" else "livesdk_livetab_module_slide"
                    // An adapter with 4 items reports a room count of 3, and any other count is
                    // sent unchanged (5 stays 5). A null adapter sends a null room_num.
                    val itemCount = assem.adapter?.let { if (it.itemCount == 4) 3 else it.itemCount }
                    val event = LiveEventFactory.createEvent(eventName)
                    // putValue takes the value first and the key second, as in the other events in
                    // this class.
                    event.putValue(assem.enterFromMerge, "enter_from_merge")
                    event.putValue("nearby_module", "enter_method")
                    event.putValue(itemCount, "room_num")
                    event.report()
                }
            }
            7 -> {
                // Every child of the list view gets the scrolling flag, which is true while
                // dragging or settling and false at idle.
                val scrolling = newState != 0
                val children = ViewGroupChildren((owner as MultiTopLivePlayFeedAssemV2).getListView()).iterator()
                while (children.hasNext()) {
                    val avatarListView = children.next().findViewById<AvatarListView>(R.id.q18)
                    avatarListView?.setScrollState(scrolling)
                }
                val assem = owner as MultiTopLivePlayFeedAssemV2
                var handled = false
                // With the optimize setting on and no refresh loading, idle snaps to the nearest
                // card. Any other state clears the sticky effect, optionally pauses card audio,
                // and exits before the collapse logic.
                if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
                    val feedState = assem.getViewModel().state
                    if (feedState.listState.refreshState !is LoadingState) {
                        if (newState == 0) {
                            assem.snapToNearestCard(recyclerView)
                            handled = true
                        } else {
                            assem.clearStickyEffect(recyclerView)
                            if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) assem.getViewModel().pauseCardAudio()
                            return
                        }
                    }
                }
                // A non-idle state reaches this line only when the setting is off or a refresh is
                // loading. Returning keeps the top and collapse check below limited to idle.
                if (!handled && newState != 0) return
                // At the top, nested scrolling is re-enabled and the flag cleared. Otherwise, if
                // onScrolled left collapsedByScroll set, the panel is kept collapsed with nested
                // scrolling off.
                if (MultiTopLivePlayFeedAssemV2.isListAtTop(recyclerView)) {
                    if (!assem.getListView().isNestedScrollingEnabled) assem.getListView().isNestedScrollingEnabled = true
                    assem.collapsedByScroll = false
                } else if (assem.collapsedByScroll) {
                    if (assem.getListView().isNestedScrollingEnabled) assem.getListView().isNestedScrollingEnabled = false
                    assem.sessionManagerLazy.value.setExpanded(false, false, true)
                    return
                }
            }
            8 -> {
                if (newState == 0) {
                    owner as LiveSkylightTrackAssem
                    // The event is sent only when the tracking config enables it, and its values
                    // go through putSanitized.
                    if (ServiceManager.get().getService(ILiveOuterService::class.java).getTrackConfig().isEventEnabled("livesdk_draw_message_window")) {
                        val data = ParamsBuilder()
                        data.putSanitized("enter_from_merge", "homepage_friends")
                        data.putSanitized("enter_method", "live_cover")
                        EventTracker.onEventV3("livesdk_draw_message_window", data.params)
                    }
                }
            }
            9 -> {
                if (newState == 0) (owner as FeedController).feedHost.scrollEvents.onNext(ErrorConsumers.DEFAULT) else (owner as FeedController).feedHost.scrollEvents.onNext(ErrorConsumers.DEFAULT)
            }
            11 -> {
                if (newState == 0) {
                    val model = (owner as GoLiveBubblePresenter).feedAdapter
                    if (model != null) {
                        // The enter_from_merge value depends on whether the adapter's entry source
                        // type is the bottom tab.
                        val eventName = if (model.enterInfo?.sourceType == BottomTabInfo.BOTTOM_TAB) "homepage_bottom_live" else "live_merge"
                        val event = LiveEventFactory.createEvent("livesdk_following_cover_slide")
                        event.putValue(eventName, "enter_from_merge")
                        event.putValue("live_cover", "enter_method")
                        event.report()
                    }
                }
            }
            12 -> {
                // Without an adapter the branch returns before FeedState.scrollState is updated.
                val model12 = (owner as GoLiveBubblePresenter).feedAdapter ?: return
                FeedState.scrollState = newState
                // Walks layout positions 0 until the adapter's count. Positions without a laid-out
                // view holder yield null and fail the is-check, so only attached rows change.
                // Dragging or settling stops animations and idle restarts them.
                for (i in 0 until model12.itemCount) {
                    val vh = recyclerView.findViewHolderForLayoutPosition(i)
                    if (vh is LiveRoomViewHolder) when (newState) {
                        1, 2 -> vh.stopAnimations()
                        0 -> vh.startAnimations()
                    }
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * The same owner precondition applies. dx and dy are the pixel deltas since the last callback,
     * and positive dy means the list moved toward its end.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                (owner as DecorController).onScrolled(dx)
            }
            // Only deltas beyond 20 pixels toggle the bar. For example, dy 25 calls
            // toggleTopBar(0), dy -25 calls toggleTopBar(1), and dy 10 does nothing.
            1 -> { if (dy > 20) (owner as DrawerFeedLiveFragmentV2).let { it.toggleTopBar(0, it.topBarView) } else if (dy < -20) (owner as DrawerFeedLiveFragmentV2).let { it.toggleTopBar(1, it.topBarView) } }
            2 -> {
                val baseVideo = owner as BaseDrawerFeedLiveFragment
                // With no header view the branch does nothing.
                val h = baseVideo.headerView ?: return
                if (dy > 20) baseVideo.toggleHeader(0, h) else if (dy < -20) baseVideo.toggleHeader(1, h)
            }
            3 -> {
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    val last = lm.findLastCompletelyVisibleItemPosition()
                    val total = lm.itemCount
                    // Fires when the last completely visible item is the final one and the list
                    // holds more than two items. For example, total 10 with last 9 loads more,
                    // while a two-item list never does. It can fire again on each callback while
                    // the end stays visible.
                    if (last == total - 1 && total > 2) {
                        Logger.info("GameLiveBottombarVideoFragment", "onScrolled: Reached end of list, triggering refresh. Position: $last, Total: $total, avatarId=${(owner as GameLiveBottombarFlowFragment).requestParams.avatarId}")
                        (owner as GameLiveBottombarFlowFragment).let { frag ->
                            val controller = frag.videoController
                            // A null controller skips loading silently, and a null context only
                            // logs a warning.
                            controller?.let {
                                Logger.info("GameLiveBottombarVideoFragment", "loadMoreData: Loading more video data (pagination), avatarId=${frag.requestParams.avatarId}")
                                frag.context?.let { ctx ->
                                    val params = frag.requestParams
                                    it.loadFlow(ctx, params.scene, params.gameId, params.gameName, params.avatarId, false, null)
                                    Logger.info("GameLiveBottombarVideoFragment", "loadMoreData: Pagination data load request sent, avatarId=${frag.requestParams.avatarId}")
                                } ?: Logger.warn("GameLiveBottombarVideoFragment", "loadMoreData: Context is null, cannot load more data, avatarId=${frag.requestParams.avatarId}")
                            }
                        }
                    }
                }
            }
            4 -> {
                val lm = recyclerView.layoutManager as LinearLayoutManager? ?: return
                // The view becomes fully opaque once the first visible position is past 0, and
                // fully transparent while item 0 is visible. A null layout manager returns early.
                if (lm.findFirstVisibleItemPosition() > 0) ViewUtils.setViewAlpha((owner as CreatorToolsActivity).getContentRoot().findViewById<View>(R.id.og3), 1.0f) else ViewUtils.setViewAlpha((owner as CreatorToolsActivity).getContentRoot().findViewById<View>(R.id.og3), 0.0f)
            }
            6 -> {
                val assem6 = owner as MultiTopLiveDistributeAssem
                // A slide is reported for horizontal moves of at least the scaled touch slop, per
                // callback.
                if (Math.abs(dx) >= assem6.scaledTouchSlop) MultiGuestLogger.reportTopLiveSlide("slide", assem6.hasInitTopTab)
            }
            7 -> {
                (owner as MultiTopLivePlayFeedAssemV2).getListWrapper().setEnabled(!recyclerView.canScrollVertically(-1))
                // Vertical movement must be strictly greater than touchSlop to report a slide.
                if (Math.abs(dy) > (owner as MultiTopLivePlayFeedAssemV2).touchSlop) MultiGuestLogger.reportTopLiveSlide("slide", (owner as MultiTopLivePlayFeedAssemV2).shouldPlayAudio)
                (owner as MultiTopLivePlayFeedAssemV2).let { assem ->
                    if (!recyclerView.canScrollVertically(1) && !assem.getListWrapper().isRefreshing) {
                        // At the bottom and not refreshing, the listener is notified with the raw
                        // delta, including zero or negative values.
                        assem.liveEndListener?.onReachBottom(dy)
                        // Load-more needs downward movement, a non-empty list, hasMore, and no
                        // list, load-more or refresh loading. No loading, error or footer state
                        // may be showing either, which keeps requests from overlapping. Each
                        // request starts from a new CursorState.
                        if (dy > 0 && !recyclerView.canScrollVertically(1) && assem.getListView().state.itemCount() != 0) {
                            val state = assem.getViewModel().state
                            if (state.hasMore && !state.isLoading && state.listState.loadMoreState !is LoadingState && state.listState.refreshState !is LoadingState && !assem.loadingState.isShowing && !assem.errorState.isShowing && !assem.footerState.isShowing) {
                                Logger.info("MultiTopLivePlayCardFeedAssemV2", "PlayCardFeedAssemV2 autoLoadMore: trigger loadMore, itemCount=${assem.getListView().state.itemCount()}")
                                assem.getViewModel().manualListLoadMore(CursorState())
                            }
                        }
                    }
                    // Scrolling up (dy < 0) away from the top sets collapsedByScroll, collapses
                    // the panel and disables nested scrolling. At the top, or when dy >= 0, the
                    // flag is cleared and nested scrolling re-enabled. The idle handler in
                    // onScrollStateChanged reads this flag.
                    if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
                        if (dy < 0) {
                            if (MultiTopLivePlayFeedAssemV2.isListAtTop(recyclerView)) {
                                assem.collapsedByScroll = false
                                if (!assem.getListView().isNestedScrollingEnabled) assem.getListView().isNestedScrollingEnabled = true
                            } else {
                                assem.collapsedByScroll = true
                                assem.sessionManagerLazy.value.setExpanded(false, false, true)
                                if (assem.getListView().isNestedScrollingEnabled) assem.getListView().isNestedScrollingEnabled = false
                            }
                        } else {
                            if (!assem.getListView().isNestedScrollingEnabled) assem.getListView().isNestedScrollingEnabled = true
                            assem.collapsedByScroll = false
                        }
                    }
                }
            }
            9 -> {
                // Emits only when either delta is positive. Zero or negative deltas emit nothing.
                if (dx > 0 || dy > 0) (owner as FeedController).feedHost.scrollEvents.onNext(ErrorConsumers.DEFAULT)
            }
            10 -> {
                val assem10 = owner as MultiCoHostFollowPromptAssem
                val tracker = assem10.promptState().exposureTracker
                val promptView = assem10.promptListView
                // On every scroll callback the tracker receives the prompt list's layout manager
                // and the helper's data list, either of which may be null.
                tracker.track(promptView?.layoutManager, assem10.helper?.dataList)
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
