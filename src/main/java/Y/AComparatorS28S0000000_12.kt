/*
 * Orders untyped values by one of eight field-based rules, with the rule fixed by the kind given
 * at construction. compare casts both arguments to the type its branch expects, so a kind must
 * only be used with lists of that type or the cast throws. Every rule other than the one for kind
 * 0 hands the two extracted keys to CompareUtils.compareValues. Any kind outside 0 to 7 makes
 * every pair compare as 0.
 */
package Y

import androidx.recyclerview.widget.RecyclerView
import app.CompareUtils
import app.PanelItem
import app.ui.PausePanelItemsOrder
import app.ui.RankedItem
import app.ui.SelectableLanguage
import app.TimedEvent
import app.UserHolder
import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The kind is fixed per instance, so one instance always applies the same ordering.
 */
class AComparatorS28S0000000_12(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> compareNewMaF(o1, o2)
            1 -> compareSearchTime(o1, o2)
            2 -> compareLayoutPosition(o1, o2)
            3 -> comparePanelItemsOrder(o1, o2)
            4 -> compareTimedType(o1, o2)
            5 -> compareFollowerStatus(o1, o2)
            6 -> compareRank(o1, o2)
            7 -> compareShowName(o1, o2)
            else -> 0
        }
    }
    // Users flagged as new matched friends sort first.
    private fun compareNewMaF(o1: Any?, o2: Any?): Int = CompareUtils.compareValues(!((o1 as User).matchedFriendStruct?.let { it.isNewMaF } == true), !((o2 as User).matchedFriendStruct?.let { it.isNewMaF } == true))
    /**
     * The arguments go in as o2 then o1, the reverse of the positional order used by kinds 2 and
     * 3.
     */
    private fun compareSearchTime(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o2 as InboxSearchRecentStoreItem).searchTime, (o1 as InboxSearchRecentStoreItem).searchTime)
    private fun compareLayoutPosition(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as RecyclerView.ViewHolder).layoutPosition, (o2 as RecyclerView.ViewHolder).layoutPosition)
    /**
     * A key missing from panelItemsOrder gets index -1, so it compares below every listed key.
     */
    private fun comparePanelItemsOrder(o1: Any?, o2: Any?): Int = CompareUtils.compareValues(PausePanelItemsOrder.panelItemsOrder.indexOf((o1 as PanelItem).key), PausePanelItemsOrder.panelItemsOrder.indexOf((o2 as PanelItem).key))
    private fun compareTimedType(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as TimedEvent).type, (o2 as TimedEvent).type)
    /**
     * The follower statuses are passed as o2 then o1, which reverses the order relative to kinds
     * 2, 4, 6 and 7.
     */
    private fun compareFollowerStatus(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o2 as UserHolder).user.followerStatus, (o1 as UserHolder).user.followerStatus)
    private fun compareRank(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as RankedItem).rank, (o2 as RankedItem).rank)
    private fun compareShowName(o1: Any?, o2: Any?): Int = CompareUtils.compareValues((o1 as SelectableLanguage).sortKey, (o2 as SelectableLanguage).sortKey)
}
