/*
 * Handles row actions from the template list in NoticeboardPanelFragment, passing most of them to
 * the listener in the fragment's params or to NoticeboardTemplateManager and
 * CloudDraftItemManager. Starting a template or confirming material may first show a dialog, and
 * the forwarded call then runs from that dialog's positive button. Cancel, status and result calls
 * give the manager one of the callbacks the fragment owns. Material edits share the fragment's
 * lastTemplateId, so each new upload cancels the download started before it.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo

/**
 * NoticeboardPanelFragment 内部 [MultiGuestPlayListener] 实现。
 *
 * - 模板已足量时先弹确认弹窗
 * - 编辑资源 → uploadMaterialAsync + lastTemplateId 追踪
 */
internal class NoticeboardFragmentCallback(
    private val owner: NoticeboardPanelFragment,
) : MultiGuestPlayListener {

    override fun onStart(type: Long) {
        // Kept as a lambda so the same forward can run at once or later, when the user confirms in
        // the dialog.
        val cont: () -> Unit = {
            owner.params.listener?.onStart(type)
        }
        // At or above the limit the user must confirm first: with maxTemplates 3, three own
        // templates bring up the dialog and two go straight through. The negative action is empty,
        // so declining drops the call.
        if (NoticeboardTemplateManager.ownTemplates.size >= NoticeboardTemplateManager.maxTemplates) {
            NoticeboardTemplateManager.showConfirmDialog(
                owner.context, { cont() }, { },
            )
        } else {
            cont()
        }
    }

    override fun onMaterialConfirm(
        onConfirm: Long,
        count: String,
        enterFrom: String,
        type: ConvertNoticeboardMaterialInfo,
    ) {
        val cont: () -> Unit = {
            owner.params.listener?.onMaterialConfirm(onConfirm, count, enterFrom, type)
        }
        // The forward runs at once when no noticeboard id is current or the scene is one of the
        // four preview scenes, compared by identity. Otherwise it waits for the dialog's positive
        // button.
        val hasAnyNotice = FloatConstants.currentNoticeboardId != null
        val isNotice = owner.params.config.sceneType === CanvasInfo2.PREVIEW_SETTING
                || owner.params.config.sceneType === CanvasInfo2.PREVIEW_BOARD_ICON
                || owner.params.config.sceneType === CanvasInfo2.PREVIEW_PLAYBOOK
                || owner.params.config.sceneType === CanvasInfo2.PREVIEW_TOOLBAR_PLAYBOOK
        if (!hasAnyNotice || isNotice) {
            cont()
            return
        }
        AlertDialogBuilder(owner.context)
            .setTitle(R.string.wox)
            .setMessage(R.string.wow)
            .setPositiveButton(R.string.wpj) { _: DialogInterface, _ -> cont() }
            .setCancelable(false)
            .setNegativeButton(R.string.wpa, DialogDismissAction32)
            .show()
    }

    override fun onCancelTemplate(templateId: Int, name: String) {
        // cancelTask is one shared object, so its position is set just before it is handed over,
        // and the next cancel overwrites it.
        owner.cancelTask.position = templateId
        NoticeboardTemplateManager.cancelUseTemplate(name, owner.cancelTask)
    }

    override fun onPrivateStatusChanged(pos: Int, enterFrom: Long, res: String) {
        NoticeboardTemplateManager.updateTemplatePrivateStatus(
            res, enterFrom, pos, owner.errorCallback
        )
    }

    override fun onMaterialUpdated(
        position: Long,
        type: String,
        copy: ConvertNoticeboardMaterialInfo,
    ) {
        // Read before lastTemplateId changes, and the posted lambda captures this local, so it
        // cancels the older id. With lastTemplateId 5 and position 9, a posted task cancels 5, 9
        // is uploaded and 9 is stored. On the first call the cancelled id is 0.
        val prevId = owner.lastTemplateId
        AppThreadUtils.post { CloudDraftItemManager.cancelDownload(prevId) }
        CloudDraftItemManager.uploadMaterialAsync(
            position, owner.downloadCallback, type, null, copy,
        )
        owner.lastTemplateId = position
    }

    override fun onFinish(templateId: Long) {
        NoticeboardTemplateManager.notifyResult(templateId, owner.updateCallback)
    }

    /**
     * Cancellation is reported the same way as finishing, through updateCallback.
     */
    override fun onCancelled(templateId: Long) {
        NoticeboardTemplateManager.notifyResult(templateId, owner.updateCallback)
    }
}
