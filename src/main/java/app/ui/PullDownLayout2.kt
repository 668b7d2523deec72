/*
 * Tracks one touch gesture at a time and hands it to a replaceable TouchGestureHandler3, which
 * decides on filtering, interception and movement. On each down, onInterceptTouchEvent records the
 * raw start point and translationY, and picks a new manager from managerProvider when the current
 * one is inactive. onInterceptTouchEvent and onTouchEvent then keep deltaX, deltaY and
 * maxMoveDistance current for the manager to read. The velocity tracker is also fed for yVelocity.
 * dispatchTouchEvent clears the per-gesture values after each release.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max

class PullDownLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        ViewBinder.bindView(this, ViewBinderConfigs.defaultConfig)
    }

    /**
     * A MOVE copy of the event is made first. If the manager's onTouchIntercept refuses the event,
     * nothing is dispatched and false is returned, so a refused down leaves the rest of that
     * gesture undelivered to this view.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val moveEvent = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_MOVE }
        if (manager?.onTouchIntercept(event) == false) {
            moveEvent.recycle()
            return false
        }
        val intercepted = super.dispatchTouchEvent(event)

        // A handled down is followed at once by the copied MOVE. The copy carries the down's
        // coordinates, so the manager sees a move with a delta of zero before any real one.
        if (intercepted && manager != null && event?.action == MotionEvent.ACTION_DOWN) {
            // Follow a handled down with a synthetic move.
            super.dispatchTouchEvent(moveEvent)
            moveEvent.recycle()
        } else {
            moveEvent.recycle()
        }

        // Per-gesture values are cleared only after the children and the manager have seen the
        // release, so handlers running on UP still read the gesture's maximum distance.
        if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            maxMoveDistance = 0f
            velocityTracker.clear()
        }

        return intercepted
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.rawX
            downY = ev.rawY
            downTranslationY = translationY
            // A manager that is still open is kept across gestures. Otherwise a fresh one is
            // requested, and the manager setter resets the one it replaces.
            if (manager?.isActive() != true) {
                manager = managerProvider?.invoke()
            }
            velocityTracker.addMovement(ev)
        }
        deltaX = ev.rawX - downX
        deltaY = ev.rawY - downY
        // maxMoveDistance holds the largest vertical distance of the gesture. For example, moves
        // to deltaY 30 and then -10 leave it at 30; handlers compare it with the touch slop to
        // tell a tap from a drag.
        maxMoveDistance = max(abs(deltaY), maxMoveDistance)
        val intercept = manager?.onInterceptTouch(ev) ?: false
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            maxMoveDistance = 0f
            velocityTracker.clear()
        }

        return intercept
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        deltaX = event.rawX - downX
        deltaY = event.rawY - downY
        maxMoveDistance = max(abs(deltaY), maxMoveDistance)

        velocityTracker.addMovement(event)
        val result = manager?.onTouchMove(event) ?: false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            maxMoveDistance = 0f
            velocityTracker.clear()
        }

        return result
    }


    var downTranslationY = 0f
    var deltaX = 0f
    var deltaY = 0f
    var maxMoveDistance = 0f
    /**
     * Starting at Float.MAX_VALUE makes the deltas hugely negative until a down has been recorded.
     */
    var downX = Float.MAX_VALUE
    var downY = Float.MAX_VALUE
    private val velocityTracker: VelocityTracker by lazy { VelocityTracker.obtain() }
    /**
     * The value is in pixels per second, since computeCurrentVelocity is given 1000 ms. It covers
     * only movements since the last release.
     */
    val yVelocity: Float
        get() = velocityTracker.run {
            computeCurrentVelocity(1000)
            velocityTracker.yVelocity
        }
    var manager: TouchGestureHandler3? = null
        set(value) {
            // Swapping in a different manager, or null, resets the previous one before it is
            // dropped.
            if (field != value) {
                field?.reset()
            }
            field = value
        }
    var managerProvider: (() -> TouchGestureHandler3?)? = null
}
