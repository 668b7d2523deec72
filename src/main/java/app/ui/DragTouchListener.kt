/*
 * Gates drag events for one SegmentItem and forwards them to its onDragListener. Each event is
 * dropped while drag mode is off or the item is a footer. A long press also needs long-click
 * enabled and a listener that does not report drag as disabled. A long press that passes vibrates
 * and stops parents from intercepting touches, and a finished drag lets them intercept again.
 */
package app.ui

class DragTouchListener(val dragView: SegmentItem) : DragCallback {

    override fun setDragStartCallback(callback: () -> Unit) {
        dragView.onDragListener?.setDragStartCallback(callback)
    }

    override fun isDragEnabled(): Boolean {
        return true
    }

    override fun onLongClick(screenX: Float, screenY: Float): Boolean {

        if (dragView.enableDragMode == false) {
            return false
        }

        if (dragView.enable_Long_click == false) {
            return false
        }

        // A null listener passes this check, since null never equals false.
        if (dragView.onDragListener?.isDragEnabled() == false) {
            return false
        }

        if (dragView.footerType) {
            return false
        }
        // 发送振动反馈
        dragView.hapticFeedback.perform(dragView, HapticType.VIBRATE_IMPACT_LIGHT)
        dragView.requestDisallowInterceptTouchEvent(true)
        return dragView.onDragListener?.onLongClick(
            screenX,
            screenY
        ) ?: false
    }


    override fun onDrag(screenX: Float, screenY: Float, isOutOfList: Boolean, isAutoScroll: Boolean) {
        if (!dragView.enableDragMode) {
            return
        }
        if (dragView.footerType) {
            return
        }
        dragView.onDragListener?.onDrag(screenX, screenY, isOutOfList, isAutoScroll)
    }

    override fun onDragFinished(isCanceled: Boolean) {
        if (!dragView.enableDragMode) {
            return
        }
        if (dragView.footerType) {
            return
        }
        dragView.requestDisallowInterceptTouchEvent(false)
        dragView.onDragListener?.onDragFinished(isCanceled)
    }
}
