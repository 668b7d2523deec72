/*
 * Decides whether a horizontal drag on an ad photo-mode item should be taken from its children,
 * and turns it into slide progress callbacks. interceptTouch and handleTouch share downX, downY
 * and isDragging. A drag is claimed once it moves in the layout's forward direction, passes the
 * slop and is more than twice as wide as tall. interceptTouch checks each move for this;
 * handleTouch repeats the check for events that arrive directly and reports the finish on up or
 * cancel. The down point moves forward after each report, so each progress value is the x movement
 * since the previous report. isSlideEnabled is checked again on every event.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoSlideGuideAssem
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.math.abs

/**
 * 图文广告横滑手势拦截器
 *
 * 使用方式：
 * 1. 在 View 的 onInterceptTouchEvent 中调用 interceptTouch()
 * 2. 在 View 的 onTouchEvent 中调用 handleTouch()
 */
class PhotoSlideTouchHandler(
    context: Context,
    val targetView: View,
    val aweme: Aweme?,
    val position: InteractionPosition,
    slideListener: CommercePhotoSlideGuideAssem?,
) : GestureInterceptor {

    /**
     * The constructor's guide argument is kept as a SlideListener; if it is null, isSlideEnabled
     * returns false and both entry points fall back to default handling.
     */
    val slideListener: SlideListener? = slideListener

    var downX = 0f
    var downY = 0f
    var isDragging = false

    /**
     * Read once at construction; both drag checks compare against this value.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Read once; it flips which horizontal direction counts as a valid drag.
     */
    val isRtl = RtlUtils.isRtlLayout(context)
    /**
     * Once set, moves are no longer intercepted until the next ACTION_DOWN resets it.
     */
    var verticalScrollDetected = false
    /**
     * Limits service registration to the first move of each gesture.
     */
    var serviceNotified = false

    /**
     * 检查当前位置是否支持滑动
     */
    fun isSlideEnabled(): Boolean {
        // 需要 slideListener 不为空
        if (slideListener == null) return false
        
        // 总开关
        if (!PhotoSlideExperiment.isEnabled()) return false
        
        // 检查手势开关
        val gestureEnabled = when (position) {
            // Each position tests its own bit of the direction mask. For example, mask 5 sets bits
            // 1 and 4, so only LEFT and TOP are enabled; any other position is always off.
            InteractionPosition.INTERACTION_TOP -> SlideGestureSettings.getDirectionMask() and 4 != 0
            InteractionPosition.INTERACTION_BOTTOM -> SlideGestureSettings.getDirectionMask() and 8 != 0
            InteractionPosition.INTERACTION_LEFT -> SlideGestureSettings.getDirectionMask() and 1 != 0
            InteractionPosition.INTERACTION_RIGHT -> SlideGestureSettings.getDirectionMask() and 2 != 0
            else -> false
        }
        
        if (!gestureEnabled) return false
        
        if (aweme == null) return false
        
        // 必须是广告 + 图文模式 + 展示滑动提示
        val isSearchAdPhotoMode = isAdTraffic(aweme) && isPhotoMode(aweme) &&
            (aweme.awemeRawAd?.isShowPhotoModeSlideHint == true)
        if (!isSearchAdPhotoMode) return false
        
        // 还需开启滑动优化
        val awemeRawAd = aweme.awemeRawAd
        return (awemeRawAd != null) && awemeRawAd.isPhotoModeSlideOptimizeEnable
    }

    /**
     * 根据布局方向判断滑动方向是否有效
     */
    private fun isDragDirectionValid(deltaX: Float): Boolean {
        // RTL 布局下向右滑有效，LTR 布局下向左滑有效
        return if (isRtl) deltaX > 0 else deltaX < 0
    }

    /**
     * canScrollChild is a hit test: it finds the visible children under a point and asks whether
     * any of them can scroll horizontally.
     */
    companion object {
        /**
         * 递归遍历子 View 树，判断触点下是否有可横向滚动的子 View
         * @param checkSelf 是否检查自身的滚动状态
         */
        @JvmStatic
        fun canScrollChild(
            view: View,
            direction: Int,
            deltaX: Int,
            deltaY: Int,
            checkSelf: Boolean,
        ): Boolean {
            // Children are walked from the last index down, topmost first. The point is shifted by
            // the group's scroll and then by the child's left and top. For example, point (100,40)
            // in a group scrolled 50 in x hits a child spanning 120..300 (top 0) as (30,40).
            if (view is ViewGroup) {
                val scrollX = view.scrollX
                val scrollY = view.scrollY
                val vg = view
                for (i in vg.childCount - 1 downTo 0) {
                    val child = vg.getChildAt(i) ?: continue
                    // Invisible and gone children are skipped, so hidden scrollers never block the
                    // slide.
                    if (child.visibility != View.VISIBLE) continue
                    val childX = deltaX + scrollX
                    val childY = deltaY + scrollY
                    val contains = childX >= child.left && childX < child.right &&
                            childY >= child.top && childY < child.bottom
                    if (contains) {
                        if (canScrollChild(
                                child,
                                direction,
                                childX - child.left,
                                childY - child.top,
                                true
                            )
                        ) {
                            return true
                        }
                    }
                }
            }
            // The root call passes checkSelf false, so only descendants count; each hit child
            // tests itself with canScrollHorizontally(-direction). A child that cannot scroll does
            // not end the loop, so other overlapping children are still tried.
            return checkSelf && view.canScrollHorizontally(-direction)
        }
    }

    /**
     * 在 View.onInterceptTouchEvent 中调用
     * @param ev 触摸事件
     * @param superInterceptCall 父类的拦截方法调用
     * @return 是否拦截此事件
     */
    override fun interceptTouch(
        ev: MotionEvent,
        superInterceptCall: () -> Boolean
    ): Boolean {
        // Registration with the service happens before the enabled check, so it runs on the first
        // move even when sliding is disabled.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            serviceNotified = false
        } else if (ev.action == MotionEvent.ACTION_MOVE && !serviceNotified) {
            serviceNotified = true
            val service = pluggableSpi(IAdPhotoModeService::class.java)
            if (service != null) {
                service.registerSlideListener(position)
            }
        }

        if (!isSlideEnabled()) {
            // When disabled, the default interception runs and no drag state is touched.
            return superInterceptCall()
        }

        if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            // Up and cancel are never intercepted here.
            return false
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragging = false
                verticalScrollDetected = false
            }

            MotionEvent.ACTION_MOVE -> {
                // If we already started dragging, intercept all subsequent events
                if (isDragging) {
                    // Once a drag is claimed, every later move is intercepted.
                    return true
                }
                
                // If we already detected vertical scroll, don't intercept
                if (verticalScrollDetected) {
                    return false
                }

                val dx = ev.x - downX
                val absDx = abs(dx)
                val absDy = abs(ev.y - downY)

                val directionValid = isDragDirectionValid(dx)
                // 触点下是否有可横向滚动的子 View
                val viewScrollable = canScrollChild(
                    targetView, dx.toInt(),
                    ev.x.toInt(), ev.y.toInt(), false
                )
                
                // A scrollable child under the touch point takes priority. The down point is reset
                // and verticalScrollDetected is set, which stops interception until the next down
                // even though the movement was horizontal.
                if (dx != 0f && viewScrollable) {
                    // delta 不为 0 且子 View 可横向滚动时，交给子 View 处理
                    downX = ev.x
                    downY = ev.y
                    verticalScrollDetected = true
                    return false
                }
                // For example, in LTR with slop 8, dx -20 and dy 9 start a drag (20 > 8 and 10 >
                // 9). With dy 11 the ratio check fails, and since 11 > 8 the gesture is marked
                // vertical.
                if (directionValid && abs(dx) > touchSlop && absDx * 0.5f > absDy) {
                    // Valid drag direction and threshold met, intercept to get full gesture
                    isDragging = true
                    // 阻止父 View 拦截后续事件
                    targetView.parent?.requestDisallowInterceptTouchEvent(true)
                } else if (absDy > touchSlop) {
                    // Vertical movement exceeds threshold, likely vertical scroll
                    verticalScrollDetected = true
                }
                if (isDragging) {
                    // The first progress value is the full distance from the down point; after
                    // that, each value is the delta since the previous move.
                    slideListener?.onSlideProgress(ev.x - downX)
                    downX = ev.x
                    downY = ev.y
                }
            }
        }
        // Returns false on down, so children still receive it.
        return isDragging
    }

    /**
     * 在 View.onTouchEvent 中调用
     * @param ev 触摸事件
     * @param superTouchCall 父类的触摸方法
     * @return 是否消费此事件
     */
    override fun handleTouch(
        ev: MotionEvent,
        superTouchCall: () -> Boolean
    ): Boolean {
        // When disabled, the default touch handling runs instead.
        if (!isSlideEnabled()) {
            return superTouchCall()
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is reset here, but isDragging is not; only interceptTouch's down
                // branch clears it.
                downX = ev.x
                downY = ev.y
                // Return super's result for down event
                return superTouchCall()
            }

            MotionEvent.ACTION_MOVE -> {
                // Check if moved enough to start dragging (backup check)
                if (!isDragging) {
                    val dx = ev.x - downX
                    val absDx = abs(dx)
                    val absDy = abs(ev.y - downY)
                    
                    val directionValid = isDragDirectionValid(dx)
                    if (directionValid && abs(dx) > touchSlop && absDx * 0.5f > absDy) {
                        isDragging = true
                        // 阻止父 View 拦截后续事件
                        targetView.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                
                if (isDragging) {
                    slideListener?.onSlideProgress(ev.x - downX)
                    downX = ev.x
                    downY = ev.y
                }

                // Every move is consumed while enabled, even when no drag has started.
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // onSlideFinished fires on every up or cancel that reaches this method, whether or
                // not a drag started; isDragging is not cleared here.
                slideListener?.onSlideFinished()
                return true
            }
        }

        // Any other action, such as a pointer event, is also consumed.
        return true
    }
}
