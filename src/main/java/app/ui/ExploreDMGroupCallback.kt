/*
 * Join callbacks for an explore DM group cell: failures are only logged, success does nothing, and
 * each status change refreshes the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.dm.ExploreDMGroupCell

class ExploreDMGroupCallback(
    private val cell: ExploreDMGroupCell
) : ConversationSelectionListener {
    override fun onResult(error: ApiError) {
        AsyncLogger.error("ExploreDMGroupCell", { "Join failed: $error" })
    }

    override fun onJoinSuccess(conversationId: String) {
    }

    override fun onUpdateStatus(status: JoinStatus) {
        cell.updateJoinStatus(status, true)
    }
}
