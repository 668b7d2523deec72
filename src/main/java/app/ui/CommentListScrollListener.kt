/*
 * Drives a comment list component from RecyclerView scroll callbacks, reading and writing its
 * state through with(listAssem). On each scroll-state change it manages a velocity tracker, may
 * show a login prompt or retry a failed page load at idle, and stores the first visible position
 * and anchor offset. It also reports a slide event once a drag ends and starts or stops cache
 * prefetching. On each scroll delta it decides whether to load the next page, updates the visible
 * indices, and publishes a top-visibility state for title-panel sources. scrollDelta is set to 0
 * when a drag starts, summed in onScrolled, and set back to null once the slide is reported.
 */
package app.ui

import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.ability.IPostModeCommentListAbility
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility
import com.ss.android.ugc.aweme.comment.model.isFromTitlePanel
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue

/**
 * Holds the list component whose fields both callbacks mutate, and the PowerList used for its
 * context and layout manager.
 */
class CommentListScrollListener(
    private val listAssem: CommentPowerListAssem,
    private val powerList: PowerList,
) : ScrollListenerBase() {
    override fun onScrollStateChanged(listView: RecyclerView, newState: Int) {
        with(listAssem) {
            // The tracker is created on any state change while tracking is on, is emptied at the
            // start of each drag, and is recycled at idle, where velocityY is also reset to 0.
            if (trackingVelocity) {
                if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        velocityTracker?.recycle()
                        velocityTracker = null
                        velocityY = 0f
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        velocityTracker?.clear()
                    }

                    else -> {}
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Clearing the flag at idle lets the next scroll hide the loading indicator again.
                loadingHidden = false
                if (ActiveLoginCommentHelper.isCommentCountEmpty(commentListVM2.aweme?.statistics?.commentCount)) {
                    // canScrollVertically(1) being false means the list is at its bottom edge, so
                    // a post with no comments shows the login prompt there.
                    if (!listView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //没评论且在底部
                        val reference = WeakReference(listAssem.fragment)
                        val context = powerList.context
                        ActiveLoginCommentHelper.currentAssem = listAssem
                        val service = ActiveLoginCommentHelper.loginService
                        service.setListener(ActiveLoginCommentHelper)
                        service.tryShowLogin(reference, context, ActiveLoginCommentHelper.loginConfig)
                    }
                }
                // Retries a page load that failed, but only after a downward last scroll (positive
                // lastScrollState on GateYankee) comes to rest.
                if (commentListVM2.footerStatus?.type == LoadStatus8.LOAD_MORE_ERR &&
                    GateYankee.lastScrollState > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    if (!ActiveLoginCommentHelper.isCommentCountEmpty(commentListVM2.aweme?.statistics?.commentCount)) {
                        if (!commentListVM2.pageState.loadMoreTriggered
                            && commentListVM2.canLoadMore && !recyclerView.isInLayout
                        ) {
                            // The last visible index plus one equals itemCount only when the final
                            // item is on screen: with 20 items and index 19 visible, 20 == 20 and
                            // the load runs. A non-linear layout manager gives 0.
                            val position =
                                (recyclerView.layoutManager as? LinearLayoutManager)
                                    ?.findLastVisibleItemPosition()
                                    ?.plus(1)
                                    ?: 0
                            if (position == commentChunk.layoutChunk.itemCount) {
                                // The flag is set before loadMore so that later callbacks in this
                                // scroll cannot start a second request.
                                commentListVM2.pageState.loadMoreTriggered = true
                                commentListVM2.loadMore()
                            }
                        }
                    }
                }
            }
            commentListVM2.firstVisiblePosition =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                    ?: 0
            // Offset of the anchor item below the top padding: a top of 120 with 20 padding stores
            // 100. It is 0 when the item is not laid out or there is no layout manager.
            powerList.layoutManager?.let { lm ->
                val view =
                    lm.findViewByPosition(commentListVM2.pageState.anchorPosition ?: 0)
                if (view != null) {
                    commentListVM2.offset = view.top - listView.paddingTop
                } else {
                    commentListVM2.offset = 0
                }
            } ?: run {
                commentListVM2.offset = 0
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollDelta = 0
                // Whether the comment list is shown is captured at the start of each drag, and it
                // counts as shown when no ability is found.
                commentListShown =
                    AbilityResolver.getAbility(
                        AbilityResolver.getScope(this),
                        IPostModeCommentListAbility::class.java,
                        null,
                    )?.isCommentListShown() ?: true
            }
            // A drag ending, whether into settling or idle, reports the slide once. The null value
            // then stops onScrolled from adding to scrollDelta.
            if (lastScrollMode == RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                reportSlideEvent()
                scrollDelta = null
            }
            // This must follow the drag-end check, which needs the previous mode.
            lastScrollMode = newState
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setRefreshing(false)
                // At idle, prefetching resumes only with the flag on and a positive cached
                // prefetch count. Any other state stops it and cancels the frame callback.
                cachedPrefetchCount = viewCacheHelper?.prefetchCount ?: 0
                if (enableClearTrash.value && cachedPrefetchCount > 0) {
                    viewCacheHelper?.isStopped = false
                    scheduleFrameCallback()
                }
                showCommentTips()
            } else {
                viewCacheHelper?.isStopped = true
                cancelFrameCallback()
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    interactionState.interacting = true
                }
            }
            if (SettingModeOne.isModeOne() && recyclerView.layoutManager is LinearLayoutManager) {
                val focusCid = targetComment?.cid
                val firstItem =
                    visibleComments.firstOrNull { it.commentType == 1 }
                val lastItem =
                    visibleComments.lastOrNull { it.commentType == 1 }
                val firstPos =
                    AbilityLookup.lookup(
                        abilityOwner,
                        FragmentAbilityHost.hostOf(powerList, null),
                    )?.getCommentPosition(firstItem?.cid)
                val lastPos =
                    AbilityLookup.lookup(
                        abilityOwner,
                        FragmentAbilityHost.hostOf(powerList, null),
                    )?.getCommentPosition(lastItem?.cid)
                // prefetchRange is a pair of inclusive bounds. With range (10, 30), a first
                // visible position of 8 or a last visible position of 32 falls outside it and
                // triggers a reload. Negative or null positions are skipped.
                val range = prefetchRange
                // Reload when the focused comment is visible or the visible comments left the prefetched range
                if (visibleComments.find { it.cid == focusCid } != null ||
                    (firstPos != null && firstPos >= 0 && range != null && firstPos < range.first) ||
                    (lastPos != null && lastPos >= 0 && range != null && lastPos > range.second)
                ) {
                    setLoadingState(loading = true, autoDismiss = true)
                }
            }
        }
    }

    override fun onScrolled(listView: RecyclerView, dx: Int, dy: Int) {
        // Whether to record is decided on entry, and the buffer is flushed at the end of the
        // method.
        val recording = MethodIDManager.shouldRecord(196727)
        with(listAssem) {
            // A zero dy, as in horizontal-only movement, keeps the last vertical direction.
            if (dy != 0) {
                lastScrollState = dy
            }
            if ((CommentStickerConsumptionSpecExp.enable() || CommentStickerGate.isEnabled()) && dy != 0) {
                if (!loadingHidden) {
                    loadingHidden = true
                    hideLoading()
                }
            }

            // Next-page loading needs a post with comments, more pages available, no request in
            // flight, and no layout pass running.
            if (!ActiveLoginCommentHelper.isCommentCountEmpty(commentListVM2.aweme?.statistics?.commentCount) &&
                commentListVM2.canLoadMore && !commentListVM2.pageState.loadMoreTriggered &&
                !recyclerView.isInLayout
            ) {
                // Without tracking, without a tracker, or at zero velocity, checkLoadMore decides
                // instead.
                if (!trackingVelocity) {
                    //Fallback
                    checkLoadMore()
                } else {
                    if (velocityTracker == null) {
                        //Fallback
                        checkLoadMore()
                    } else {
                        // Velocity is taken in pixels per second. The remaining distance, range
                        // minus offset minus extent and clamped at 0, is divided by speed to give
                        // milliseconds to the end: 1500 px at 3000 px/s gives 500 ms, which loads
                        // early if that is under velocityThreshold.
                        velocityTracker?.computeCurrentVelocity(1000)
                        velocityY = velocityTracker?.yVelocity ?: 0f
                        if (velocityY.absoluteValue > 0f) {
                            val distance = (listView.computeVerticalScrollRange() -
                                    listView.computeVerticalScrollOffset() -
                                    listView.computeVerticalScrollExtent())
                                .coerceAtLeast(0)
                            if (distance / velocityY.absoluteValue * 1000 < velocityThreshold) {
                                commentListVM2.pageState.loadMoreTriggered = true
                                commentListVM2.loadMore()
                            }
                        } else {
                            //Fallback
                            checkLoadMore()
                        }
                    }
                }
            }
            // The action bar is enabled only while the list can still scroll up, that is, when it
            // is not at the top.
            if (GateEcho.isEnabled()) {
                AbilityResolver.getAbility(
                    AbilityResolver.getScope(this),
                    IPageActionBarAbility::class.java,
                    null,
                )?.setActionBarEnable(listView.canScrollVertically(-1))
            }
            // Both indices fall back to 0 for a non-linear layout manager.
            val firstVisibleItemPosition =
                (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.run {
                        findFirstVisibleItemPosition()
                    }
                    ?: 0
            (publishVM.value as CommentPublishViewModel).lastVisibleIndex =
                (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.run {
                        findLastVisibleItemPosition()
                    }
                    ?: 0
            commentListVM2.firstVisiblePosition = firstVisibleItemPosition
            // Title-panel sources get a state published after a post, so the visible rect is read
            // once the view has settled.
            if (contextSource.isFromTitlePanel) {
                if (firstVisibleItemPosition == 0) {
                    powerList.layoutManager?.let { lm ->
                        val view = lm.findViewByPosition(firstVisibleItemPosition)
                        if (view != null) {
                            visibleRect.setEmpty()
                            view.getLocalVisibleRect(visibleRect)
                            if (TitlePanelFunctionBugfixFlag.isEnabled()) {
                                HandlerHook.viewPost(view) {
                                    val visible =
                                        view.getLocalVisibleRect(visibleRect)
                                    val complete =
                                        visible && visibleRect.height() >= lm.run {
                                            view.height - getTopDecorationHeight(view) - getBottomDecorationHeight(
                                                view
                                            )
                                        }
                                    // Publishes SCROLL_INDICATOR_TOP when the item is fully
                                    // visible, 0 when it is partly visible, and SCROLL_STATE_IDLE
                                    // when it is hidden.
                                    val state =
                                        if (visible) if (complete) View.SCROLL_INDICATOR_TOP else 0 else RecyclerView.SCROLL_STATE_IDLE
                                    recyclerView.scrollStatePublisher.onNext(state)
                                }
                            } else {
                                HandlerHook.viewPost(view) {
                                    val visible =
                                        view.getLocalVisibleRect(visibleRect)
                                    // Without the flag, any visible part of the item counts as
                                    // complete.
                                    val complete =
                                        visible
                                    val state =
                                        if (visible) if (complete) View.SCROLL_INDICATOR_TOP else 0 else RecyclerView.SCROLL_STATE_IDLE
                                    recyclerView.scrollStatePublisher.onNext(state)
                                }
                            }
                        }
                    }
                } else {
                    // When the first item is scrolled away, SCROLL_STATE_IDLE is published.
                    HandlerHook.viewPost(listView) {
                        recyclerView.scrollStatePublisher.onNext(RecyclerView.SCROLL_STATE_IDLE)
                    }
                }
            }
            // Distance is summed only between a drag start and its report.
            scrollDelta?.let {
                scrollDelta = it + dy
            }
            if (showExtra && !detached) {
                // Exposure is reported only while the component is attached.
                if (isAttached()) photoFlowState?.reportExposure(cellSource.value, recyclerView)
            }
            if (recording) {
                MethodIDManager.flush()
            }
        }
    }
}
