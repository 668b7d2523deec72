/*
 * Orders tab protocols by sortKey and compares sortIndex only when the keys are equal. For
 * example, equal keys with indexes 3 and 0 put 0 first.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.InboxSearchTabProtocol

object InboxSearchTabComparator : Comparator<InboxSearchTabProtocol> {
    override fun compare(o1: InboxSearchTabProtocol, o2: InboxSearchTabProtocol): Int {
        return o1.sortKey().compareTo(o2.sortKey()).takeIf { it != 0 } ?: compareValues(
            o1.sortIndex(),
            o2.sortIndex()
        )
    }
}
