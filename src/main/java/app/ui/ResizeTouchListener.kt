/*
 * Resizes a view while one of its corners is dragged, keeping the aspect ratio of targetView's
 * first measured size. Each move turns the drag into a width change, limits it to Scale60–Scale120
 * of the base width and to the screen edges, applies it, and reports the percent and level. On up,
 * the size snaps to a level's width, stepping to later levels while the screen check rejects it.
 * containerLocation follows the container's screen position as left or top corners move it.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.math.abs

/**
 * onSizeChanged receives position offsets for left and top corners, not sizes.
 */
class ResizeTouchListener(
    val container: ConstraintLayout,
    val targetView: LiveIconView,
    val onLevelChanged: GameDragScaleAction,
    val scaleFinishedListener: (Int, Int, ScaleLevel) -> Unit,
    val onSizeChanged: (Int, Int) -> Unit
) : View.OnTouchListener {

    /**
     * Left and top corners invert the drag deltas, so pulling outward always grows the view;
     * resizeView also reports shifts for these corners.
     */
    var corner = Corner.RIGHT_BOTTOM

    var startRawY = 0
    var startRawX = 0
    var isResizeTouch = false
    var startWidth = 0
    var startHeight = 0
    var currentWidth = 0
    var currentHeight = 0
    var deltaX = 0
    var deltaY = 0
    var scaleLevel = ScaleLevel.Default

    val paddingX: Int = DisplayUtils.dpToPx(12f).toInt()
    val paddingY: Int = DisplayUtils.dpToPx(12f).toInt()
    /**
     * Measured on first use, which is the first move or up event. Later widths and percents are
     * relative to this value, and aspectRatio fixes height as width×ratio.
     */
    val baseWidth: Float by lazy { targetView.measuredWidth.toFloat() }
    val baseHeight by lazy { targetView.measuredHeight }
    val aspectRatio: Float by lazy { baseHeight.toFloat() / baseWidth }

    var screenWidth = 0
    var screenHeight = 0
    val containerLocation = IntArray(2)

    init {
        HandlerHook.viewPost(container, Runnable {
            scaleLevel = ScaleLevel.Default
        })
    }

    /**
     * Returns isResizeTouch, so events are consumed only from a down inside targetView until the
     * up. The up clears the flag and returns false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // When traced is true, every return path below pairs this call with MethodIDManager.LJ.
        val traced = MethodIDManager.LJI(202262)
        if (v == null) {
            if (traced) {
                MethodIDManager.LJ()
            }
            return false
        }
        if (v.context == null) {
            if (traced) {
                MethodIDManager.LJ()
            }
            return false
        }
        if (event != null) {
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val l = v.left
                    val r = v.right
                    val t = v.top
                    val b = v.bottom
                    startRawY = event.rawY.toInt()
                    startRawX = event.rawX.toInt()
                    startWidth = v.measuredWidth
                    startHeight = v.measuredHeight
                    screenWidth = ScreenUtils.getScreenWidth(v.context)
                    screenHeight = ScreenUtils.getScreenHeight(v.context)
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // The hit test checks the event's view-local x and y against targetView's
                    // bounds. Only on a hit is the container's screen position captured for the
                    // edge checks.
                    isResizeTouch = y < targetView.bottom && y > targetView.top
                            && x > targetView.left && x < targetView.right
                    if (isResizeTouch) {
                        container.getLocationOnScreen(containerLocation)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Deltas are measured from the previous event, because startRawX and startRawY
                    // are reset at the end of each move, so the width changes step by step.
                    deltaX = event.rawX.toInt() - startRawX
                    deltaY = event.rawY.toInt() - startRawY
                    if (corner.isLeft()) {
                        deltaX = -deltaX
                    }
                    if (corner.isTop()) {
                        deltaY = -deltaY
                    }
                    if (isResizeTouch) {
                        // Calculate width change first
                        val delta = if (abs(deltaX) > abs(deltaY / aspectRatio)) deltaX else (deltaY / aspectRatio).toInt()
                        currentWidth = startWidth + delta
                        // Keeps the width between Scale60 and Scale120 of baseWidth before the
                        // screen check.
                        if (currentWidth > ScaleLevel.Scale120.ratio * baseWidth) {
                            currentWidth = (ScaleLevel.Scale120.ratio * baseWidth).toInt()
                        } else if (currentWidth < ScaleLevel.Scale60.ratio * baseWidth) {
                            currentWidth = (ScaleLevel.Scale60.ratio * baseWidth).toInt()
                        }
                        currentHeight = (currentWidth * aspectRatio).toInt()
                        // Clamp to screen bounds using the clamp method
                        currentWidth = clamp(currentWidth - startWidth, currentHeight - startHeight, currentWidth, currentHeight)
                        // Recalculate height based on clamped width
                        currentHeight = (currentWidth * aspectRatio).toInt()
                        resizeView(v, currentWidth - startWidth, currentHeight - startHeight, currentWidth, currentHeight)
                        startWidth = currentWidth
                        startHeight = currentHeight
                        scaleLevel = levelForWidth(startWidth)
                        // Percent of base width, so 150 of 200 gives 75.
                        onLevelChanged.invoke((currentWidth * 100 / baseWidth).toInt(), scaleLevel)
                    }
                    startRawY = event.rawY.toInt()
                    startRawX = event.rawX.toInt()
                }
                MotionEvent.ACTION_UP -> {
                    isResizeTouch = false
                    currentWidth = (baseWidth * scaleLevel.ratio).toInt()
                    currentHeight = (currentWidth * aspectRatio).toInt()
                    var clampedWidth = clamp(currentWidth - startWidth, currentHeight - startHeight,
                        currentWidth, currentHeight)
                    // Find a level that doesn't exceed bounds
                    while (currentWidth != clampedWidth) {
                        val newScaleLevel = nextLevel(scaleLevel)
                        if (newScaleLevel == scaleLevel) {
                            // No further level to try
                            break
                        }
                        scaleLevel = newScaleLevel
                        currentWidth = (baseWidth * scaleLevel.ratio).toInt()
                        currentHeight = (currentWidth * aspectRatio).toInt()
                        clampedWidth = clamp(currentWidth - startWidth, currentHeight - startHeight,
                            currentWidth, currentHeight)
                    }
                    // Height follows the chosen level's width
                    currentHeight = (currentWidth * aspectRatio).toInt()
                    resizeView(v, currentWidth - startWidth, currentHeight - startHeight, currentWidth, currentHeight)
                    startWidth = currentWidth
                    startHeight = currentHeight
                    // The level is recomputed from the final width, so it matches the size that
                    // was applied.
                    scaleLevel = levelForWidth(startWidth)
                    onLevelChanged.invoke((currentWidth * 100 / baseWidth).toInt(), scaleLevel)
                    scaleFinishedListener.invoke(currentWidth, currentHeight,scaleLevel)
                }
            }
        }
        val result = isResizeTouch
        if (traced) {
            MethodIDManager.LJ()
        }
        return result
    }

    /**
     * True when the width plus dw, and the height, both fit inside the screen less padding on each
     * side.
     */
    fun fitsInBounds(w: Int, h: Int, dw: Int): Boolean {
        val maxWidth = DisplayUtils.getScreenWidth() - paddingX * 2
        val maxHeight = DisplayUtils.getScreenHeight() - paddingY * 2
        return maxWidth - w - dw >= 0 && maxHeight - h >= 0
    }

    // Returns the width to use: the new width, or the previous one when the grown view would leave the screen.
    fun clamp(dw: Int,dh: Int, curW: Int, curH: Int): Int {
        // Checks the dragged corner's horizontal edge first, then its vertical edge; the first
        // failure returns curW − dw, the width before this step. Example: container x 900, curW
        // 200, screenWidth 1080 and paddingX 24 give 1100 > 1056, so the old width is kept.
        when (corner) {
            Corner.LEFT_BOTTOM,
            Corner.LEFT_TOP -> {
                // Check left boundary for width constraints
                if ((containerLocation[0] - dw) < paddingX) {
                    return curW - dw
                }
            }
            Corner.RIGHT_TOP,
            Corner.RIGHT_BOTTOM -> {
                // Check right boundary for width constraints
                if (containerLocation[0] + curW > screenWidth - paddingX) {
                    return curW - dw
                }
            }
        }
        when (corner) {
            Corner.RIGHT_BOTTOM,
            Corner.LEFT_BOTTOM -> {
                // Check bottom boundary for height constraints
                if (containerLocation[1] + curH > screenHeight - paddingY) {
                    return curW - dw
                }
            }
            Corner.RIGHT_TOP,
            Corner.LEFT_TOP -> {
                // Check top boundary for height constraints
                if ((containerLocation[1] - dh) < paddingY) {
                    return curW - dw
                }
            }
        }
        return curW
    }


    /**
     * Expresses width in tenths of baseWidth (176 of 200 is 8.8 before rounding) and compares it
     * with each level's ratio in tenths. Anything above the midpoint between the Scale120 and
     * Default tenths is Scale120, and anything below Scale70 falls to Scale60. A 0/0 NaN keeps the
     * current level.
     */
    fun levelForWidth(width: Int): ScaleLevel {
        val exactLevel = width * 10f / baseWidth
        if (exactLevel.isNaN()) {
            return scaleLevel
        }
        val d = DimensionUtils.roundToInt(exactLevel.toFloat())
        return when {
            d > (ScaleLevel.Scale120.ratio * 10 + ScaleLevel.Default.ratio * 10).toFloat() / 2 -> ScaleLevel.Scale120
            d >= ScaleLevel.Default.ratio * 10-> ScaleLevel.Default
            d >= ScaleLevel.Scale90.ratio * 10-> ScaleLevel.Scale90
            d >= ScaleLevel.Scale80.ratio * 10-> ScaleLevel.Scale80
            d >= ScaleLevel.Scale70.ratio * 10-> ScaleLevel.Scale70

            else -> ScaleLevel.Scale60
        }
    }

    /**
     * For left or top corners the view grows toward that side, so onSizeChanged receives the
     * negated deltas for the moving edges. containerLocation shifts by the same amounts for later
     * clamp checks. RIGHT_BOTTOM reports nothing.
     */
    fun resizeView(view: View, dw: Int, dh: Int, w: Int, h: Int) {
        when(corner) {
            Corner.LEFT_BOTTOM -> {
                onSizeChanged.invoke(-dw, 0)
                containerLocation[0] -= dw
            }
            Corner.LEFT_TOP -> {
                onSizeChanged.invoke(-dw, -dh)
                containerLocation[0] -= dw
                containerLocation[1] -= dh
            }
            Corner.RIGHT_TOP -> {
                onSizeChanged.invoke(0, -dh)
                containerLocation[1] -= dh
            }
            Corner.RIGHT_BOTTOM -> {
            }
        }
        val layoutParams = view.layoutParams
        layoutParams.width = w
        layoutParams.height = h
        view.applyLayoutParams(layoutParams)
    }

    companion object {
        @JvmStatic
        fun nextLevel(level: ScaleLevel): ScaleLevel {
            val values = ScaleLevel.values()
            // Returns the level after the given one; the last level is returned unchanged
            return if (level.ordinal < ScaleLevel.values().size - 1) {
                for (sl in values) {
                    if (sl == level) {
                        return sl.ordinal.plus(1).elementOrNullIn(values) ?: level
                    }
                }
                level
            } else {
                level
            }
        }
    }
}
