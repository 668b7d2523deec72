/*
 * Keeps one ItemHighlightTrack per main-track slot in trackLayouts and derives per-slot highlight
 * data from them. rebuildSlotHighlights snapshots each slot's ranges into slotInfos and sets the
 * slot's border width. updateNextHighlight and updatePrevHighlight measure the free space where
 * two neighbouring slots meet. They then switch whether the neighbour's nearest range may still be
 * dragged outward. Scroll position is read from the registered listener, and scrolling is posted
 * to the main thread.
 */
package app.ui

import android.content.Context
import android.widget.RelativeLayout
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.AwS140S0101000_5
import kotlin.jvm.internal.AwS601S0100000_5

/**
 * Holds the highlight tracks of the main-track slots and keeps the highlight
 * ranges of neighbouring slots apart.
 */
class HighlightTrackLayout(context: Context) : RelativeLayout(context, null, 0), FrameViewHost {

    val layoutHelper = FrameSlotCalculator(context, this)
    val trackConfig = ButtonStyles.buildButtonStyle(context)
    val minGap = trackConfig.minGap
    val itemSpacing = trackConfig.itemSpacing
    val cornerRadius = trackConfig.cornerRadius
    /**
     * Filled only by rebuildSlotHighlights, which clears it first and adds one entry per track
     * whose main slot is non-null.
     */
    val slotInfos: ArrayList<SlotHighlightInfo> = ArrayList()
    
    val mHightlightItemSpaceLeft = DensityUtils6.dp2px(3F)

    fun rebuildSlotHighlights() {
        val mainTrackLayouts = trackLayouts
        slotInfos.clear()
        for (mainTrackLayout in mainTrackLayouts) {
            mainTrackLayout.rangeLayout.getMainTrackSlot()?.let {
                var borderEnabled = false
                val ranges = ArrayList<Pair<Long, Long>>()
                // The ranges are copied into a fresh list, so the stored info does not share the
                // range layout's list.
                val checkBoxInfoList = mainTrackLayout.rangeLayout.getCheckBoxInfoList()
                val allHighlightRange =
                    checkBoxInfoList.map { info -> info.range }
                ranges.addAll(allHighlightRange)
                val firstRange: Pair<Long?, Long?>? =
                    ranges.firstOrNull()

                // True when the first range starts exactly at the slot start in track time, and
                // lastIsFOrB checks the last range end against the slot end in the same way. With
                // no ranges, both are false and the border is kept.
                val isFOrB =
                    ranges.isNotEmpty() && firstRange?.first?.toInt() == TimeConverter.toTrackTime(it.getStartTime())

                val lastRange: Pair<Long?, Long?>? =
                    ranges.lastOrNull()

                val lastIsFOrB =
                    ranges.isNotEmpty() && lastRange?.second?.toInt() == TimeConverter.toTrackTime(it.getEndTime())
                if (isFOrB || lastIsFOrB) {
                    // a highlight touching either end of the slot hides the main track border
                    borderEnabled = false
                } else {
                    borderEnabled = true
                }
                // For a slot spanning 0 to 8000, a range (0, 3000) sets the width to 0, while a
                // single range (1000, 3000) gets the configured stroke width.
                if (borderEnabled.not()) {
                    mainTrackLayout.trackLayout.setBorderWidth(0)
                } else {
                    mainTrackLayout.trackLayout.setBorderWidth(trackConfig.strokeWidth)
                }
                val highlightInfo = SlotHighlightInfo(it, ranges)
                slotInfos.add(highlightInfo)
            }
        }
    }

    var editorFlags: EditorFlags? = null

    /**
     * Built fresh on each read, so it follows the current TrackLayout time scale and frame width.
     */
    override val frameData: FrameViewData
        get() = FrameViewData(
            TrackLayout.timeScale(),
            TrackLayout.frameWidth
        )

    var multiHighlightTrackListener: MultiHighlightListener? = null

    val trackLayouts = mutableListOf<ItemHighlightTrack>()

    val trackSlots = mutableListOf<NLETrackSlot>()

    val touchHelper: TouchHelper

    val scrollAction =
        AwS601S0100000_5(this, 223)

    override fun scrollTo(scroll: Int) {
        MainThreadRunner.postOnMainThread(0L, AwS140S0101000_5(scroll, this, 10))
    }

    override fun getCurScrollX(): Int {
        return multiHighlightTrackListener?.getCurrentScrollX() ?: 0
    }

    var highlightType = 1001

    init {
        touchHelper = TouchHelper(this)
        clipChildren = false
    }

    /**
     * Runs only when the track is found in trackLayouts by ItemHighlightTrack equality. gap is the
     * pixel space between the next slot's start and its first range, or 0 when there is no next
     * track or it has no ranges.
     */
    fun updateNextHighlight(
        prePairLast: Long?,
        itemHighlightTrack: ItemHighlightTrack,
        canvasFrameLayout: SwipeContainerView
    ) {
        val currentIndex = trackLayouts.indexOf(itemHighlightTrack)
        if (currentIndex != -1) {
            val gap =
                (trackLayouts.getOrNull(currentIndex + 1)
                    ?.let { nextItemHighlightTrack ->
                        nextItemHighlightTrack.rangeLayout.getCheckBoxInfoList()
                            .firstOrNull()
                            ?.let { nextFirstRangeInfo ->
                                (nextFirstRangeInfo.range.first - (nextItemHighlightTrack.trackLayout.getMainTrackSlot()
                                    ?.let { TimeConverter.toTrackTime(it.getStartTime()) }
                                    ?: 0)) * TrackLayout.timeScale()
                            }
                    } ?: 0F)
            // The space from the current slot's last range end to its slot end is converted to
            // pixels and added to gap. That end is prePairLast if given, else the last range's
            // end, else 0. The next range's start stays expandable only if the sum exceeds minGap.
            // For example, at scale 0.5, a next range 20 after its slot start gives gap 10. A
            // current slot end of 100 and a last end of 90 give 5. With minGap 16, the sum of 15
            // turns expansion off. For the last track, nextFirstRange is null, so nothing changes.
            if (gap < minGap) {
                val nextItemHighlightTrack = trackLayouts.getOrNull(
                    currentIndex + 1
                )
                val nextFirstRange = nextItemHighlightTrack?.rangeLayout
                    ?.getCheckBoxInfoList()?.firstOrNull()

                val lastRangeValue = prePairLast ?: (canvasFrameLayout.getCheckBoxInfoList()
                    .lastOrNull()
                    ?.range?.second
                    ?: 0L
                        )

                val nextTrackSpaceWidth = ((canvasFrameLayout.getMainTrackSlot()
                    ?.let { TimeConverter.toTrackTime(it.getEndTime()) } ?: 0) - lastRangeValue) * TrackLayout.timeScale()
                val disableOrAble = (nextTrackSpaceWidth + gap) > minGap
                nextFirstRange?.trackCheckBox?.setStartExpandable(disableOrAble)
            }
        }
    }

    /**
     * Mirrors updateNextHighlight toward the previous track. gap is the pixel space from the
     * previous slot's last range end to that slot's end. The current side runs from the current
     * slot start to prePairFirst or the first range start. The previous last range's end stays
     * expandable only if the sum exceeds minGap.
     */
    fun updatePrevHighlight(
        prePairFirst: Long?,
        itemHighlightTrack: ItemHighlightTrack,
        canvasFrameLayout: SwipeContainerView
    ) {
        val position = trackLayouts.indexOf(itemHighlightTrack)
        if (position != -1) {
            val gap =
                (trackLayouts.getOrNull(position - 1)
                    ?.let { prevItemHighlightTrack ->
                        prevItemHighlightTrack.rangeLayout.getCheckBoxInfoList().lastOrNull()
                            ?.let { prevLastRangeInfo ->
                                ((prevItemHighlightTrack.trackLayout.getMainTrackSlot()
                                    ?.let { TimeConverter.toTrackTime(it.getEndTime()) }
                                    ?: 0) - prevLastRangeInfo.range.second) * TrackLayout.timeScale()
                            }
                    } ?: 0F)

            if (gap < minGap) {
                val prevItemHighlightTrack = trackLayouts.getOrNull(
                    position - 1
                )
                val prevLastRange = prevItemHighlightTrack?.rangeLayout?.getCheckBoxInfoList()
                    ?.lastOrNull()

                val firstRangeValue = prePairFirst ?: (canvasFrameLayout.getCheckBoxInfoList()
                    .firstOrNull()
                    ?.range?.first
                    ?: 0L)

                val nextTrackSpaceWidth =
                    (firstRangeValue - (canvasFrameLayout.getMainTrackSlot()
                        ?.let { TimeConverter.toTrackTime(it.getStartTime()) } ?: 0)) * TrackLayout.timeScale()
                val disableOrAble = (nextTrackSpaceWidth + gap) > minGap
                prevLastRange?.trackCheckBox?.setEndExpandable(disableOrAble)
            }
        }
    }

    /**
     * Compares the raw difference between the next track's first range start and the current
     * track's last range end against minGap. It returns false when the current track has no
     * ranges, and also when no next range exists, because the distance then becomes
     * Long.MAX_VALUE.
     */
    fun isNextTooClose(currentIndex: Int, canvasFrameLayout: SwipeContainerView): Boolean {
        val currentLastRange =
            canvasFrameLayout.getCheckBoxInfoList().lastOrNull()
        val currentLastRangeValue = currentLastRange?.range ?: return false
        val nextFirstRange =
            trackLayouts.getOrNull(currentIndex + 1)
                ?.rangeLayout
                ?.getCheckBoxInfoList()
                ?.firstOrNull()

        val nextTrackSpaceWidth = nextFirstRange?.range?.let {
            it.first - currentLastRangeValue.second
        } ?: Long.MAX_VALUE

        return nextTrackSpaceWidth < minGap
    }
}
