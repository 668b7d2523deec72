/*
 * Routes each gesture callback to child sticker handlers and registered listeners, in an order
 * fixed per callback. The start callbacks (scale begin, drag, double tap) sort children by
 * descending priority and hand the event to the first child that accepts it. That child is raised
 * above the last child's z-index and stored in scaleChild, dragChild or activeTouchChild. Later
 * callbacks route to the stored child and then clear it. onDown and onUp share downConsumed, so
 * listener rotation-end handling and listener up handling only run after a consumed down. When
 * disabled or unconsumed, most callbacks return whether this object is itself a
 * TouchBlankClickListener.
 */
package app.ui

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.jvm.internal.AwS402S0200000_8
import qon.GestureEvent

/**
 * 手势分发器
 * 负责将手势事件分发给正确的子手势处理器
 */
class GestureDispatcher : TextStickerGestureAdapter() {
    
    // 子手势处理器列表
    private val childHandlers = mutableListOf<StickerGestureHandler>()
    
    // 当前接管拖拽、缩放和触摸手势的子手势处理器
    private var dragChild: StickerGestureHandler? = null
    /**
     * dragChild is set by consumeDragGesture, used by consumeRotation and onUp, and cleared by
     * onRotationEnd; scaleChild is set by onScaleBegin, used by onScale and onUp, and cleared by
     * consumeScaleFactor.
     */
    private var scaleChild: StickerGestureHandler? = null
    /**
     * Set by consumeDoubleTap, read by consumeFloatGesture, and cleared by consumeLongPressFloat.
     */
    private var activeTouchChild: StickerGestureHandler? = null
    
    // 是否已消费按下事件
    private var downConsumed = false
    
    // 手势监听器列表
    private val listeners = mutableListOf<StickerGestureDetector.OnGestureListener>()
    
    // 是否启用
    private var isEnabled = true
    
    /**
     * 通过调度器处理子手势处理器
     */
    fun postAttachChild(child: StickerGestureHandler) {
        // The work is handed to TaskScheduler as a task built from this dispatcher, the child and
        // a constant; nothing here adds child to childHandlers directly, so any effect happens
        // when the scheduler runs the task.
        TaskScheduler.post(AwS402S0200000_8(this, child, 152))
    }
    
    /**
     * 处理浮点手势
     */
    override fun consumeFloatGesture(value: Float): Boolean {
        // When disabled, the result depends only on whether this instance is also a
        // TouchBlankClickListener, not on the event.
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 如果有活动子手势，交给子手势处理
        activeTouchChild?.let { child ->
            child.consumeFloatGesture(value)
            // Returns true whatever the child reports, so listeners never see the value while a
            // double-tap child is held.
            return true
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeFloatGesture(value)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理触摸事件
     */
    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序子手势
        if (childHandlers.size > 1) {
            // Sorting happens in place on every event; sortByDescending is stable, so children
            // with equal priority keep their earlier relative order.
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEachIndexed { index, child ->
            if (child.consumeMotionEvent(event)) {
                // 如果不是边缘触摸且不是第一个，调整Z轴
                if (!child.isEdgeTouch() && index != 0) {
                    // A consuming child that is not first and not an edge touch moves above the
                    // last child; for example, if the last child has zIndex 5, the winner gets 6.
                    // A winner that is itself last gets its own zIndex plus one.
                    child.applyZIndex(childHandlers.last().zIndex + 1)
                }
                return true
            }
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeMotionEvent(event)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理缩放因子
     */
    override fun consumeScaleFactor(scaleFactor: Float): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 处理活动的缩放子手势
        scaleChild?.consumeScaleFactor(scaleFactor)
        // Clearing here ends the scale session, and listeners are still offered the factor even
        // after the child received it.
        scaleChild = null
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeScaleFactor(scaleFactor)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理旋转
     */
    override fun consumeRotation(event: GestureEvent): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 处理活动的拖拽子手势
        dragChild?.let { child ->
            child.consumeRotation(event)
            // The stored drag child takes every rotation without its result being checked, so
            // listeners are skipped until onRotationEnd clears it.
            return true
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeRotation(event)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理旋转结束
     */
    override fun onRotationEnd(event: GestureEvent) {
        if (!isEnabled) {
            return
        }
        
        // 通知拖拽子手势
        dragChild?.onRotationEnd(event)
        // Cleared after notifying, so the next rotation goes back to listeners unless a new drag
        // is claimed.
        dragChild = null
        
        // 如果已消费按下，通知监听器
        if (downConsumed) {
            // Listeners only hear of rotation end if a down was consumed; the flag is then reset
            // so a second end is not forwarded.
            listeners.forEach { listener ->
                listener.onRotationEnd(event)
            }
            downConsumed = false
        }
    }
    
    /**
     * 处理按下事件
     */
    override fun onDown(event: MotionEvent?): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.onDown(event)) {
                // Here listeners take precedence over children, which is the reverse of most other
                // callbacks.
                downConsumed = true
                return true
            }
        }
        
        // 分发给子手势
        event?.let { ev ->
            childHandlers.forEach { child ->
                child.onDown(ev)
                // Each child receives onDown before its hitTest, so every child up to and
                // including the first hit sees the down, while later ones do not; the order is
                // whatever the last sort left.
                if (child.hitTest(ev)) {
                    downConsumed = true
                    return true
                }
            }
        }
        
        // A null event skips children entirely and falls through to this result.
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理缩放
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 优先交给缩放子手势
        scaleChild?.let { child ->
            child.onScale(detector)
            // While a scale child is held, listeners never receive onScale.
            return true
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.onScale(detector)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理缩放开始
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEachIndexed { index, child ->
            if (child.onScaleBegin(detector)) {
                // 调整Z轴
                if (!child.isEdgeTouch() && index != 0) {
                    child.applyZIndex(childHandlers.last().zIndex + 1)
                }
                // Stored so that onScale, consumeScaleFactor and onUp can reach the same child.
                scaleChild = child
                return true
            }
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.onScaleBegin(detector)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理单击确认
     */
    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEachIndexed { index, child ->
            if (child.onSingleTapConfirmed(event)) {
                // 调整Z轴
                if (!child.isEdgeTouch() && index != 0) {
                    // The list cannot be empty once a child has matched; lastOrNull only guards
                    // the lookup.
                    childHandlers.lastOrNull()?.let { last ->
                        child.applyZIndex(last.zIndex + 1)
                    }
                }
                return true
            }
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.onSingleTapConfirmed(event)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理触摸事件
     */
    override fun onTouchEvent(event: MotionEvent) {
        if (!isEnabled) {
            return
        }
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            // Every child receives the event with no early stop and no result, unlike the
            // consuming callbacks.
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 分发给所有子手势
        childHandlers.forEach { child ->
            child.onTouchEvent(event)
        }
    }
    
    /**
     * 处理抬起事件
     */
    override fun onUp(event: MotionEvent?): Boolean {
        // 如果已消费按下，分发给监听器
        if (downConsumed) {
            // The flag is cleared before dispatch, so it stays false even when a listener or child
            // returns early.
            downConsumed = false
            listeners.forEach { listener ->
                if (listener.onUp(event)) {
                    return true
                }
            }
            
            // 分发给子手势
            event?.let { ev ->
                childHandlers.forEach { child ->
                    child.onUp(ev)
                    // Children before the first hit still get onUp, mirroring onDown.
                    if (child.hitTest(ev)) {
                        return true
                    }
                }
            }
            
            downConsumed = false
        }
        
        // 通知拖拽子手势
        dragChild?.onUp(event)
        
        // 通知缩放子手势
        event?.let { ev ->
            if (scaleChild?.hitTest(ev) == true) {
                // Reached when no down was consumed or nothing in that branch claimed the event.
                // By then dragChild has been given the up without being cleared, and the result
                // depends only on whether the stored scale child hit-tests the point. onUp has no
                // isEnabled check.
                return true
            }
        }
        
        return false
    }
    
    /**
     * 处理双击
     */
    override fun consumeDoubleTap(detector: RotationGestureDetector): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEachIndexed { index, child ->
            if (child.consumeDoubleTap(detector)) {
                // 调整Z轴
                if (!child.isEdgeTouch() && index != 0) {
                    child.applyZIndex(childHandlers.last().zIndex + 1)
                }
                // This child then receives consumeFloatGesture calls until consumeLongPressFloat
                // clears it.
                activeTouchChild = child
                return true
            }
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeDoubleTap(detector)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理长按
     */
    override fun consumeLongPressFloat(value: Float): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 处理活动的触摸子手势
        activeTouchChild?.consumeLongPressFloat(value)
        // The child is forwarded the value and released, yet listeners are still offered it
        // afterwards.
        activeTouchChild = null
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeLongPressFloat(value)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理拖拽
     */
    override fun consumeDragGesture(event: GestureEvent, x: Float, y: Float): Boolean {
        // Drag results check DragInterceptListener rather than TouchBlankClickListener, both when
        // disabled and when unconsumed.
        if (!isEnabled) return (this as Any) is DragInterceptListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEachIndexed { index, child ->
            if (child.consumeDragGesture(event, x, y)) {
                // 调整Z轴
                if (!child.isEdgeTouch() && index != 0) {
                    child.applyZIndex(childHandlers.last().zIndex + 1)
                }
                // Rotations are then routed to this child until onRotationEnd clears it.
                dragChild = child
                return true
            }
        }
        
        // 分发给监听器
        listeners.forEach { listener ->
            if (listener.consumeDragGesture(event, x, y)) {
                return true
            }
        }
        
        return (this as Any) is DragInterceptListener
    }
    
    /**
     * 处理滑动
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEach { child ->
            if (child.onScroll(e1, e2, velocityX, velocityY)) {
                // Each child in priority order is offered onScroll and then onFling with the same
                // arguments; the first true ends dispatch, and listeners are not consulted.
                return true
            }
            if (child.onFling(e1, e2, velocityX, velocityY)) {
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
    
    /**
     * 处理滚动
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!isEnabled) return (this as Any) is TouchBlankClickListener
        
        // 按优先级排序
        if (childHandlers.size > 1) {
            childHandlers.sortByDescending { it.getPriority() }
        }
        
        // 尝试由子手势处理
        childHandlers.forEach { child ->
            if (child.onScroll(e1, e2, distanceX, distanceY)) {
                // Only children are asked; an unconsumed scroll falls back to the
                // TouchBlankClickListener check without reaching listeners.
                return true
            }
        }
        
        return (this as Any) is TouchBlankClickListener
    }
}
