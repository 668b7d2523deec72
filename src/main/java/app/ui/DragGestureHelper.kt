/*
 * Takes over touch dispatch on a TouchInterceptLayout3 to run horizontal drags across a set of
 * child views. A down event starts a drag only if canDrag allows it, no settle is pending, and the
 * touch falls inside the visible rectangle of a shown child. Move events then pass each x delta to
 * the visibility controller, and up or cancel asks that controller to settle the views. Hit-test
 * rectangles are drawn from a small pool and reused between gestures.
 */
package app.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * 拖拽手势帮助类
 */
class DragGestureHelper(
    private val touchDispatcher: TouchInterceptLayout3,
    private val canDrag: () -> Boolean,
    private val childViews: () -> List<View>,
    private val visibilityController: ViewVisibilityController3,
) {
    /**
     * 上一次触摸位置的x坐标
     */
    private var lastOffset = 0f
    private var startOffset = 0f

    /**
     * 是否拖拽中
     */
    private var dragging = false

    /**
     * 是否正在收尾
     */
    private var settling = false

    /**
     * 用于拖拽过程中包裹处理的元素的响应域
     */
    private val rectLazy = LazyFactory2.createLazy {
        ArrayList<Rect>()
    }

    /**
     * Rect对象复用池
     */
    private val rectPool = ObjectPool6<Rect>(8)

    init {
        // 手势事件分发
        touchDispatcher.onDispatchTouchEvent = ::dispatchDragGesture
    }

    private fun dispatchDragGesture(event: MotionEvent): Boolean {
        // Outside a drag, every event except a down is left unclaimed by returning false.
        if (event.action != MotionEvent.ACTION_DOWN && !dragging) return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new drag is refused while ensureTarget last reported that the views are
                // settling.
                if (!canDrag() || settling) return false
                handleDragStart(event)
            }

            MotionEvent.ACTION_MOVE -> {
                handleDragMove(event)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handleDragEnd()
            }

            else -> false
        }
    }

    private fun handleDragStart(event: MotionEvent): Boolean {
        // The rect list is rebuilt from the current children on every down. The drag begins only
        // when some rect contains the touch point; otherwise the event is left unclaimed.
        rectLazy.value?.also { collect(it) }?.takeIf {
            it.find { rect ->
                rect.contains(event.x.toInt(), event.y.toInt())
            } != null
        }?.also {
            lastOffset = event.x
            startOffset = lastOffset
            dragging = true
            // 触摸事件首个接收者，拦截事件
            return true
        }
        return false
    }

    private fun handleDragMove(event: MotionEvent): Boolean {
        // 取最后一个pointer的位置
        val lastIndex = event.pointerCount - 1
        // This reads the highest-index pointer, so with two fingers down the second finger's x is
        // the one tracked.
        val currentOffset = event.getX(lastIndex)
        val lastOffset = lastOffset
        if (lastOffset != currentOffset) {
            val child = childViews()
            // For example, moving from x 100 to x 130 passes an offset of 30, and a move back to
            // 120 passes -10.
            val offset = currentOffset - lastOffset
            visibilityController.ensureVisibility(child, offset)
            this.lastOffset = currentOffset
            return true
        }
        // 手指未移动，继续拦截
        return true
    }

    private fun handleDragEnd(): Boolean {
        dragging = false
        // 根据当前位置让视图归位
        settling = visibilityController.ensureTarget(childViews())
        // 手势处理结束，拦截事件
        if (settling) return true
        return false
    }

    private fun collect(list: MutableList<Rect>): MutableList<Rect> {
        list.also { recycle(it) }.also {
            childViews().forEach { view ->
                view.also {
                    // A pooled Rect is reused when one is free; otherwise a new one is allocated.
                    val rect = rectPool.obtain() ?: Rect()
                    // 获取view当前的可见区域
                    it.getGlobalVisibleRect(rect)
                    // A child with no visible area goes back to the pool instead of the list, so
                    // hidden children can never start a drag.
                    if (rect.isEmpty) {
                        // view没有尺寸说明未显示
                        rectPool.recycle(rect)
                    } else {
                        list.add(rect)
                    }
                }
            }
        }
        return list
    }

    /**
     * Every Rect is returned to the pool before the list is cleared, so the next collect can reuse
     * it.
     */
    private fun recycle(rectList: MutableList<Rect>) {
        // 回收所有rect对象
        rectPool.recycle(rectList)
        // 清空列表
        rectList.clear()
    }
}
