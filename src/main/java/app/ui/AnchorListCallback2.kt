/*
 * Declares the callbacks an anchor list dialog reports to; the AnchorListDialog shown here calls
 * only submitUserList, passing the rows in display order and its traffic source.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams

internal interface AnchorListCallback2 {

    fun onLinkEnded(linkmicId: Long)

    fun onLinkStarted(linkmicId: Long)

    fun onDialogDismissed()

    fun onRefresh()

    fun onSeatUpdated(
        linkmicId: Long,
        oldPosition: Long,
        newPosition: Long
    )

    fun setExcludedIds(excludeIds: List<String>)

    fun setOnSelectionListener(callback: () -> Unit)

    fun submitUserList(users: List<CreateShowParams.ListUser>, source: PlayTrafficData)

    fun onClose()
}
