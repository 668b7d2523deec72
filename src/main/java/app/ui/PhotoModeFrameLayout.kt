/*
 * Routes touches for a photo-mode container along one of two paths, chosen on each event. When
 * longPressEnabled is set and a LongPressInterceptor is attached, dispatch, intercept and touch
 * calls go through the interceptor, which gets a delayed long-press runnable and a copy of the
 * event stream. Otherwise the layout blocks parent interception on a consumed ACTION_DOWN. Once a
 * move passes the touch slop it lifts that block; a mainly horizontal move is also re-sent to the
 * parent as a new ACTION_DOWN, and the next ACTION_DOWN reaching this view is refused.
 * setEnableLongPressInterceptor picks the path from the item's ad components.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.math.abs

/**
 * 包装 FrameLayout，统一处理两类手势：
 * 1. 广告组件需要长按时，把触摸事件交给长按拦截器处理
 * 2. 识别到横向拖动时，把事件重新派发给父 ViewGroup，并按需阻止外层拦截
 */
class PhotoModeFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Down point in this view's coordinates, used only by the non-long-press path.
     */
    var downX = 0f
    var downY = 0f
    var longPressEnabled = false

    /**
     * The scaled touch slop is read lazily and accessed through getTouchSlop.
     */
    val touchSlopLazy = LazyFactory.createLazy { ViewConfiguration.get(context).scaledTouchSlop }

    /**
     * When this is null, the long-press path is skipped even if longPressEnabled is true.
     */
    var longPressInterceptor: LongPressInterceptor? = null

    // ---- 横滑翻页拦截 ----
    var touchStarted = false   // ACTION_DOWN 是否被子 View 消费
    var dragStarted = false    // 移动距离是否已超过 touch slop
    var consumeNextDown = false // 下一次 ACTION_DOWN 直接返回 false

    private fun getTouchSlop(): Int = (touchSlopLazy.value as Number).toInt()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val lpi = longPressInterceptor
        
        // The long-press path returns before the drag logic below, so downX, dragStarted and
        // consumeNextDown are left untouched while it is active.
        if (longPressEnabled && lpi != null) {
            if (ev == null) return super.dispatchTouchEvent(ev)
            // Wrapping super in a lambda lets each branch run the default dispatch at the point it
            // needs.
            val superCall = { super.dispatchTouchEvent(ev) }

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each new down clears the long-press flag and any runnable pending from an
                    // earlier gesture before children see the event.
                    lpi.longPressed = false
                    lpi.handler.removeCallbacks(lpi.longPressRunnable)
                    val result = superCall()
                    // accepted records whether a child consumed the down; the interceptor receives
                    // the rest of the gesture only when it did.
                    lpi.accepted = result
                    if (result) {
                        lpi.downX = ev.x
                        lpi.downY = ev.y
                        // The long-press runnable is scheduled longPressDelay after an accepted
                        // down. Moving past the slop or ending the gesture removes it.
                        BpeaHandlerUtils.postDelayed(lpi.longPressDelay, lpi.handler, lpi.longPressRunnable)
                        lpi.touchHandler(ev)
                    }
                    return result
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - lpi.downX)
                    val dy = abs(ev.y - lpi.downY)
                    // Either axis over the slop cancels the pending long press. For example, with
                    // a slop of 8, a 10 px horizontal move from lpi.downX cancels it even with no
                    // vertical change.
                    if (dx > (lpi.touchSlop.value as Number).toInt() || dy > (lpi.touchSlop.value as Number).toInt()) {
                        lpi.handler.removeCallbacks(lpi.longPressRunnable)
                    }
                    if (lpi.accepted) lpi.touchHandler(ev)
                    return superCall()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lpi.handler.removeCallbacks(lpi.longPressRunnable)
                    if (lpi.accepted) {
                        // If the long press fired, the real up or cancel goes to the touch
                        // handler. Otherwise the handler gets an ACTION_CANCEL copy instead, which
                        // is recycled right after.
                        if (lpi.longPressed) lpi.touchHandler(ev)
                        else {
                            val cancelEvent = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
                            lpi.touchHandler(cancelEvent)
                            cancelEvent.recycle()
                        }
                    }
                    return superCall()
                }
                else -> return superCall()
            }
        }

        if (ev != null) {
            // The synthetic ACTION_DOWN sent to the parent below is routed back down to this view;
            // refusing it here once lets the parent pick another target or handle the gesture
            // itself.
            if (ev.actionMasked == MotionEvent.ACTION_DOWN && consumeNextDown) {
                consumeNextDown = false
                return false
            }

            val result = super.dispatchTouchEvent(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    dragStarted = false
                    // touchStarted records whether the down was consumed. Only then does the
                    // layout block parent interception, and only then are later moves checked for
                    // a drag.
                    touchStarted = result
                    if (result) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Drag detection runs once per gesture. After dragStarted is set, or when the
                    // down was not consumed, moves pass through unchanged.
                    if (dragStarted || !touchStarted) return result

                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    val absDx = abs(dx)
                    val absDy = abs(dy)
                    val parentViewGroup = parent
                    val canInterceptOnEvent = parentViewGroup is ViewGroup

                    if (!canInterceptOnEvent) return result

                    // Either axis reaching the slop ends detection. For example, with slop 8, dx 3
                    // and dy 9 still count, but since |dx| is not greater than |dy|, the parent's
                    // intercept block is only lifted.
                    val shouldTakeFullDrag = absDx >= getTouchSlop() || absDy >= getTouchSlop()
                    if (!shouldTakeFullDrag) return result

                    dragStarted = true
                    val group = parentViewGroup as ViewGroup
                    // The intercept block is lifted for vertical and horizontal drags alike; only
                    // horizontal ones get the re-dispatch below.
                    group.requestDisallowInterceptTouchEvent(false)

                    if (absDx > absDy) {
                        consumeNextDown = true
                        // 把当前事件转换为父 ViewGroup 坐标系下的 ACTION_DOWN 重新派发
                        val nestedDown = MotionEvent.obtain(ev).apply {
                            // Offsetting by left - scrollX and top - scrollY converts the event
                            // from this view's coordinates into the parent's.
                            offsetLocation(
                                -(group.scrollX - left).toFloat(),
                                -(group.scrollY - top).toFloat()
                            )
                            action = MotionEvent.ACTION_DOWN
                        }
                        group.dispatchTouchEvent(nestedDown)
                        nestedDown.recycle()

                        // Walks up to the first ancestor that is both HorizontalScrollHost and
                        // ScrollableContainerView. If that ancestor can scroll toward -dx, it asks
                        // the ancestor's own parent not to intercept. The walk stops at the first
                        // match even when it cannot scroll.
                        var current = parent
                        while (current != null) {
                            if (current is HorizontalScrollHost && current is ScrollableContainerView) {
                                val horizontalScrollView = current as ScrollableContainerView
                                if (horizontalScrollView.canScrollHorizontally((-dx).toInt())) {
                                    horizontalScrollView.parent?.requestDisallowInterceptTouchEvent(true)
                                }
                                break
                            }
                            current = current.parent
                        }
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // At gesture end the block is lifted only if this view set it and
                    // consumeNextDown is not still pending; in the hand-off case it was already
                    // lifted when the drag began.
                    if (touchStarted && !consumeNextDown) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    touchStarted = false
                    dragStarted = false
                }
            }
            return result
        }

        // Null events go straight to the default dispatch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (longPressEnabled) {
            val lpi = longPressInterceptor
            if (lpi != null) {
                // The interceptor decides interception and receives the default as a fallback
                // lambda; a null event skips it and uses the default.
                return lpi.interceptTouch(ev ?: return super.onInterceptTouchEvent(ev)) { super.onInterceptTouchEvent(ev) }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (longPressEnabled) {
            val lpi = longPressInterceptor
            if (lpi != null) {
                return lpi.handleTouch(event ?: return super.onTouchEvent(event)) { super.onTouchEvent(event) }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 检查 Aweme 的广告组件中是否有需要长按处理的类型
     */
    fun setEnableLongPressInterceptor(aweme: Aweme?) {
        // Only the item's ad model is inspected; a null item, ad, model or component map gives
        // false.
        val anoleModel: AnoleModel? = aweme?.getAwemeRawAd()?.anoleModel
        val hasLongPressComponent = anoleModel?.components
            ?.entries
            ?.any { (_, component) -> (AnoleComponentTypes.supportedTypes.value as List<*>).contains(component.type) }
            ?: false
        // The flag is replaced on every call, so calling with an item that has no supported
        // component type, or with null, turns the long-press path off.
        longPressEnabled = hasLongPressComponent
    }
}
