/*
 * Shows a horizontal row of quick-send gifts built from GiftManager's gift list, and places a
 * scaled combo animation view over the tapped gift. bind stores the data channel, resets combo
 * state, subscribes to gift-list and selected-item events, then builds the list from GiftManager's
 * cached result; later lists arrive through onGiftListChanged. updateGiftList ranks and filters
 * gifts into currentGifts (at most 10), and updateVisibleItems trims that to a screen-width count
 * and pushes it to the adapter only when the ids or count changed, tracked in lastGiftIds and
 * visibleSpanCount. Detaching unregisters listeners and clears that tracking state, and
 * onSizeChanged redraws the background.
 */
package app.ui

import callbacks.GiftEventConsumer
import callbacks.PositionRetryRunnable
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.gift.FastGiftClickChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.livesetting.fansclub.LiveReverseFanClubSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveFastGiftRosePositionSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * 以横向列表展示多个快捷礼物的送礼入口
 */
class MultiFastGiftsView(context: Context) : FrameLayout(context), FastGiftHost,
    GiftListObserver {

    companion object {
        private const val TAG = "LiveGiftMultiFastGiftsView"
        /**
         * Caps both the ids saved to GiftManager and currentGifts at 10; every screen-width count
         * in updateVisibleItems is at or below it, so the trimmed slice never runs past the stored
         * list.
         */
        private const val FREQUENT_USE_UI_CONTROL_COUNT = 10
        private const val ROSE_GIFT_ID = 5655L
    }

    /**
     * Declared above the init block on purpose, because property initializers run in order and
     * init hands this adapter to the RecyclerView. Taps route to openGiftPanel.
     */
    @JvmField
    var adapter: MultiFastGiftAdapter? = MultiFastGiftAdapter(::openGiftPanel)
    @JvmField
    var comboController: ComboController? = null
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Holds the gift-event subscription from subscribeGiftEvents; it is cleared in
     * onDetachedFromWindow.
     */
    @JvmField
    val disposables = DisposableBag()
    /**
     * Ranked gifts from the last successful updateGiftList, up to 10. It is emptied only by
     * fallbackGiftUpdate, so a result with pages but no usable fast gifts keeps the previous list.
     */
    @JvmField
    var currentGifts: List<Gift> = emptyList()

    // 上次更新的时间戳
    @JvmField
    var lastUpdateTime: Long = 0

    // 上一次更新列表的ID集合
    @JvmField
    var lastGiftIds: List<Long> = emptyList()
    // 上一次更新的最大展示数
    @JvmField
    var visibleSpanCount: Int = 0
    /**
     * Only reset to 0 here after a successful placement; positionAnimationView stops posting
     * retries once it reaches maxRetries.
     */
    @JvmField
    var retryCount = 0
    /**
     * Set before each retry post, so a second call cannot post another runnable while this flag
     * stays true.
     */
    @JvmField
    var retryScheduled = false
    @JvmField
    val maxRetries = 5

    @JvmField
    val pageFilter = GiftPageFilter()
    /**
     * Read once at construction, so a settings change only applies to views created afterwards. It
     * selects the panel-open source string and whether the guide bubble is shown.
     */
    @JvmField
    val guideEnabled: Boolean = LiveGiftSettings.PAD_GIFT_GUIDE.getValue().isTrue()
    @JvmField
    val selfView: MultiFastGiftsView = this

    /**
     * Builds a horizontal RecyclerView that fills the frame, with 6dp side padding.
     */
    init {
        val recyclerView = RecyclerView(context).apply {
            LayoutParamsHelper.setLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MultiFastGiftsView.adapter
        }
        addView(recyclerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        setPadding(
            DisplayUtils.dp(6f).toInt(),
            0,
            DisplayUtils.dp(6f).toInt(),
            0
        )

        // Width and height are still 0 during construction, so this always takes the default-style
        // branch; the rounded background comes later from onSizeChanged.
        updateBackground(width, height)

        // With clipping off for both children and padding, the scaled combo view and the item
        // content can draw outside the padded bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Evaluated on every read, giving 24dp when the call with AudienceBooleanChannel yields true
     * and 26dp otherwise, including when dataChannel is null. updateVisibleItems uses it as the
     * minimum height.
     */
    private val iconSizePx: Int
        get() {
            val isVerticalStream = dataChannel?.cd0(AudienceBooleanChannel::class.java) == true
            return DisplayUtils.dp(if (isVerticalStream) 24f else 26f).toInt()
        }

    override fun getCurrentView(): View? {
        return selfView
    }

    override fun onGiftUpdated(gift: Gift?, imageModel: ImageModel?, giftType: ImageModel?) {

    }

    /**
     * Only drops the channel reference; listeners and subscriptions stay until the view detaches.
     */
    override fun onHostUnbind() {
        dataChannel = null
    }

    /**
     * The order matters: the entry is hidden and combo state reset before events are subscribed
     * and the list rebuilt. A successful rebuild shows the entry again in updateVisibleItems.
     */
    override fun bind(dataChannel: DataChannel?, isFullScreen: Boolean) {
        this.dataChannel = dataChannel
        // A null channel is still stored, so earlier state is dropped, but nothing is subscribed
        // or rebuilt.
        val channel = dataChannel ?: return

        GiftEntryType.FAST_GIFT.hide(channel)
        AnimationFlags.register(channel)
        resetFastGiftState()
        subscribeGiftEvents()
        clipChildren = false
        // A source of -1 is used only for the debug log.
        updateGiftList(null, -1) // null 表示使用 GiftManager 缓存的礼物列表
    }

    override fun onStart() {
        // No-op
    }

    override fun onGiftListChanged(result: GiftListResult?, source: Int) {
        // Only updates with source 2 rebuild the list; other sources and null results are ignored.
        if (source == 2 && result != null && dataChannel.getRoom() != null) {
            updateGiftList(result, source)
        }
    }

    override fun getParentGroup(): ViewGroup? {
        return this@MultiFastGiftsView.parent as? ViewGroup
    }

    /**
     * Registering with GiftManager is undone in onDetachedFromWindow. The event stream is observed
     * on the main scheduler and tied to this view's lifecycle.
     */
    fun subscribeGiftEvents() {
        GiftManager.inst().registerGiftListListener(this)
        disposables.add(
            (GiftEventHub.get().register(SelectedItemsSnapshot::class.java)
                .observeOn(MainScheduler.get())
                .bindTo(LifecycleUtils.bindToView(this)) as ShareObservable<*, *>)
                .subscribe(GiftEventConsumer(this, 221))
        )
    }

    /**
     * Hides and releases any combo view. comboController is not set to null, so
     * positionAnimationView keeps reusing the same instance.
     */
    fun resetFastGiftState() {
        comboController?.hide()
        comboController?.release()

        dataChannel?.nU(FastGiftClickChannel::class.java, false)
    }

    fun updateGiftList(result: GiftListResult?, source: Int) {
        HighlightDebug.log(TAG, "updateGiftList source:$source")

        // A null result falls back to GiftManager's cached list, which is how bind builds its
        // first list.
        val actualResult = result ?: GiftManager.inst().giftListResult
        val channel = dataChannel ?: return
        val currentRoom = channel.cd0(RoomChannel::class.java) ?: return
        // Falls back when the result is null or its page list is null or empty. A non-empty page
        // list with no type-1 page passes this check, ends with no fast gifts, and leaves
        // currentGifts unchanged.
        if (actualResult == null ||
            (actualResult.giftPages?.none { it.pageType == 1 } != false &&
                    actualResult.giftPages?.firstOrNull() == null)
        ) {
            fallbackGiftUpdate(source)
            return
        }

        // 筛选快捷礼物：置顶礼物优先，其次为收藏（无收藏时为常用）礼物，最后为其余礼物
        val filterChannel = dataChannel
        // Only pages of type 1 are filtered and ranked; applyFilters runs on them before
        // FastGiftPageUtils picks the first page for the current panel scene.
        val fastGiftPages = actualResult.giftPages?.filter { it.pageType == 1 } ?: emptyList()
        var fastGifts: List<Gift> = emptyList()
        val filterRoom = filterChannel?.cd0(RoomChannel::class.java)
        if (filterChannel != null && filterRoom != null) {
            GiftManager.inst().filterManager.applyFilters(
                filterRoom.getId(),
                fastGiftPages,
                GiftReceiverManager.getSelectedReceivers()
            )
            val sortedPages = FastGiftPageUtils.filterPages(fastGiftPages, GiftReceiverManager.getPanelScene())
            if (sortedPages.isNotNullOrEmpty()) {
                val page = sortedPages.first()
                val isVerticalStream = filterChannel.cd0(AudienceBooleanChannel::class.java) == true
                val owner = filterChannel.cd0(RoomChannel::class.java)?.getOwner()
                if (GiftReceiverManager.getSelectedReceivers().isEmpty() && owner != null) {
                    listOf(GiftReceiver(owner, GiftReceiverRole.ANCHOR))
                }
                val freqLimitGiftIds = actualResult.giftsInfo?.freqLimitGiftInfo?.freqLimitGiftOptions
                    ?.map { it.giftId }?.toSet() ?: emptySet()
                val userId = (GiftServiceProvider.get() as GiftUserService).getCurrentUserId()
                val pointsGiftInfo = actualResult.giftsInfo?.pointsGiftInfo
                val now = ServerTimeUtils.currentTime()
                // Both bounds are inclusive, so a server time equal to validStartAt or validEndAt
                // counts as valid.
                val pointsGiftValid = pointsGiftInfo != null &&
                        now >= pointsGiftInfo.validStartAt && now <= pointsGiftInfo.validEndAt
                val shouldExclude = GiftFilterPredicate(
                    freqLimitGiftIds,
                    userId,
                    isVerticalStream,
                    pageFilter,
                    pointsGiftValid
                )
                val pinnedGiftId = PinnedGiftStore.getPinnedGiftId()

                // Favourites win whenever the list is non-empty, even if every favourite is later
                // excluded; frequently used gifts are only consulted when favourites are null or
                // empty.
                val preferredGifts = if (page.favouriteGifts.isNotNullOrEmpty()) {
                    page.favouriteGifts?.filterNotNull()?.filter { !shouldExclude(it) } ?: emptyList()
                } else {
                    page.frequentlyUsedGifts?.filterNotNull()?.filter { !shouldExclude(it) } ?: emptyList()
                }
                val preferredIds = preferredGifts.map { it.id }.toSet()
                // Gifts already in the preferred list are dropped here so each appears once.
                // addedIds below also removes duplicates inside each list.
                val otherGifts = page.gifts?.filterNotNull()
                    ?.filter { !shouldExclude(it) }
                    ?.filter { !preferredIds.contains(it.id) } ?: emptyList()

                val sortedGifts = ArrayList<Gift>(preferredGifts.size + otherGifts.size)
                val addedIds = HashSet<Long>(preferredGifts.size + otherGifts.size)
                // The pinned gift is searched in favourites, then frequent, then all gifts, and
                // must pass shouldExclude. Example: pinned 3, favourites [1,3], gifts [2,1,4]
                // gives [3,1,2,4].
                if (pinnedGiftId > 0L) {
                    val pinnedGift = sequenceOf(page.favouriteGifts, page.frequentlyUsedGifts, page.gifts)
                        .flatMap { it.orEmpty() }
                        .filterNotNull()
                        .firstOrNull { it.id == pinnedGiftId && !shouldExclude(it) }
                    if (pinnedGift != null && addedIds.add(pinnedGiftId)) {
                        sortedGifts.add(pinnedGift)
                    }
                }
                for (gift in preferredGifts) {
                    if (addedIds.add(gift.id)) {
                        sortedGifts.add(gift)
                    }
                }
                for (gift in otherGifts) {
                    if (addedIds.add(gift.id)) {
                        sortedGifts.add(gift)
                    }
                }

                // When roseOnEnd is set, the rose is put at index 0 so it survives the take(10)
                // below; updateVisibleItems then moves it to the end of the visible slice.
                if (LiveFastGiftRosePositionSettings.INSTANCE.getRoseOnEnd()) {
                    val roseIndex = sortedGifts.indexOfFirst { it.id == ROSE_GIFT_ID }
                    if (roseIndex != -1) {
                        ListProtector.add(sortedGifts, 0, ListProtector.remove(sortedGifts, roseIndex))
                    } else {
                        // This search skips shouldExclude, so a rose that the filters removed is
                        // still inserted at the front.
                        val roseGift = page.gifts?.firstOrNull { it != null && it.id == ROSE_GIFT_ID }
                            ?: page.favouriteGifts?.firstOrNull { it != null && it.id == ROSE_GIFT_ID }
                            ?: page.frequentlyUsedGifts?.firstOrNull { it != null && it.id == ROSE_GIFT_ID }
                        if (roseGift != null) {
                            ListProtector.add(sortedGifts, 0, roseGift)
                        }
                    }
                }
                fastGifts = sortedGifts
            }
        }

        // When both the reverse fan-club experiment and setting are on, the rose is removed after
        // ranking, which also undoes the insertion above.
        if (FanClubExperiment.REVERSE_FAN_CLUB.getValue() == true &&
            LiveReverseFanClubSetting.INSTANCE.value
        ) {
            fastGifts = fastGifts.filter { it.id != ROSE_GIFT_ID }
        }

        // Saved ids and currentGifts use the same first 10 gifts. An empty result saves nothing
        // and keeps the old currentGifts.
        if (fastGifts.isNotEmpty()) {
            GiftManager.inst().saveFastGifts(
                currentRoom.getId(),
                fastGifts.take(FREQUENT_USE_UI_CONTROL_COUNT).map { it.id }
            )
            HighlightDebug.log(
                TAG,
                "roomId = ${currentRoom.getId()}, saved giftId = ${fastGifts.take(FREQUENT_USE_UI_CONTROL_COUNT).map { it.id }}"
            )

            currentGifts = fastGifts.take(FREQUENT_USE_UI_CONTROL_COUNT)
        }

        // The view becomes visible even when no fast gifts were found; updateVisibleItems then
        // renders whatever currentGifts holds.
        val oldVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
        updateVisibleItems()
    }

    /**
     * 兜底逻辑：清空礼物列表并隐藏入口。
     * 用于礼物列表无效时的场景。
     */
    private fun fallbackGiftUpdate(source: Int) {
        // Cleared before hiding, so a later updateVisibleItems on this state pushes an empty list.
        // The entry is hidden only when a channel is present.
        currentGifts = emptyList()
        dataChannel?.let {
            GiftEntryType.FAST_GIFT.hide(it)
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, this)
        }
        HighlightDebug.log(TAG, "updateGiftList fallback source:$source, giftList: $currentGifts")
    }

    private fun openGiftPanel(gift: Gift?, view: View) {
        // The tapped gift and view are ignored; only guideEnabled changes the source string passed
        // to the host.
        Lives.hostService.giftHost().openGiftPanel(dataChannel, if (guideEnabled) "pad_gift_guide_touch" else "pad_gift_panel_touch")
    }

    fun positionAnimationView(triggerX: Int, triggerWidth: Int, lastGiftLocation: IntArray) {
        // The combo view is inflated once, added to this frame and scaled to 0.55, and it starts
        // hidden. Each later call reuses it.
        if (comboController == null && context != null) {
            addView(LayoutInflaterHelper.inflate(R.layout.hwj, null, context = context))
            val bindView = findViewById<ComboController>(R.id.h9s)
            bindView.setAnimationType(ComboAnimationType.FAST)
            bindView.hide()
            ViewTransformHelper.beforeTransform(bindView)
            bindView.setScaleX(0.55f)
            ViewTransformHelper.beforeTransform(bindView)
            bindView.setScaleY(0.55f)
            comboController = bindView
        }
        val view = comboController ?: return
        val parentView = view.getParent() as? View ?: return
        // Placement only runs once both the parent and the combo view are laid out, not awaiting
        // layout, and have non-zero size. Otherwise a type-1 retry is posted at the end.
        if (parentView.isLaidOut && !parentView.isLayoutRequested && view.isLaidOut && !view.isLayoutRequested &&
            parentView.width != 0 && parentView.height != 0 && view.width != 0
        ) {
            val viewLocation = IntArray(2)
            parentView.getLocationOnScreen(viewLocation)
            // The gift's screen x plus half of triggerX; parentView's screen x is subtracted below
            // to make it parent-relative.
            val giftCenterX = lastGiftLocation[0] + triggerX / 2f
            val actualWidth = if (view.getWidth() > 0) view.getWidth() else view.getMeasuredWidth()
            // A zero width with no measured fallback posts a type-2 retry, carrying a copy of the
            // first two location values.
            if (actualWidth <= 0) {
                if (retryCount >= maxRetries) return
                val lastWeakRef = intArrayOf(lastGiftLocation[0], lastGiftLocation[1])
                if (!retryScheduled) {
                    retryScheduled = true
                    HandlerHook.viewPost(view, PositionRetryRunnable(this, lastWeakRef, triggerX, triggerWidth, 2))
                }
                return
            }
            // A non-positive scaleX is treated as 1 so the clamp bounds stay positive.
            val scale = view.getScaleX().takeIf { it > 0f } ?: 1f
            val scaledWidth = scale * actualWidth
            val viewCenterX = giftCenterX - viewLocation[0]
            val halfScaledWidth = scaledWidth / 2f
            // If the parent is narrower than the scaled view, the right bound is raised to the
            // left bound and the view centres at halfScaledWidth.
            var viewRight = parentView.getWidth() - halfScaledWidth
            if (viewRight < halfScaledWidth) viewRight = halfScaledWidth
            // Example: parent 400, width 100, scale 0.55 gives a half of 27.5, so the centre is
            // clamped to 27.5..372.5. Subtracting the unscaled half of 50 puts the layout centre,
            // and so the scaled image, at that point.
            val viewLeft = DimenUtils.roundToPixel(
                RangeUtils.clamp(viewCenterX, halfScaledWidth, viewRight) - actualWidth / 2f
            )
            ViewTransformHelper.beforeTransform(view)
            view.setX(viewLeft)
            retryCount = 0
            return
        }
        // This covers the not-yet-laid-out case, with the same cap and single-post guard as the
        // width retry.
        if (retryCount >= maxRetries) return
        val lastWeakRef = intArrayOf(lastGiftLocation[0], lastGiftLocation[1])
        if (!retryScheduled) {
            retryScheduled = true
            HandlerHook.viewPost(view, PositionRetryRunnable(this, lastWeakRef, triggerX, triggerWidth, 1))
        }
    }

    /**
     * 宽大于高时使用圆角为高度一半的纯色背景，否则使用默认背景。
     */
    fun updateBackground(w: Int, h: Int) {
        // A null style removes the background entirely, whatever the size.
        val fastGiftLayoutStyle = FastGiftBackgroundUtils.getBackground(context)
        if (fastGiftLayoutStyle == null) {
            background = null
            return
        }

        // Only a wide shape gets the pill background, with a radius of half its height. For
        // example, 300x40 gives a radius of 20 using the themed colour, while a square or unsized
        // view keeps the default style.
        if (w > 0 && h > 0 && w > h) {
            val color = ColorDefaults.getColor(R.attr.eq1, context)
            val background = GradientDrawable().apply {
                // 设置形状为矩形
                shape = GradientDrawable.RECTANGLE
                // 设置矩形的四个圆角都是其高度的一半
                cornerRadius = h / 2f
                // 设置内部填充色
                setColor(color)
            }

            this.background = background
        } else {
            this.background = fastGiftLayoutStyle
        }

    }

    /**
     * Trims currentGifts to a count chosen from screen width, keeps the rose last when that
     * setting is on, and skips the adapter when nothing changed.
     */
    fun updateVisibleItems() {
        if (currentGifts.isEmpty()) {
            adapter?.updateGifts(emptyList())
            visibleSpanCount = 0
            lastGiftIds = emptyList()
            return
        }

        val screenWidth = DisplayUtils.px2dp(DisplayUtils.getScreenWidth())
        // Width is in dp. Example: 750dp shows 7 gifts and 1000dp shows 10, while anything under
        // 600dp, or a value between the ranges, uses 5.
        val isControlCountChange = when {
            screenWidth in 600f..699f -> 5
            screenWidth in 700f..799f -> 7
            screenWidth in 800f..919f -> 9
            screenWidth >= 920f -> 10
            else -> {
                5
            }
        }


        val visibleGifts: List<Gift> = if (currentGifts.isEmpty()) {
            emptyList()
        } else {
            currentGifts.take(isControlCountChange).let { taken ->
                val mutableList = ArrayList(taken)
                // If the rose is in the slice, it moves to the last slot.
                if (LiveFastGiftRosePositionSettings.INSTANCE.getRoseOnEnd()) {
                    val index = mutableList.indexOfFirst { it.id == ROSE_GIFT_ID }
                    if (index != -1) {
                        if (index != mutableList.size - 1) {
                            mutableList.add(ListProtector.remove(mutableList, index))
                        }
                    } else {
                        val roseGift = currentGifts.firstOrNull { it.id == ROSE_GIFT_ID }
                        if (roseGift != null) {
                            // If the rose lies beyond the slice, it overwrites the last visible
                            // gift. For example, with a count of 5 and the rose at index 7, slot 4
                            // becomes the rose.
                            if (mutableList.isNotEmpty()) {
                                ListProtector.set(mutableList, mutableList.size - 1, roseGift)
                            } else {
                                mutableList.add(roseGift)
                            }
                        }
                    }
                }

                mutableList
            }
        }
        // 比较当前礼物列表和上次更新的列表
        val currentGiftIds = visibleGifts.map { it.id }
        // Compares the new ids and count with the last pushed ones, so repeated calls with the
        // same list do not reset the adapter.
        val isPointsGiftChanged = currentGiftIds != lastGiftIds || visibleSpanCount != isControlCountChange

        visibleSpanCount = isControlCountChange

        val iconSize = iconSizePx
        // Assigned only when it differs, which avoids a relayout on every update.
        if (minimumHeight != iconSize) {
            minimumHeight = iconSize
        }

        HighlightDebug.log(
            TAG,
            "updateVisibleItems: setting ${visibleGifts.size} items to recyclerView,Maxxx = $isControlCountChange"
        )
        // lastGiftIds only advances when the adapter actually receives the list.
        if (isPointsGiftChanged) {
            adapter?.updateGifts(visibleGifts.toList())
            lastGiftIds = currentGiftIds
        }

        // Showing the entry, the optional guide bubble and the show logs all run on every call
        // with a channel, even when the adapter was not updated.
        dataChannel?.let {
            GiftEntryType.FAST_GIFT.show(it)
            if (guideEnabled) {
                DarkDetectSwitch.show(
                    ChangeColorBubble(ChangeColorBubbleBuilder(this).apply {
                        setText(R.string.vdp)
                        arrowSize = 48
                        clickListener = GuideClickListener(this@MultiFastGiftsView)
                        onDismissListener = GuideDismissListener(this@MultiFastGiftsView)
                        showDuration = 5_000L
                        cancelable = true
                    }),
                    GiftMessageType.PAD_GIFT_GUIDE,
                    dataChannel
                )
            }

            val logChannel = dataChannel
            FastGiftLogger.logShow(
                logChannel.getRoom(),
                logChannel,
                visibleGifts.takeIf { gifts -> gifts.isNotEmpty() }?.map { gift -> gift.id }?.joinToString(",")
            )

            FastGiftLogger.logFirstGift(
                false,
                currentGifts.firstOrNull()?.id ?: -1L,
                dataChannel.getRoom()
            )
        }
    }

    @JvmField
    var attached = false
    override fun onDetachedFromWindow() {
        GiftManager.inst().unRegisterGiftListListener(this)
        // Clearing the adapter together with visibleSpanCount and lastGiftIds forces the next
        // updateVisibleItems to push a full list again after reattach.
        adapter?.updateGifts(emptyList())
        visibleSpanCount = 0
        lastGiftIds = emptyList()
        disposables.clear()
        attached = false
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background is rebuilt only on a real size change, which is what first applies the
        // pill shape.
        if (w != oldw || h != oldh) {
            updateBackground(w, h)
        }
    }

    /**
     * Both of these FastGiftHost setters are intentionally empty for this view.
     */
    override fun setImageDrawable(resId: Int) {
        // No-op
    }

    override fun setBottomColorStyle(style: BottomIconStyle) {
        // No-op
    }
}
