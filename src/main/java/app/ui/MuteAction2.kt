/*
 * Long-press menu entry that toggles mute for an inbox entrance: actionStatus 1 gives action type
 * 6, anything else 5. onConfirm sends the type to the server. On success, onPerform runs the
 * presenter's dialog step and then updates NoticeCountManager's group and entrance mute counts. On
 * failure, onPrepare shows the error.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.aweme.notice.api.bean.EntranceKey

class MuteAction2(
    pod: InboxEntrancePod,
    action: MuteAction,
    function: InboxEntranceFunction,
) : LongPressMenuItem(pod, action) {

    private val isEnabled = function.actionStatus == 1

    private val actionType: Int = if (isEnabled) 6 else 5

    private val titleRes: Int = if (isEnabled) R.string.gv8 else R.string.gv6

    private val iconRes: Int = if (isEnabled) R.raw.icon_bell else R.raw.icon_bell_slash

    override fun getTitleRes(): Int = titleRes

    override fun getIconRes(): Int = iconRes

    override fun onPrepare() {
        super.onPrepare()
        presenter.showError(actionType)
    }

    override fun onPerform() {
        super.onPerform()
        presenter.showActionDialog(actionType, pod)
        // Both count updates write 1 for type 5 and 0 for type 6; the group update also passes the
        // cell's filter type.
        NoticeCountManager.updateGroupMuteWithFilter(
            pod.entranceCell.group,
            if (actionType == 5) 1 else 0,
            pod.entranceCell.filterType
        )
        val key = EntranceKey(
            pod.entranceCell.cellId,
            pod.entranceCell.entranceKey,
        )
        NoticeCountManager.updateEntranceMute(
            key,
            if (actionType == 5) 1 else 0
        )
    }

    override fun onConfirm() {
        val cell = pod.entranceCell
        presenter.updateEntrance(cell, actionType, { onPerform() }, { onPrepare() })
    }
}
