/*
 * Moves the host's shared store view into this card's list container when the card is bound.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.ss.android.ugc.tiktok.lite.R

internal class PlayBookViewHolder(val rootView: View, val listener: LiveCenterHost) : LiveCenterViewHolder(rootView, listener) {

    init {
        applyBackground()
    }

    private val listContainer: ViewGroup? = rootView.findViewById(R.id.q1_)

    override fun bindData(position: Int) {
        // Attaches only while the container is empty, so the store is taken over once per
        // container; with structure optimisation on, each more-click then requests a new layout of
        // this card.
        if (listContainer != null && listContainer.childCount == 0 && listener.getStore() != null && listener.getStore() is View) {
            val store = listener.getStore() ?: return
            if (LiveCenterStructureOpt.isEnable) {
                store.moreClickListeners.add { itemView.requestLayout() }
            }
            // A view can have only one parent, so the store is detached from any other group
            // before it is added.
            if (store.parent != listContainer) {
                (store.parent as? ViewGroup)?.let { store.removeFromGroup(it) }
                listContainer?.addView(store)
            }
        }
    }
}
