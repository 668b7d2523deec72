/*
 * Long-press menu entry that toggles pin for an inbox entrance: actionStatus 1 gives action type
 * 2, anything else 1. onConfirm sends the type through presenter.updateEntrance. Success re-enters
 * onPerform to run the presenter's dialog step, and failure calls onPrepare to show the error.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction
import com.ss.android.ugc.tiktok.lite.R

class PinAction2(
    pod: InboxEntrancePod,
    presenter: PinAction,
    function: InboxEntranceFunction,
) : LongPressMenuItem(pod, presenter) {

    private val isEnabled = function.actionStatus == 1

    private val actionType: Int = if (isEnabled) 2 else 1

    private val titleRes: Int = if (isEnabled) R.string.k5x else R.string.k5r

    private val iconRes: Int = if (isEnabled) R.raw.icon_pin_slash else R.raw.icon_pin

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
