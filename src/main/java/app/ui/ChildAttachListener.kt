/*
 * Keeps SearchListAutoplay's set of tracked items in step with the RecyclerView's attached
 * children. On attach, a qualifying view holder is wrapped in a DetectTarget and stored in
 * viewToItem and sortedItems. cachedItems is then cleared so the next checkLogic rebuilds it.
 * Detach undoes these steps.
 */
package app.ui

import Y.ARunnableS88S0100000_3
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS536S0100000_9

class ChildAttachListener(
    @JvmField
    val searchList: SearchListAutoplay
) : ChildAttachListener5 {

    /**
     * Holds only views accepted on attach, so detaching a view that was skipped finds nothing and
     * returns.
     */
    @JvmField
    val viewToItem: HashMap<View, DetectTarget> = HashMap()

    override fun onChildViewAttachedToWindow(view: View) {
        val startAttach = System.nanoTime()

        val lc = searchList.recyclerView.getChildViewHolder(view) ?: return
        val lp = (lc.itemView.layoutParams as? GridLayoutParams) ?: return
        val card = (lc as? VideoPlayable) ?: return

        if (CardUserVisibleHint.isEnabled() && !card.isReady()) {
            return
        }

        if (lc is ItemStateAware) {
            lc.setStateListener(AwS530S0100000_3(searchList, 112))
        }

        // The map is still empty here only for the first tracked view, so a check is scheduled
        // once per empty-to-filled transition, or on every qualifying attach in legacy mode.
        if (viewToItem.isEmpty() || searchList.legacyMode) {
            if (!searchList.autoplayGate.isEnabled() && !searchList.legacyMode) {
                HandlerHook.viewPost(
                    searchList.recyclerView,
                    ARunnableS88S0100000_3(searchList, 74)
                )
            } else {
                searchList.autoplayGate.runWhenReady(AwS536S0100000_9(searchList, 452))
            }
        }

        val item = DetectTarget(lc, lp, view, card)
        viewToItem[view] = item
        searchList.sortedItems.add(item)
        searchList.cachedItems = null

        if (FeatureFlags85.enabled) {
            // The duration is logged in microseconds: for example, 2,500,000 ns elapsed is logged
            // as 2500.
            val endAttach = System.nanoTime()
            StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("view attached, pos:")
                    .append(item.position).append(", duration:")
                    .append((endAttach - startAttach) / 1000)
            )
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val item = viewToItem.remove(view) ?: return

        searchList.sortedItems.remove(item)
        searchList.cachedItems = null

        val lc = item.playable
        if (lc is ItemStateAware) {
            lc.setStateListener(null)
        }
    }
}
