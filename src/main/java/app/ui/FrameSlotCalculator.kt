/*
 * Plans which thumbnail frames should be requested and which released for a timeline of track
 * slots, by diffing each pass against the previous one. For each video or image slot, buildBatch
 * clips a window around the current scroll position (one visible width before it, two after) to
 * the slot's range. It turns that clipped range into PriorityFrame entries: priority 3 near the
 * screen and 2 elsewhere. It then compares them with the per-slot cache from the last call and
 * returns removals, additions and the full current set. The cache persists between calls, so each
 * call's diff depends on the previous one.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class FrameSlotCalculator(
    private val context: Context,
    private val host: FrameViewHost
) : SlotLayoutSource {
    /**
     * Replaced by the caller; it is read on every buildBatch call, and both the per-slot loop and
     * the duration total iterate over it.
     */
    var slots: List<NLETrackSlot> = mutableListOf()
    /**
     * Holds each processed slot's frames from the previous buildBatch call and is consumed by the
     * next one; lookups use the slot objects as map keys.
     */
    private var cachedFrames: MutableMap<NLETrackSlot, Set<PriorityFrame>> = mutableMapOf()
    private val layoutDirectionRtl by lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    /**
     * Half the screen width, computed once at construction; subtracting it from the scroll
     * position measures from the screen centre.
     */
    private val centerOffset = DensityUtils6.screenWidth(AppContextProvider.context()) / 2
    var marginStart = 0
    /**
     * Posts the removal task to the main thread with no delay instead of running it on the calling
     * thread.
     */
    override fun postUpdate(key: FrameCacheKey) {
        MainThreadRunner.postOnMainThread(0L, SegmentRemoveTask(this, key))
    }

    // Diffs the frames needed around the visible range against the previous pass
    override  fun buildBatch(): FrameBatch {
        val result = mutableSetOf<PriorityFrame>()
        val highPriority = mutableSetOf<PriorityFrame>()
        val selected = mutableSetOf<PriorityFrame>()
        val nextCache = mutableMapOf<NLETrackSlot, Set<PriorityFrame>>()
        val frameData = host.getFrameData()
        // Example: scroll 1500 px on a 1080 px screen gives 1500 - 540 = 960.
        val scrollX = host.getCurScrollX() - centerOffset
        // Despite the name this is half the screen width, so the doubling on the next lines gives
        // one full screen.
        val screenWidth = DensityUtils6.screenWidth(AppContextProvider.context()) / 2
        val visibleX = scrollX / frameData.pxPerMs
        val visibleWidthSec = screenWidth * 2 / frameData.pxPerMs
        // One thumbnail's width converted to time units; it is the step between sampled frame
        // positions.
        val frameStepSec = frameData.frameWidth / frameData.pxPerMs
        slots.forEachIndexed { _, slot ->
            if (slot.LJIJJLI().LIZJ() == ResourceType3.VIDEO
                || slot.LJIJJLI().LIZJ() == ResourceType3.IMAGE) {
                val slotStartSec = slot.startTime / 1000f
                val slotEndSec = slotStartSec + slot.duration / 1000
                val segment = NLESegmentVideo
                    .LJJIIZ(slot.LJIJJLI())
                var total = 0L
                // Each slot's duration is divided by 1000 before summing, so remainders are
                // dropped per slot; the total is only used for RTL mirroring.
                slots.forEach { trackSlot ->
                    total += (trackSlot.duration / 1000).toLong()
                }
                val anchorX: Float = visibleX
                // Used only in RTL, together with the total, to mirror the start of the window.
                val adjustedAnchorX: Float = visibleWidthSec - marginStart / host.getFrameData().pxPerMs * 2F
                val startX: Float = if (layoutDirectionRtl) total - anchorX - adjustedAnchorX else anchorX
                // Example: startX 10 and visibleWidthSec 4 give a prefetch window of 6 to 18.
                val leftX: Float = startX - visibleWidthSec
                val rightX: Float = startX + 2F * visibleWidthSec
                // Intersecting the window with the slot; if the right edge ends at or before the
                // left, the slot is off-window.
                val effectiveLeft = maxOf(slotStartSec, leftX)
                val effectiveRight = minOf(slotEndSec, rightX)
                val path = BitmapCapturer.slotPath(slot)
                val isImage = slot.LJIJJLI().LIZJ() == ResourceType3.IMAGE
                val flag = TimelineQueries.isSlotFlagged(slot)
                // Images always use frame 0; for video, the converted index is capped at the
                // segment's LIZIZ() duration divided by 1000.
                val anchor = if (isImage) 0 else BitmapCapturer.toFrameIndex(segment.LJIJ().toInt() / 1000).let { frame ->
                    val duration = segment.LIZIZ().duration / 1000
                    if (frame > duration) duration.toInt() else frame
                }
                // An off-window slot still contributes its anchor frame at priority 2, so it keeps
                // one frame loaded.
                val slotFrames: Set<PriorityFrame> = if (effectiveRight <= effectiveLeft) {
                    mutableSetOf(PriorityFrame(anchor, 2, path, isImage, flag))
                } else {
                    val visibleEnd: Float = visibleX + visibleWidthSec
                    if (!isImage) {
                        // Position on the timeline that maps to frame offset zero; sampling from
                        // it keeps the frame grid fixed as the window scrolls.
                        val candStart = slotStartSec - segment.LJIJ() / 1000 / TimelineQueries.getVideoSpeed(segment)
                        var limit = candStart
                        // Advances to the last grid point before effectiveLeft. Example: candStart
                        // 0, step 1, effectiveLeft 3.5 gives 3.
                        while (limit + frameStepSec < effectiveLeft) {
                            limit += frameStepSec
                        }
                        val resultVisible = mutableListOf<Float>()
                        resultVisible.add(limit)
                        // Adds every grid point up to and including effectiveRight; with
                        // effectiveRight 6 the list above becomes 3, 4, 5, 6.
                        while (limit + frameStepSec <= effectiveRight) {
                            limit += frameStepSec
                            resultVisible.add(limit)
                        }
                        val slotFrameSet = mutableSetOf<PriorityFrame>()
                        var main = false
                        resultVisible.forEach { offset ->
                            val isVisible = !(offset + frameStepSec < visibleX) && !(offset - frameStepSec > visibleEnd.toFloat())
                            val priority = if (isVisible) 3 else 2
                            // Converts the point back to a source frame by scaling the elapsed
                            // distance by the video speed, then caps it like the anchor.
                            val frameIdx = BitmapCapturer.toFrameIndex(
                                ((offset - candStart) * TimelineQueries.getVideoSpeed(segment)).toInt()
                            ).let { frame ->
                                val duration = segment.LIZIZ().duration / 1000
                                if (frame > duration) duration.toInt() else frame
                            }
                            if (frameIdx == anchor) main = true
                            if (priority == 2) {
                                slotFrameSet.add(PriorityFrame(frameIdx, 2, path, false, flag))
                            } else {
                                slotFrameSet.add(PriorityFrame(frameIdx, priority, path, false, flag))
                            }
                        }
                        // Always keep the segment's anchor frame
                        if (!main) {
                            slotFrameSet.add(PriorityFrame(anchor, 2, path, false, flag))
                        }
                        slotFrameSet
                    } else {
                        // The three tests together detect any overlap between the clipped slot
                        // range and the visible range.
                        val priority = if (effectiveLeft <= visibleX && visibleX <= effectiveRight
                            || effectiveLeft <= visibleEnd && visibleEnd <= effectiveRight
                            || visibleX <= effectiveLeft && effectiveLeft <= visibleEnd
                        ) 3 else 2
                        val set = mutableSetOf<PriorityFrame>()
                        // Image frames take their path from the segment's LIZIZ().LIZJ() rather
                        // than from BitmapCapturer.slotPath.
                        set.add(PriorityFrame(anchor, priority, segment.LIZIZ().LIZJ(), true, flag))
                        set
                    }
                }
                // Removing the entry leaves only unvisited slots in cachedFrames, which the loop
                // after this one releases.
                val cachedPrevious = cachedFrames.remove(slot)
                if (cachedPrevious == null) {
                    // A slot with no previous entry requests all of its frames.
                    highPriority.addAll(slotFrames)
                } else {
                    // Frames no longer needed go to removals, newly needed ones to additions; the
                    // set differences depend on PriorityFrame equality.
                    result.addAll(
                        SetUtils.difference(cachedPrevious, slotFrames)
                    )
                    highPriority.addAll(
                        SetUtils.difference(slotFrames, cachedPrevious)
                    )
                }
                // resort receives every frame of this pass, whether new or unchanged.
                selected.addAll(slotFrames)
                nextCache[slot] = slotFrames
            }
        }
        // Slots no longer present drop all of their frames
        cachedFrames.values.forEach {
            result.addAll(it)
        }
        // Only video and image slots enter the new cache; other slot types are never tracked.
        cachedFrames = nextCache
        return FrameBatch(
            remove = ArrayList(result),
            add = ArrayList(highPriority),
            resort = ArrayList(selected)
        )
    }
}
