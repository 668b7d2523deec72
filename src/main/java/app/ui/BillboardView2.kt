/*
 * Shows host boards as horizontal pages in a rounded card, with a page-dot indicator and a fold
 * button below. setupData filters and trims the incoming boards, submits them to the adapter's
 * differ, and sets the indicator, the fold button's visibility and the width and height caps. It
 * logs a show event whenever the current page changes. onMeasure forces the width to fixedWidth,
 * caps the height at maxHeight (or compactMaxHeight when isCompact), and gives the pager whatever
 * height the indicator and fold button leave. The view stays hidden until onContentHeightChanged
 * first reports page content. Touch handling keeps the parent from stealing gestures and hands
 * drags to an optional bridge.
 */
package app.ui

import Y.ActionConsumer4
import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.DebouncedClickListener2
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.billboard.ui.BillboardViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS579S0100000_17
import kotlin.math.max
import kotlin.math.min
import webcast.data.host_board.HostBoard

/**
 * The overrides reset, setupData and onContentHeightChanged are the entry points these callback
 * types give to outside code.
 */
class BillboardView2(
    context: Context,
    val config: BillboardConfig
) : LinearLayout(context, null), PreviewDataCallback, BillboardCallback4 {

    val pager: ViewPager2
    val indicator: PageIndicatorView3
    val foldButton: FrameLayout
    val foldIcon: LiveIconView
    val viewModel = BillboardViewModel()
    val disposables = DisposableBag()
    /**
     * Its differ's currentList is the list that both logging methods index by pager position.
     */
    val boardAdapter = BillboardAdapter(this)
    /**
     * Holds the last pager position a show event was logged for; -1 means none yet, so the first
     * setupData with boards always logs.
     */
    var lastSelectedPosition = -1

    private var dragTouchBridge: TouchListener6? = null
    /**
     * When true, pager input is disabled, the indicator is hidden and the height is capped at
     * compactMaxHeight.
     */
    var isCompact = false
    var pendingUpdate = false
    /**
     * onMeasure uses heightOverride as an exact height only while this flag is true and the value
     * is above zero; setupData clears both.
     */
    var hasHeightOverride = false
    var heightOverride = 0
    /**
     * Used as the exact measured width; setupData sets it to EXPANDED_HEIGHT or COLLAPSED_HEIGHT
     * depending on whether any board has extraData.
     */
    var fixedWidth: Int = COLLAPSED_HEIGHT
    var maxHeight: Int = MAX_HEIGHT
    var compactMaxHeight: Int = COMPACT_MAX_HEIGHT

    init {
        // Children are attached to this layout here, so the findViewById calls below depend on
        // this running first.
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.fzh, this, true)
        orientation = VERTICAL
        background = context.getDrawable(R.drawable.dnl)
        // With clipToOutline, the children are clipped to the rounded outline as well as the
        // background.
        outlineProvider = RoundedOutlineProvider3(25)
        clipToOutline = true

        pager = findViewById(R.id.bq9)
        indicator = findViewById(R.id.bq8)
        foldButton = findViewById(R.id.bqf)
        foldIcon = findViewById(R.id.bqg)

        pager.orientation = 0
        pager.offscreenPageLimit = 2
        pager.adapter = boardAdapter

        pager.registerOnPageChangeCallback(PageChangeHandler(this, 3))

        ViewUtils5.setClickListener(DebouncedClickListener2(this, 24, 42), foldButton)

        // setupData runs once the adapter and children exist. The unconditional setInvisible after
        // it keeps the view hidden even when boards are present, until onContentHeightChanged
        // reveals it.
        setupData(config.initialData)
        setInvisible()
    }

    /**
     * The broadcast scene takes priority, so an admin in that scene is still reported as "anchor".
     */
    private fun getUserType(): String {
        return when {
            config.scene == BillboardScene.BROADCAST -> "anchor"
            AdminChecker.isAdmin(config.dataChannel) -> "admin"
            else -> "viewer"
        }
    }

    /**
     * Forces a full rebind of every page without diffing.
     */
    override fun reset() {
        boardAdapter.notifyDataSetChanged()
    }

    /**
     * Touch paging is allowed only outside compact mode and outside the preview card scene. The
     * same flag is mirrored into the view model.
     */
    fun refreshPagerState() {
        val shouldEnableTouch = !isCompact && config.scene != BillboardScene.PREVIEW_CARD
        pager.setUserInputEnabled(shouldEnableTouch)
        viewModel.pagerInputEnabled.setValue(shouldEnableTouch)

        // This relies on the pager's first child being a RecyclerView, or the cast throws. A page
        // that is not laid out gives null, which skips onHide.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        (recyclerView.findViewHolderForAdapterPosition(pager.currentItem) as? BillboardViewHolder)?.onHide()
    }

    /**
     * The subscriptions are made on each attach and collected in disposables, which
     * onDetachedFromWindow disposes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus10.get()
            .observe(config.eventScope, StringPair4::class.java)
            .subscribe(ActionConsumer4(this, 305))
            .let { disposables.add(it) }
        EventBus10.get()
            .observe(config.eventScope, HostBoardListHolder::class.java)
            .subscribe(ActionConsumer4(this, 306))
            .let { disposables.add(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    /**
     * For example, with content of 100px and 12dp and 14dp converting to 24px and 28px,
     * heightOverride becomes 152 when both views are visible. Nothing is recorded while an
     * override is active or in compact mode.
     */
    override fun onContentHeightChanged(height: Int) {
        val dotsHeight = if (indicator.isVisible()) DimensionUtils2.roundToInt(DpConverter2.dpToPx(12 as Number)) else 0
        val closeHeight = if (foldButton.isVisible()) DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)) else 0
        if (!hasHeightOverride && !isCompact) {
            heightOverride = height + dotsHeight + closeHeight
        }

        // Only a hidden view gets the 200ms slide in, so later height changes do not animate
        // again.
        if (!isVisible()) {
            val transition = SlideTransition3()
            transition.durationMillis = 200L
            TransitionStarter.beginDelayedTransition(this, transition)
            setVisible()
        }
    }

    /**
     * Returns without logging when the position is outside the current list or the page has no
     * hostBoard. After the log event, it posts BoardShownEvent and notifies the handler for the
     * board's bizType, if one is registered.
     */
    fun logBoardShow(position: Int) {
        val boardData = CollectionHelper.getOrNull(position, boardAdapter.differ.currentList) as BoardPageData? ?: return
        val hostBoard = boardData.hostBoard ?: return

        val event = LiveEventFactory.createEvent("livesdk_board_component_show")
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.putValue(hostBoard.templateId, "template_id")
        event.putValue(hostBoard.bizTemplateId, "business_template_id")
        event.putValue(hostBoard.boardId, "board_id")
        event.putValue(hostBoard.bizType, "biz_type")
        event.putValue(hostBoard.subBizType, "sub_biz_type")
        event.putValue(getUserType(), "user_type")
        event.putValue(titleCompleteShowValue(hostBoard), "is_title_complete_show")
        event.putAllParams(config.logExtra)
        config.dataChannel?.let { event.setDataChannelLogs(it) }
        event.eventLogger()
        EventBus10.get().post(BoardShownEvent(hostBoard))

        ServiceLocator26.getService(IBillboardService::class.java)
            .getBoardHandler(hostBoard.bizType)?.onBoardShow(hostBoard, config)
    }

    /**
     * UP and CANCEL are caught here rather than in onInterceptTouchEvent, because interception
     * stops being called once this view takes the gesture. This way the parent is always allowed
     * to intercept again.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.getActionMasked() == MotionEvent.ACTION_UP ||
            event?.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * In the preview card the parent is never blocked. Otherwise ACTION_DOWN is never intercepted,
     * so children get the gesture first. MOVE, UP and CANCEL are taken from children once the
     * bridge reports dragging, which sends the rest of the gesture to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (config.scene == BillboardScene.PREVIEW_CARD) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.getActionMasked()) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }

        val bridge = dragTouchBridge ?: return super.onInterceptTouchEvent(ev)
        // The bridge sees every intercepted event, including DOWN, so it can track drag state
        // before this view claims the gesture.
        bridge.handleTouch(ev)

        return when (ev.getActionMasked()) {
            MotionEvent.ACTION_DOWN -> false
            MotionEvent.ACTION_MOVE -> if (bridge.isDragging()) true else super.onInterceptTouchEvent(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (bridge.isDragging()) true else super.onInterceptTouchEvent(ev)
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Events reach the bridge only while it is dragging. Returning false on an unconsumed
     * ACTION_DOWN means this view receives nothing more of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bridge = dragTouchBridge ?: return super.onTouchEvent(event)
        return if (bridge.isDragging()) {
            bridge.onTouchEvent(event)
            true
        } else {
            false
        }
    }

    /**
     * Passing null restores the default LinearLayout touch handling in all three touch overrides.
     */
    fun setDragTouchBridge(listener: TouchListener6?) {
        dragTouchBridge = listener
    }

    override fun setupData(data: BillboardData?) {
        val dataCopy = HostBoardMapper.copyGroup(data)
        val oldIds = dataCopy.boards.map { it.hostBoard.boardId }
        // Filtering is done in place on dataCopy, so every later step, the emptiness check
        // included, sees only the boards that passed.
        ListFilters.filterInPlace(dataCopy.boards, AwS579S0100000_17(this, 601), true)
        val remainingIds = dataCopy.boards.map { it.hostBoard.boardId }

        // With nothing left, the view is hidden and the adapter keeps its previous list. The
        // indicator, lastSelectedPosition and the height override are also left as they were.
        if (dataCopy.boards.isEmpty()) {
            setInvisible()
            return
        }

        // For example, three boards in the preview card are trimmed to the first, since subList(1,
        // 3).clear() removes the other two.
        if (config.scene == BillboardScene.PREVIEW_CARD && dataCopy.boards.size > 1) {
            dataCopy.boards.subList(1, dataCopy.boards.size).clear()
        }

        // Visibility & dimensions
        foldButton.setVisible()
        indicator.setVisible()

        // The fold button was made visible just above. It is hidden again for preview cards, or
        // when any board is nonFoldable.
        if (config.scene != BillboardScene.PREVIEW_CARD) {
            if (dataCopy.boards.any { it.hostBoard.nonFoldable }) {
                foldButton.setGone()
            }
        } else {
            foldButton.setGone()
        }

        // A single board with extraData is enough to switch the whole view to the wider width and
        // the taller compact cap.
        val titleVisible = dataCopy.boards.any { it.extraData != null }
        fixedWidth = if (titleVisible) EXPANDED_HEIGHT else COLLAPSED_HEIGHT
        maxHeight = MAX_HEIGHT
        compactMaxHeight = if (titleVisible) COMPACT_MAX_HEIGHT_WITH_TITLE else COMPACT_MAX_HEIGHT

        val submittedIds = dataCopy.boards.map { it.hostBoard.boardId }
        boardAdapter.differ.submitList(dataCopy.boards, null)

        indicator.setup(dataCopy.boards.size)
        // Clamps the index into 0 to pageCount - 1. For example, a pager on item 4 with only two
        // boards now shows dot min(4, 1) = 1.
        indicator.currentIndex = min(max(0, pager.currentItem), max(0, indicator.pageCount - 1))
        indicator.pageOffset = 0f
        indicator.invalidate()

        // Compact mode hides the indicator after it was made visible above, so onMeasure gives it
        // no height.
        if (isCompact) {
            indicator.setGone()
        }

        // Re-applies the pager input state for the new list and calls onHide on the current page's
        // holder.
        refreshPagerState()

        // With a bridge set, the data is snapshotted and the bridge's drag state reset, so a drag
        // cannot carry over into the new list.
        dragTouchBridge?.let {
            dataCopy.snapshot()
            it.reset()
        }

        // For example, the first call with boards logs page 0, since 0 differs from -1. Later
        // calls that stay on page 0 do not log again.
        if (dataCopy.boards.isNotEmpty() && pager.currentItem != lastSelectedPosition) {
            lastSelectedPosition = pager.currentItem
            logBoardShow(pager.currentItem)
        } else if (dataCopy.boards.isEmpty()) {
            lastSelectedPosition = -1
        }

        // onMeasure ignores any earlier override, and the next onContentHeightChanged records a
        // fresh height.
        hasHeightOverride = false
        heightOverride = 0
    }

    /**
     * Uses the board passed in, or else the current page's board, and returns silently if neither
     * exists. The click area is logged as click_type and is also carried in the posted BoardEntry.
     */
    fun logBoardClick(clickArea: String, board: HostBoard?) {
        val hostBoard = board
            ?: (CollectionHelper.getOrNull(pager.currentItem, boardAdapter.differ.currentList) as BoardPageData?)?.hostBoard
            ?: return

        val event = LiveEventFactory.createEvent("livesdk_board_component_click")
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.putValue(hostBoard.templateId, "template_id")
        event.putValue(hostBoard.bizTemplateId, "business_template_id")
        event.putValue(hostBoard.boardId, "board_id")
        event.putValue(hostBoard.bizType, "biz_type")
        event.putValue(hostBoard.subBizType, "sub_biz_type")
        event.putValue(getUserType(), "user_type")
        event.putValue(titleCompleteShowValue(hostBoard), "is_title_complete_show")
        event.putValue(clickArea, "click_type")
        event.putAllParams(config.logExtra)
        config.dataChannel?.let { event.setDataChannelLogs(it) }
        event.eventLogger()
        EventBus10.get().post(BoardEntry(clickArea, hostBoard))

        ServiceLocator26.getService(IBillboardService::class.java)
            .getBoardHandler(hostBoard.bizType)?.onBoardClick(clickArea, hostBoard, config)
    }

    /**
     * For example, with a parent AT_MOST 1000 and maxHeight 386, the height becomes AT_MOST 386.
     * Dots of 20 and a fold button of 30 leave the pager AT_MOST 336. If the pager measures 200,
     * the final height is min(250, 386) = 250.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY)
        var heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // An active override replaces the parent's height and forces EXACTLY, before the maxHeight
        // cap is applied.
        if (hasHeightOverride && heightOverride > 0) {
            heightSize = heightOverride
            heightMode = View.MeasureSpec.EXACTLY
        }

        // Hard cap
        heightSize = if (heightMode == View.MeasureSpec.UNSPECIFIED) maxHeight else min(heightSize, maxHeight)

        // Compact override
        val adjustedHeightSpec = if (isCompact) {
            // Compact mode always switches to AT_MOST, even after an EXACTLY override, so short
            // content can end up below compactMaxHeight.
            heightSize = min(heightSize, compactMaxHeight)
            heightMode = View.MeasureSpec.AT_MOST
            View.MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        } else {
            // An unbounded parent becomes AT_MOST maxHeight, so the pager never measures without a
            // limit.
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST)
            } else {
                View.MeasureSpec.makeMeasureSpec(heightSize, heightMode)
            }
        }

        val adjustedHeightSize = View.MeasureSpec.getSize(adjustedHeightSpec)

        // Heights of the children other than the pager
        var heightUsedByOthers = 0

        // Indicator dots
        if (indicator.visibility != View.GONE) {
            // Each extra child is measured against the full adjusted height, and its margins are
            // added to the height it uses.
            measureChildWithMargins(indicator, widthSpec, 0, View.MeasureSpec.makeMeasureSpec(adjustedHeightSize, View.MeasureSpec.AT_MOST), 0)
            val dotsHeight = indicator.measuredHeight +
                    ((indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            heightUsedByOthers += dotsHeight
        }

        if (foldButton.visibility != View.GONE) {
            measureChildWithMargins(foldButton, widthSpec, 0, View.MeasureSpec.makeMeasureSpec(adjustedHeightSize, View.MeasureSpec.AT_MOST), 0)
            val closeHeight = foldButton.measuredHeight +
                    ((foldButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((foldButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            heightUsedByOthers += closeHeight
        }

        // Calculate available height for ViewPager
        val totalHeightSize = View.MeasureSpec.getSize(adjustedHeightSpec)
        val viewPagerHeight: Int
        val viewPagerHeightSpec: Int
        val finalHeight: Int

        // With an exact height, the pager takes exactly what remains, clamped at zero, and the
        // view reports the full height.
        if (View.MeasureSpec.getMode(adjustedHeightSpec) == View.MeasureSpec.EXACTLY) {
            // 高度已知：ViewPager 精确测量，占据剩余空间
            viewPagerHeight = max(0, totalHeightSize - heightUsedByOthers)
            viewPagerHeightSpec = View.MeasureSpec.makeMeasureSpec(viewPagerHeight, View.MeasureSpec.EXACTLY)
            pager.measure(widthSpec, viewPagerHeightSpec)
            finalHeight = totalHeightSize

            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("    BillboardView#onMeasure[EXACTLY]: heightUsedByOthers=").append(heightUsedByOthers)
                    .append(" viewPagerHeight=").append(viewPagerHeight)
                    .append(" totalHeight=").append(totalHeightSize)
            )
        } else {
            // 高度未知：ViewPager 根据内容自适应高度
            val availableForViewPager = totalHeightSize - heightUsedByOthers
            // When the other children already exceed the space, the pager is offered 0 instead of
            // a negative size.
            viewPagerHeight = if (availableForViewPager >= 0) availableForViewPager else 0
            viewPagerHeightSpec = View.MeasureSpec.makeMeasureSpec(viewPagerHeight, View.MeasureSpec.AT_MOST)
            pager.measure(widthSpec, viewPagerHeightSpec)
            val pagerMeasuredHeight = pager.measuredHeight

            // 最终高度 = 其他 View 高度 + ViewPager 实际测量高度
            val calculatedHeight = heightUsedByOthers + pagerMeasuredHeight
            // The result is the content height, capped at the available height.
            finalHeight = min(calculatedHeight, totalHeightSize)

            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("    BillboardView#onMeasure[AT_MOST]: heightUsedByOthers=").append(heightUsedByOthers)
                    .append(" viewPagerMeasuredHeight=").append(pagerMeasuredHeight)
                    .append(" totalHeight=").append(finalHeight)
            )
        }

        // The width is always fixedWidth, whatever the parent's width spec.
        setMeasuredDimension(fixedWidth, finalHeight)
    }

    companion object {
        /**
         * These sizes are computed by ViewHider.toPx when the class is loaded.
         */
        @JvmField
        val COLLAPSED_HEIGHT = ViewHider.toPx(117)
        @JvmField
        val MAX_HEIGHT = ViewHider.toPx(193)
        @JvmField
        val COMPACT_MAX_HEIGHT = ViewHider.toPx(75)
        @JvmField
        val EXPANDED_HEIGHT = ViewHider.toPx(129)
        @JvmField
        val COMPACT_MAX_HEIGHT_WITH_TITLE = ViewHider.toPx(115)

        /**
         * Returns "-1" if there is no title cell. Otherwise the title is laid out at 12dp text in
         * a width of 82dp (with an icon) or 101dp (without one), and the result is "0" when it
         * needs more than two lines, else "1".
         */
        @JvmStatic
        fun titleCompleteShowValue(board: HostBoard): String {
            val titleCell = board.cellList.firstOrNull { it.type == "title" } ?: return "-1"
            val paint = TextPaint()
            paint.textSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)).toFloat()
            val typefaceBuilder = TypefaceBuilder()
            typefaceBuilder.applyStyle(62)
            paint.typeface = typefaceBuilder.typeface
            val width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(if (titleCell.icon != null) 82 else 101))
            return if (StaticLayout.Builder.obtain(titleCell.text, 0, titleCell.text.length, paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1f)
                    .build().getLineCount() > 2) "0" else "1"
        }

        @JvmStatic
        fun appendQueryParameter(value: Any?, url: String, key: String): String {
            val separator = if (url.indexOf('?') == -1) "?" else "&"
            return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(url).append(separator).append(key).append('=').append(value))
        }
    }
}
