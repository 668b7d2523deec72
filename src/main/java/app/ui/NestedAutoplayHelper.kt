/*
 * Coordinates autoplay for a RecyclerView nested inside a card. The constructor wires a LiveData
 * observer (only when a lifecycle owner is found), a binding callback, a child attach listener, a
 * scroll listener and an attach listener on the RecyclerView; the first three registrations share
 * one lazily created list of view holders. switchAbility tracks the current AutoPlayAbility, and
 * the companion helpers read that list and key each holder's ability by detect view and adapter
 * position.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.lynx.LynxContext
import app.observer.AutoplayStateObserver
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.`SearchNestedAutoplayLynxCardHelper$2`
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AutoPlayAbility
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class NestedAutoplayHelper(
    binding: AutoPlayBinding,
    val recyclerView: RecyclerView,
    val anchorView: View,
    val controller: AutoPlayController,
    val liveData: LiveData<Int>?,
    val eventFlow: LynxContext
) {
    var currentAbility: AutoPlayAbility? = null
    var autoPlaying: Boolean = false

    init {
        // One instance is passed to the binding callback, the child attach listener and the scroll
        // listener, so they work on the same list.
        val viewHolders: DeferredValue<ArrayList<RecyclerView.ViewHolder>> = LazyFactory.create {
            arrayListOf()
        }
        val lifecycleOwner: LifecycleOwner? =
            SAFHelper.getLifecycleOwner(recyclerView, ContextUtils.getActivity(recyclerView.context))
        // Without a lifecycle owner the LiveData is never observed.
        if (lifecycleOwner != null) {
            liveData?.observe(lifecycleOwner, AutoplayStateObserver(this, 127))
        }
        binding.register(`SearchNestedAutoplayLynxCardHelper$2`(this, viewHolders))
        recyclerView.addOnChildAttachStateChangeListener(NestedChildAttachListener(this, viewHolders))
        recyclerView.addOnScrollListener(ScrollListener2(this, viewHolders, 1))
        recyclerView.addOnAttachStateChangeListener(ViewAttachListener5(this, 18))
    }

    fun switchAbility(ability: AutoPlayAbility) {
        // While autoplay is off the new ability is only recorded, with no resume or pause calls.
        if (!autoPlaying) {
            currentAbility = ability
            return
        }
        // Moving to a different ability first calls resumeAll on the previous one; passing the
        // same ability again skips this.
        if (currentAbility != ability) {
            currentAbility?.resumeAll()
        }
        if (!ability.isPlaying()) {
            ability.pauseAll()
        }
        currentAbility = ability
    }

    companion object {
        const val INVALID_INDEX = 0

        @JvmStatic
        fun snapshotViewHolders(viewHolders: DeferredValue<out ArrayList<RecyclerView.ViewHolder>>): ArrayList<RecyclerView.ViewHolder> {
            return viewHolders.value
        }

        @JvmStatic
        fun buildAbilityMap(list: List<RecyclerView.ViewHolder>): Map<ViewKey, AutoPlayAbility> {
            val builder = ImmutableMapBuilder<ViewKey, AutoPlayAbility>()
            val it = list.iterator()
            while (it.hasNext()) {
                val vh = it.next()
                // Holders with no autoplay ability get no entry in the map.
                val ability = SearchAutoPlayUtils.getAutoPlayAbility(vh) ?: continue
                // The position is passed as a lambda, so it is not read from the holder here.
                val key = ViewKey(ability.detectView) { vh.bindingAdapterPosition }
                builder.put(key, ability)
            }
            return builder.build()
        }
    }
}
