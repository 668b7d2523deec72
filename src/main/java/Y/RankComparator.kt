/*
 * Orders items by their position in a ranking held in source, with nine modes picked by
 * switchIndex. Depending on the mode, source is a map from key to rank, a list whose indexOf gives
 * the rank, or a competition updater whose current battle is placed ahead of the others. Modes
 * differ in what a missing item maps to: Int or Long MAX_VALUE for map lookups, -1 from indexOf,
 * or null passed straight to CompareUtils. Any other index returns 0.
 */
package Y

import X.BaseGiftItem2
import X.CompareUtils
import X.CompetitionModelUpdater
import X.LayoutInfo4
import X.MatchUser
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.model.Gift
import kotlin.collections.IndexedValue

class RankComparator(val source: Any?, val switchIndex: Int) : Comparator<Any?> {
    private fun compareGiftIndex(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val giftIds = source as Map<Any?, Any?>
        // Each item is an IndexedValue wrapping a gift item, and its gift id keys the map; an item
        // without a Gift model looks up a null id.
        val value = (o as IndexedValue<*>).value as BaseGiftItem2?
        val gift = value?.model as? Gift
        val giftId = gift?.id
        val index1 = giftIds[giftId] as Int?
        
        val value2 = (o1 as IndexedValue<*>).value as BaseGiftItem2?
        val gift2 = value2?.model as? Gift
        val giftId2 = gift2?.id
        val index2 = giftIds[giftId2] as Int?
        
        return CompareUtils.compare(index1, index2)
    }

    private fun compareRankIndex(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val source = source as Map<Any?, Any?>
        // Keys absent from the map get Int.MAX_VALUE, which is above any stored rank: with {a=0,
        // b=2}, comparing b with an unknown c compares 2 with MAX_VALUE.
        val index1 = source[(o as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        val index2 = source[(o1 as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        return CompareUtils.compare(index1, index2)
    }

    /**
     * Identical to compareRankIndex, so modes 1 to 3 all order the same way.
     */
    private fun compareRankIndexB(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val source = source as Map<Any?, Any?>
        val index1 = source[(o as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        val index2 = source[(o1 as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        return CompareUtils.compare(index1, index2)
    }

    private fun compareRankIndexC(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val source = source as Map<Any?, Any?>
        val index1 = source[(o as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        val index2 = source[(o1 as LayoutInfo4).key] as Int? ?: Int.MAX_VALUE
        return CompareUtils.compare(index1, index2)
    }

    private fun compareLinkUserMicId(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val source = source as Map<Any?, Any?>
        // Link mic ids absent from the map default to Long.MAX_VALUE.
        val index1 = source[(o as LinkUser).linkMicId] as Long? ?: Long.MAX_VALUE
        val index2 = source[(o1 as LinkUser).linkMicId] as Long? ?: Long.MAX_VALUE
        return CompareUtils.compare(index1, index2)
    }

    private fun compareBattleUser(o: Any?, o1: Any?): Int {
        val tag = (o as MatchUser).battleId
        val current = (source as CompetitionModelUpdater).model.currentBattleId
        // The current battle maps to 0: with current battle 42, users in battles 42 and 7 compare
        // as 0 against 7.
        val index1 = if (tag == current) 0L else tag

        val tag2 = (o1 as MatchUser).battleId
        val current2 = (source as CompetitionModelUpdater).model.currentBattleId
        val index2 = if (tag2 == current2) 0L else tag2

        return CompareUtils.compare(index1, index2)
    }

    private fun compareLinkPlayerIndex(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val orderList = source as List<Any?>
        // indexOf gives -1 for ids not in the list, so unlisted players compare below every listed
        // one, unlike the MAX_VALUE defaults of the map modes.
        val index1 = orderList.indexOf((o as LinkPlayerInfo).mInteractIdStr)
        val index2 = orderList.indexOf((o1 as LinkPlayerInfo).mInteractIdStr)
        return CompareUtils.compare(index1, index2)
    }

    private fun compareListPosition(o: Any?, o1: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val list = source as List<Any?>
        val index1 = list.indexOf(o)
        val index2 = list.indexOf(o1)
        // Compares with Int.compareTo directly rather than CompareUtils, and items not in the list
        // also get -1.
        return index1.compareTo(index2)
    }

    private fun compareLinkUserPosition(o: Any?, o1: Any?): Int {
        // A null source gives MAX_VALUE for both users, while an id missing from a non-null list
        // gives -1.
        val user = o as LinkUser
        @Suppress("UNCHECKED_CAST")
        val list = source as List<Any?>?
        val index1 = list?.indexOf(user.linkMicId) ?: Int.MAX_VALUE
        
        val user2 = o1 as LinkUser
        @Suppress("UNCHECKED_CAST")
        val list2 = source as List<Any?>?
        val index2 = list2?.indexOf(user2.linkMicId) ?: Int.MAX_VALUE
        
        return CompareUtils.compare(index1, index2)
    }

    override fun compare(o: Any?, o1: Any?): Int {
        return when (switchIndex) {
            0 -> compareGiftIndex(o, o1)
            1 -> compareRankIndex(o, o1)
            2 -> compareRankIndexB(o, o1)
            3 -> compareRankIndexC(o, o1)
            4 -> compareLinkUserMicId(o, o1)
            5 -> compareBattleUser(o, o1)
            6 -> compareLinkPlayerIndex(o, o1)
            7 -> compareListPosition(o, o1)
            8 -> compareLinkUserPosition(o, o1)
            else -> 0
        }
    }
}
