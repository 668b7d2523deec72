/*
 * Handles pinch-zoom and one-finger panning of a gesture view in landscape, keeping its scaled
 * content inside horizontal bounds and the screen height. The constructor sets leftBound,
 * rightBound and offsetLimit from the screen width, the side bar setting and the layout direction,
 * and onSplitScreenChanged shifts them later. The scale detector drives onScaleStart, onScroll and
 * onScaleEnd, while onTouch handles drags and finger changes. Both paths read the same bounds
 * array, which updateBounds refreshes from contentView before each decision. getGestureState
 * classifies the content as normal size, filling the bounds, or neither, and onScaleEnd and
 * zoomToFill animate to match.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs
import kotlin.math.sqrt
import runnable.ActivityPostRunnable
import runnable.ResetPositionRunnable
import runnable.ScaleEndRunnable

class LandscapePinchController(
    gestureView: View,
    hostView: View?,
    listener: GestureScaleListener
) : PinchZoomListenerBase(gestureView, hostView, listener) {
    /**
     * Last touch point. ACTION_MOVE overwrites it after each applied drag, so each move's delta is
     * relative to the previous event, not to the gesture start.
     */
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Distance between the first two fingers when the second one landed. It is compared with the
     * live spacing to spot an inward pinch before any zoom.
     */
    var pinchSpacing = 0f
    /**
     * Set at ACTION_DOWN, and secondPointer when the second pointer lands. getPointerSpacing reads
     * their pointerIndex for X, falling back to 0 and 1 when they are unset.
     */
    var firstPointer: PointerInfo? = null
    var secondPointer: PointerInfo? = null
    /**
     * Becomes true once a one-finger drag exceeds the touch slop. Later moves then skip the slop
     * check until ACTION_UP or ACTION_CANCEL clears it.
     */
    var pinching: Boolean = false
    /**
     * Turned off as soon as any extra finger lands and back on only at ACTION_UP or ACTION_CANCEL.
     * A gesture that ever had two fingers therefore never pans or settles in onTouch.
     */
    var allowMove = true
    /**
     * First child of hostView that is a PreviewView2 or FlagAwareView. It is null when hostView is
     * not a ViewGroup or has no such child; then updateBounds does nothing and getGestureState
     * always returns -1.
     */
    var contentView: View? = when {
        hostView is ViewGroup -> {

            var target: View? = null
            for (i in 0 until hostView.childCount) {
                if (hostView.getChildAt(i) is PreviewView2 || hostView.getChildAt(i) is FlagAwareView) {
                    target = hostView.getChildAt(i)
                    break
                }
            }
            target
        }
        else -> null
    }
    var maskView: View? = null
    /**
     * Cleared in onScaleStart and restored on ACTION_POINTER_UP with at most two pointers. While
     * it is false, onScaleChanged leaves the pager's touch handling alone.
     */
    var scaleEnabled = true
    val locationHolder by lazy { IntArray(2) }
    /**
     * Content edges in screen pixels, stored as [left, right, top, bottom] and written by
     * updateBounds.
     */
    val boundsHolder by lazy { FloatArray(4) }
    val edgeMarginHolder by lazy { DisplayUtils3.dp2Px(12f).toFloat() }
    val snapThresholdHolder by lazy { DisplayUtils3.dp2Px(12f).toFloat() }
    /**
     * Declared nullable so that onTouch can fall back to 8dp.
     */
    val slopHolder: Int? by lazy { ViewConfiguration.get(gestureView.context).scaledTouchSlop }
    val heightHolder by lazy { Resources.getSystem().displayMetrics.heightPixels }
    val stepHolder by lazy { DisplayUtils3.dp2Px(70f) }
    val vibratorHelper by lazy { VibratorHelper3(gestureView) }
    /**
     * offsetLimit is the content width animateScale aims for. leftBound and rightBound are the
     * horizontal screen coordinates that the scaled content is clamped and snapped to.
     */
    var offsetLimit: Int = 0
    var leftBound: Int = 0
    var rightBound: Int = 0

    /**
     * Example: LTR layout, 2400px width, 210px step, side bar shown. This gives leftBound 0 and
     * offsetLimit and rightBound 2190. In RTL with an 80px status bar, sideOffset is 290, giving
     * leftBound 290, offsetLimit 2110 and rightBound 2400.
     */
    init {
        val activity = HostPageUtil.getActivityOrTop(hostView?.context, false)
        var screenWidth = ScreenSizeUtils.getScreenWidth()
        // A display cutout adds the status bar height to the usable width.
        if (CutoutUtils.hasDisplayCutout(activity)) {
            screenWidth += DisplayUtils3.getStatusBarHeight()
        }
        if (DisplayUtils3.isRtl()) {
            var sideOffset = 0
            if (LandscapeSettings.HIDE_SIDE_BAR.getValue() != true) {
                updateMaskView(true)
                sideOffset = getOffsetStep() + DisplayUtils3.getStatusBarHeight()
            }
            leftBound = sideOffset
            offsetLimit = screenWidth - sideOffset
            rightBound = screenWidth
        } else {
            leftBound = 0
            if (LandscapeSettings.HIDE_SIDE_BAR.getValue() == true) {
                offsetLimit = screenWidth
            } else {
                offsetLimit = screenWidth - getOffsetStep()
                screenWidth -= getOffsetStep()
            }
            rightBound = screenWidth
        }
    }


    fun getSnapThreshold() = snapThresholdHolder

    fun getEdgeMargin() = edgeMarginHolder

    fun getBounds() = boundsHolder

    fun getOffsetStep() = stepHolder

    fun getContainerHeight() = heightHolder

    /**
     * Uses the same step as the constructor. In RTL, entering split screen narrows offsetLimit by
     * the step plus the status bar height and moves leftBound to that width; leaving returns
     * leftBound to 0. In LTR, offsetLimit and rightBound both shrink or grow by the step. Repeated
     * calls with the same flag shift the values again each time.
     */
    override fun onSplitScreenChanged(isSplitScreen: Boolean) {
        super.onSplitScreenChanged(isSplitScreen)
        if (DisplayUtils3.isRtl()) {
            if (isSplitScreen) {
                offsetLimit = offsetLimit - getOffsetStep() - DisplayUtils3.getStatusBarHeight()
                leftBound = getOffsetStep() + DisplayUtils3.getStatusBarHeight()//这个偏移量是左侧横向主题模式下的黑色条的宽度
            } else {
                offsetLimit = offsetLimit + getOffsetStep() + DisplayUtils3.getStatusBarHeight()
                leftBound = 0
            }
            updateMaskView(isSplitScreen)
        } else {
            if (isSplitScreen) {
                offsetLimit = offsetLimit - getOffsetStep()
                rightBound = rightBound - getOffsetStep()
            } else {
                offsetLimit = offsetLimit + getOffsetStep()
                rightBound = rightBound + getOffsetStep()
            }
        }

    }

    override fun zoomToFill() {
        super.zoomToFill()
        // Content already within snap distance of both bounds needs no animation.
        if (getGestureState() == 1) return
        updateBounds()
        animateScale()
    }

    /**
     * Animates to the scale at which the content width equals offsetLimit. currentScale cancels
     * out, so with offsetLimit 2000 and 1000px-wide content the target is 2.0 at any current
     * scale. ScaleEndRunnable gets that scale when the animation finishes. A zero width or missing
     * contentView leaves the view untouched.
     */
    fun animateScale() {
        val contentViewWidth = contentView?.width?.toFloat() ?: 0f
        if (contentViewWidth <= 0f) return
        val scaleX = offsetLimit / (contentViewWidth * currentScale) * currentScale
        val scaleY = scaleX
        gestureView?.animate()
            ?.setInterpolator(DecelerateInterpolator())
            ?.scaleX(scaleX)
            ?.scaleY(scaleY)
            ?.withEndAction(ScaleEndRunnable(scaleX, this))
            ?.start()
    }

    /**
     * Bounds are the content's on-screen position plus its size times currentScale. For example,
     * left 100, width 1000 and scale 1.5 give right 1600. Callers read getBounds() right after
     * calling this.
     */
    fun updateBounds() {
        val view = contentView ?: return
        view.getLocationOnScreen(locationHolder)
        val left = locationHolder[0]
        val right = left + (view.width * currentScale).toInt()
        getBounds()[0] = left.toFloat()
        getBounds()[1] = right.toFloat()
        val top = locationHolder[1]
        val bottom = top + (view.height * currentScale).toInt()
        getBounds()[2] = top.toFloat()
        getBounds()[3] = bottom.toFloat()
    }

    /**
     * Acts only when already scaled. currentScale is set to 1 immediately, while the view is still
     * animating back, so code that reads it before PinchResetRunnable runs already sees 1.
     */
    override fun resetToScale(forced: Boolean, reason: ExitReason2) {
        if (!isScaled) {
            return
        }
        InnerLog.protectReserveLog("LivePinch", "reset reason = ${reason.getReason()}")

        gestureView?.animate()
            ?.translationX(0f)
            ?.translationY(0f)
            ?.setInterpolator(DecelerateInterpolator())
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.withEndAction(PinchResetRunnable(forced, this, reason))
            ?.start()
        setCurrentScale(1f)
    }

    // -1: no snapping, 0: back to normal size, 1: content fills the width between the bounds
    fun getGestureState(): Int {
        // The fill state needs both the left and right content edges within the snap threshold of
        // leftBound and rightBound; vertical edges are not checked. Bounds are refreshed only once
        // the scale passes the threshold.
        if (contentView == null) return -1
        if (currentScale <= 1.1000000014901161) {
            return 0
        }
        updateBounds()
        return if (leftBound - getSnapThreshold() <= getBounds()[0] && getBounds()[0] <= leftBound + getSnapThreshold()
            && rightBound - getSnapThreshold() <= getBounds()[1] && getBounds()[1] <= rightBound + getSnapThreshold()
        ) {
            1
        } else -1
    }

    /**
     * State 0 animates back to identity and vibrates. State 1 snaps to fill the width and
     * vibrates. Any other state only reports the finished scale with state -1.
     */
    override fun onScaleEnd() {
        when (getGestureState()) {
            0 -> {
                gestureView?.animate()
                    ?.translationX(0f)
                    ?.translationY(0f)
                    ?.setInterpolator(DecelerateInterpolator())
                    ?.scaleX(1f)
                    ?.scaleY(1f)
                    ?.withEndAction(ResetPositionRunnable(this))
                    ?.start()
                vibratorHelper.vibrate()

            }
            1 -> {
                animateScale()
                vibratorHelper.vibrate()
            }
            else -> callback.onScaleFinished(currentScale, -1, false)
        }
    }

    override fun onScroll(detector: PinchScaleDetector): Boolean {
        val view = gestureView ?: return false
        // Before any zoom, an inward pinch pins the scale at 1 and declines the event, so the view
        // cannot shrink below its original size. For example, a span going from 300 to 270 gives a
        // ratio of 0.9.
        if (!isScaled) {
            val previousSpan = detector.previousSpan
            if (previousSpan > 0 && detector.currentSpan / previousSpan < 1f) {
                setCurrentScale(1f)
                return false
            }
        }
        // After the base class applies the scale, the view is translated so the content leaves no
        // gap on one side while it still overflows on the other.
        super.onScroll(detector)
        updateBounds()

        // Left edge inside and right edge past rightBound: shift left by overLeft if that fits
        // within the overflow; otherwise split the leftover gap. With bounds 0 and 2190, left 400
        // and right 2500 give outBound 310 and moveX 355, ending at 45 and 2145 with equal gaps.
        if (getBounds()[0] >= leftBound && getBounds()[1] > rightBound) {
            val outBound = getBounds()[1] - rightBound
            val overLeft = getBounds()[0] - leftBound
            //刚好移动到左边起点，偏移量为 overLeft
            val moveX = if (overLeft <= outBound) {
                overLeft
            } else {
                //留一半给左边，留一半给右边.向左移动
                (overLeft - outBound) / 2 + outBound
            }
            view.translationX = view.translationX - moveX
        } else if (getBounds()[0] > leftBound && getBounds()[1] < rightBound) {
            view.translationX = view.translationX - ((getBounds()[0] - leftBound) + (getBounds()[1] - rightBound)) / 2
        } else if (getBounds()[0] < leftBound && getBounds()[1] <= rightBound) {
            val outBound = abs(getBounds()[0] - leftBound)
            val overRight = abs(getBounds()[1] - rightBound)
            //刚好移动到右边起点，偏移量为 overRight
            val moveX = if (outBound >= overRight) {
                overRight
            } else {
                (overRight - outBound) / 2 + outBound
            }
            view.translationX = view.translationX + moveX
        }

        // The same three cases apply vertically, with 0 and the screen height as bounds.
        if (getBounds()[2] >= 0 && getBounds()[3] > getContainerHeight()) {
            val outBound = getBounds()[3] - getContainerHeight()
            val overTop = getBounds()[2] - 0
            //刚好移动到上边起点，偏移量为 overTop
            val moveY = if (overTop <= outBound) {
                overTop
            } else {
                //留一半给上面，留一半给下边
                (overTop - outBound) / 2 + outBound
            }
            view.translationY = view.translationY - moveY
        } else if (getBounds()[2] > 0 && getBounds()[3] < getContainerHeight()) {
            view.translationY = view.translationY - ((getBounds()[2] - 0) + (getBounds()[3] - getContainerHeight())) / 2
        } else if (getBounds()[2] < 0 && getBounds()[3] <= getContainerHeight()) {
            val outBound = abs(getBounds()[2] - 0)
            val overBottom = abs(getBounds()[3] - getContainerHeight())
            //刚好移动到下边起点，偏移量为 overBottom
            val moveY = if (outBound >= overBottom) {
                overBottom
            } else {
                (overBottom - outBound) / 2 + outBound
            }
            view.translationY = view.translationY + moveY
        }

        // Listeners get state 1 while the content is within snap distance of both bounds, and -1
        // otherwise.
        if (getGestureState() == 1) {
            callback.onScaleUpdated(currentScale, 1)
        } else {
            callback.onScaleUpdated(currentScale, -1)
        }
        return true
    }


    /**
     * Starting a pinch takes touch handling away from the pager and resets the listener's gesture
     * state before the base class starts scaling.
     */
    override fun onScaleStart(detector: PinchScaleDetector) {
        scaleEnabled = false
        setTouchInterceptEnabled(false)
        callback.onGestureReset()
        super.onScaleStart(detector)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // One-finger drags apply only once zoomed and only in gestures that never had a
                // second finger.
                if (event.pointerCount < 2 && isScaled && allowMove) {
                    var deltaX = event.x - downX
                    var deltaY = event.y - downY
                    val distance = sqrt(deltaX * deltaX + deltaY * deltaY)
                    if (!pinching) {
                        val slop = slopHolder ?: DisplayUtils3.dp2Px(8f)
                        if (distance <= slop) return false
                    }
                    pinching = true
                    val view = gestureView
                    if (view != null) {
                        updateBounds()

                        val left = getBounds()[0]
                        val top = getBounds()[2]
                        // Horizontal drag happens only when the content overflows the bounds. The
                        // delta is clamped so the left edge stops at leftBound plus the edge
                        // margin and the right edge at rightBound minus it. With leftBound 0,
                        // margin 36, left -50 and deltaX 100, deltaX becomes 86 and the left edge
                        // lands at 36.
                        if (left < leftBound || getBounds()[1] > rightBound) {
                            if (left + deltaX >= leftBound + getEdgeMargin()) {
                                deltaX = leftBound + getEdgeMargin() - left
                            } else if (getBounds()[1] + deltaX <= rightBound - getEdgeMargin()) {
                                deltaX = rightBound - getEdgeMargin() - getBounds()[1]
                            }
                        } else
                            deltaX = 0F

                        // Vertical drag follows the same rule against 0 and the screen height.
                        if (top < 0 || getBounds()[3] > getContainerHeight()) {
                            if (top + deltaY >= getEdgeMargin()) {
                                deltaY = getEdgeMargin() - top
                            } else if (getBounds()[3] + deltaY <= getContainerHeight() - getEdgeMargin()) {
                                deltaY = getContainerHeight() - getEdgeMargin() - getBounds()[3]
                            }
                        } else
                            deltaY = 0F


                        view.translationX = view.translationX + deltaX
                        view.translationY = view.translationY + deltaY
                    }
                    callback.onTranslationChanged()
                    downY = event.y
                    downX = event.x
                    return true
                } else if (event.pointerCount >= 2 && !isScaled && getPointerSpacing(event) - pinchSpacing < 0) { //非放大状态，监听变大
                    return false
                }
                // Consumes the move when zoomed, while two or more fingers are down, or after a
                // second finger has landed in this gesture.
                return isScaled || event.pointerCount >= 2 || !allowMove
            }
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                firstPointer = PointerInfo(event)
                return false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {

                    secondPointer = PointerInfo(event)

                    pinchSpacing = getPointerSpacing(event)
                }
                allowMove = false
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // At release after a one-finger pan, content that no longer covers both bounds and
                // the full height is animated back by the gap on one side. Nothing moves
                // vertically when the content overflows both top and bottom.
                if (isScaled && allowMove && gestureView != null) {
                    updateBounds()
                    val left = getBounds()[0]
                    val top = getBounds()[2]
                    if (left <= leftBound && top <= 0 && getBounds()[3] >= getContainerHeight() && getBounds()[1] >= rightBound) {
                        //铺满状态，无需调整
                    } else {
                        var translateX = 0f
                        var translateY = 0f
                        if (top < 0 || getBounds()[3] > getContainerHeight()) {
                            if (top < 0 && getBounds()[3] > getContainerHeight()) {
                                translateY = 0f
                            } else if (top > 0) {
                                translateY = -top
                            } else if (getBounds()[3] < getContainerHeight()) {
                                translateY = getContainerHeight() - getBounds()[3]
                            }
                        }
                        if (left >= leftBound && getBounds()[1] <= rightBound) translateX = 0f else if (left > leftBound) translateX =
                            leftBound - left else if (getBounds()[1] < rightBound) translateX =
                            rightBound - getBounds()[1]
                        gestureView?.animate()?.translationXBy(translateX)
                            ?.translationYBy(translateY)
                            ?.setInterpolator(DecelerateInterpolator())
                            ?.start()
                    }
                }

                // Listeners hear about the translation once more at release, but only if the drag
                // passed the slop.
                if (pinching) callback.onTranslationChanged()
                pinching = false
                allowMove = true

                return false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the finger being lifted, so this fires when at most
                // one finger remains.
                if (event.pointerCount <= 2) {
                    scaleEnabled = true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Euclidean distance between the first two pointers; with fewer than two pointers it is 0.
     */
    fun getPointerSpacing(event: MotionEvent): Float {
        if (event.pointerCount < 2) {
            return 0f
        }

        val deltaX = event.getX(firstPointer?.pointerIndex ?: 0) - event.getX(
            secondPointer?.pointerIndex ?: 1
        )
        val deltaY = event.getY(0) - event.getY(1)

        return sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()
    }

    /**
     * Ignored between onScaleStart and the matching pointer-up.
     */
    override fun onScaleChanged(scale: Float) {
        if (!scaleEnabled) return

        // the pager only gets its touch handling back at the original scale
        setTouchInterceptEnabled(scale == 1f)
    }

    /**
     * Applies only to right-to-left layouts. Entering split screen adds a black view, as wide as
     * the status bar, at the end edge of the activity's decor view; that view is created once and
     * reused. Leaving split screen posts ActivityPostRunnable on the gesture view. Any exception
     * is logged rather than thrown.
     */
    fun updateMaskView(isSplitScreen: Boolean) {
        if (!DisplayUtils3.isRtl()) {
            return
        }
        try {
            if (isSplitScreen) {
                val activity =
                    HostPageUtil.getActivityOrTop(gestureView?.context, false)
                        ?: return
                val width = DisplayUtils3.getStatusBarHeight()
                if (maskView == null) {
                    maskView = View(activity)
                    val layoutParams =
                        FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT)
                    layoutParams.gravity = Gravity.END
                    maskView?.background = ColorDrawable(Color.BLACK)
                    maskView?.layoutParams = layoutParams
                    maskView?.visibility = View.VISIBLE
                }
                val window = activity.window
                val decorView =
                    (window?.decorView as? ViewGroup)
                        ?: return
                decorView.addView(maskView)
            } else {
                val activity =
                    HostPageUtil.getActivityOrTop(gestureView?.context, false)
                        ?: return
                gestureView?.let { HandlerHook.viewPost(it, ActivityPostRunnable(activity, this)) }
            }
        } catch (e: Exception) {
            InnerLog.logException("LandScapePinchGestureListener", e)
        }
    }

    /**
     * Runs updateMaskView(false) after the base release, which in RTL posts the same runnable as
     * leaving split screen.
     */
    override fun release() {
        super.release()
        updateMaskView(false)
    }

    /**
     * Does nothing unless pagerView is a RoomPager. Enabling restores the pager to wasEnabled;
     * disabling turns it off.
     */
    fun setTouchInterceptEnabled(enable: Boolean) {

        if (pagerView !is RoomPager) return
        (pagerView as? ViewGroup)?.requestDisallowInterceptTouchEvent(!enable)
        if (enable)
            (pagerView as RoomPager).isEnabled = wasEnabled
        else
            (pagerView as RoomPager).isEnabled = enable
        (pagerView as ViewGroup).requestDisallowInterceptTouchEvent(false)
    }


}
