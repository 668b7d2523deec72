/*
 * Acts as a vertical nested-scrolling parent that shares each scroll with the child doing it. On
 * pre-scroll it takes its share before the child does. On pre-fling it takes over the fling with
 * its own Scroller, and computeScroll splits every frame's delta between itself, through
 * consumeScrollDelta, and the remembered fling target. Scroll state lives in one field that
 * changes only through updateScrollState, which notifies listeners once per real change. Touch
 * handling stops a fling on press, settles to idle on slow releases, and stops intercepting
 * gestures that begin inside viewPager's screen bounds.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.lang.ref.WeakReference
import kotlin.math.abs

class MixMallNestedRecyclerView : StickyRecyclerView {
    private val speedListeners: MutableList<(Float) -> Unit> = mutableListOf()
    /**
     * Reused out-array for consumeScrollDelta in computeScroll; only index 1, the vertical axis,
     * is used, and it is zeroed after its value has been applied to a target.
     */
    private val consumedScroll = IntArray(2)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 阻尼动画Scroller对象
        scroller = Scroller(context)
        // item修改动画取消
        setItemAnimator(null)
        //最大的滑动速度
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        //最小的滑动速度
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
        // 添加滑动监听
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // RecyclerView's own state changes go through the same de-duplicating path as the
                // nested-scroll ones.
                updateScrollState(newState)
            }
        })
        // Gives the first speed sample a starting time.
        lastSpeedTime = System.currentTimeMillis()
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    override fun computeScroll() {
        super.computeScroll()
        // True while the fling started in onNestedPreFling is running; each delta is measured from
        // the previous frame's position.
        if (scroller.computeScrollOffset()) {
            val now = System.currentTimeMillis()
            val dy = scroller.currY - lastScrollY
            val dx = scroller.currX - lastScrollX
            lastScrollY = scroller.currY
            lastScrollX = scroller.currX
            val targetView = flingTargetRef?.get()

            // This view takes its share first. For example, with dy 30 and only 10 px left before
            // its limit, it moves 10 and the target scrolls the remaining 20.
            consumeScrollDelta(dy, targetView, consumedScroll)
            if (targetView != null) {
                // the part this view did not consume goes to the fling target
                val remainingDy = dy - consumedScroll[1]
                consumedScroll[1] = 0
                try {
                    targetView.scrollBy(dx, remainingDy)
                } catch (e: Throwable) {
                    MallErrorReporter.reportError(e, CropStage.BODY_COMPUTE_SCROLL, e.toString(), null)
                }
            }
            if (speedListeners.isNotEmpty()) {
                val timeDiff = now - lastSpeedTime
                lastSpeedTime = now
                // Pixels per second for this frame: 30 px over 16 ms gives 30 / 0.016 = 1875, and
                // a zero interval reports 0.
                val speed = if (timeDiff > 0) abs(dy / (timeDiff / 1000f)) else 0f
                for (func in speedListeners) {
                    func(speed)
                }
            }

            // The fling ends early once neither this view nor the target can move further in the
            // fling's direction; a zero delta never counts as an end.
            val scrollEnd = if (dy < 0) {
                targetView != null && !targetView.canScrollVertically(-1) && !canScrollVertically(-1)
            } else {
                dy > 0 && targetView != null && !targetView.canScrollVertically(1) && !canScrollVertically(1)
            }
            if (scrollEnd && flingTargetRef != null) {
                updateScrollState(RecyclerView.SCROLL_STATE_IDLE)
                flingTargetRef = null
            }
            // Requests another frame so computeScroll keeps stepping the Scroller.
            invalidate()
        } else if (flingTargetRef != null) {
            updateScrollState(RecyclerView.SCROLL_STATE_IDLE)
            flingTargetRef = null
            return
        }
    }

    private lateinit var scroller: Scroller
    val childRecyclerViews: MutableMap<String, WeakReference<RecyclerView>> = mutableMapOf()
    private var maxFlingVelocity: Float = 0f
    private var minFlingVelocity: Float = 0f
    var viewPager: MallViewPager? = null
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE


    /**
     * Returns early when the state is unchanged. Otherwise it stores the new state and calls the
     * lambda listeners first, then preScrollListeners.
     */
    private fun updateScrollState(scrollState: Int) {
        if (this.scrollState == scrollState) {
            return
        }
        val applicationService: IECommerceHostService? = if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                created?.javaClass?.name, created != null)
            created
        } else {
            HostServiceManager.ensureInitialized()
            HostServiceManager.serviceLoader.get(IApplicationDependencyService::class.java)
        }
        // The state change is logged only when the host application service reports a debug build.
        if ((applicationService as? IApplicationDependencyService)?.isDebug() == true) {
            PerfLogger.logPerf("scroll-santa", "setScrollState = $scrollState")
        }
        this.scrollState = scrollState
        for (func in scrollStateListeners) {
            func(scrollState)
        }
        for (listener in preScrollListeners) {
            listener.onScrollStateChanged(this, scrollState)
        }
    }

    fun addScrollStateListener(func: (Int) -> Unit) {
        scrollStateListeners.add(func)
    }

    /**
     * Holds the latest event of a gesture that began over viewPager; null means the gesture is
     * handled normally. ACTION_DOWN resets it in dispatchTouchEvent before interception runs.
     */
    var viewPagerMotionEvent: MotionEvent? = null
        private set
    var onBodyDrawListener: BodyDrawListener? = null
    private val scrollStateListeners: MutableList<(Int) -> Unit> = mutableListOf<(Int) -> Unit>()
    val preScrollListeners: MutableList<ScrollListenerBase> = mutableListOf()
    private var lastSpeedTime: Long = 0
    private var lastScrollY: Int = 0
    private var lastScrollX: Int = 0
    /**
     * Weak reference to the child that last started a fling; it is null whenever no fling is being
     * driven.
     */
    private var flingTargetRef: WeakReference<View>? = null

    /**
     * The hooks run right before and right after the children draw, and are skipped when no
     * listener is set.
     */
    override fun dispatchDraw(canvas: Canvas) {
        onBodyDrawListener?.onBeforeDraw()
        super.dispatchDraw(canvas)
        onBodyDrawListener?.onAfterDraw()
    }

    private var velocityTracker: VelocityTracker? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        // One tracker is obtained lazily and reused across gestures; it is cleared, not recycled,
        // at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //按下时停止动画
                scroller.abortAnimation()
                //手动触摸滑动时，当前target重置
                flingTargetRef = null
                viewPagerMotionEvent = null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Units of 1000 give pixels per second, capped at maxFlingVelocity. For example, a
                // release at 40 px/s against a minimum of 50 settles to idle here, while faster
                // releases leave the state to the fling path.
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)
                // 当前速度小于最小速度才判定为最终滚动结束
                if (abs(velocityTracker?.yVelocity ?: 0f) < minFlingVelocity) {
                    updateScrollState(RecyclerView.SCROLL_STATE_IDLE)
                }
                velocityTracker?.clear()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super runs first so that RecyclerView keeps its own touch tracking even when its answer
        // is ignored.
        val canConsume = super.onInterceptTouchEvent(ev)
        if (viewPagerMotionEvent == null) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            val viewPager = viewPager
            if (viewPager != null) {
                val pagerLocation = IntArray(2)
                viewPager.getLocationOnScreen(pagerLocation)
                val pagerLeft = pagerLocation[0]
                val pagerTop = pagerLocation[1]
                val pagerRight = pagerLeft + viewPager.measuredWidth
                val pagerBottom = pagerTop + viewPager.measuredHeight
                // Bounds are inclusive on every side, and a pager whose top is at screen y 0 is
                // never counted as a hit.
                if (pagerTop != 0 && y in pagerTop..pagerBottom && x in pagerLeft..pagerRight) {
                    viewPagerMotionEvent = ev
                    return false
                }
            }
            // Outside the pager, only MOVE events can be intercepted, and only when RecyclerView
            // asks to intercept them.
            return if (ev.action == MotionEvent.ACTION_MOVE) {
                canConsume
            } else {
                false
            }
        } else {
            // Once a gesture is marked, each later event up to the next ACTION_DOWN passes through
            // to the children.
            viewPagerMotionEvent = ev
            return false
        }
    }

    /**
     * Scrolls this view by its share of dY and adds that share to consumed[1]. It leaves the delta
     * to the child when moving up while the child can still move up or there is no child, and does
     * nothing when moving down at its own bottom. Otherwise the move is clamped so the offset
     * stays between 0 and range minus extent.
     */
    fun consumeScrollDelta(dY: Int, target: View?, consumed: IntArray) {
        if (dY == 0 || consumed[1] == dY) {
            return
        }
        if ((dY < 0 && (target == null || target.canScrollVertically(-1)))
                || (dY > 0 && !canScrollVertically(1))) {
            return
        }
        val scrollY = computeVerticalScrollOffset()
        val scrollRequest = dY + scrollY
        val scrollRange = computeVerticalScrollRange()
        val extent = computeVerticalScrollExtent()
        val maxScroll = scrollRange - extent
        var mDy = dY - consumed[1]
        // Upward overshoot: with scrollY 40 and dY -100 the request is -60, so the view moves -40
        // and stops at the top.
        if (scrollRequest < 0) {
            mDy = -scrollY
        }
        // Downward overshoot: with scrollY 100, max 300 and dY 250 the request is 350, so the view
        // moves 200, or 199 when the sticky view is untranslated. A clamped value replaces dY
        // minus consumed[1].
        if (scrollRequest > maxScroll) {
            mDy = -scrollY + (maxScroll)
            if (stickyView != null && stickyView?.translationY == 0f) {
                mDy -= 1
            }
        }
        scrollBy(0, mDy)
        consumed[1] += mDy
    }

    /**
     * Returning true stops the child from flinging by itself. This view then runs the fling with
     * unbounded limits and relies on the end checks in computeScroll to stop it.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        super.onNestedPreFling(target, velocityX, velocityY)
        // fling开始时，记录一下target
        flingTargetRef = WeakReference(target)
        scroller.abortAnimation()
        // 开始Fling
        scroller.fling(0, scrollY, velocityX.toInt(), velocityY.toInt(), Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE)
        // Matches the Scroller's start position so the first frame's delta contains only the
        // fling's own movement.
        lastScrollY = scrollY
        lastScrollX = 0
        invalidate()
        updateScrollState(RecyclerView.SCROLL_STATE_SETTLING)
        return true
    }

    /**
     * Listeners get the raw dx and dy, not the amount consumed.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        updateScrollState(RecyclerView.SCROLL_STATE_DRAGGING)
        consumeScrollDelta(dy, target, consumed)
        for (listener in preScrollListeners) {
            listener.onScrolled(this, dx, dy)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Only the pure vertical axis is accepted; a request for both axes returns false.
        return axes == View.SCROLL_AXIS_VERTICAL
    }
}
