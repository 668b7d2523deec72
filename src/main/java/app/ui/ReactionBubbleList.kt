/*
 * Shows reaction bubbles in a vertical list that users cannot touch and that scrolls itself on a
 * timer, fading rows at its top and bottom edges. A fixed header view and a footer view frame the
 * data rows; global-layout callbacks and setBubbleHeight resize the header so the description row
 * sits above the bubbles. cancelDigg and applyDiggSuccess remove or insert the current user's like
 * bubble, stopping the scroll first and restarting it by a delayed post. onScrollChanged applies
 * the fading on each scroll step, records insertPosition from the row crossing the bottom band,
 * and jumps back to the top once the end is reached.
 */
package app.ui

import X._0sjz
import X._0sl5
import X._0sla
import X._0srB
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.addGlobalLayoutListenerForFragment
import com.ss.android.ugc.aweme.comment.bubble.cell.ReactionBubbleDescriptionCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.TimeUnit

class ReactionBubbleList : CommentRecyclerView {
    private var bubbleListManager: BubbleListManager? = null

    /**
     * Height in pixels that the header and first-item sizing start from; setBubbleHeight replaces
     * it.
     */
    var currentHeight = MAX_HEIGHT
    var diggInsertIndex = 0

    /**
     * When true, a leading row sits at adapter index 0, so data starts at index 1 and the first
     * item loses EXPANDED_TOP_PADDING more height.
     */
    var hasLeadingItem = false

    /**
     * Built once on first use so the same Runnable instance can be posted and later removed in
     * onDetachedFromWindow.
     */
    val startScrollRunnableLazy = lazy { Runnable { stopFlag = false; startAutoScroll() } }

    val diggToScrollRunnableLazy = lazy { Runnable { startAutoScroll() } }

    var autoScrollIntervalMs = 40L
    var scrollStep = 6

    var fadeDistance = INITIAL_FADE_DISTANCE
    val headerView: View

    /**
     * Holds the hashCode strings of child views tagged 3 that have passed the top edge;
     * onScrollChanged checks it to decide whether such a child fades near the bottom.
     */
    val hashesToHide: MutableSet<String> = mutableSetOf()

    /**
     * Index where a new like bubble goes; onScrollChanged sets it from the row in the bottom fade
     * band, clamped to state.size().
     */
    var insertPosition = 0
    var reachEnd = false

    /**
     * Set to false before each auto-scroll start made through startScrollRunnable.
     */
    var stopFlag = false
    /**
     * The two pending flags record a digg result that arrived while another was in progress or
     * before any data was present.
     */
    var diggSuccessPending = false
    var diggCancelPending = false

    /**
     * Set when a like is added or removed; while true, later digg calls only set a pending flag.
     */
    var diggInProgress = false
    var holderSelected = false
    /**
     * Both this and holderSelected must be true before startAutoScroll starts a timer.
     */
    var bubbleDataReady = false
    /**
     * Holds the running auto-scroll timer; stopAutoScroll disposes it but keeps the reference, and
     * only detach sets it to null.
     */
    var autoScrollDisposable: _0sjz? = null
    var mMobEventParam: AnchorBindInfo? = null

    private val diggToScrollRunnable: Runnable
        get() = diggToScrollRunnableLazy.value

    /**
     * With a valid aweme, more than one item is needed; otherwise one item is enough only when no
     * manager is set or it is disabled, and zero items never scroll.
     */
    fun canAutoScroll(): Boolean {
        val count = state.size()
        return if (hasValidAweme()) {
            count > 1
        } else if (count > 1) {
            true
        } else if (count == 1) {
            val abilityManager = bubbleListManager
            if (abilityManager == null || !abilityManager.isEnabled) true else false
        } else {
            false
        }
    }

    /**
     * Repeated calls with the same height are ignored; the header update is posted so it runs
     * after the requested layout has measured the rows.
     */
    fun setBubbleHeight(height: Int) {
        if (currentHeight == height) return
        currentHeight = height
        layoutParams.height = height
        updateFirstItemHeight(hasLeadingItem)
        requestLayout()
        if (hasValidAweme()) {
            HandlerHook.viewPost(this) { updateHeaderHeight() }
        }
    }

    /**
     * Removes every like bubble of the current user, then restarts scrolling after
     * autoScrollIntervalMs. With the follow gate on, it does nothing unless a manager and an
     * unliked aweme exist; an empty list only sets diggCancelPending.
     */
    fun cancelDigg() {
        CommentLogger.logDebug("ReactionBubbleList", "diggCancel")
        if (diggInProgress) {
            diggCancelPending = true
            return
        }
        if (AwemeFollowGate.isFollowGateEnabled()) {
            val manager = bubbleListManager ?: return
            val aweme = manager.aweme
            if (aweme == null || aweme.isLike) return
        }
        if (state != null && state.size() != 0) {
            CommentLogger.logDebug("ReactionBubbleList", "[digg size is: ${state.size()}]")
            // Visibility 0 is View.VISIBLE, so the list is shown again before it changes.
            ViewUtils.setVisibility(this, 0)
            diggInProgress = true
            diggCancelPending = false
            stopAutoScroll()
            val selfUser = (ServiceLocator.service() as AccountUserServiceImpl).curUser
            for (item in state.items()) {
                if (item is BubbleLikeItem) {
                    if (item.type == "like" && item.user.uid == selfUser.uid) {
                        ListState.removeItem(state, item)
                    }
                }
            }
            CommentLogger.logDebug("ReactionBubbleList", "[diggCancel finish and state size is: ${state.size()}]")
            bubbleDataReady = true
            HandlerHook.viewPostDelay(this, diggToScrollRunnable, autoScrollIntervalMs)
        } else {
            diggCancelPending = true
        }
    }

    /**
     * Inserts one like bubble for the current user at insertPosition, clamped to the list size:
     * insertPosition 7 with 5 items inserts at 5, the end. With the follow gate on, the aweme must
     * exist and be liked; without data, only diggSuccessPending is set.
     */
    fun applyDiggSuccess() {
        CommentLogger.logDebug("ReactionBubbleList", "diggSuccess")
        if (diggInProgress) {
            diggSuccessPending = true
        } else {
            if (AwemeFollowGate.isFollowGateEnabled()) {
                val manager = bubbleListManager ?: return
                if (manager.aweme?.isLike != true) return
            }
            if (state != null && (hasValidAweme() || state.size() != 0)) {
                CommentLogger.logDebug("ReactionBubbleList", "[diggSuccess size is: ${state.size()}, insert position: $insertPosition]")
                ViewUtils.setVisibility(this, 0)
                diggInProgress = true
                diggSuccessPending = false
                stopAutoScroll()
                // Copied so the clamp below does not change insertPosition itself.
                diggInsertIndex = insertPosition
                val selfUser = (ServiceLocator.service() as AccountUserServiceImpl).curUser
                // Only insert the current user's like bubble if it isn't already in the list.
                var alreadyLiked = false
                state.items().forEach { item ->
                    if (!alreadyLiked && item is BubbleLikeItem) {
                        if (item.type == "like" && item.user.uid == selfUser.uid) {
                            alreadyLiked = true
                        }
                    }
                }
                if (!alreadyLiked) {
                    val likeItem = BubbleLikeItem(selfUser, Collections.singletonList(1001), "like", mMobEventParam, false, 36)
                    if (diggInsertIndex > state.size()) {
                        diggInsertIndex = state.size()
                    }
                    ListState.insertItem(state, diggInsertIndex, likeItem)
                }
                CommentLogger.logDebug("ReactionBubbleList", "[diggSuccess finish insert and state size is: ${state.size()}]")
                bubbleDataReady = true
                // Scrolling stopped above resumes through this delayed post, once bubbleDataReady
                // is set.
                HandlerHook.viewPostDelay(this, diggToScrollRunnable, autoScrollIntervalMs)
            } else {
                diggSuccessPending = true
            }
        }
    }

    /**
     * The result depends on whether a manager and its aweme are set; the check itself is delegated
     * to AwemeFollowGate.canFollowAuthor.
     */
    fun hasValidAweme(): Boolean {
        val aweme = bubbleListManager?.aweme
        return AwemeFollowGate.canFollowAuthor(aweme, true)
    }

    /**
     * Works only when adapter index 1 is a description cell with a bound view holder; otherwise
     * nothing happens.
     */
    fun clearDescriptionSelection() {
        (findViewHolderForAdapterPosition(1) as? ReactionBubbleDescriptionCell)?.let { holder ->
            holder.poiEntryView?.bubble?.hide()
            holder.currentItem?.anchorBindInfo?.descriptionSelection?.clear()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The footer is inflated from the same layout as the header and both carry tag 2, which
     * onScrollChanged treats as always fully opaque in the bottom band. The layout listener is
     * tied to the host fragment when the service finds one, and added directly to the view tree
     * otherwise.
     */
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        addItemDecoration(ItemSpacingDecoration(0, DimensionUtils.toPx(DpConverter.toDp(12)), 1))
        setHasFixedSize(true)
        headerView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.a1h, this, false)
        val headerTag = 2
        headerView.tag = headerTag
        addFixedViewAt(0, headerView)
        val footerView = ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.a1h, this, false)
        addFixedView(footerView)
        footerView.tag = headerTag
        // Without item animations, inserted or removed bubbles appear at once instead of animating
        // during the auto-scroll.
        itemAnimator = null
        val service = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
        val hostFragment = service?.getHostFragment(this)
        if (hostFragment != null) {
            addGlobalLayoutListenerForFragment(ViewTreeObserver.OnGlobalLayoutListener {
                updateHeaderHeight()
            }, getViewTreeObserver(), hostFragment)
        } else {
            ViewUtils.addOnGlobalLayoutListener(getViewTreeObserver()) {
                updateHeaderHeight()
            }
        }
        // These values replace the field defaults: one 4-pixel step every 34 ms.
        autoScrollIntervalMs = 34L
        scrollStep = 4
        fadeDistance = FADE_DISTANCE
        diggInsertIndex = -1
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    /**
     * Sizes the header so header plus description fill currentHeight minus TOP_PADDING: with
     * currentHeight 600, TOP_PADDING 72 and a 200-pixel description, the header gets 328. Nothing
     * changes unless both holders are bound, and negative results are skipped.
     */
    fun updateHeaderHeight() {
        var descriptionHeight = 0
        val headerViewHolder = findViewHolderForLayoutPosition(0)
        val descViewHolder = findViewHolderForLayoutPosition(1)
        if (headerViewHolder != null && descViewHolder != null &&
            descViewHolder is ReactionBubbleDescriptionCell) {
            val headerItemView = headerViewHolder.itemView
            if (headerItemView != null) {
                val headerParams = headerItemView.layoutParams
                val availableHeight = currentHeight - TOP_PADDING
                val descItemView = descViewHolder.itemView
                if (descItemView != null) {
                    descriptionHeight = descItemView.measuredHeight
                }
                val newHeight = availableHeight - descriptionHeight
                if (newHeight != headerParams.height && newHeight >= 0) {
                    headerParams.height = newHeight
                    ViewUtils.setLayoutParams(headerItemView, headerParams)
                }
            }
        }
    }

    /**
     * Also resets insertPosition to the first data index, 0 or 1, so a like added before any
     * scrolling goes to the top of the data.
     */
    fun updateFirstItemHeight(hasLeading: Boolean) {
        hasLeadingItem = hasLeading
        insertPosition = getFirstDataPositionInState()
        val firstViewHolder = findViewHolderForLayoutPosition(0)
        if (firstViewHolder != null) {
            val firstItemView = firstViewHolder.itemView
            if (firstItemView != null) {
                val firstParams = firstItemView.layoutParams
                var newHeight = if (hasLeading) {
                    currentHeight - TOP_PADDING - EXPANDED_TOP_PADDING
                } else {
                    currentHeight - TOP_PADDING
                }
                if (newHeight != firstParams.height && newHeight >= 0) {
                    firstParams.height = newHeight
                    ViewUtils.setLayoutParams(firstItemView, firstParams)
                }
            }
        }
    }

    /**
     * The list scrolls only through scrollBy from the timer, not by user gestures.
     */
    override fun canScrollVertically(direction: Int) = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Scroll state 2 is RecyclerView's settling state, and action 0 is ACTION_DOWN; in that
        // case the parent is allowed to intercept again, while this view never intercepts.
        val isScrolling = getScrollState() == 2
        if (event.actionMasked == 0 && isScrolling) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent) = false

    fun getBubbleListManager() = bubbleListManager

    fun setBubbleListManager(manager: BubbleListManager?) {
        bubbleListManager = manager
    }

    fun getFirstDataPositionInState(): Int = if (hasLeadingItem) 1 else 0

    val startScrollRunnable: Runnable
        get() = startScrollRunnableLazy.value

    /**
     * Disposing the timer and removing both posted runnables keeps detached views from scrolling
     * or restarting.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollDisposable?.dispose()
        autoScrollDisposable = null
        HandlerHook.viewRemoveCallbacks(this, startScrollRunnable)
        HandlerHook.viewRemoveCallbacks(this, diggToScrollRunnable)
    }

    /**
     * Always marks the manager's auto-scroll as enabled, but starts a timer only when selected,
     * with data ready and no live timer, so repeated calls never stack timers.
     */
    fun startAutoScroll() {
        CommentLogger.logDebug("ReactionBubbleList", "[startAutoScroll]")
        this.bubbleListManager?.autoScrollEnabled = true
        if (holderSelected && bubbleDataReady && (autoScrollDisposable == null || autoScrollDisposable!!.isDisposed)) {
            ViewUtils.setVisibility(this, 0)
            // Each tick of this timer scrolls the list down by scrollStep pixels.
            val timer = _0sl5.LJII(autoScrollIntervalMs, TimeUnit.MILLISECONDS)
            autoScrollDisposable = _0sla(timer)
                .LJIIJ(_0srB.LIZIZ())
                .LJIILIIL { scrollBy(0, scrollStep) } as _0sjz
        }
    }

    fun stopAutoScroll() {
        CommentLogger.logDebug("ReactionBubbleList", "[stopAutoScroll]")
        autoScrollDisposable?.dispose()
    }

    // While auto-scrolling, children fade in near the top and fade out near the bottom edge.
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // A null timer only happens before the first start or after detach; a stopped timer stays
        // non-null, so fading continues.
        if (autoScrollDisposable == null) {
            getChildAt(0)?.let { firstChild ->
                ViewUtils.setLayerType(4, firstChild)
            }
            getChildAt(0)?.let { firstChild ->
                ViewUtils.setAlpha(firstChild, 1.0f)
            }
        } else {
            val stateSize = state.size()
            // Visits child indices 0 through stateSize; an index without a child is skipped.
            for (index in 0..stateSize) {
                val child = getChildAt(index) ?: continue
                val topOffset = child.top.toFloat()
                val bottomOffset = height.toFloat() - child.bottom.toFloat()
                // Children at or above the top edge are made opaque-ready: tag 1 becomes 0 and
                // tag-3 children are remembered in hashesToHide.
                if (topOffset <= DimensionUtils.toPx(DpConverter.toDp(0)).toFloat()) {
                    ViewUtils.setLayerType(4, child)
                    if (child.tag == 1) {
                        child.tag = 0
                    }
                    if (child.tag == 3) {
                        hashesToHide.add(child.hashCode().toString())
                    }
                    // Once a child at position stateSize or beyond reaches the top, scrolling
                    // stops and the list jumps back to position 0 after one interval; reachEnd
                    // keeps this from firing twice.
                    if (layoutManager?.getPosition(child) ?: -1 >= stateSize && !reachEnd) {
                        reachEnd = true
                        stopAutoScroll()
                        HandlerHook.viewPostDelay(this, Runnable { scrollToPosition(0) }, autoScrollIntervalMs)
                    }
                    continue
                }
                // Near the top, alpha grows with distance: a child with top 9 and fadeDistance 18
                // gets 0.5.
                if (topOffset <= fadeDistance) {
                    ViewUtils.setLayerType(0, child)
                    ViewUtils.setAlpha(child, topOffset / fadeDistance)
                } else if (!(bottomOffset >= DimensionUtils.toPx(DpConverter.toDp(30)).toFloat())) {
                    if (!(bottomOffset >= DimensionUtils.toPx(DpConverter.toDp(12)).toFloat())) {
                        if (bottomOffset >= DimensionUtils.toPx(DpConverter.toDp(0)).toFloat()) {
                            ViewUtils.setLayerType(4, child)
                            ViewUtils.setAlpha(child, 0.0f)
                        } else {
                            ViewUtils.setLayerType(4, child)
                            ViewUtils.setAlpha(child, 0.0f)
                            // A child already below the bottom edge ends the pass, since later
                            // children lie further down.
                            return
                        }
                    } else {
                        ViewUtils.setLayerType(0, child)
                        if (child.tag == 1 || child.tag == 2) {
                            ViewUtils.setAlpha(child, 1.0f)
                        } else if (child.tag != 3 || hashesToHide.contains(child.hashCode().toString())) {
                            if (!canAutoScroll()) {
                                hashesToHide.clear()
                                ViewUtils.setAlpha(child, 1.0f)
                            } else {
                                // Alpha grows from 0 at 12 dp to 1 at 12 dp plus fadeDistance:
                                // with fadeDistance 18 dp, a bottomOffset of 21 dp gives (21 - 12)
                                // / 18 = 0.5.
                                ViewUtils.setAlpha(child, (bottomOffset - DimensionUtils.toPx(DpConverter.toDp(12)).toFloat()) / fadeDistance)
                            }
                        } else {
                            ViewUtils.setAlpha(child, 1.0f)
                        }
                        val layoutPosition = layoutManager?.getPosition(child) ?: -1
                        // Only rows after the first data row update insertPosition, so a new like
                        // lands where the bubble now entering the band sits.
                        if (layoutPosition >= getFirstDataPositionInState() + 1) {
                            insertPosition = layoutPosition
                            if (insertPosition > state.size()) {
                                insertPosition = state.size()
                            }
                        }
                    }
                } else {
                    ViewUtils.setLayerType(0, child)
                    ViewUtils.setAlpha(child, 1.0f)
                }
                if (index == stateSize) return
            }
        }
    }

    /**
     * All sizes are converted from dp to pixels once, when the class is first used.
     */
    companion object {
        val TOP_PADDING = DimensionUtils.toPx(DpConverter.toDp(24))
        val EXPANDED_TOP_PADDING = DimensionUtils.toPx(DpConverter.toDp(48))
        val BOTTOM_PADDING = DimensionUtils.toPx(DpConverter.toDp(64))
        val MAX_HEIGHT = DimensionUtils.toPx(DpConverter.toDp(256))
        val INITIAL_FADE_DISTANCE = DimensionUtils.toPx(DpConverter.toDp(20))
        val FADE_DISTANCE = DimensionUtils.toPx(DpConverter.toDp(18))
    }
}
