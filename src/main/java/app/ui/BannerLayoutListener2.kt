/*
 * Runs once after a hint refresh lays out the capsule list: it marks the banner as laid out, trims
 * the list to the items the horizontal layout manager shows, logs their texts as a show event,
 * then removes itself whether or not the list had children.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class BannerLayoutListener2(
    @JvmField val banner: HintsLayoutFirst,
    @JvmField val powerList: PowerList,
    logger: ComponentContext,
    @JvmField val callback: (Any) -> Unit
) : View.OnLayoutChangeListener {
    @JvmField
    val logger: AdLogger = logger

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        banner.laidOut = true
        if (powerList.childCount > 0) {
            val manager = powerList.layoutManager
            val lastVisibleIndex = (manager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            val items = powerList.state.items
            // With no LinearLayoutManager or no visible item the index is -1, so the sublist is
            // empty and the list is cleared; for last visible position 2, items 0 to 2 stay.
            val visibleItems = items.subList(0, lastVisibleIndex + 1)
            powerList.state.setItems(visibleItems, null)

            logger.logAd(
                QuestionHintsOtherShowEvent.EVENT
            ) { visibleItems.map { (it as? CapsuleItem)?.text ?: "" }.joinToString(",") }
        }
        powerList.removeOnLayoutChangeListener(this)
    }
}
