/*
 * Enables or disables carousel item holders as scrolling starts and stops. Each attached child
 * whose holder implements EnabledCallback is enabled only when the state is idle (0) and the child
 * isn't the center view.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.slideslip.view.CarouselLayoutManager

class CarouselHolderScrollListener(
    val layoutManager: CarouselLayoutManager,
    private val centerViewFinder: CenterViewFinder
) : ScrollListenerBase() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Without a center view nothing is updated, so holders keep their previous state.
        val centerView = centerViewFinder.findCenterView(layoutManager) ?: return
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            child?.let {
                val holder = recyclerView.getChildViewHolder(it)
                (holder as? EnabledCallback)
                    ?.onEnabledChanged(newState == 0 && centerView != it)
            }
        }
    }
}
