/*
 * Computes and applies the height of a placeholder view in a chat list so that a target message
 * lands at a chosen position on screen. onLayoutChange drives the main path: it caches visible
 * item heights in itemHeights, calls syncFullHeight to adjust state.fullHeight, then
 * applyLocateHeight, which picks a formula by state.locatorConfig.locatorStyle and hands the
 * result to ActionBarLayoutHelper.applyHeight. updateState swaps the target, tag and config into
 * state, so it has to run before the layout pass that should use them. Cached heights stand in for
 * items that have no ViewHolder, and postHeightCheck blocks recomputation for 100 ms after it
 * forces a taller placeholder.
 */
package app.ui

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs
import kotlin.math.max

/**
 * 消息定位联动效果高度控制器
 * 处理消息列表的各种定位效果和高度控制
 */
class LocateHeightController : View.OnLayoutChangeListener {

    /**
     * Current list snapshot. Methods return early or do nothing while it is null, and updates
     * replace it through copy.
     */
    var state: ChatListAdapter? = null
    /**
     * Set by postHeightCheck and cleared 100 ms later by a runnable posted on contentView; while
     * it is true, applyLocateHeight returns immediately.
     */
    var heightApplied = false
    /**
     * Gates the welcome and KEEP_X_DP branches. It is cleared when the list height plus
     * extraHeight falls short of fullHeight, unless allowOverflow and keepTop are both set. It
     * also lets scheduleScroll scroll when the target is already visible.
     */
    var firstScreenSettled = false
    /**
     * When true, the NOT_VISIBLE and PARTIAL branches measure against fullHeight instead of the
     * list height.
     */
    var forceFullHeight = false
    /**
     * Set by updateState and by resolveLocateHeight callbacks. The two X_DP branches then post a
     * scrollToPosition 50 ms later and clear the flag only when that runnable runs, so every pass
     * inside that window posts another scroll.
     */
    var pendingRelocate = false
    /**
     * Accumulated height change of the streaming target item since the last
     * MESSAGE_UPDATE_AND_CHANGE_FOOTER computation, which subtracts it and then resets it to 0.
     */
    var footerHeightDelta = 0
    /**
     * Placeholder height that the MESSAGE_UPDATE_AND_CHANGE_FOOTER branch shrinks from;
     * postHeightCheck seeds it with the current height.
     */
    var footerHeight = 0

    /**
     * Enables accumulating footerHeightDelta in onLayoutChange.
     */
    var trackFooterHeights = false
    var welcomeShown = false
    var welcomeMode = false
    var keepTop = false
    var allowOverflow = false
    /**
     * Set by syncFullHeight; while it is true, the non-welcome first-screen branch yields 0.
     */
    var needsExtraScroll = false

    /**
     * Item height per adapter position. Items without a ViewHolder still contribute their last
     * measured height, and positions never measured read as 0.
     */
    val itemHeights = SparseIntArray()

    /**
     * One-shot guards for scheduleScroll: each is cleared on first use, so its branch fires once.
     */
    var canScheduleScroll = true
    var canScheduleDelay = true
    var scrollTargetPos = -1

    /**
     * Upper bound for the footer height, 70% of the screen height; for example, a 2400 px screen
     * gives 1680.
     */
    var maxFooterHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
    /**
     * A 60 dp gap kept below the content in the complete and partial message formulas, and also
     * passed to customHeight.
     */
    val minBottomHeight = DensityUtils.dp2px(60.0).toInt()
    val bottomPadding = DimensionUtils.toIntPx(DpConverter.dpToPx(20)).toInt()
    /**
     * A 60 dp slack: fullHeight counts as taller than the list only when it exceeds the list
     * height plus this value.
     */
    val extraHeight = DimensionUtils.toIntPx(DpConverter.dpToPx(60)).toInt()

    /**
     * Last height seen per position for the streaming target item, used to compute the change per
     * layout pass.
     */
    var footerItemHeights = SparseIntArray()
    var pendingLayoutPostDefault = true

    /**
     * 将占位高度设为列表高度 + 1，并在短暂延迟内跳过定位高度计算
     */
    fun postHeightCheck() {
        val recyclerView = state?.recyclerView ?: return
        val rvHeight = recyclerView.height
        // A zero height means the list has no layout yet, so nothing is applied.
        if (rvHeight == 0) return
        // Keeps the previous placeholder height so that MESSAGE_UPDATE_AND_CHANGE_FOOTER can later
        // shrink from it.
        footerHeight = state?.currentHeight ?: 0

        // One pixel more than the list, so 1800 becomes 1801; the callback writes the applied
        // value back into state.
        ActionBarLayoutHelper.applyHeight(state, rvHeight + 1) { appliedHeight ->
            state = state?.copy(currentHeight = appliedHeight)
        }
        // Layout callbacks within the next 100 ms cannot overwrite the forced height, because
        // applyLocateHeight is blocked until the posted reset runs.
        heightApplied = true
        state?.contentView?.let {
            HandlerHook.viewPostDelay(it, { heightApplied = false }, 100L)
        }
    }

    /**
     * 同步满高度状态
     */
    fun syncFullHeight() {
        state?.let { s ->
            val actualHeight = s.recyclerView.height
            // Adds the 60 dp slack to the list height before the comparisons against the recorded
            // full height.
            val totalContentHeight = extraHeight + actualHeight
            val currentFullHeight = s.fullHeight

            // The full height exceeds the list plus slack, so extra scrolling is requested unless
            // both allowOverflow and keepTop are set.
            if (totalContentHeight < currentFullHeight && (!allowOverflow || !keepTop)) {
                needsExtraScroll = true
            }

            val maxHeight = max(actualHeight, currentFullHeight)
            // fullHeight grows to the list height when the list is taller; for example, list 1800
            // and full 1500 gives 1800.
            if (maxHeight > s.fullHeight) {
                state = s.copy(fullHeight = maxHeight)
            }

            // When the list plus slack covers maxHeight, fullHeight snaps back to the list height.
            // For example, list 1800, slack 180 and full 1950 give 1980 >= 1950, so fullHeight
            // becomes 1800. This copy is built from s, so it replaces the one made above.
            if (totalContentHeight >= maxHeight) {
                state = s.copy(fullHeight = actualHeight)
            }
        }
    }

    /**
     * 按定位类型计算占位高度并应用
     */
    fun applyLocateHeight() {
        // Local snapshot: the formulas read one state even though the callbacks below write
        // this.state.
        val state = state ?: return
        if (heightApplied) return
        val rv = state.recyclerView
        // With fewer than two items, or with no adapter and a targetPosition below 2, the
        // placeholder is first reset to the minimum height; the computation below still runs.
        if ((rv.adapter?.itemCount ?: state.targetPosition) < 2) {
            state.contentView?.let { c ->
                val lp = c.layoutParams
                lp?.height = max(0, ActionBarLayoutHelper.minHeight)
                ViewUtils.applyLayoutParams(c, lp)
            }
        }

        val rv2 = state.recyclerView
        // The item count falls back to targetPosition when no adapter is attached, which makes
        // every summing loop empty.
        val itemCount = rv2.adapter?.itemCount ?: state.targetPosition
        val locatorStyle = state.locatorConfig.locatorStyle

        // Each branch yields the placeholder height in px; the result is clamped to minHeight
        // afterwards.
        var height = when (locatorStyle) {
            LocateType.LOCATE_TOP_NOT_VISIBLE_MESSAGE -> {
                var sum = 0

                // Sums the items after the target up to, but not including, the last adapter
                // position; for example, target 3 with 8 items covers positions 4 to 6.
                for (i in state.targetPosition + 1 until itemCount - 1) {
                    val v = rv2.findViewHolderForAdapterPosition(i)
                    // A position without a ViewHolder still enters the sum through its cached
                    // height, which is 0 if it was never measured.
                    if (v?.itemView != state.contentView) {
                        // 获取除底部 Footer 控件的 item 的高度总之和
                        if ((v?.itemView?.height ?: 0) != 0) {
                            itemHeights.put(i, v?.itemView?.height ?: 0)
                        }
                        sum += itemHeights.get(i)
                    }
                }
                StringBuilderUtils.debugLog(
                    "state.targetPosition" + state.targetPosition + " rv.adapter?.itemCount " + rv2.adapter?.itemCount
                )
                // The NOT_VISIBLE result is the container height minus the later items; for
                // example, 1800 - 1200 = 600.
                val containerHeight = if (!state.needScroll && !forceFullHeight) {
                    state.recyclerView.height
                } else {
                    state.fullHeight
                }
                sum = containerHeight - sum
                sum
            }

            LocateType.LOCATE_TOP_COMPLETE_MESSAGE -> {
                // hasDowngradeBit chooses between a filtered measuring path and a plain one; both
                // sum from the target item itself.
                val b = TakoTextAnimateFlag.hasDowngradeBit()
                var sum = 0
                if (b) {
                    val containerHeight = state.recyclerView
                    for (i in state.targetPosition until (containerHeight.adapter?.itemCount
                        ?: state.targetPosition) - 1) {
                        val v = containerHeight.findViewHolderForAdapterPosition(i)
                        if (v?.itemView != state.contentView) {
                            // 获取除底部 Footer 控件的 item 的高度总之和
                            val measureItem = RecyclerScrollUtil.getItemHeight(containerHeight, i)
                            if (measureItem > 0) {
                                val currentItem = itemHeights.get(i)
                                // A first measurement is cached only when it is below 220 dp.
                                if (currentItem == 0) {//当前item为0 初始化
                                    if (measureItem < DimensionUtils.toIntPx(DpConverter.dpToPx(220))) {
                                        itemHeights.put(i, measureItem)
                                    }
                                } else {
                                    // An existing entry is replaced when the change is at most 220
                                    // dp or the cached value is already 220 dp or more. For
                                    // example, a cached 100 dp that is measured at 400 dp stays
                                    // 100 dp.
                                    val diff = abs(measureItem - currentItem)
                                    // 高度变化不超过 220dp，或已记录的高度不小于 220dp 时才更新
                                    if (diff <= DimensionUtils.toIntPx(DpConverter.dpToPx(220)) ||
                                        currentItem >= DimensionUtils.toIntPx(DpConverter.dpToPx(220))
                                    ) {
                                        itemHeights.put(i, measureItem)
                                    }
                                }
                                StringBuilderUtils.debugLog(
                                    "result height pos $i height ${itemHeights.get(i)} ${v?.itemView?.measuredHeight} ${v?.itemView} $v"
                                )
                            }
                            sum += itemHeights.get(i)
                        }
                    }
                } else {
                    // 从目标位置开始逐个累加高度
                    for (i in state.targetPosition until (rv2.adapter?.itemCount
                        ?: state.targetPosition) - 1) {
                        val v = rv2.findViewHolderForAdapterPosition(i)
                        if (v?.itemView != state.contentView) {
                            // 获取除底部 Footer 控件的 item 的高度总之和
                            if ((v?.itemView?.height ?: 0) != 0) {
                                itemHeights.put(i, RecyclerScrollUtil.getItemHeight(rv2, i))
                            }
                            sum += itemHeights.get(i)
                        }
                    }
                    StringBuilderUtils.debugLog(
                        "state.targetPosition" + state.targetPosition + " rv.adapter?.itemCount " + rv2.adapter?.itemCount
                    )
                }
                // The space left after the target and later items, minus the 60 dp gap; for
                // example, 1800 - 150 - 900 = 750.
                val finallyHeight = state.recyclerView.height - minBottomHeight - sum
                finallyHeight
            }

            LocateType.LOCATE_CUSTOM -> {
                var sum = 0
                // CUSTOM delegates the whole computation to the config's customHeight, which
                // receives the bottom gap.
                val heightBySetCustomHeight = state.locatorConfig.customHeight(
                    state, rv2, minBottomHeight
                )
                sum = heightBySetCustomHeight
                sum
            }

            LocateType.LOCATE_FIRST_SCREEN_WELCOME_MESSAGE -> {
                // In welcome mode the height is nonzero only after firstScreenSettled, and it is
                // measured from the target itself.
                if (welcomeMode) {
                    if (firstScreenSettled) {
                        var messageHeight = RecyclerScrollUtil.resolveLocateHeight(
                            state, itemHeights, state.targetPosition
                        ) {}

                        val containerHeight = state.fullHeight
                        // Clearing firstScreenSettled makes the next pass return 0, while this
                        // pass still returns the computed value.
                        if (state.recyclerView.height + extraHeight
                            < state.fullHeight && (!allowOverflow || !keepTop)) {
                            firstScreenSettled = false
                        }

                        // 减去首条消息定位的高度（消息的总高度）
                        if (messageHeight == 0) {
                            // An unmeasured message is assumed to be 200 dp, and another 40 dp is
                            // added while the target has no cached height.
                            messageHeight = DimensionUtils.toIntPx(DpConverter.dpToPx(200))
                        }
                        if (itemHeights.get(state.targetPosition) == 0) {
                            messageHeight += DimensionUtils.toIntPx(DpConverter.dpToPx(40))
                        }

                        // Full height minus the message, minus the 20 dp padding, plus 7 dp.
                        containerHeight - messageHeight - bottomPadding + DimensionUtils.toIntPx(DpConverter.dpToPx(7))
                    } else {
                        0
                    }
                } else {
                    // Outside welcome mode, the messages after the target and the padding are
                    // taken from a fixed 340 dp area; the result is 0 once syncFullHeight has
                    // requested extra scrolling.
                    val messageHeight = RecyclerScrollUtil.resolveLocateHeight(
                        state, itemHeights, state.targetPosition + 1
                    ) {}

                    if (!needsExtraScroll) {
                        DimensionUtils.toIntPx(DpConverter.dpToPx(340)) - messageHeight - bottomPadding
                    } else {
                        0
                    }
                }
            }

            // Keeps the current height, so nothing is applied unless the clamp below raises it.
            LocateType.NORMAL -> state.currentHeight
            LocateType.MESSAGE_UPDATE_AND_CHANGE_FOOTER -> {
                // Shrinks by the growth of the streaming item and is capped at maxFooterHeight;
                // for example, footer 900 with growth 120 gives 780. A shrinking item makes the
                // delta negative, which grows the footer.
                val newHeight = footerHeight - footerHeightDelta
                val totalHeight = newHeight.coerceAtMost(maxFooterHeight)
                footerHeight = totalHeight
                // 重置高度差值
                footerHeightDelta = 0
                totalHeight
            }

            // A fixed height taken from the config offset in dp.
            LocateType.LOCATE_BOTTOM_X_DP ->
                DimensionUtils.toIntPx(DpConverter.dpToPx(state.locatorConfig.offsetDp))

            LocateType.LOCATE_TOP_PARTIAL_MESSAGE_X_DP -> {
                // Measures from the item after the target; the callback, when it is invoked, marks
                // a relocation if a target is set.
                val measuredHeight = RecyclerScrollUtil.resolveLocateHeight(
                    state, itemHeights, state.targetPosition + 1
                ) {
                    if (state.targetPosition != -1) pendingRelocate = true
                }
                if (pendingRelocate) {
                    HandlerHook.viewPostDelay(state.recyclerView, {
                        pendingRelocate = false
                        state.recyclerView.scrollToPosition(state.targetPosition)
                    }, 50L)
                }
                // fullHeight is used only when it exceeds the list height plus the 60 dp slack.
                val containerHeight = if (state.recyclerView.height + extraHeight < state.fullHeight) {
                    state.fullHeight
                } else {
                    state.recyclerView.height
                }

                // For example, container 1800, offset 100, later items 600 and padding 50 give
                // 1050 px.
                containerHeight - DimensionUtils.toIntPx(DpConverter.dpToPx(state.locatorConfig.offsetDp)) -
                    measuredHeight - bottomPadding
            }

            LocateType.LOCATE_TOP_COMPLETE_MESSAGE_X_DP -> {
                val measuredHeight = RecyclerScrollUtil.resolveLocateHeight(
                    state, itemHeights, state.targetPosition
                ) {
                    if (state.targetPosition != -1) pendingRelocate = true
                }
                if (pendingRelocate) {
                    HandlerHook.viewPostDelay(state.recyclerView, {
                        pendingRelocate = false
                        state.recyclerView.scrollToPosition(state.targetPosition)
                    }, 50L)
                }
                val containerHeight = if (state.recyclerView.height + extraHeight < state.fullHeight) {
                    state.fullHeight
                } else {
                    state.recyclerView.height
                }
                // viewHeight 为 0 时默认 20dp
                val viewHeightDp = if (state.locatorConfig.viewHeight != 0) state.locatorConfig.viewHeight else 20

                // Same formula as PARTIAL_X_DP, but measured from the target itself and then
                // raised by viewHeight dp.
                val sum = containerHeight - DimensionUtils.toIntPx(DpConverter.dpToPx(state.locatorConfig.offsetDp)) -
                    measuredHeight - bottomPadding
                val customHeight = DimensionUtils.toIntPx(DpConverter.dpToPx(viewHeightDp))
                sum + customHeight
            }

            LocateType.LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP -> {
                val measuredHeight = RecyclerScrollUtil.resolveLocateHeight(
                    state, itemHeights, state.targetPosition
                ) {}
                // viewHeight 为 0 时默认 20dp
                val viewHeightDp = if (state.locatorConfig.viewHeight != 0) state.locatorConfig.viewHeight else 20

                // Computed only once the first screen has settled or outside welcome mode;
                // otherwise it is 0, which the clamp raises to minHeight.
                if (firstScreenSettled || !welcomeMode) {
                    val containerHeight = state.fullHeight
                    if (state.recyclerView.height + extraHeight < state.fullHeight && (!allowOverflow || !keepTop)) {
                        firstScreenSettled = false
                    }

                    val sum = containerHeight - DimensionUtils.toIntPx(DpConverter.dpToPx(state.locatorConfig.offsetDp)) -
                        measuredHeight - bottomPadding
                    val customHeight = DimensionUtils.toIntPx(DpConverter.dpToPx(viewHeightDp))
                    sum + customHeight
                } else {
                    0
                }
            }

            LocateType.LOCATE_TOP_MESSAGE -> {
                // 消息定位到顶部，从目标位置开始累加各 item 的高度
                var sum = 0

                // Sums from the target itself using the raw itemView height, excluding the last
                // adapter position.
                for (i in state.targetPosition until itemCount - 1) {
                    val v = rv2.findViewHolderForAdapterPosition(i)
                    if (v?.itemView != state.contentView) {
                        // 获取除底部 Footer 控件的 item 的高度总之和
                        if ((v?.itemView?.height ?: 0) != 0) {
                            itemHeights.put(i, v?.itemView?.height ?: 0)
                        }
                        sum += itemHeights.get(i)
                    }
                }
                StringBuilderUtils.debugLog(
                    "state.targetPosition" + state.targetPosition + " rv.adapter?.itemCount " + rv2.adapter?.itemCount
                )

                val containerHeight = state.recyclerView.height - sum
                containerHeight
            }

            LocateType.LOCATE_TOP_PARTIAL_MESSAGE -> {
                // 计算位置 X+1 之后每个 item 的总高度之和。
                var sum = 0
                // Starts after the target, but caches the value from
                // RecyclerScrollUtil.getItemHeight rather than the raw view height.
                for (i in state.targetPosition + 1 until itemCount - 1) {
                    val v = rv2.findViewHolderForAdapterPosition(i)
                    if (v?.itemView != state.contentView) {
                        // 获取除底部 Footer 控件的 item 的高度总之和
                        if ((v?.itemView?.height ?: 0) != 0) {
                            itemHeights.put(i, RecyclerScrollUtil.getItemHeight(rv2, i))
                        }
                        sum += itemHeights.get(i)
                        StringBuilderUtils.debugLog(
                            "height for pos $i height ${itemHeights.get(i)}" +
                                ", totalCount = ${rv2.adapter?.itemCount}"
                        )
                    }
                }

                // Same container choice as NOT_VISIBLE, with the condition written the other way
                // round.
                val containerHeight = if (state.needScroll || forceFullHeight) {
                    state.fullHeight
                } else {
                    state.recyclerView.height
                }

                // A flag value with mask 2 set replaces the 60 dp gap with the reserved action-bar
                // height plus the session padding; both paths add 10 dp back.
                val currentFlagValue = LocateFixFlag.flags
                val currentHeight = if (currentFlagValue and 2 != 0) {
                    val neededHeight = DimensionUtils.toIntPx(DpConverter.dpToPx(ActionBarLayoutHelper.reservedHeightDp))
                    val customHeight = (TakoAnswerDimens.sessionResultPadding).run {
                        this.toInt()
                    }
                    containerHeight - neededHeight - sum - customHeight + DensityUtils.dp2px(10.0)
                } else {
                    containerHeight - minBottomHeight - sum + DensityUtils.dp2px(10.0)
                }
                currentHeight
            }

            else -> 0
        }

        // 确保高度不小于最小高度
        height = max(height, ActionBarLayoutHelper.minHeight)

        // Applies only when the height changed and a target is set; the callback stores the
        // applied height in the property, not in the local snapshot.
        if (state.currentHeight != height && state.targetPosition != -1) {
            ActionBarLayoutHelper.applyHeight(state, height) { appliedHeight ->
                this.state = state.copy(currentHeight = appliedHeight)
            }
        }
    }

    /**
     * With needDelay, smooth-scrolls to the last item after 500 ms. Otherwise, after 500 ms, it
     * scrolls to targetPosition, but only when that position lies past the last visible item or
     * the first screen has settled. When needDelay is set but its guard is already used, the call
     * falls through to the target branch. forceNoScroll skips everything.
     */
    fun scheduleScroll(
        targetPosition: Int,
        needDelay: Boolean,
        forceNoScroll: Boolean
    ) {
        if (forceNoScroll) return

        if (needDelay && canScheduleDelay) {
            canScheduleDelay = false
            state?.recyclerView?.let { view ->
                val context = view.context
                HandlerHook.viewPostDelay(view, {
                    // 平滑滚动到列表末尾
                    val lastPosition = (view.adapter?.itemCount ?: 0) - 1
                    if (lastPosition >= 0) {
                        val scroller = LinearSmoothScroller(context)
                        scroller.targetPosition = lastPosition
                        view.layoutManager?.startSmoothScroll(scroller)
                    }
                }, 500L)
            }
        } else if (canScheduleScroll) {
            scrollTargetPos = targetPosition
            canScheduleScroll = false
            state?.recyclerView?.run {
                // Requires a LinearLayoutManager; any other layout manager, or none, makes this
                // cast throw.
                val manager = layoutManager as LinearLayoutManager
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                if (lastVisibleItem < scrollTargetPos ||
                    firstScreenSettled) {
                    HandlerHook.viewPostDelay(this, {
                        // lastVisibleItem was captured before the delay: a target below it gets a
                        // smooth scroll, any other target a jump.
                        if (lastVisibleItem < targetPosition) {
                            smoothScrollToPosition(targetPosition)
                        } else {
                            scrollToPosition(targetPosition)
                        }
                    }, 500L)
                }
                // Reset at once, before the posted scroll runs; the runnable uses the
                // targetPosition parameter instead.
                scrollTargetPos = -1
            }
        }
    }

    /**
     * Returns false when the position, tag and config all match, changing nothing except zeroing
     * footerHeightDelta. Otherwise it copies them into state and marks a relocation. With a null
     * state it returns true while state stays null.
     */
    fun updateState(
        targetPosition: Int,
        middleText: String?,
        locatorConfig: LocatorConfig
    ): Boolean {
        footerHeightDelta = 0

        val positionChanged = state?.targetPosition != targetPosition
        if (!positionChanged &&
            state?.tag == middleText &&
            state?.locatorConfig == locatorConfig) {
            return false
        }

        pendingRelocate = true
        state = state?.copy(
            targetPosition = targetPosition,
            tag = middleText,
            locatorConfig = locatorConfig
        )

        return true
    }

    /**
     * 布局变化监听回调
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 获取RecyclerView的布局管理器
        val layoutManager = state?.recyclerView?.layoutManager as? LinearLayoutManager
        val recyclerView = state?.recyclerView

        // Height recording is skipped when there is no linear layout manager, but syncFullHeight
        // and applyLocateHeight still run on every layout change.
        if (layoutManager != null && recyclerView != null) {
            // 获取RecyclerView的第一个和最后一个可见项位置
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            // 检查位置是否有效
            if (firstPosition != RecyclerView.NO_POSITION &&
                lastPosition != RecyclerView.NO_POSITION &&
                lastPosition >= firstPosition) {

                // 遍历当前可见项，记录高度
                for (i in firstPosition..lastPosition) {
                    // 获取项的高度
                    val heightInPx = RecyclerScrollUtil.getItemHeight(recyclerView, i)

                    // 获取项的 ViewHolder
                    val itemView = recyclerView.findViewHolderForAdapterPosition(i)

                    StringBuilderUtils.debugLog(
                        "recordItemHeight pos $i " + recyclerView.adapter?.itemCount + " height $heightInPx sparseHeightList[pos]：${itemHeights.get(i)}" + " v?.itemView != state?.contentView${itemView?.itemView != state?.contentView} ${itemView?.itemView} ${state?.contentView}"
                    )

                    // 记录项的高度（不记录最后一项）
                    if (heightInPx > 0 && (recyclerView.adapter?.let { it.itemCount != i + 1 } ?: true)) {
                        // A zero height never overwrites a cache entry, and with no adapter every
                        // visible position is recorded.
                        itemHeights.put(i, heightInPx)
                    }

                    // 流式更新目标 item 时，累计其高度变化
                    if (state?.locatorConfig?.locatorStyle == LocateType.MESSAGE_UPDATE_AND_CHANGE_FOOTER &&
                        state?.targetPosition == i) {
                        // The delta is relative to footerItemHeights, which starts at 0, so the
                        // first tracked layout adds the full item height.
                        if (trackFooterHeights) {
                            // 累计与上次记录的高度差值
                            val lastHeight = footerItemHeights.get(i)
                            footerHeightDelta += (heightInPx - lastHeight)

                            // 记录该 item 的最新高度
                            footerItemHeights.put(i, heightInPx)
                        }
                    }
                }
            }
        }

        // 同步满高度状态
        syncFullHeight()

        // 应用定位高度
        applyLocateHeight()
    }
}
