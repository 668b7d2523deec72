/*
 * Holds the gesture state for a promote-card host view and decides how its touches are routed. The
 * host forwards dispatch, intercept, touch and disallow-intercept calls here, each with a lambda
 * for its default behaviour. In follow-drag mode, which needs
 * LivePromoteCardGestureOptimize.enable(), cardType, a canReallyShowCard callback and a positive
 * drag height, the card tracks the finger as progress from 0 hidden to 1 shown and is settled
 * through dragReleaseListener. Otherwise only an upward release past 50 px is detected, firing a
 * scroll-up callback. Dispatch must see ACTION_DOWN first, since it records the start point that
 * the later handlers measure from.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePromoteCardGestureOptimize

/**
 * 推广卡片手势代理：统一处理拖动/Fling/回调
 */
internal class LivePromoteGestureProxy(private val view: ViewGroup) {
    /**
     * Raw screen coordinates at ACTION_DOWN; every dx and dy below is measured from them.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Position and time of the latest follow-drag move, used for the release velocity.
     */
    private var lastY = 0f
    private var lastEventTime = 0L
    /**
     * True while this proxy has asked the parent not to intercept; lets
     * requestDisallowInterceptTouchEvent restore that request after a child clears it.
     */
    private var parentDisallowed = false
    /**
     * Keeps the scroll-up callback to one call per gesture; reset on a handled ACTION_DOWN.
     */
    private var flingTriggered = false

    private var dragStarted = false
    /**
     * Set once the card reaches an edge and the gesture is handed to the parent; later moves of
     * that gesture are refused.
     */
    private var gestureCancelled = false
    /**
     * Progress when the drag began; each move offsets this value, not the current progress.
     */
    private var startProgress = 0f

    var enableScroll: Boolean = false
    var keepTouch: Boolean = false
    var canIntercept: (() -> Boolean)? = null
    var canReallyShowCard: (() -> Boolean)? = null
    var cardType: Boolean = false
    /**
     * Pixels of vertical drag for a full 0 to 1 progress change; zero or less falls back to the
     * view height.
     */
    var dragDistance: Float = 0f
    var cardFullyShown: Boolean = false

    /**
     * 0 is hidden and 1 fully shown; drags clamp it to that range.
     */
    var progress: Float = 0f
    var dragProgressListener: ((Float) -> Unit)? = null
    /**
     * Called with progress, vertical velocity in px per second with upward positive, and the total
     * raw dy since down.
     */
    var dragReleaseListener: ((Float, Float, Float) -> Unit)? = null

    /**
     * Lazy because it needs the view's context; scaled to the screen density.
     */
    private val touchSlop by lazy { ViewConfiguration.get(view.context).scaledTouchSlop }

    /**
     * When false, dispatch leaves the parent's intercept state untouched during moves.
     */
    var childInterceptEnabled: Boolean = true

    /**
     * 判断是否允许处理手势
     * @return true表示可以处理，false表示不处理
     */
    private fun canHandleGesture(): Boolean {
        // 如果有canInterceptCallback且返回false，禁止拦截
        if (canIntercept != null && canIntercept?.invoke() == false) {
            // A missing callback does not block; only an explicit false does.
            return false
        }

        // 如果使用新卡片手势，则检查卡片展示条件
        return if (shouldUseCardGesture()) {
            // A card that is fully shown or partly dragged stays handleable even after
            // enableScroll is cleared.
            enableScroll || cardFullyShown || progress > 0f
        } else {
            // 否则检查滚动开关
            enableScroll
        }
    }

    /**
     * 判断是否应该使用新的卡片手势（跟随拖动）
     */
    private fun shouldUseCardGesture(): Boolean =
        LivePromoteCardGestureOptimize.enable() && cardType &&
                canReallyShowCard != null && (if (dragDistance > 0f) dragDistance else view.height.toFloat()) > 0f

    fun onDispatchTouchEvent(event: MotionEvent, callSuper: () -> Boolean): Boolean {
        val useCardGesture = shouldUseCardGesture()
        if (useCardGesture) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Cleared even when gestures are not handled, so a cancel from an earlier gesture
                // never blocks the next one.
                gestureCancelled = false
            }
            return if (canHandleGesture()) {
                val parent = view.parent
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Takes the stream from the parent at once; later moves give it back if
                        // the drag heads past an edge.
                        parent.requestDisallowInterceptTouchEvent(true)
                        downY = event.rawY
                        downX = event.rawX
                        lastY = event.rawY
                        lastEventTime = event.eventTime
                        flingTriggered = false
                        dragStarted = false
                        gestureCancelled = false
                        // Snapshot for the drag computed in onTouchEvent.
                        startProgress = progress
                        parentDisallowed = true
                        callSuper()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!gestureCancelled) {
                            // 卡片已到边界且继续朝边界外滑动时，交还父布局处理
                            if (childInterceptEnabled) {
                                val dx = event.rawX - downX
                                val dy = event.rawY - downY
                                val isVertical = kotlin.math.abs(dy) > kotlin.math.abs(dx)
                                val isFarEnough = kotlin.math.abs(dy) >= touchSlop
                                val isUpward = dy < 0f
                                if (isVertical && isFarEnough) {
                                    // At progress 0 a downward move, or at 1 an upward one, cannot
                                    // change the card. Example: hidden card, finger moves down 30
                                    // px with a slop of 24: vertical, past slop and not upward, so
                                    // the parent takes over and false is returned.
                                    if (if (progress <= 0f) !isUpward else (progress >= 1f && isUpward)) {
                                        parent.requestDisallowInterceptTouchEvent(false)
                                        parentDisallowed = false
                                        gestureCancelled = true
                                        return false
                                    }
                                }
                                // Re-sent on every other move, so the parent stays blocked while
                                // the card is mid-drag or moving inward.
                                parent.requestDisallowInterceptTouchEvent(true)
                                parentDisallowed = true
                            }
                            callSuper()
                        } else {
                            // Once cancelled, the rest of the gesture is not dispatched to
                            // children.
                            false
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // The parent regains interception before children see the end event.
                        parent.requestDisallowInterceptTouchEvent(false)
                        parentDisallowed = false
                        val handled = callSuper()
                        // Reset only after super, because super reaches onTouchEvent, which still
                        // needs this gesture's flags on release.
                        dragStarted = false
                        gestureCancelled = false
                        handled
                    }

                    else -> callSuper()
                }
            } else {
                callSuper()
            }
        } else {
            // 使用旧逻辑
            val handled = callSuper()
            if (!canHandleGesture()) {
                return handled
            }

            val parent = view.parent
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    downY = event.rawY
                    downX = event.rawX
                    flingTriggered = false
                    parentDisallowed = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (childInterceptEnabled) {
                        val dy = event.rawY - downY
                        // A downward move, with no slop check, returns interception to the parent;
                        // upward moves keep it blocked.
                        if (dy > 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            parentDisallowed = false
                            Logger.log(TAG, "dispatchTouchEvent, cancel DisallowInterceptTouchEvent")
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    parentDisallowed = false
                }
            }
            return handled
        }
    }

    fun onInterceptTouchEvent(event: MotionEvent, callSuper: () -> Boolean): Boolean {
        // 先调用父类方法获取默认处理结果
        val defaultResult = callSuper()

        if (!canHandleGesture()) {
            return defaultResult
        }

        if (shouldUseCardGesture()) {
            // 使用新手势逻辑：拦截足够的竖向滑动
            if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val isVertical = kotlin.math.abs(dy) > kotlin.math.abs(dx)
                if (isVertical) {
                    val needIntercept = canReallyShowCard?.invoke() != false
                    // Intercepts when the card is mid-drag, when it is fully shown and the finger
                    // moves down, or when it is hidden, the finger moves up and canReallyShowCard
                    // does not return false. Example: at 0.4 any vertical move is taken; at 0 with
                    // dy -20 it is taken unless the callback says false.
                    if (progress in 0f..1f && progress != 0f && progress != 1f ||
                        progress >= 1f && dy > 0f ||
                        progress <= 0f && dy < 0f && needIntercept) {
                        return true
                    }
                }
            }
        } else {
            // 使用旧逻辑
            if (LivePromoteCardGestureOptimize.enable() && cardType) {
                // The switch and cardType are on but follow-drag is unavailable, because the
                // callback is missing or the drag height is zero, so no upward-swipe intercept is
                // made.
                return defaultResult
            }

            if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // 只检测向上滑动
                if (kotlin.math.abs(dy) > kotlin.math.abs(dx) && progress <= 0f && dy < 0f) {
                    // Hidden card with a mainly vertical upward move: intercepting lets
                    // onTouchEvent see the swipe.
                    return true
                }
            }
        }

        return defaultResult
    }

    fun requestDisallowInterceptTouchEvent(
        callSuper: () -> Unit,
        disallowIntercept: Boolean
    ) {
        if (!enableScroll) {
            callSuper()
            return
        }
        // In follow-drag mode a child cannot block the parent; the proxy alone sets that.
        if (shouldUseCardGesture() && disallowIntercept) {
            Logger.log(TAG, "requestDisallowInterceptTouchEvent: ignore child disallow in follow-drag")
            return
        }
        Logger.log(TAG, "requestDisallowInterceptTouchEvent: disallowIntercept=$disallowIntercept")
        callSuper()
        if (parentDisallowed) {
            if (!disallowIntercept) {
                // super has just passed the child's false up to the parent; if this proxy still
                // holds the block, it is put back.
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
    }

    /**
     * Consumes follow-drag moves and reports progress and release; in the older mode it only
     * checks for an upward swipe on release.
     */
    fun onTouchEvent(
        event: MotionEvent,
        scrollUpCallback: (() -> Unit)?,
        callSuper: () -> Boolean
    ): Boolean {
        if (!canHandleGesture()) {
            // 不再处理手势时关闭滑动检测
            enableScroll = false
            return callSuper()
        }

        val useCardGesture = shouldUseCardGesture()
        if (useCardGesture && LivePromoteCardGestureOptimize.enable()) {
            // 使用新手势逻辑
            val dx = event.rawX - downX
            val dy = event.rawY - downY
            val isVertical = kotlin.math.abs(dy) > kotlin.math.abs(dx)

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Horizontal moves pass through with no progress change.
                    if (!isVertical) return callSuper()
                    if (gestureCancelled) return false

                    if (!dragStarted) {
                        dragStarted = true
                        // Captured on the first vertical move of this gesture.
                        startProgress = progress
                    }

                    val dragHeight = if (dragDistance > 0f) dragDistance else view.height.toFloat()
                    // Keeps the divisor at least 1 px.
                    val safeDragHeight = if (dragHeight < 1f) 1f else dragHeight
                    // An upward drag raises progress. Example: height 600, start 0, dy -150 gives
                    // 0.25; dy -900 clamps to 1.
                    val nextProgress = (startProgress - dy / safeDragHeight).coerceIn(0f, 1f)
                    progress = nextProgress
                    dragProgressListener?.invoke(nextProgress)
                    lastY = event.rawY
                    lastEventTime = event.eventTime

                    // Past an edge the gesture goes to the parent, after the listener has already
                    // received the clamped value.
                    if (progress <= 0f && dy > 0f) {
                        gestureCancelled = true
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    if (progress >= 1f && dy < 0f) {
                        gestureCancelled = true
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (gestureCancelled) {
                        gestureCancelled = false
                        dragStarted = false
                        return callSuper()
                    }

                    // A release after any drag, or while the card rests between edges, goes to
                    // dragReleaseListener to settle the card; returning true skips the swipe check
                    // below.
                    if (dragStarted || (progress > 0f && progress < 1f)) {
                        val dt = (event.eventTime - lastEventTime).coerceAtLeast(1L)
                        // Velocity comes from the last segment only. Example: last move at y 500
                        // and 100 ms, release at y 480 and 110 ms gives (500 - 480) / 10 * 1000 =
                        // 2000 px/s upward; dt is kept at least 1 ms.
                        val velocityY = (lastY - event.rawY) / dt * 1000f
                        val rawDy = event.rawY - downY
                        dragReleaseListener?.invoke(progress, velocityY, rawDy)
                        dragStarted = false
                        flingTriggered = true
                        return true
                    }

                    // Reached only when no drag happened; a release at least 50 px above the down
                    // point fires once.
                    if (isVertical && dy < -50f && !flingTriggered) {
                        scrollUpCallback?.invoke()
                        flingTriggered = true
                    }
                    // keepTouch makes the view consume the event without default handling.
                    return if (keepTouch) true else callSuper()
                }

                else -> return if (keepTouch) true else callSuper()
            }
        } else {
            // 使用旧逻辑
            val dx = event.rawX - downX
            val dy = event.rawY - downY
            // Only ACTION_UP with a mainly vertical offset is checked, so a cancel never fires the
            // callback.
            if (event.action == MotionEvent.ACTION_UP && kotlin.math.abs(dy) > kotlin.math.abs(dx)) {
                // 只检测向上滑动
                if (dy < -50f && !flingTriggered) {
                    scrollUpCallback?.invoke()
                    flingTriggered = true
                }
            }
            return if (keepTouch) {
                true
            } else {
                callSuper()
            }
        }
    }

}

private const val TAG = "LivePromoteViewGroupProxy"
