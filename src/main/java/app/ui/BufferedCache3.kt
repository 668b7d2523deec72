/*
 * Keeps inbox entrance cells for one uid, defaulting to not fully loaded.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell

data class BufferedCache(
    val uid: String,
    val isAllLoad: Boolean = false,
    val inboxEntranceCellList: List<InboxEntranceCell>? = null
) {
    /**
     * Returns a new copy with only the cell list replaced.
     */
    fun withCellList(list: List<InboxEntranceCell>?) = copy(inboxEntranceCellList = list)
}
