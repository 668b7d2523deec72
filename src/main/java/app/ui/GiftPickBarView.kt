/*
 * Renders a gift-pick bar. bindGifts splits the incoming list into an optional priority pick,
 * shown in a pinned container, and the remaining picks, fed to a GiftPickAdapter in a recycler
 * list, and may schedule a one-page auto-scroll. Tapping the panel runs toggleCollapse, which
 * animates the list height and arrow rotation and then restyles the panel through setExpanded.
 * recyclerViewHeight remembers the height to restore on the next expand. resetState drops the
 * adapter and clears the shared GiftPickAdapter highlight state, so the next bindGifts builds a
 * fresh adapter and scroll listener.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.HeadImageClickListener
import app.ui.click2.LiveClickListener
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.gift.LiveViewerWishesBarCarouselVelocitySetting
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.android.livesdk.viewerwishes.common.ui.TopSnappedLinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class GiftPickBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    GiftBarCallback {

    /**
     * Every view field is looked up once in init and may be null; calls on a missing view are
     * skipped through safe calls.
     */
    private val giftBarPanel: ViewGroup?
    private val recyclerView: PickRecyclerView?
    private val headerView: View?
    private val pickedContainer: View?
    private val dividerView: View?
    private val pickedAvatar: AvatarView6?
    private val pickedTitle: ScalableTextView2?
    private val pickedSubtitle: ScalableTextView2?
    private val countDownText: ScalableTextView2?
    private val countDownIcon: AvatarView6?
    private val footerView: View?
    private val arrowIcon: LiveIconView?
    private val wishesBanner: AvatarView6?

    private val autoScrollRunnable = Runnable {
        // Scrolls down by one full list height, moving the carousel one page; bindGifts posts it
        // and resetState removes it.
        recyclerView?.let { it.smoothScrollBy(0, it.height) }
    }

    /**
     * Null until the first bindGifts and again after resetState; bindGifts builds a new adapter
     * and scroll listener only when this is null.
     */
    private var adapter: GiftPickAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Copy of the full bound list, priority pick included, handed to every click report.
     */
    private var giftPicks: List<GiftPickWithScore> = listOf()
    private var isInteractive = false
    private var isReady = false
    /**
     * True while the priority pick container is bound and shown; toggleCollapse shrinks the list
     * to 1 px only in this case.
     */
    private var pickBound = false
    private var countDownEnabled = true

    private var dataChannel: DataChannel? = null
    private var isHighlighted = false
    private val countDownHelper = CountDownHelper()

    /**
     * List height recorded at the previous toggle and used as the target of the next expand; 0
     * after a reset.
     */
    private var recyclerViewHeight = 0
    private var collapsed = false

    private var isTakeDetail = false

    init {
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.hv2, this, true)
        this.giftBarPanel = findViewById<ViewGroup>(R.id.vertical_gift_bar_panel)
        this.recyclerView = findViewById<PickRecyclerView>(R.id.vertical_gift_picked_list)
        this.headerView = findViewById<View>(R.id.xo7)
        this.pickedContainer = findViewById<View>(R.id.px2)
        this.dividerView = findViewById<View>(R.id.fm9)
        this.pickedAvatar = pickedContainer?.findViewById<AvatarView6>(R.id.kqv)
        this.pickedTitle = pickedContainer?.findViewById<ScalableTextView2>(R.id.ycm)
        this.pickedSubtitle = pickedContainer?.findViewById<ScalableTextView2>(R.id.ycl)
        this.countDownText = findViewById<ScalableTextView2>(R.id.eq0)
        this.countDownIcon = findViewById<AvatarView6>(R.id.dp5)
        this.footerView = findViewById<View>(R.id.c1t)
        this.arrowIcon = findViewById<LiveIconView>(R.id.c1u)
        this.wishesBanner = findViewById<AvatarView6>(R.id.viewer_wishes_banner)
    }

    /**
     * May be called repeatedly: flags and the panel click handler are overwritten each time, and a
     * reused adapter only gets its fields updated and a refresh.
     */
    override fun bindGifts(
        gifts: List<GiftPickWithScore>,
        isOpenTakeDetail: Boolean,
        highlight: Boolean,
        dataChannel: DataChannel?,
        useProfileShadow: Boolean,
        isCountDown: Boolean,
        isStartAutoScroll: Boolean
    ) {
        val _adapter = adapter
        this.isTakeDetail = isOpenTakeDetail
        this.isHighlighted = highlight
        this.isInteractive = useProfileShadow
        this.dataChannel = dataChannel
        this.giftPicks = ArrayList(gifts)

        giftBarPanel?.let {
            it.setOnClick(LiveClickListener(this) {
                toggleCollapse()
            })
        }

        setCountDownAbility(isCountDown)

        val firstGift = gifts.firstOrNull()
        // Only the first gift can become the priority pick, and only when its giftPick flags
        // isPriorityRequest; a null giftPick counts as false.
        val shouldBindSecond =
            firstGift != null && firstGift.giftPick?.isPriorityRequest ?: false
        val (priorityGift, priorityGiftRank) = if (shouldBindSecond) {
            gifts.firstOrNull() to 0
        } else {
            null to -1
        }
        // remove drops the first element equal to the priority pick and does nothing for null, so
        // gifts [A, B, C] with A flagged leave [B, C], while no priority pick leaves all three.
        val otherGifts = ArrayList(gifts)
        otherGifts.remove(priorityGift)

        // Without a priority pick or with any of these views missing, the container is hidden and
        // pickBound is false.
        if (priorityGift != null && pickedContainer != null && pickedAvatar != null && pickedTitle != null && pickedSubtitle != null && dividerView != null) {
            pickBound = true
            pickedContainer.setVisible()
            GiftPickBinder.bindGiftPick(
                pickedContainer,
                pickedAvatar,
                pickedTitle,
                pickedSubtitle,
                priorityGift,
                this.dataChannel,
                this.isTakeDetail,
                highlight,
                { (giftId, index) ->
                    reportGiftClick(index, "gift${priorityGiftRank + 1}")
                })
        } else {
            pickBound = false
            pickedContainer?.setGone()
        }

        if (_adapter == null) {
            adapter = GiftPickAdapter(
                gifts = otherGifts,
                priorityGift = priorityGift,
                isOpenTakeDetail = isOpenTakeDetail,
                collapsed = collapsed,
                highlight = highlight,
                dataChannel = dataChannel,
                fromPage = if (isTakeDetail) "live_take_detail" else "live_detail",
                shouldReportShow = false
            ).also { newAdapter ->
                this.recyclerView?.setAdapter(newAdapter)
                this.recyclerView?.layoutManager =
                    TopSnappedLinearLayoutManager(context)
                scrollListener?.let { this.recyclerView?.removeOnScrollListener(it) }
                this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // In RecyclerView, state 0 is idle and 1 is dragging, so show reports are
                        // considered when scrolling stops and dismiss reports when a drag starts;
                        // settling is ignored.
                        when (newState) {
                            0 -> {
                                newAdapter.considerToReportShow()
                            }
                            1 -> {
                                newAdapter.considerToReportDismiss()
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                }.also { scrollListener = it })
            }

        }

        // Runs for new and reused adapters alike, so a reused adapter receives this call's list,
        // priority pick and flags.
        adapter?.apply {
            this.gifts = otherGifts
            this.priorityGift = priorityGift
            this.isHighlighted = highlight
            this.isInteractive = useProfileShadow
        }

        // While highlighted gifts exist, the refresh is stored in the shared pendingRunnable
        // instead of running now; a later bind replaces any refresh stored earlier.
        if (GiftPickAdapter.highlightedGifts.isNotEmpty()) {
            GiftPickAdapter.pendingRunnable = Runnable {
                adapter?.notifyDataSetChanged()
            }
        } else {
            adapter?.notifyDataSetChanged()
        }

        // Auto scroll starts on a new adapter or when requested, no earlier than 20s after the last scroll outside take detail
        if ((isStartAutoScroll || _adapter == null) && (isTakeDetail || LiveViewerWishesBarCarouselVelocitySetting.enabled())) {
            // A missing channel or stored time gives 0, making diffTime the whole current time, so
            // the scroll is posted at once; a last scroll 5000 ms ago instead delays it by 15000
            // ms.
            val diffTime = System.currentTimeMillis() - (dataChannel?.cd0(LastScrollTime::class.java) ?: 0L)
            if (!isTakeDetail && diffTime < 20000) {
                recyclerView?.let { HandlerHook.viewPostDelay(it, autoScrollRunnable, 20000 - diffTime) }
            } else {
                recyclerView?.let { HandlerHook.viewPost(it, autoScrollRunnable) }
            }
        }
    }

    /**
     * Each report carries the whole giftPicks list and the current collapsed state; toggleCollapse
     * reports rank -1 with fold or expand.
     */
    fun reportGiftClick(rank: Int, type: String) {
        ViewerWishesReporter.reportGiftPicks(
            picks = giftPicks,
            dataChannel = dataChannel,
            rank = rank,
            isTakeDetail = isTakeDetail,
            isInteractive = isInteractive,
            actId =  if (isTakeDetail) "live_take_detail" else "live_detail",
            item = "original",
            buttonRes = type,
            isFold = collapsed
        )
    }

    /**
     * A zero or negative remainder shows 00:00 and hides the icon without starting the helper;
     * otherwise each helper tick goes through setPreviewCountDown.
     */
    override fun startCountDown(remainder: Long, listener: AssemRefreshCallback) {
        if (countDownEnabled) {
            if (remainder <= 0) {
                countDownText?.setVisible()
                countDownText?.text = "00:00"
                countDownIcon?.setGone()
            } else {
                countDownHelper.start(remainder, listener) {
                    setPreviewCountDown(it)
                }
            }
        } else {
            countDownText?.setGone()
        }
    }

    override fun hideWishesBanner() {
        wishesBanner?.setVisibility(View.GONE)
    }

    /**
     * Only the first two of the four corner radii get 6 dp; a banner click dispatches an
     * ExitAction with close_click.
     */
    override fun showWishesBanner(scheme: String?, url: ImageModel) {
        wishesBanner?.setVisibility(View.VISIBLE)
        val imageRequest = ImageLoader2.getInstance().withModel(url)
        imageRequest.cornerRadii = floatArrayOf(6.dpToPx, 6.dpToPx, 0F, 0F)
        imageRequest.into(wishesBanner)
        wishesBanner?.setOnClick(HeadImageClickListener(scheme, this) {
            viewerWishesManager?.dispatch(ExitAction("close_click"))
        })
    }

    /**
     * The shared GiftPickAdapter state is cleared only when an adapter exists, and that adapter's
     * handler is emptied of queued work before being dropped.
     */
    fun resetState() {
        countDownHelper.reset()
        // Called while the adapter still exists so the old adapter also sees collapsed false; the
        // second call below only resets the view's own flag.
        setCollapsed(false)
        recyclerViewHeight = 0
        recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, autoScrollRunnable) }
        adapter?.let {
            GiftPickAdapter.isHighlighting = false
            GiftPickAdapter.hasHighlighted = false
            GiftPickAdapter.highlightedGifts.clear()
            GiftPickAdapter.pendingRunnable = null
            it.handler?.removeCallbacksAndMessages(null)
            it.handler = null
            GiftPickAdapter.highlightTracker.reset()
        }
        adapter = null
        setCollapsed(false)
    }


    /**
     * Caps the height at the ao9 dimension: with a 600 px target, AT_MOST 800 and UNSPECIFIED both
     * become AT_MOST 600, while EXACTLY is kept as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val targetHeight = ResUtils.getDimensionPixelSize(R.dimen.ao9)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val finalHeightSpec = when (heightMode) {
            MeasureSpec.AT_MOST -> {
                MeasureSpec.makeMeasureSpec(
                    min(heightSize, targetHeight),
                    MeasureSpec.AT_MOST
                )
            }

            MeasureSpec.EXACTLY -> heightMeasureSpec

            else -> {
                MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.AT_MOST)
            }
        }

        super.onMeasure(widthMeasureSpec, finalHeightSpec)
    }

    private fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        adapter?.collapsed = collapsed
    }

    fun setRecyclerViewVisible(visible: Boolean) {
        if (visible && pickBound) {
            recyclerView?.setInvisible()
        } else {
            recyclerView?.setVisible()
        }
    }

    fun setDividerVisible(visible: Boolean) {
        if (pickBound && (adapter?.itemCount ?: 0) > 0) {
            if (visible) {
                dividerView?.setInvisible()
            } else {
                dividerView?.setVisible()
            }
        } else {
            dividerView?.setGone()
        }
    }

    fun toggleCollapse() {
        // Any missing piece makes the tap do nothing, leaving the collapsed state unchanged.
        if (recyclerView == null || arrowIcon == null || recyclerView.layoutParams == null) return
        setCollapsed(!collapsed)
        val isCollapse = collapsed

        (recyclerView.layoutManager as? TopSnappedLinearLayoutManager)?.apply {
            // Because collapsed was flipped above, scrolling is locked while expanded and unlocked
            // while collapsed.
            isScrollLocked = isCollapse.not()
        }

        // The height before this toggle becomes the target of the next expand: expanded at 300 px,
        // a collapse stores 300 and shrinks; the following expand stores the collapsed height and
        // grows back to 300.
        val startHeight = recyclerViewHeight
        recyclerViewHeight = recyclerView.height

        val endHeight = when {
            isCollapse -> {
                // With a priority pick bound, the list shrinks to 1 px; otherwise it keeps a
                // height equal to the ao3 plus aob dimensions.
                if (pickBound) {
                    1
                } else {
                    ResUtils.getDimensionPixelSize(R.dimen.ao3) + ResUtils.getDimensionPixelSize(R.dimen.aob)
                }
            }

            else -> startHeight
        }

        var isLayoutFinished = false
        // Each frame's height is applied through doOnLayout and only when
        // isInVisible(recyclerView) holds; isLayoutFinished records that at least one frame was
        // applied.
        val heightAnimator = ValueAnimator.ofInt(recyclerView.height, endHeight).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener { anm ->
                val value = anm.animatedValue as Int
                recyclerView.doOnLayout {
                    if (!isInVisible(recyclerView)) {
                        return@doOnLayout
                    }
                    isLayoutFinished = true
                    recyclerView.updateLayoutParams<LayoutParams> {
                        height = value
                    }
                }
            }
        }

        val arrowIconRotation = ObjectAnimator.ofFloat(
            arrowIcon,
            View.ROTATION,
            arrowIcon.rotation,
            (arrowIcon.rotation + 180) % 360
        ).apply {
            interpolator = AccelerateInterpolator()
        }

        val heightSet = AnimatorSet().apply {
            duration = 150
            playTogether(heightAnimator, arrowIconRotation)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // If no frame reached the layout params, the final height is set here so the
                    // list still ends at endHeight.
                    if (!isLayoutFinished) {
                        recyclerView.updateLayoutParams<LayoutParams> {
                            height = endHeight
                        }
                        isLayoutFinished = true
                    }
                    // Expanding returns the list to its first item and collapsing calls
                    // setRecyclerViewVisible(false); both then restyle the panel through
                    // setExpanded.
                    if (!isCollapse) {
                        recyclerView.smoothScrollToPosition(0)
                    } else {
                        setRecyclerViewVisible(false)
                    }
                    setExpanded(!isCollapse)
                }
            })
        }
        heightSet.start()

        // Reads the already flipped flag, so a tap that collapses reports fold.
        reportGiftClick(-1, if (collapsed) "fold" else "expand")
    }

    /**
     * Disabling also stops the helper and hides the text; enabling only sets the flag, and the
     * text appears on the next startCountDown.
     */
    private fun setCountDownAbility(enabled: Boolean) {
        countDownEnabled = enabled
        if (!enabled) {
            countDownHelper.reset()
            countDownText?.setGone()
        }
    }

    /**
     * Shows the countdown text in place of the icon; every helper tick started by startCountDown
     * lands here.
     */
    fun setPreviewCountDown(remainders: Long) {
        countDownText?.setVisible()
        countDownIcon?.setGone()

        if (remainders <= 0) {
            countDownText?.text = "00:00"
        }
        countDownText?.text = Clock.formatDuration(remainders)
    }

    /**
     * Restyling runs only when the footer's visibility disagrees with expanded, so repeated calls
     * with the same value change nothing unless needReset is set; a null footer skips restyling
     * entirely.
     */
    fun setExpanded(expanded: Boolean, needReset: Boolean = false) {
        if (expanded) {
            if (footerView?.isVisible() == false) {
                giftBarPanel?.setBackgroundResource(R.drawable.fek)
                headerView?.setPadding(0, ResUtils.getDimensionPixelSize(R.dimen.aob), 0, 0)
                recyclerView?.setPadding(0, 0, 0, ResUtils.getDimensionPixelSize(R.dimen.aob))
                footerView?.setVisible()
                footerView?.setOnClick(ThrottledClickListener(500L) {
                    viewerWishesManager?.dispatch(ExitAction("close_click"))
                })
            }
        } else {
            if (footerView?.isVisible() == true) {
                giftBarPanel?.setBackgroundResource(R.drawable.fej)
                headerView?.setPadding(0, ResUtils.getDimensionPixelSize(R.dimen.ao_), 0, 0)
                recyclerView?.setPadding(0, 0, 0, ResUtils.getDimensionPixelSize(R.dimen.ao_))
                footerView?.setGone()
                footerView?.setOnClick(null)
            }
        }
        // Returns the bar to its first-bind look: not collapsed, no stored height, scroll locked
        // at the top, list height 0 and the arrow fully transparent.
        if (needReset) {
            setCollapsed(false)
            recyclerViewHeight = 0
            (recyclerView?.layoutManager as? TopSnappedLinearLayoutManager)?.apply {
                isScrollLocked = true
            }
            recyclerView?.scrollToPosition(0)
            recyclerView?.isVerticalFadingEdgeEnabled = true
            recyclerView?.layoutParams?.apply { height = 0 }
            arrowIcon?.setAlpha(0f)

            setRecyclerViewVisible(false)
            setDividerVisible(false)
            // The layout params height was changed in place, which does not by itself trigger a
            // layout pass, so a layout is requested here.
            requestLayout()
        }
    }
}
