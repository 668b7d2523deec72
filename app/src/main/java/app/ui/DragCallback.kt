/*
 * Receives a drag gesture's long press, moves and release, and registers a drag-start callback.
 */
package app.ui

/**
 * 拖动运行时回调
 */
interface DragCallback {
    fun onLongClick(x: Float, y: Float): Boolean  // 长按
    fun onDrag(x: Float, y: Float, isTimeout: Boolean, isCustomView: Boolean)  // 触摸移动
    fun onDragFinished(isDropped: Boolean)  // 触摸释放
    fun setDragStartCallback(callback: () -> Unit)
    fun isDragEnabled(): Boolean
}
