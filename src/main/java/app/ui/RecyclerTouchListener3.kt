/*
 * RecyclerView touch listener for FtcToolbarScene that does all its work during interception.
 * Every event feeds the detector. Once the scene is initialized, moves send scroll steps of more
 * than 88 px and off-list positions to the type-1 item's layout listener, measuring y from the
 * item view's top alone. An up while initialized calls onDragEnd and is intercepted; no other
 * event is.
 */
package app.ui

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener3(private val detector: GestureDetector, private val scene: FtcToolbarScene, private val onDragEnd: () -> Unit) : EmptyRecyclerTouchListener() {

    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.getAction() == 2) {
            scene.takeIf { it.isInitialized }?.findItemView(1)?.let { itemView ->
                val offsetX = event.x - scene.lastTouchPoint.first
                val offsetY = event.y - scene.lastTouchPoint.second
                // The distance is measured from lastTouchPoint, which changes only after a report,
                // so small moves add up until one crosses 88 px.
                if (offsetY > 88.0f || offsetY < -88.0f) {
                    scene.findItemByType(1)?.layoutListener?.onScroll(event.x.toInt(), (event.y - itemView.getTop()).toInt(), offsetX.toInt(), offsetY.toInt())
                    scene.lastTouchPoint = event.x.toInt() to event.y.toInt()
                }
                val rect = Rect()
                scene.recyclerView.getLocalVisibleRect(rect)
                if (!rect.contains(event.x.toInt(), event.y.toInt())) {
                    scene.findItemByType(1)?.layoutListener?.onScrollEnd(event.x.toInt(), (event.y - itemView.getTop()).toInt())
                }
            }
        }
        // Returning true claims the up, so the RecyclerView's own handling does not receive it.
        if (event.getAction() == 1 && scene.isInitialized) {
            onDragEnd()
            return true
        }
        return false
    }
}
