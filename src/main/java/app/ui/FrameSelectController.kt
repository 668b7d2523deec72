/*
 * Keeps the frame times of one track slot, works out which frame sits under the current scroll
 * offset, and draws an icon with a diamond-shaped shadow for each frame. loadFrames fills
 * frameTimes and either sortedNodes or keyframes from the clip, then asks the host to redraw and
 * calls updateSelection. updateSelection and drawFrames read those lists, so loadFrames must run
 * first for a given clip. findNearestFrame turns a touch x into a frame time, and currentFrameTime
 * reads the host's selected node so that selection and drawing agree on which icon is highlighted.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLECommonKeyframe
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.tux.drawable.TuxIconDrawable
import kotlin.math.abs

class FrameSelectController(val host: ClipStateHolder, val context: Context) {

    /**
     * Filled only when clip.LJIJJ() is non-empty, and index-aligned with frameTimes, so
     * updateSelection can take sortedNodes[newIndex] directly.
     */
    private var sortedNodes: MutableList<NLETrackSlot> = mutableListOf()
    /**
     * Filled from clip.LJJIII() only when LJIJJ() is empty; several entries can share a time, so
     * they are looked up by time rather than by index.
     */
    private val keyframes: MutableList<NLECommonKeyframe> = mutableListOf()
    var lastSlot: NLETrackSlot? = null
    var scrollOffset = 0f
    /**
     * Added to scrollOffset on every drawFrames call.
     */
    var scrollStep = 0
    /**
     * Set by the view on ACTION_DOWN; -1 means no frame was hit.
     */
    var pendingTime: Long = -1
    /**
     * Pixel offset of the visible area; stays 0 until the view installs its callback.
     */
    var offsetProvider: () -> Int = { 0 }

    /**
     * Frame times in ms. In the LJJIII() branch they are de-duplicated and sorted ascending.
     */
    private val frameTimes: MutableList<Long> = mutableListOf()
    private val normalIcon by lazy {
        IconExtend(value = com.bytedance.tux.R.id.ui_ic_cut_splitpart, size = IconSize.XS, color = Color.WHITE).drawable()
    }
    private val selectedIcon by lazy {
        IconExtend(value = com.bytedance.tux.R.id.ui_ic_cut_chosenpart, size = IconSize.S, color = Color.WHITE).drawable()
    }
    private val shadowPaint: Paint = Paint().apply {
        // The fill is transparent, so drawing the path shows only its shadow: an 8dp blur, shifted
        // 2dp down, at alpha 64.
        setShadowLayer(8.dp.toFloat(), 0f, 2.dp.toFloat(), Color.argb(64, 0, 0, 0))
        color = Color.TRANSPARENT
    }
    private val indicatorPath = Path()

    /**
     * Read once on first use, so a later change of layout direction is not picked up.
     */
    private val reverseLayout by lazy { context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL }

    /**
     * Clears all three lists first, so frames from a previously loaded clip never mix with the new
     * ones.
     */
    fun loadFrames(clip: NLETrackSlot) {
        sortedNodes.clear()
        keyframes.clear()
        frameTimes.clear()
        if (clip.LJIJJ().isNotEmpty()) {
            // Keyframe slots sorted by the native layer
            sortedNodes = VecNLETrackSlotSPtr(NLEEditorJniJNI.NLETrackSlot_getSortKeyframe(clip.LIZ, clip))
            // startTime is divided by 1000, so 2,000,000 becomes 2000.
            frameTimes.addAll(sortedNodes.map { it.startTime / 1000 })
        } else if (clip.LJJIII().isNotEmpty()) {
            keyframes.addAll(clip.LJJIII().flatMap { it.LIZLLL() })
            frameTimes.addAll(keyframes.map { it.LIZ() / 1000 }.distinct().sorted())
        }
        host.refresh()
        updateSelection(clip)
    }

    /**
     * Picks newIndex as the last frameTimes entry whose pixel expression is non-negative, or -1
     * when none qualifies. item is that time plus the slot start in ms, or null. The selection is
     * pushed to the host only when item differs from the current frame or the slot is the same as
     * lastSlot.
     */
    fun updateSelection(slot: NLETrackSlot) {
        // In RTL layouts the offset is negated so that the same comparison applies.
        val range = if (reverseLayout) -offsetProvider.invoke() else offsetProvider.invoke()
        val newIndex = frameTimes.indexOfLast { range.toLong() - (slot.startTime / 1000 * TrackLayout.px) + ((it - slot.startTime / 1000) * TrackLayout.px) >= 0 }
        // True when slot has the same uuid as lastSlot. This forces the update branch even when
        // the frame time is unchanged.
        val isChangeSlot = lastSlot?.uuid == slot.uuid
        val item = frameTimes.getOrNull(newIndex)?.plus(slot.startTime / 1000)
        if (item != currentFrameTime() || isChangeSlot) {
            host.refresh()
            if (sortedNodes.isNotEmpty()) {
                if (item != null) {
                    if (host.isFrameViewEnabled()) {
                        // Relies on sortedNodes sharing its indices with frameTimes.
                        host.selectNode(sortedNodes.getOrNull(newIndex))
                    }
                    lastSlot = slot
                    return
                }
            } else if (keyframes.isNotEmpty()) {
                if (item != null) {
                    if (host.isFrameViewEnabled()) {
                        // Matches a keyframe by converted time; node is null when no keyframe's
                        // time equals the chosen frame time.
                        val node = keyframes.firstOrNull { TimeUtils.toMillis(it.LIZ()) == frameTimes.getOrNull(newIndex) }
                        host.selectNode(node)
                    }
                    lastSlot = slot
                    return
                }

            } else if (item != null) {
                lastSlot = slot
                return
            }
            // Reached only when item is null, meaning no frame qualifies, so the listener is told
            // that selection has ended.
            if (host.isFrameViewEnabled()) {
                host.notifyFrameSelectEnd()
            }
        }
        // lastSlot is updated on every path, including when nothing changed.
        lastSlot = slot

    }

    /**
     * Returns the time of the first frame whose icon centre lies within half of frameIconSize of
     * the touch. It returns null before layout or on a miss. For example, with px 0.1,
     * frameIconSize 40, a clip start of 0 and a frame at 1000 ms, the centre is at 100, so any x
     * strictly between 80 and 120 hits.
     */
    fun findNearestFrame(clip: NLETrackSlot, x: Float): Long? {
        val itemWidth = host.itemWidth
        // Width is 0 until the view is measured.
        if (itemWidth <= 0) return null
        // Mirrors x in RTL layouts, then shifts it by the clip start in pixels so it matches the
        // frame positions below.
        val clickX = (if (reverseLayout) itemWidth - x else x) + TrackLayout.px * clip.startTime / 1000

        if (clip.LJIJJ().isNotEmpty()) {
            clip.LJIJJ().firstOrNull { abs(TrackLayout.px * (it.startTime / 1000 + clip.startTime / 1000) - clickX) < TrackLayout.frameIconSize / 2 }
                ?.let {
                    return (clip.startTime / 1000) + (it.startTime / 1000)
                }
        } else if (clip.LJJIII().isNotEmpty()) {
            clip.LJJIII().flatMap { it.LIZLLL() }
                .firstOrNull { abs(TrackLayout.px * (TimeUtils.toMillis(it.LIZ()) + clip.startTime / 1000) - clickX) < TrackLayout.frameIconSize / 2 }
                ?.let {
                    return (it.LIZ() / 1000) + (clip.startTime / 1000)
                }
        }
        return null
    }

    /**
     * Does nothing unless the host allows selection. The icon whose time equals currentFrameTime
     * gets the larger selected icon.
     */
    fun drawFrames(canvas: Canvas, clip: NLETrackSlot) {
        if (!host.isFrameSelectable()) return
        val currentTimeline = currentFrameTime()
        // The offset accumulates on every draw, so a non-zero scrollStep keeps moving the icons by
        // that many pixels per frame.
        scrollOffset += scrollStep.toFloat()

        if (clip.LJIJJ().isNotEmpty()) {
            frameTimes.forEach { time ->
                if (currentTimeline != null && time == currentTimeline) drawFrame(selectedIcon, canvas, clip, time, host.itemWidth) else drawFrame(normalIcon, canvas, clip, time, host.itemWidth)
            }
        } else {
            frameTimes.forEach { time ->
                if (currentTimeline != null && time == currentTimeline) drawFrame(selectedIcon, canvas, clip, time, host.itemWidth) else drawFrame(normalIcon, canvas, clip, time, host.itemWidth)
            }
        }
    }

    fun drawFrame(icon: TuxIconDrawable, canvas: Canvas, clip: NLETrackSlot, time: Long, reversedWidth: Int) {
        // The clip start terms cancel, so x is time * px minus scrollOffset.
        val x = ((time + clip.startTime / 1000 - clip.startTime / 1000) * TrackLayout.px - scrollOffset).toInt()
        val y = (host.itemHeight / 2f).toInt()
        val halfSize = TrackLayout.frameIconSize / 2
        // In RTL layouts the bounds are mirrored around reversedWidth. With width 500, x 100 and
        // halfSize 20, they become left 380 and right 420.
        if (reverseLayout) icon.bounds.set(reversedWidth - (x + halfSize), y - halfSize, reversedWidth - (x - halfSize), halfSize + y)
        else icon.bounds.set(x - halfSize, y - halfSize, x + halfSize, halfSize + y)
        // The diamond joins the midpoints of the icon's bounds. It is drawn before the icon so
        // that its shadow sits underneath.
        indicatorPath.reset()
        indicatorPath.moveTo(icon.bounds.left.toFloat(), y.toFloat())
        indicatorPath.lineTo(icon.bounds.left + icon.bounds.width() / 2f, icon.bounds.top.toFloat())
        indicatorPath.lineTo(icon.bounds.right.toFloat(), y.toFloat())
        indicatorPath.lineTo(icon.bounds.left + icon.bounds.width() / 2f, icon.bounds.bottom.toFloat())
        indicatorPath.close()
        canvas.drawPath(indicatorPath, shadowPaint)
        icon.draw(canvas)
    }

    /**
     * Prefers a selected NLETrackSlot's start time, then a selected NLECommonKeyframe's LIZ(),
     * both divided by 1000. Any other selection, or none, gives null.
     */
    fun currentFrameTime(): Long? {
        val node = host.selectedNode
        return (node as? NLETrackSlot)?.startTime?.div(1000) ?: (host.selectedNode as? NLECommonKeyframe)
            ?.let {
                it.LIZ() / 1000
            }
    }
}
