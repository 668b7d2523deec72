/*
 * Turns template row actions from NoticeboardPanelPresenter's list into NoticeboardTemplateManager
 * and CloudDraftItemManager calls, each given one of the presenter's callbacks. Using a template
 * or material may first ask the user to confirm, and the manager call then runs from the dialog's
 * positive button. Material edits track the presenter's lastTemplateId, so a new upload cancels
 * the download started before it.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo

/**
 * NoticeboardPanelPresenter 内部 [MultiGuestPlayListener] 实现。
 *
 * - 模板已足量时先弹确认弹窗
 * - 编辑资源 → uploadMaterialAsync + lastTemplateId 追踪
 */
internal class NoticeboardPresenterCallback(
    private val owner: NoticeboardPanelPresenter,
) : MultiGuestPlayListener {

    override fun onStart(type: Long) {
        // Kept as a lambda so it can run now or after confirmation. At or above maxTemplates own
        // templates, for example 3 of 3, the dialog decides, and its empty negative action drops
        // the call.
        val cont: () -> Unit = { NoticeboardTemplateManager.useTemplate(type, owner.selectCallback) }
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
            NoticeboardTemplateManager.useMaterial(onConfirm, count, enterFrom, type, owner.selectCallback)
        }
        // Runs at once when no noticeboard id is current or the scene is one of the five preview
        // and edit scenes listed, compared by identity. Otherwise it needs the dialog's positive
        // button.
        val hasAnyNotice = FloatConstants.currentNoticeboardId != null
        val sceneType = owner.sceneType
        val isNotice = sceneType === CanvasInfo2.PREVIEW_SETTING
                || sceneType === CanvasInfo2.PREVIEW_BOARD_ICON
                || sceneType === CanvasInfo2.PREVIEW_PLAYBOOK
                || sceneType === CanvasInfo2.PREVIEW_TOOLBAR_PLAYBOOK
                || sceneType === CanvasInfo2.PLAYBOOK_EDIT
        if (!hasAnyNotice || isNotice) {
            cont()
            return
        }
        AlertDialogBuilder(owner.context)
            .setTitle(R.string.wox)
            .setMessage(R.string.wow)
            .setPositiveButton(R.string.wpj) { _: DialogInterface, _ -> cont() }
            .setCancelable(false)
            .setNegativeButton(R.string.wpa, DismissDialogPrimaryAction)
            .show()
    }

    override fun onCancelTemplate(templateId: Int, name: String) {
        // statusCallback is one shared task, so each cancel overwrites its position.
        owner.statusCallback.position = templateId
        NoticeboardTemplateManager.cancelUseTemplate(name, owner.statusCallback)
    }

    override fun onPrivateStatusChanged(pos: Int, enterFrom: Long, res: String) {
        NoticeboardTemplateManager.updateTemplatePrivateStatus(
            res, enterFrom, pos, owner.signalCallback
        )
    }

    override fun onMaterialUpdated(
        position: Long,
        type: String,
        copy: ConvertNoticeboardMaterialInfo,
    ) {
        // Captured before lastTemplateId is replaced, so the posted cancel targets the old id.
        // Going from 4 to 7, a posted task cancels 4, 7 is uploaded and 7 is stored. The first
        // call cancels id 0.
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
     * Cancellation is reported the same way as finishing.
     */
    override fun onCancelled(templateId: Long) {
        NoticeboardTemplateManager.notifyResult(templateId, owner.updateCallback)
    }
}
