/*
 * Long-press menu entry that switches an inbox entrance between two archive action types: 8 when
 * the function's actionStatus is 1, 7 otherwise. onConfirm sends that type to the server through
 * EntranceActionPresenter.updateEntrance. On success it re-enters onPerform, which applies the
 * change locally and shows the undo toast. On failure it routes to onPrepare, which shows the
 * error toast.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction
import com.ss.android.ugc.tiktok.lite.R

class ArchiveAction(
    pod: InboxEntrancePod,
    presenter: EntranceActionPresenter,
    function: InboxEntranceFunction,
) : LongPressMenuItem(pod, presenter) {

    private val actionType: Int = if (function.actionStatus == 1) 8 else 7
    private val titleRes: Int = if (function.actionStatus == 1) R.string.g03 else R.string.g02
    private val iconRes: Int = R.raw.icon_archive_box

    override fun getTitleRes(): Int = titleRes

    override fun getIconRes(): Int = iconRes

    override fun onPrepare() {
        super.onPrepare()
        presenter.showError(actionType)
    }

    override fun onPerform() {
        super.onPerform()
        presenter.showActionDialog(actionType, pod)
    }

    override fun onConfirm() {
        val cell = pod.entranceCell
        presenter.updateEntrance(cell, actionType, { onPerform() }, { onPrepare() })
    }
}
