/*
 * Lifts a target view into a floating wrapper while the user pinches with two fingers, moves and
 * scales the wrapper with the fingers, and animates it back when the gesture ends. onTouch drives
 * the work: it feeds the ScaleGestureDetector, whose listener clamps and applies the scale, then
 * moves the view into the wrapper on the second finger down, tracks the finger midpoint on move
 * and starts the return animation on any up or cancel. state is shared by onTouch and the scale
 * listener, and both act only in ZOOM. resetZoom moves the wrapper's first child back into
 * parentGroup and makes parentGroup visible again.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import app.callbacks.ZoomAnimatorListener
import app.callbacks.ZoomRunnable
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings

/**
 * parentGroup normally holds targetView, overlayGroup receives the backdrop and wrapper during a
 * zoom, and canScale picks which return animation runs on release.
 */
class PinchZoomTouchListener(
    val targetView: View,
    val parentGroup: ViewGroup,
    val overlayGroup: ViewGroup,
    val callback: ZoomController2,
    val touchListener: TouchEventListener3,
    val canScale: Boolean
) : View.OnTouchListener {

    companion object {
        /**
         * Both limits are read once, when the companion is initialised; with SettingsGate off the
         * scale range is 1.0 to 4.0.
         */
        @JvmField
        val MIN_SCALE = if (SettingsGate.isEnabled()) PinchToClearModeSettings.getConfig().minScale else 1.0f

        @JvmField
        val MAX_SCALE = if (SettingsGate.isEnabled()) PinchToClearModeSettings.getConfig().maxScale else 4.0f

        // Stores the midpoint of the two pointers in f.
        @JvmStatic
        fun computeMidpoint(event: MotionEvent, f: PointF) {
            // With any pointer count other than two, f is left unchanged, so callers keep the
            // previous point.
            if (event.pointerCount == 2) {
                val x = event.getX(0) + event.getX(1)
                val y = event.getY(0) + event.getY(1)
                f.set(x / 2, y / 2)
            }
        }
    }

    var scale = 1.0f
    /**
     * When enabled is false, onTouch returns false and changes no state; when attached is false,
     * gestures are skipped but events still reach touchListener.
     */
    var enabled = true
    var attached = true
    var state = GestureState.IDLE
    /**
     * Kept so that a new two-finger press or a later release can cancel a return animation that is
     * still running.
     */
    var scaleAnimator: ValueAnimator? = null
    var startPoint = PointF()
    var currentPoint = PointF()
    var originPoint = PointF()

    /**
     * resetZoom does nothing unless this is true, and it sets it back to false when done.
     */
    var isSettling = false
    val context = targetView.context

    val wrapperLazy = LazyFactory2.createLazy<FrameLayout> {
        FrameLayout(parentGroup.context)
    }

    /**
     * Backdrop added to overlayGroup just before the wrapper, so it is drawn underneath the zoomed
     * view.
     */
    val zoomTargetLazy =
        LazyFactory2.createLazy<View> {
            View(context).apply {
                setBackgroundResource(0)
                setBackgroundColor("#66000000".toColorInt())
                setOnTouchListener(PassThroughTouchListener4.INSTANCE)
            }
        }

    val scaleListenerLazy =
        LazyFactory2.createLazyWithMode<ScaleGestureDetector.SimpleOnScaleGestureListener>(LazyMode.NONE) {
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    if (state != GestureState.ZOOM) {
                        return true
                    }
                    // The factor multiplies the running scale, e.g. 3.5 times 1.2 gives 4.2, which
                    // is clamped to MAX_SCALE (4.0 with the gate off).
                    scale *= detector.scaleFactor
                    if (scale < MIN_SCALE) {
                        scale = MIN_SCALE
                    }
                    if (scale > MAX_SCALE) {
                        scale = MAX_SCALE
                    }
                    getWrapper().scaleX = scale
                    getWrapper().scaleY = scale
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // The detector is fed before the action switch in onTouch, so if it begins
                    // scaling on the same event, state is already ZOOM and the ACTION_POINTER_DOWN
                    // detach block is skipped.
                    if (state == GestureState.IDLE) {
                        state = GestureState.ZOOM
                        callback.onZoomStart()
                    }
                    return super.onScaleBegin(detector)
                }
            }
        }
    val scaleDetectorLazy =
        LazyFactory2.createLazyWithMode<ScaleGestureDetector>(LazyMode.NONE) {
            ScaleGestureDetector(context, scaleListenerLazy.value).apply {
                isQuickScaleEnabled = false
            }
        }

    init {
        ViewBinder9.bind(parentGroup, ComponentRegistry10.defaultFeature.value as ViewFeature)
    }

    fun getWrapper(): FrameLayout = wrapperLazy.value

    fun resetZoom() {
        if (!isSettling) {
            return
        }
        val wrapper = getWrapper()
        wrapper.animate().cancel()
        parentGroup.requestDisallowInterceptTouchEvent(false)
        val value = zoomTargetLazy.value
        if (overlayGroup.indexOfChild(value) != -1) {
            ViewUtils5.removeView(value, overlayGroup)
        }
        if (overlayGroup.indexOfChild(wrapper) != -1) {
            ViewUtils5.removeView(wrapper, overlayGroup)
        }
        // Only the child at index 0 is restored, and it is inserted at index 0 of parentGroup.
        if (wrapper.childCount > 0) {
            callback.onRestore()
            val childAt = wrapper.getChildAt(0)
            if (childAt != null) {
                ViewUtils5.detachView(childAt, wrapper)
                parentGroup.addView(childAt, 0)
            }
        }
        // 0 is View.VISIBLE, which undoes the INVISIBLE set when the zoom started.
        ViewUtils5.setVisibility(0, parentGroup)
        scale = 1.0f
        currentPoint = PointF()
        startPoint = PointF()
        isSettling = false
        state = GestureState.IDLE
        callback.onZoomReset()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!enabled) {
            return false
        }
        if (attached) {
            // While settling, or with three or more pointers, the detector gets no events, so the
            // scale stays fixed.
            if ((!isSettling) && (event.pointerCount <= 2)) {
                scaleDetectorLazy.value.onTouchEvent(event)
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if ((state == GestureState.ZOOM) && (event.pointerCount == 2)) {
                        // The wrapper keeps the fingers' offset, for example start midpoint
                        // (500,800), current (520,780) and origin (0,200) give (20,180).
                        computeMidpoint(event, currentPoint)
                        currentPoint.x -= startPoint.x
                        currentPoint.y -= startPoint.y
                        currentPoint.x += originPoint.x
                        currentPoint.y += originPoint.y
                        ViewUtils5.setX(getWrapper(), currentPoint.x)
                        ViewUtils5.setY(getWrapper(), currentPoint.y)
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the move from IDLE to exactly two pointers starts a zoom, so a third
                    // finger does not detach the view again.
                    if ((state == GestureState.IDLE) && (event.pointerCount == 2)) {
                        state = GestureState.ZOOM
                        computeMidpoint(event, startPoint)
                        val view2 = parentGroup
                        scaleAnimator?.cancel()
                        callback.onZoomStart()
                        view2.requestDisallowInterceptTouchEvent(true)
                        ViewUtils5.setLayoutParams(
                            getWrapper(),
                            ViewGroup.LayoutParams(view2.width, view2.height)
                        )
                        ViewUtils5.removeView(targetView, view2)
                        // The check avoids adding targetView twice if it is still inside the
                        // wrapper from an earlier gesture.
                        if (getWrapper().indexOfChild(targetView) < 0) {
                            getWrapper().addView(targetView)
                        }
                        val intArray = IntArray(2)
                        // Window coordinates place the wrapper exactly over parentGroup's old spot
                        // inside overlayGroup.
                        view2.getLocationInWindow(intArray)
                        originPoint =
                            PointF(intArray[0].toFloat(), intArray[1].toFloat())
                        ViewUtils5.setX(getWrapper(), originPoint.x)
                        ViewUtils5.setY(getWrapper(), originPoint.y)
                        val viewGroup = overlayGroup
                        // Android allows a view only one parent, and addView throws if it already
                        // has one, so the backdrop and wrapper are removed from any earlier parent
                        // first.
                        val overlayParent = zoomTargetLazy.value.parent as? ViewGroup
                        if (overlayParent != null) {
                            ViewUtils5.removeView(zoomTargetLazy.value, overlayParent)
                        }
                        viewGroup.addView(zoomTargetLazy.value)
                        val wrapperParent = getWrapper().parent as? ViewGroup
                        if (wrapperParent != null) {
                            ViewUtils5.removeView(getWrapper(), wrapperParent)
                        }
                        viewGroup.addView(getWrapper())
                        // 4 is View.INVISIBLE, which hides parentGroup while keeping its layout
                        // space.
                        ViewUtils5.setVisibility(4, view2)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    if (state == GestureState.ZOOM) {
                        state = GestureState.IDLE
                        // The callback value is added to the target y, e.g. origin y 200 plus 50
                        // gives 250; without canScale the offset is 0 and the wrapper returns to
                        // 200.
                        val valueOf = if (canScale) callback.getScale() else null
                        val floatValue = valueOf ?: 0.0f
                        callback.onZoomEnd()
                        val parentHeight = originPoint.y + floatValue
                        // The ValueAnimator path runs only when canScale holds and the wrapper is
                        // not screen-wide; otherwise the view property animation below moves the
                        // wrapper back to scale 1.
                        if (canScale && (getWrapper().width != CcdcOcrUtils.getScreenWidth())) {
                            scaleAnimator?.cancel()
                            val x = getWrapper().x
                            val y = getWrapper().y
                            val scaleX = getWrapper().scaleX
                            val scaleY = getWrapper().scaleY
                            val width = getWrapper().width
                            val objectAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                            objectAnimator.interpolator = DecelerateInterpolator()
                            // The animator runs from 0 to 1, and the start position, scales and
                            // width are captured here so each update can interpolate from them to
                            // parentHeight.
                            objectAnimator.addUpdateListener(
                                LayoutScaleAnimator(
                                    this,
                                    x,
                                    y,
                                    parentHeight,
                                    scaleX,
                                    scaleY,
                                    width
                                )
                            )
                            objectAnimator.addListener(ZoomAnimatorListener(this, 6))
                            objectAnimator.start()
                            scaleAnimator = objectAnimator
                        } else {
                            val withEndAction = getWrapper().animate().x(originPoint.x)
                                .y(parentHeight).scaleX(1.0f).scaleY(1.0f)
                                .setInterpolator(DecelerateInterpolator())
                                .withStartAction(ZoomRunnable(this, 133))
                                .withEndAction(ZoomRunnable(this, 134))
                            withEndAction.start()
                        }
                    }
                }
            }
        }
        // Every event still reaches touchListener while enabled, and returning true consumes it.
        touchListener.onTouchEvent(event)
        return true
    }
}
