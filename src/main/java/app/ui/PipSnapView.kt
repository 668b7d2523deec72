/*
 * Implements a draggable floating container that follows the finger and, on release, either snaps
 * to the nearer horizontal side of a safe area, slides off-screen past that side, or simply
 * reports the drag. onInterceptTouchEvent records the touch-down origin and claims the gesture
 * once movement exceeds 10 pixels. onTouchEvent then moves the view, feeds a velocity tracker and
 * decides the release outcome. Drag metrics accumulate in private fields, are packed by
 * buildParams into a map for onMoveCallback, and are reset by clearDragState. release tears down
 * the tracker, animator and callbacks, and runs on detach.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

import com.bytedance.ies.abmock.SettingsManager

import kotlin.math.abs

import unnamed.EcSvPipConfig
import unnamed.EcSvPipFeatureSwitchesModel
import unnamed.PipFeatureGate

class PipSnapView : FrameLayout {
    companion object {
        /**
         * Splits the safe rectangle at its integer midpoint, so points exactly on a midline fall
         * into the right or bottom half. Example: safe 0,0,100,200 gives midpoint (50,100), so
         * (50,40) is top-right and (10,100) is bottom-left. Either argument null yields unknown.
         */
        fun quadrantOf(safe: Rect?, point: Point?): String {
            if (point == null || safe == null) return "unknown"
            val mx = safe.left + safe.width() / 2
            val my = safe.top + safe.height() / 2
            return when {
                point.x < mx && point.y < my -> "top-left"
                point.x >= mx && point.y < my -> "top-right"
                point.x < mx && point.y >= my -> "bottom-left"
                else -> "bottom-right"
            }
        }
    }

    /**
     * Finger position inside the view at touch-down, used only to measure the 10-pixel drag
     * threshold in onInterceptTouchEvent.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Distance from the view's left/top to the finger in screen coordinates; subtracting it from
     * rawX/rawY during moves keeps the same point of the view under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Bounds that positions are clamped and snapped into; when null, the parent's full size is
     * used instead.
     */
    var safeArea: Rect? = null
    /**
     * Set once the intercept threshold is crossed; ACTION_UP runs the snap, hide or report logic
     * only when it is true.
     */
    private var dragged = false
    /**
     * Receives the buildParams map when a gesture is reported; release resets it to a no-op.
     */
    var onMoveCallback: (Map<String, Any?>) -> Unit = {}
    var onHiddenCallback: ((PipEdge, Float) -> Unit)? = null
    var onUnhideCallback: ((Map<String, Any?>) -> Unit)? = null

    /**
     * These hold view positions in parent coordinates, not finger positions: start at touch-down,
     * released at finger-up, end when the gesture is reported.
     */
    private var startPoint: Point? = null
    private var endPoint: Point? = null
    private var releasedPoint: Point? = null
    private var touchDownTime: Long = 0L
    private var snappedToEdge: String? = null

    /**
     * Written by snapToEdge only so buildParams can report the pixels travelled and the duration
     * in ms.
     */
    private var snapAnimationDistance = 0f
    private var snapAnimationDuration = 0f

    internal var animating = false

    internal var hidden: Boolean = false

    private var hideMethod: String? = null

    internal var snappedEdge: PipEdge? = null

    private var velocityTracker: VelocityTracker? = null

    private var animator: ViewPropertyAnimator? = null

    /**
     * Clips children to the background's outline, so a rounded background also rounds the content.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        clipToOutline = true
        outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    /**
     * Compares the gap on the left (x) with the gap on the right (parentWidth - x - width); ties
     * go LEFT. Example: parent 1080, view 300 wide at x=400 gives 400 vs 380, so RIGHT. Without a
     * ViewGroup parent it returns NONE.
     */
    private fun getNearestEdge(): PipEdge {
        val parentView = parent as? ViewGroup ?: return PipEdge.NONE
        val parentWidth = parentView.width
        val breadth = width
        val currentX = x
        return if (currentX <= parentWidth - currentX - breadth) PipEdge.LEFT else PipEdge.RIGHT
    }

    /**
     * Fraction of the view's width lying within 0..parent width. Example: width 300 at x=-200 in a
     * 1080 parent leaves 0..100 visible, ratio 0.33. Zero width or no parent yields 0.
     */
    private fun getPiPVisibilityRatio(): Float {
        val parentView = parent as? ViewGroup ?: return 0f
        val screenWidth = parentView.width
        val pipWidth = width

        val visibleLeft = x.coerceAtLeast(0f)
        val visibleRight = (x + pipWidth).coerceAtMost(screenWidth.toFloat())
        val visibleWidth = (visibleRight - visibleLeft).coerceAtLeast(0f)

        val ratio = if (pipWidth > 0) visibleWidth / pipWidth.toFloat() else 0f
        return ratio
    }

    /**
     * Nulling the tracker and animator lets the next gesture obtain fresh ones; the callbacks stay
     * cleared until the owner sets them again.
     */
    fun release() {
        velocityTracker?.recycle()
        velocityTracker = null
        animator?.cancel()
        animator = null
        onMoveCallback = {}
        onHiddenCallback = null
        onUnhideCallback = null
    }

    /**
     * Duration runs from touch-down to now, and is 0 once touchDownTime is cleared. Distance is
     * the truncated Euclidean length between start and end, e.g. (0,0) to (30,40) gives 50.
     * Missing points report 0 coordinates and unknown quadrants; safe_bounds values are null
     * without a safe area.
     */
    fun buildParams(): Map<String, Any?> {
        val currentTime = System.currentTimeMillis()
        val duration = if (touchDownTime > 0L) {
            currentTime - touchDownTime
        } else {
            0L
        }
        val distance = if (startPoint != null && endPoint != null) {
            val dx = (endPoint!!.x - startPoint!!.x).toDouble()
            val dy = (endPoint!!.y - startPoint!!.y).toDouble()
            kotlin.math.sqrt(dx * dx + dy * dy).toInt()
        } else {
            0
        }
        return mapOf(
            "start_quadrant" to quadrantOf(safeArea, startPoint),
            "end_quadrant" to quadrantOf(safeArea, endPoint),
            "distance_in_pixels" to distance,
            "duration_in_ms" to duration,
            "start_coordinates" to mapOf(
                "x" to (startPoint?.x ?: 0),
                "y" to (startPoint?.y ?: 0),
            ),
            "end_coordinates" to mapOf(
                "x" to (endPoint?.x ?: 0),
                "y" to (endPoint?.y ?: 0),
            ),
            "released_coordinates" to mapOf(
                "x" to (releasedPoint?.x ?: 0),
                "y" to (releasedPoint?.y ?: 0),
            ),
            "safe_bounds" to mapOf(
                "width" to safeArea?.width(),
                "height" to safeArea?.height(),
            ),
            "snapped_to_edge" to (snappedToEdge ?: "none"),
            "snap_to_edge_animation_distance" to snapAnimationDistance,
            "snap_to_edge_animation_duration" to snapAnimationDuration,
            "hide_method" to (hideMethod ?: "none"),
        )
    }

    /**
     * Resets the per-gesture fields so the next report starts fresh; callbacks, tracker and
     * animator are left as they are.
     */
    fun clearDragState() {
        startPoint = null
        endPoint = null
        releasedPoint = null
        touchDownTime = 0L
        snappedToEdge = null
        snapAnimationDistance = 0f
        snapAnimationDuration = 0f
        animating = false
        hidden = false
        hideMethod = null
        snappedEdge = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Animates only x so the view sits flush against the chosen side of the safe area, or stays
     * put for INTERRUPTED and NONE. Example: safe right 1040 and width 300 with RIGHT gives x=740.
     * Any earlier animation is cancelled first so two animations don't drive x at once.
     */
    fun snapToEdge(targetEdge: PipEdge) {
        try {
            animator?.cancel()
            val parentView = parent as? ViewGroup ?: return

            val parentWidth = parentView.width
            val breadth = width
            val area = safeArea ?: Rect(0, 0, parentWidth, parentView.height)

            var animationDuration = EcSvPipConfig.pipConfigVars.snapToEdgeAnimationDurationMs
            // A negative configured duration becomes 0, which moves the view at once.
            if (animationDuration < 0) {
                animationDuration = 0L
            }

            // X position
            val destInsideX = when (targetEdge) {
                PipEdge.LEFT -> area.left.toFloat()
                PipEdge.RIGHT -> (area.right - breadth).toFloat()
                PipEdge.INTERRUPTED, PipEdge.NONE -> x
            }

            snapAnimationDistance = kotlin.math.abs(destInsideX - x)
            snapAnimationDuration = animationDuration.toFloat()

            val anim = animate().x(destInsideX).setDuration(animationDuration)
                .setListener(SheetAnimationListener(this, targetEdge))
            animator = anim
            anim.start()
        } catch (_: Exception) {
            clearDragState()
            release()
        }
    }

    /**
     * Claims the gesture from children only once the finger moves more than 10 pixels in either
     * axis, so taps still reach them. Touch-down also captures the offsets and start point that
     * onTouchEvent relies on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if ((SettingsManager.LIZLLL().LJIIIIZZ("ec_sv_pip_feature_switches", EcSvPipFeatureSwitchesModel::class.java, PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL) ?: PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL).enableSnapToEdge && animating) {
                    animate().cancel()
                }

                touchDownX = ev.x
                touchDownY = ev.y
                touchOffsetX = ev.rawX - x
                touchOffsetY = ev.rawY - y
                dragged = false
                // The tracker stays null until the first move obtains it; clearing keeps the
                // instance for reuse.
                velocityTracker?.clear()

                startPoint = Point(x.toInt(), y.toInt())
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = Math.abs(ev.x - touchDownX)
                val moveY = Math.abs(ev.y - touchDownY)

                if (moveX > 10 || moveY > 10) {
                    dragged = true
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true for every event so the view keeps receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val parent = parent as? ViewGroup
        // Falls back to the parent's size, or to the view's own size when there is no ViewGroup
        // parent.
        val safe = safeArea ?: Rect(0, 0, parent?.width ?: width, parent?.height ?: height)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                val w = width
                val h = height
                var nx = event.rawX - touchOffsetX
                var ny = event.rawY - touchOffsetY

                // Clamp to safe area
                val minX = safe.left.toFloat()
                var maxX = (safe.right - w).toFloat()
                // With the gate on, x may range from fully off the left to fully off the right so
                // the view can be pushed out to hide. Example: width 300 in a 1080 parent allows
                // -300..1080. Otherwise x stays inside the safe area; y always does.
                if (PipFeatureGate.isEnabled()) {
                    nx = nx.coerceIn(- w.toFloat(), (parent?.width ?: w).toFloat())
                } else {
                    nx = nx.coerceIn(minX, maxX)
                }
                ny = ny.coerceIn(safe.top.toFloat(), (safe.bottom - h).toFloat())

                ViewPositionHook.beforeSetPosition(this)
                x = nx
                ViewPositionHook.beforeSetPosition(this)
                y = ny
                // Track velocity
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                // Move samples accumulate over the gesture; the tracker is cleared at touch-down.
                // The view follows the finger, so its own coordinates barely change: the tracker
                // gets the screen coordinates.
                val screenEvent = MotionEvent.obtain(event)
                screenEvent.setLocation(event.rawX, event.rawY)
                velocityTracker!!.addMovement(screenEvent)
                screenEvent.recycle()
            }
            MotionEvent.ACTION_UP -> {
                // Only a gesture that crossed the intercept threshold gets release handling; a tap
                // goes straight to performClick.
                if (dragged) {
                    val enableSnapToEdge = (SettingsManager.LIZLLL().LJIIIIZZ("ec_sv_pip_feature_switches", EcSvPipFeatureSwitchesModel::class.java, PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL) ?: PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL).enableSnapToEdge
                    if (enableSnapToEdge || PipFeatureGate.isEnabled()) {
                        val currentX = x.toInt()
                        val currentY = y.toInt()
                        releasedPoint = Point(currentX, currentY)

                        val nearestEdge = getNearestEdge()

                        if (PipFeatureGate.isEnabled()) {
                            // Velocity is in pixels per second from screen samples, and only its
                            // magnitude counts, so either direction can hide. A negative
                            // configured threshold is raised to 0, which makes every release a
                            // quick swipe.
                            velocityTracker?.computeCurrentVelocity(1000)
                            var vX = velocityTracker?.xVelocity ?: 0f
                            vX = abs(vX)
                            val ret = EcSvPipConfig.pipConfigVars.swipeToDismissVelocityThresholdAndroid.coerceAtLeast(0L)
                            val quickSwipe = vX >= ret
                            val visibleRatio = getPiPVisibilityRatio()

                            // A fast swipe or a mostly off-screen view hides it beyond the nearest edge
                            if (quickSwipe || visibleRatio <= .5f) {
                                // When both conditions hold, fast_swipe wins.
                                hideMethod = if (quickSwipe) "fast_swipe" else "drag_to_edge"
                                try {
                                    animator?.cancel()
                                    val parentView = parent as? ViewGroup
                                    if (parentView != null) {
                                        val parentWidth = parentView.width
                                        val breadth = width

                                        // X position
                                        val xOffset = when (nearestEdge) {
                                            PipEdge.LEFT -> (-breadth).toFloat()
                                            PipEdge.RIGHT -> parentWidth.toFloat()
                                            PipEdge.INTERRUPTED, PipEdge.NONE -> x
                                        }

                                        var animationDuration = EcSvPipConfig.pipConfigVars.pipAnimationDurationMs
                                        if (animationDuration < 0) {
                                            animationDuration = 0L
                                        }

                                        // The target lies just outside the parent: -width on the
                                        // left, parent width on the right. After the slide, the
                                        // hidden callback gets the edge and final x, then
                                        // hideToEdge reports and resets.
                                        val anim = animate().x(xOffset).setDuration(animationDuration)
                                            .withEndAction {
                                                onHiddenCallback?.invoke(nearestEdge, x)
                                                hideToEdge(nearestEdge, true)
                                            }
                                        animator = anim
                                        anim.start()
                                    }
                                } catch (_: Exception) {
                                    clearDragState()
                                    release()
                                }
                            } else if ((SettingsManager.LIZLLL().LJIIIIZZ("ec_sv_pip_feature_switches", EcSvPipFeatureSwitchesModel::class.java, PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL) ?: PipFeatureGate.DEFAULT_FEATURE_SWITCH_MODEL).enableSnapToEdge) {
                                snapToEdge(nearestEdge)
                            } else {
                                // Returns early so performClick is not called a second time below.
                                hideToEdge(PipEdge.NONE, false)
                                performClick()
                                return true
                            }
                        } else {
                            // The gate is off but the snap switch is on, so the view always snaps
                            // and no hide check runs.
                            snapToEdge(nearestEdge)
                        }
                    } else {
                        // With neither feature active, the drag is reported where the view was
                        // dropped.
                        endPoint = Point(x.toInt(), y.toInt())
                        onMoveCallback(buildParams())
                        clearDragState()
                    }
                }
                performClick()
            }
            // A cancelled gesture is dropped without any report.
            MotionEvent.ACTION_CANCEL -> {
                clearDragState()
            }
        }
        return true
    }

    /**
     * Records the final position and edge label, reports the whole gesture through onMoveCallback,
     * then resets. With fromClick true, LEFT and RIGHT become left_hidden and right_hidden;
     * otherwise the edge's lowerName is used.
     */
    fun hideToEdge(edge: PipEdge, fromClick: Boolean) {
        endPoint = Point(x.toInt(), y.toInt())
        snappedToEdge = when {
            fromClick && edge == PipEdge.LEFT -> "left_hidden"
            fromClick && edge == PipEdge.RIGHT -> "right_hidden"
            else -> edge.lowerName()
        }
        onMoveCallback(buildParams())
        animator = null
        clearDragState()
    }
}
