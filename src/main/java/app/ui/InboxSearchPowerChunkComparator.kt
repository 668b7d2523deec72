/*
 * Orders power-chunk protocols by sortKey and falls back to sortIndex only on a tie. For example,
 * equal keys with indexes 2 and 1 put index 1 first.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol

object InboxSearchPowerChunkComparator : Comparator<InboxSearchPowerChunkProtocol> {
    override fun compare(o1: InboxSearchPowerChunkProtocol, o2: InboxSearchPowerChunkProtocol): Int {
        return o1.sortKey().compareTo(o2.sortKey()).takeIf { it != 0 } ?: compareValues(
            o1.sortIndex(),
            o2.sortIndex()
        )
    }
}
