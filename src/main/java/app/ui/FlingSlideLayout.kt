package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.math.abs

class FlingSlideLayout(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorParent(context, attrs, 0) {

    var flingUpLambda: ((Float) -> Unit)? = null

    var flingDownLambda: ((Float) -> Unit)? = null

    var slideDownLambda: (() -> Unit)? = null

    var gestureDetector: GestureDetector? = null

    var downX = 0f
    var downY = 0f
    var deltaY = 0f
    var lastRawY = 0f
    var touchInside = false

    var scrollingChild: RecyclerView? = null

    val viewConfigurationLazy = LazyFactory2.create(
        AwS551S0100000_24(context, 2233))

    val viewConfiguration: ViewConfiguration get() = viewConfigurationLazy.value as ViewConfiguration

    var flingThreshold = (150 * context.resources.displayMetrics.density).toInt()

    var flingSlideDownDeltaY = 150

    val touchSlopLazy = LazyFactory2.create(AwS551S0100000_24(this, 2228))

    private val touchSlop: Int get() = (touchSlopLazy.value as Number).toInt()

    val minimumVelocityLazy = LazyFactory2.create(AwS551S0100000_24(this, 2227))

    private val minimumVelocity: Float get() = (minimumVelocityLazy.value as Number).toFloat()

    val maximumVelocityLazy = LazyFactory2.create(AwS551S0100000_24(this, 2226))

    private val maximumVelocity: Float get() = (maximumVelocityLazy.value as Number).toFloat()

    val velocityTrackerLazy = LazyFactory2.create(AFwS202S0000000_24.`get$arr$`(
        350))

    private val velocityTracker: VelocityTracker get() = velocityTrackerLazy.value as VelocityTracker

    private val swipeRightSpeedLimit: Float get() = minimumVelocity

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchInside = false
                deltaY = 0f
                downX = event.x
                downY = event.y
                lastRawY = event.rawY
                event.rawX
                event.rawX
                event.rawY
                velocityTracker.clear()
                velocityTracker.addMovement(event)
                // Only touches that start inside the visible scrolling child are tracked
                val view = scrollingChild
                touchInside = if (view != null && view.visibility == View.VISIBLE) {
                    val rect = rectPool.acquire() ?: Rect()
                    DescendantRectUtils.getDescendantRect(rect, view, this)
                    val contains = try {
                        rect.contains(event.x.toInt(), event.y.toInt())
                    } catch (e: Throwable) {
                        rect.setEmpty()
                        rectPool.release(rect)
                        throw e
                    }
                    rect.setEmpty()
                    rectPool.release(rect)
                    contains
                } else {
                    false
                }
                if (RtlUtils.isRtl(context))
                    width - event.x
                else
                    event.x
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.y - downY
                val deltaX = if (RtlUtils.isRtl(context)) downX - event.x else event.x - downX
                val distanceX = if (deltaX > 0 && (if ((FlingStyleConfig.style.value as Number).toInt() == 1) {
                        abs(deltaX) * 0.5 > abs(deltaY)
                    } else {
                        abs(deltaX) > abs(deltaY)
                    }) && abs(deltaX) > touchSlop
                ) {
                    deltaX
                } else {
                    null
                }
                if (touchInside) {
                    velocityTracker.addMovement(event)
                    this.deltaY = event.rawY - lastRawY
                    lastRawY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> {
                // Compute the velocity in pixels per second
                val velocity = velocityTracker.let {
                    it.computeCurrentVelocity(1000, maximumVelocity)
                    it.yVelocity to it.xVelocity
                }
                if (touchInside && abs(velocity.first) > minimumVelocity && deltaY > 0) {
                    slideDownLambda?.invoke()
                }
                touchInside = false
                deltaY = 0f
            }
            MotionEvent.ACTION_CANCEL -> {
                touchInside = false
                deltaY = 0f
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(context, FlingGestureListener(this, 1))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        gestureDetector = null
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (velocityY < 0) {
            slideDownLambda?.invoke()
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    companion object {

        @JvmField
        val rectPool = ObjectPool<Rect>(12)
    }
}
