/*
 * Keeps one view holder per timeline slot and lays out stacked tracks inside a TrackGroupView.
 * rebuildTracks is the core: it diffs the new slot list against the `holders` map, reusing holders
 * whose slot id matches and creating the rest through TrackHolderFactory. It then destroys
 * leftovers, publishes the result to the panel's holderMap and configures each holder type.
 * Finally it restores the selection and z-order. getTrackHeight, trackGap and timelineScale feed
 * the pixel math in getTrackTop and scrollToTrack, and selection changes pause playback through
 * `pausable`.
 */
package app.ui

import android.graphics.Canvas
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.TrackShowType
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

abstract class BaseTrackAdapter(
    val trackPanel: TrackGroupView,
    val params: ScrollController2,
    playbackController: PlaybackController,
    trackFrameDelegate: TrackFrameDelegate
) : TrackAdapterListener {
    val pausable: Pausable = playbackController
    val frameDelegate: FrameDelegate = trackFrameDelegate

    /**
     * Reads the panel's RTL setting once, on the first access of isRtl, and caches it after that.
     */
    private val rtlFlag: DeferredValue2<Boolean> =
        LazyFactory2.lazyValueOf { trackPanel.shouldRTLLayout() }

    var isInitialized: Boolean = true
    /**
     * Maps each displayed slot to its track index and holder; rebuildTracks replaces its contents
     * and copies them into trackPanel.holderMap.
     */
    val holders = mutableMapOf<NLETrackSlot, TrackParams>()

    val defaultPadding = DensityUtils6.dpToPx(26f)
    val defaultTrackHeight = DEFAULT_TRACK_HEIGHT
    val minTrackHeight = MIN_TRACK_HEIGHT

    /**
     * Always yields false, so isHorizontal is always false.
     */
    private val horizontalFlag: DeferredValue2<Boolean> =
        LazyFactory2.lazyValueOf { false }

    /**
     * Runs for both reused and new holders. BaseTrackView holders also get the adapter's frame
     * delegate and a fresh TrackKeyframeListener on every bind.
     */
    open fun bindItem(holder: EditorConfig, trackSlot: NLETrackSlot, position: Int) {
        holder.setSegment(trackSlot)
        if (holder.view is BaseTrackView) {
            (holder.view as BaseTrackView).frameDelegate = frameDelegate
            (holder.view as BaseTrackView).listener = TrackKeyframeListener(this)
        }
    }

    /**
     * Returns false only when the adapter itself is a ClipTrackSlot.
     */
    open fun isDraggable() = this !is ClipTrackSlot

    open fun onDrawExtra(canvas: Canvas) {

    }

    open fun getDuration(): Long = 100

    /**
     * Row 0 and negative rows step by height plus gap from paddingTop. Rows above 0 add one full
     * height, then a third of the height plus 1dp, then (position - 1) gap-separated rows. Example
     * with height 60 and gap 6, position 2: paddingTop + 66 + 60 + 20 + 1dp.
     */
    open fun getTrackTop(position: Int): Int {
        return if (position <= 0) {
            trackPanel.paddingTop + position * (getTrackHeight() + trackGap)
        } else {
            (trackPanel.paddingTop
                    + ((position - 1) * (getTrackHeight() + trackGap) + getTrackHeight()
                    + ((getTrackHeight() * (1.0f / 3)).toInt() + DensityUtils6.dpToPx(1f))))
        }
    }

    open fun getTrackHeight() = trackHeight

    open fun getMaxHeight() = Int.MAX_VALUE

    val scrollX: Int
        get() = trackPanel.scrollX

    val timelineScale: Float
        get() = trackPanel.timelineScale

    /**
     * Both values are overwritten in the init block below, which runs after these initializers.
     */
    private var trackHeight: Int = 0
    private var trackGap: Int = 0

    init {
        trackHeight = defaultTrackHeight
        trackGap = DEFAULT_GAP
    }

    val isHorizontal: Boolean get() = horizontalFlag.value

    val isRtl: Boolean get() = rtlFlag.value

    /**
     * 暂停播放
     */
    open fun pausePlayback() {
        pausable.pause()
    }

    open fun onTrackSelected(trackSlot: NLETrackSlot) {}

    open fun onScrollEnd() {}

    /**
     * Scrolls vertically so the slot's row is visible, then horizontally so the slot's start or
     * end is on screen. Times are divided by 1000 and multiplied by timelineScale to get pixels.
     */
    final fun scrollToTrack(data: Pair<NLETrackSlot, TrackParams>?) {
        if (data == null) {
            return
        }
        val configEvent = data.first
        val slotHolder = data.second
        // Row top here is index × (height + gap), without the extra spacing that getTrackTop adds
        // for rows above 0.
        val trackTop = slotHolder.trackIndex * (getTrackHeight() + trackGap)
        var offset = trackTop - trackPanel.scrollY
        // A negative offset means the row is above the viewport, so it scrolls up by that amount.
        // Otherwise it scrolls down just enough to show the row bottom, clamped to 0 when the row
        // already fits.
        if (offset >= 0) {
            offset = trackTop + getTrackHeight() - trackPanel.scrollY - trackPanel.measuredHeight
            if (offset <= 0) {
                offset = 0
            }
        }
        trackPanel.smoothScrollByOffset(offset)
        val duration = configEvent.duration / 1000
        // Converts the current horizontal scroll into a time value. The abs covers RTL, where the
        // branches below add rather than subtract scrollX.
        val scrollX = abs(trackPanel.scrollX) / timelineScale
        if (scrollX < configEvent.startTime / 1000) {
            // 如果左边界未展示
            val x = (configEvent.startTime / 1000 * timelineScale).toDouble()
            // Example: start 5000 at scale 0.1 gives a target of 500. With LTR scrollX 200,
            // scrollBy(300) is called.
            val targetScrollX = ceil(x).toFloat().toInt()
            if (targetScrollX >= 0) {
                trackPanel.scrollAndAdsorptionHandler?.release()
                params.scrollBy(if (isRtl) trackPanel.scrollX + targetScrollX else targetScrollX - trackPanel.scrollX)
            }
        } else if (scrollX >= configEvent.startTime / 1000 + duration) {
            // 如果右边未展示
            val x = (configEvent.measuredEndTime / 1000 * timelineScale - 2).toDouble()
            val targetScrollX = floor(x).toFloat().toInt()
            if (targetScrollX >= 0) {
                trackPanel.scrollAndAdsorptionHandler?.release()
                params.scrollBy(if (isRtl) trackPanel.scrollX + targetScrollX else targetScrollX - trackPanel.scrollX)
            }
        }
    }

    /**
     * Pauses only when a real item was selected and noSelect is false; clearing a selection leaves
     * playback running.
     */
    open fun onTrackSelectionChanged(item: Pair<NLETrackSlot, TrackParams>?, noSelect: Boolean) {
        if(!noSelect && item != null) {
            pausable.pause()
        }
    }

    /**
     * Returns immediately while isInitialized is true. The second argument, if non-null, is
     * selected after the rebuild.
     */
    fun rebuildTracks(trackSign: List<TrackInfo>, trackItem: NLETrackSlot?) {
        if (isInitialized) {
            return
        }
        // Snapshots the old entries so matched holders can be taken out and the unmatched rest
        // destroyed at the end.
        val removedTrackSlotHolders =
            mutableMapOf<NLENode, MutableMap.MutableEntry<NLETrackSlot, TrackParams>>()
        holders.entries.forEach {
            removedTrackSlotHolders[it.key] = it
        }
        holders.clear()

        val addedTrackSlotTrackIndex = linkedMapOf<NLETrackSlot, Int>()
        trackSign.forEachIndexed { _, trackInfo ->
            trackInfo.slots.forEach { trackSlot ->
                // 已存在同 id 的节点时复用原有 holder
                var alreadyExist = false
                // Linear search by id, so a slot object that is new but has the same id still
                // reuses the existing view. Removing the match keeps it from being destroyed and
                // from being matched twice.
                for (node in removedTrackSlotHolders.keys) {
                    if (trackSlot.id != node.id) {
                        continue
                    }
                    val holderWithIndex = removedTrackSlotHolders[node]
                    removedTrackSlotHolders.remove(node)
                    if (holderWithIndex != null) {
                        bindItem(
                            holderWithIndex.value.holder,
                            trackSlot,
                            trackInfo.layer
                        )

                        val view = holderWithIndex.value.holder.view
                        // Clears any translation left from dragging in the previous layout.
                        view.translationX = 0f
                        view.translationY = 0f
                        holders[trackSlot] = TrackParams(
                            trackInfo.layer,
                            holderWithIndex.value.holder
                        )
                        alreadyExist = true
                    }
                    break
                }
                if (!alreadyExist) {
                    // A LinkedHashMap keeps new holders in slot order for creation and addView.
                    addedTrackSlotTrackIndex[trackSlot] = trackInfo.layer
                }
            }
        }

        for ((trackSlot, trackIndex) in addedTrackSlotTrackIndex) {
            // This cast requires the concrete adapter to also implement TrackHolderFactory.
            val viewHolder = (this as TrackHolderFactory).createHolder(trackIndex, trackPanel)
            holders[trackSlot] = TrackParams(trackIndex, viewHolder)
            trackPanel.setupHolderTouchHandler(viewHolder)
            trackPanel.addView(viewHolder.view)
            bindItem(viewHolder, trackSlot, trackIndex)
        }

        for (holde in removedTrackSlotHolders.values) {
            holde.value.holder.destroy()
        }
        // Track count is the highest index used plus one, so indices {0, 2} give 3; empty holders
        // give 0.
        val trackCount = when {
            holders.values.map { it.trackIndex }.isEmpty() -> 0
            else -> holders.values.map { it.trackIndex }.max().plus(1)
        }

        trackPanel.holderMap.clear()
        trackPanel.holderMap.putAll(holders)
        trackPanel.trackCount = Math.max(0, trackCount)
        holders.entries.forEach { (slot, holder) ->
            val itemView = holder.holder
            if (itemView is AudioStickPointsSegment) {
                // Shows a start divider when another slot on the same track ends within 10 units
                // of this slot's start (after /1000). The end divider mirrors this test. These
                // casts require every slot to be an NLETimeSpaceNode.
                val showStartDivider = holders.entries.any { (prevSlot, prevHolder) ->
                    prevHolder.trackIndex == holder.trackIndex && abs((prevSlot as NLETimeSpaceNode).endTime / 1000 -
                            slot.startTime / 1000) < 10
                }
                val showEndDivider = holders.entries.any { (nextSlot, nextHolder) ->
                    nextHolder.trackIndex == holder.trackIndex && abs((nextSlot as NLETimeSpaceNode).startTime / 1000 -
                            slot.endTime / 1000) < 10
                }
                itemView.stickPointsView.setDrawStartDivider(showStartDivider)
                itemView.stickPointsView.setDrawEndDivider(showEndDivider)
                itemView.stickPointsView.setCurrentInRootState(trackPanel.trackShowType == TrackShowType.NORMAL)
                itemView.stickPointsView.setTrackHeight(trackPanel.itemHeight)
            } else if (itemView is ClipTrackItem) {
                // The flag is true for a global-adjust slot when more than one global-adjust slot
                // exists, or for an audio slot when more than one audio slot exists. It turns
                // setEnableIcon off only in NORMAL show type.
                var enableIcon =
                    holders.keys.filter { TrackUtils.isAudioSlot(it) }
                        .size > 1
                val hasMultipleGlobalAdjust =
                    holders.keys.filter { TrackUtils.isGlobalAdjustSlot(it) }
                        .size > 1
                enableIcon =
                    if (TrackUtils.isGlobalAdjustSlot(slot)) {
                        hasMultipleGlobalAdjust
                    } else {
                        enableIcon && TrackUtils.isAudioSlot(slot)
                    }
                itemView.clipView.setTrackHeight(trackPanel.itemHeight)
                itemView.clipView.setEnableIcon(!(trackPanel.trackShowType == TrackShowType.NORMAL && enableIcon))
                itemView.clipView.postInvalidate()
            } else if (itemView is StickerHolder) {
                itemView.stickerView.setTrackHeight(trackPanel.itemHeight)
                // Passes the slot's transformZ to the sticker view.
                itemView.stickerView.applyTransformZ(slot.transformZ)
                itemView.stickerView.postInvalidate()
            } else if (itemView is ThumbnailTrackView) {
                itemView.timelineView.setTrackHeight(trackPanel.itemHeight)
            } else if (itemView is AudioTrackItem) {
                itemView.audioView.setTrackHeight(trackPanel.itemHeight)
            } else if (itemView is TrackSpacerItem) {
                itemView.spacer.setTrackHeight(trackPanel.itemHeight)
            }
        }

        // Re-attach the current selection to the rebuilt holders
        val clipHelper = trackPanel.clipHelper
        val holderMap = trackPanel.holderMap
        val selectedSlot = clipHelper.selectedSlot
        if (selectedSlot != null) {
            val selectedKey = selectedSlot.first
            val selectedParams = selectedSlot.second
            var found = false
            // The selected slot is found by equality in the new map. Its old holder's state is
            // copied onto the new holder before the selection points at it. If no match is found,
            // the selection is cleared.
            for ((slot, trackParams) in holderMap) {
                if (slot == selectedKey) {
                    TrackSlotTrimmer.syncHolderState(trackParams.holder, selectedParams.holder)
                    clipHelper.updateSelectedSlot(Pair(slot, trackParams))
                    found = true
                }
            }
            if (!found) {
                clipHelper.updateSelectedSlot(null)
            }
            val currentSelection = clipHelper.selectedSlot
            if (currentSelection != null) {
                clipHelper.applySelection(holderMap, currentSelection)
                clipHelper.trackPanel.invalidate()
            }
        }

        // Raises every holder first, then raises sticker, text and audio slots in ascending
        // transformZ, so the highest transformZ ends up on top.
        holders.values.forEach {
            it.holder.view.bringToFront()
        }

        // Sticker, text and audio slots are brought to front last, in transformZ order
        val sortedPipSlots = holders.keys
            .filter {
                TrackUtils.hasStickerContent(it) || TrackUtils.hasTextContent(it)
                        || TrackUtils.isAudioSlot(it)
            }
            .sortedWith(compareBy<NLETrackSlot> { it.transformZ })
        sortedPipSlots.forEach { pipSlot ->
            holders[pipSlot]?.holder?.view?.bringToFront()
        }

        trackPanel.requestLayout()

        trackItem?.let {
            trackPanel.selectSlot(it, trackPanel.clipHelper.dragType)
        }

        // Runs after selection and layout are settled, then stops any running panel animation.
        trackPanel.scrollToTrack(-1)
        trackPanel.animator?.let { it.cancel() }
    }

    companion object {
        /**
         * 默认轨道间隔
         */
        val DEFAULT_GAP = TrackLayout.dividerWidth

        /**
         * 默认轨道高度
         */
        val DEFAULT_TRACK_HEIGHT = TrackLayout.labelWidth

        /**
         * Minimum track height, taken from TrackLayout.labelHeight.
         */
        val MIN_TRACK_HEIGHT = TrackLayout.labelHeight
    }
}
