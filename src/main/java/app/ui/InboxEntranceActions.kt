/*
 * Shared helpers for inbox entrance actions: an error toast, the server call that sends an action
 * type for a cell, and builders that return edited copies of a cell for archive and mute changes.
 * Subscriptions from the server call are added to disposableBag, which is created on first use.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell
import com.ss.android.ugc.tiktok.lite.R

object InboxEntranceActions {
    @JvmField
    val disposableBag: Lazy<DisposableBag> = lazy { DisposableBag() }

    @JvmStatic
    fun showActionError(actionType: Int, view: View) {
        Logger.info("InboxEntranceActionSheet", "action $actionType error ")
        ToastBuilder(view).apply {
            setMessageRes(R.string.k5q)
        }.show()
    }

    @JvmStatic
    fun updateEntrance(
        entranceCell: InboxEntranceCell,
        actionType: Int,
        onSuccess: Function0<Unit>,
        onError: Function0<Unit>,
    ) {
        // The request runs on the IO scheduler and both callbacks run on the main thread; neither
        // the response value nor the error is passed on.
        val disposable = MultiApiManager.getApi().updateInboxEntrance(
            entranceCell.cellId,
            actionType,
            entranceCell.group,
            entranceCell.systemNoticeType,
            entranceCell.entranceKey,
        ).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
            .subscribe(
                { onSuccess() },
                { onError() },
            )
        disposableBag.value.add(disposable)
    }

    @JvmStatic
    fun archiveCell(actionType: Int, pod: InboxEntrancePod): InboxEntranceCell {
        return pod.entranceCell.copy()
            .apply {
                functionList.orEmpty().find { it.functionType == InboxFunctionType.ARCHIVE.type }?.apply {
                    this.actionStatus = actionType
                }
                priority = 0
                pinStatus = false
                functionList.orEmpty().find { it.functionType == InboxFunctionType.PIN.type }?.apply { this.actionStatus = 0 }
            }
    }

    @JvmStatic
    fun muteCell(actionType: Int, pod: InboxEntrancePod): InboxEntranceCell {
        return pod.entranceCell.copy().apply {
            // The mute status comes from MuteStatusMapper, while the MUTE function stores the raw
            // actionType.
            muteStatus = MuteStatusMapper.toMuteStatus(actionType)
            functionList.orEmpty().find { it.functionType == InboxFunctionType.MUTE.type }?.apply {
                this.actionStatus = actionType
            }
        }
    }
}
