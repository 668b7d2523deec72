/*
 * Holds the press state of one highlight holder and the view that is scaled while it is pressed.
 * The target view is chosen at construction and cached. reset returns that view to scale 1, stops
 * pending runnables and lets the parent RecyclerView intercept touches again.
 */
package app.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.PressRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class PressAnimator(
    val holder: RecyclerView.ViewHolder,
    val gestureConfig: GestureConfig,
    val onPress: (RecyclerView.ViewHolder, Int) -> Unit,
    val onRelease: (RecyclerView.ViewHolder, Int) -> Unit,
    val findTargetView: (RecyclerView.ViewHolder) -> View?
) {
    var isPressed = false
    var isCancelled = false
    var isLongPressed = false
    var isDragging = false
    var downX = 0f
    var downY = 0f
    var downTime = 0L
    /**
     * Bound to the main looper; both reset and HighlightsTouchManager remove the two runnables
     * from this handler.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    var cancelRunnable: PressRunnable? = PressRunnable(this, 192)

    var longPressRunnable: PressRunnable? = PressRunnable(this, 193)
    var targetView: View? = null

    init {
        // With scaleEntireItem the whole item view scales; otherwise the view found by
        // findTargetView scales, falling back to the item view when none is found.
        targetView = if (gestureConfig.scaleEntireItem) {
            holder.itemView
        } else {
            findTargetView(holder) ?: holder.itemView
        }
    }

    fun reset() {
        val view = resolveTargetView()
        view.animate().cancel()
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(gestureConfig.animationDuration)
            .start()

        // Removing both runnables keeps a delayed cancel or long-press from firing after the
        // reset.
        cancelRunnable?.let { handler.removeCallbacks(it) }
        longPressRunnable?.let { handler.removeCallbacks(it) }

        (holder.itemView.parent as? RecyclerView)?.requestDisallowInterceptTouchEvent(false)

        isPressed = false
        isCancelled = false
    }

    // Returns the view scaled on press, resolving and caching it when not yet known.
    fun resolveTargetView(): View {
        var view = targetView
        // Reached only if targetView was set to null after construction, since init always assigns
        // a view.
        if (view == null) {
            view = if (gestureConfig.scaleEntireItem) {
                holder.itemView
            } else {
                findTargetView(holder) ?: holder.itemView
            }
            targetView = view
        }
        return view
    }
}
