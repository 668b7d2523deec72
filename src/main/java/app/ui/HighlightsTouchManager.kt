/*
 * Gives highlight holders a press animation through a PressAnimator, which is stored on the item
 * view under the rgm tag and remembered in trackedHolders. HighlightsAdapter calls updateHolder on
 * each bind that has no item callbacks. It also removes holders from the set on recycle, so an
 * animator lives only as long as its holder stays bound.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.PressTouchListener
import com.ss.android.ugc.tiktok.lite.R

class HighlightsTouchManager {
    var recyclerView: RecyclerView? = null
    var dragHelper: DragTouchHelper? = null

    var pressedHolder: RecyclerView.ViewHolder? = null
    val trackedHolders = mutableSetOf<RecyclerView.ViewHolder>()

    var pressConfig = GestureConfig()

    var listener: HighlightsListener? = null

    fun updateHolder(holder: RecyclerView.ViewHolder) {
        // The holder at adapter position 0 gets no press handling and is forgotten.
        if (holder.adapterPosition == 0) {
            holder.itemView.setOnTouchListener(null)
            holder.itemView.setTag(R.id.rgm, null)
            trackedHolders.remove(holder)
            return
        }

        // An already tracked holder keeps its animator, which is snapped back to scale 1 with its
        // flags and pending runnables cleared.
        if (holder in trackedHolders) {
            (holder.itemView.getTag(R.id.rgm) as? PressAnimator)?.let { animator ->
                val view = animator.resolveTargetView()
                view.animate().cancel()
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(animator.gestureConfig.animationDuration)
                    .start()
                animator.isPressed = false
                animator.isCancelled = false
                animator.isLongPressed = false
                animator.cancelRunnable?.let { animator.handler.removeCallbacks(it) }
                animator.longPressRunnable?.let { animator.handler.removeCallbacks(it) }
            }
            return
        }

        // With no listener set, nothing is attached and the holder stays untracked, so a later
        // call tries again.
        val currentListener = listener ?: return
        val animator = PressAnimator(
            holder = holder,
            gestureConfig = pressConfig,
            onPress = currentListener::onHolderPressed,
            onRelease = currentListener::onHolderReleased,
            findTargetView = currentListener::findTargetView
        )

        holder.itemView.setTag(R.id.rgm, animator)
        holder.itemView.setOnTouchListener(PressTouchListener(this, animator, 3))

        trackedHolders.add(holder)
        // Removes any long-click listener left from an earlier binding of this view.
        holder.itemView.setOnLongClickListener(null)
    }
}
