/*
 * Waits for one layout pass, then finds the autoplay ability of the card at the stored adapter
 * position and plays that card's item with the given callback. The listener removes itself first,
 * so each registration runs once. Whatever ability it settles on, or null, is written to the
 * helper as its current ability before playback starts.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper

class AdBrandAutoPlayLayoutListener(
    private val helper: SearchAdBrandZoneNestedAutoplayCardHelper,
    private val cardItem: CardItemRef,
    private val callback: () -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val vh = helper.recyclerView.findViewHolderForAdapterPosition(cardItem.position) as? CardViewHolder
        val found = vh?.let { holder ->
            val host = CategoryAbilityUtils.resolveHost(holder)
            host?.let {
                AbilityResolver.getAbility(it, SearchServiceCenter.AutoPlayAbility::class.java, null)
            }
        }
        // An ability equal to the helper's previous one is treated as none, so the callback runs
        // directly instead of starting that ability again.
        val ability = found?.takeIf { it != helper.previousAbility }
        helper.currentAbility = ability
        val item = cardItem.item
        // A missing item or ability ends here with the callback.
        if (item == null || ability == null) {
            callback()
            return
        }
        ability.playWithCallback(item, callback)
    }
}
