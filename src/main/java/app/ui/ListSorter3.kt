/*
 * Reorders a gift list in place for a price sort mode. Items of the sortable classes are pulled
 * out with their indexes, and so are items in the three id lists and pinned items. The rest is
 * sorted by price, and the groups are put back in front. The class items then return at or near
 * their saved indexes.
 */
package app.ui

import java.util.LinkedList
import kotlin.math.min

object ListSorter3 {
    fun applySort(
        gifts: LinkedList<BaseGiftItem<*>?>, giftMode: GiftMode,
        sortedIdsPrimary: List<Long>, sortedIdsSecondary: List<Long>, sortedIdsTertiary: List<Long>
    ) {
        if (giftMode == GiftMode.DEFAULT) {
            return
        }
        // Nothing is reordered when both the primary and the secondary id lists are non-empty.
        if (sortedIdsPrimary.isNotEmpty() && sortedIdsSecondary.isNotEmpty()) {
            return
        }

        val repeatedGifts = ArrayList<IndexedValue<BaseGiftItem<*>>>()
        gifts.forEachIndexed { index, gift ->
            if (gift != null && sortableClasses.any { it == gift.javaClass }) {
                repeatedGifts.add(IndexedValue(index, gift))
            }
        }
        if (repeatedGifts.size > 1) {
            // This order, highest price first, decides the order in which the items are reinserted
            // at their saved indexes at the end.
            repeatedGifts.sortWith(compareByDescending { it.value.setPrice() })
        }

        val firstSorted = gifts.filter { sortedIdsPrimary.contains(it?.id) }
        val secondSorted = gifts.filter { sortedIdsSecondary.contains(it?.id) }
        val topSorted = gifts.filter { sortedIdsTertiary.contains(it?.id) }
        // An item that is also in an id list stays with that group instead of returning to its old
        // index.
        repeatedGifts.removeAll {
            it.value in firstSorted || it.value in secondSorted || it.value in topSorted
        }
        gifts.removeAll { gift -> repeatedGifts.any { it.value == gift } }
        gifts.removeAll { it in firstSorted || it in secondSorted || it in topSorted }
        val selectedList = mutableListOf<BaseGiftItem<*>?>()
        gifts.removeAll { gift ->
            val pinned = gift?.isPinned == true
            if (pinned) {
                selectedList.add(gift)
            }
            pinned
        }

        when (giftMode) {
            GiftMode.DEFAULT -> {}
            GiftMode.PRICE_ASCEND -> {
                if (gifts.size > 1) {
                    gifts.sortBy { it?.setPrice() }
                }
            }

            GiftMode.PRICE_DESCEND -> {
                if (gifts.size > 1) {
                    gifts.sortByDescending { it?.setPrice() }
                }
            }
        }
        // Each insert at 0 goes ahead of the previous one. The final order is tertiary ids, pinned
        // items in their kept order, primary ids, secondary ids, and then the sorted rest.
        gifts.addAll(0, secondSorted)
        gifts.addAll(0, firstSorted)
        selectedList.reversed().forEach(gifts::addFirst)
        gifts.addAll(0, topSorted)
        // items of the sortable classes go back to their original positions
        repeatedGifts.forEach {
            gifts.add(
                min(it.index, gifts.size), it.value
            )
        }
    }

    val sortableClasses: List<Class<out BaseGiftItem<*>>> = listOf(
        GiftTipItem::class.java,
        GiftWithLogoItem::class.java,
        GiftAlwaysSendableItem::class.java,
        GiftItem4::class.java,
        GiftBadgeItem::class.java,
        GiftPlaceholderItem::class.java
    )
}
