/*
 * Runs once on the next layout of the view it is attached to. It resolves the autoplay ability of
 * the card at the stored position and plays the card's item, or calls the callback directly when
 * there is no view holder, host, new ability or item. The ability to skip is read from the shared
 * ObjectRef when the layout happens, not when the listener is built.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter

class AutoPlayLayoutListener(
    private val helper: SearchNestedAutoplayCardHelper,
    private val cardItem: CardItemRef,
    private val callback: () -> Unit,
    private val previousAbility: ObjectRef<SearchServiceCenter.AutoPlayAbility?>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        layoutView: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        layoutView.removeOnLayoutChangeListener(this)
        val vh = helper.recyclerView.findViewHolderForAdapterPosition(cardItem.position) as? CardViewHolder
        val found = vh?.let { holder ->
            val host = CategoryAbilityUtils.resolveHost(holder)
            host?.let {
                AbilityResolver.getAbility(it, SearchServiceCenter.AutoPlayAbility::class.java, null)
            }
        }
        // A match with the previous ability becomes null, which sends control to the direct
        // callback branch.
        val ability = found?.takeIf { it != previousAbility.element }
        helper.currentAbility = ability
        val item = cardItem.item
        if (ability != null && item != null) {
            ability.playWithCallback(item, callback)
        } else {
            callback()
        }
    }
}
