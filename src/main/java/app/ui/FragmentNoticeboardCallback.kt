/*
 * Turns the actions on a noticeboard template list into calls on NoticeboardTemplateManager,
 * CloudDraftItemManager and the host TemplateFragment. Each callback passes along one of the
 * fragment's own listeners (deleteCallback, templateListener, onRefresh, draftListener), so
 * results come back to that fragment. Applying and starting may first need a confirmation dialog.
 * The action is wrapped in a lambda so the same code runs either at once or from the dialog's
 * confirm button. onMaterialUpdated reads and rewrites fragment.lastTemplateId, which carries
 * state from one material update to the next.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo

/**
 * The fragment supplies the context for dialogs and every result listener. It must be attached
 * when a dialog is shown, because requireContext throws otherwise.
 */
class FragmentNoticeboardCallback(val fragment: TemplateFragment) :
    MultiGuestPlayListener {
    /**
     * Removes the template and reports back through the fragment's deleteCallback. onFinish takes
     * exactly the same path.
     */
    override fun onCancelled(noticeboardId: Long) {
        NoticeboardTemplateManager.removeTemplate(noticeboardId, fragment.deleteCallback)
    }

    override fun onApplyTemplate(
        noticeboardId: Long,
        templateName: String,
        coverUrlName: String?,
        info: ConvertNoticeboardMaterialInfo?
    ) {
        // Wrapped once so the dialog's positive button and the direct branch run identical code.
        val applyAction = {
            fragment.applyTemplate(noticeboardId, coverUrlName, templateName, info)
        }
        // Outside the preview scenes a running noticeboard has to be confirmed first
        if (NoticeboardController.currentNoticeboardId != null && (fragment.config?.sceneInfo?.scene != CanvasInfo2.PREVIEW_TOOLBAR_PLAYBOOK && fragment.config?.sceneInfo?.scene != CanvasInfo2.PREVIEW_SETTING && fragment.config?.sceneInfo?.scene != CanvasInfo2.PREVIEW_BOARD_ICON && fragment.config?.sceneInfo?.scene != CanvasInfo2.PREVIEW_PLAYBOOK)) {
            val alertDialogBuilder = AlertDialogBuilder(fragment.requireContext())
            alertDialogBuilder.setTitle(R.string.wox)
            alertDialogBuilder.setMessage(R.string.wow)
            alertDialogBuilder.setPositiveButton(R.string.wpj) { _, _ ->
                applyAction.invoke()
            }
            // Not cancelable, so the dialog closes only through a button. The negative button only
            // dismisses it, and the template is left unapplied.
            alertDialogBuilder.cancelable = false
            alertDialogBuilder.setNegativeButton(R.string.wpa) { dialog1, _ -> dialog1.dismiss() }
            ViewUtils5.showDialog(alertDialogBuilder.create())
        } else {
            applyAction.invoke()
        }
    }

    override fun onCancelUse(position: Int, noticeboardId: String) {
        val templateListener = fragment.templateListener
        // The listener object is shared, so the row position is stored on it before the call that
        // reports back through it.
        templateListener.position = position
        NoticeboardTemplateManager.cancelUseTemplate(
            noticeboardId,
            templateListener
        )
    }

    override fun onUpdatePrivateStatus(position: Int, noticeboardId: Long, templateName: String) {
        NoticeboardTemplateManager.updateTemplatePrivateStatus(
            templateName,
            noticeboardId,
            position,
            fragment.onRefresh
        )
    }

    override fun onFinish(noticeboardId: Long) {
        NoticeboardTemplateManager.removeTemplate(noticeboardId, fragment.deleteCallback)
    }

    override fun onMaterialUpdated(noticeboardId: Long, templateName: String?, info: ConvertNoticeboardMaterialInfo?) {
        // Read before lastTemplateId is overwritten below, so the background release targets the
        // previous template and not the one being uploaded.
        val previousTemplateId = fragment.lastTemplateId
        // The release runs on a background thread, and the upload below starts without waiting for
        // it.
        BackgroundExecutor.execute {
            CloudDraftItemManager.releaseMaterial(previousTemplateId)
        }
        CloudDraftItemManager.uploadMaterialAsync(
            noticeboardId,
            fragment.draftListener,
            templateName,
            null,
            info
        )
        // Stored so the next material update releases this id.
        fragment.lastTemplateId = noticeboardId
    }

    override fun onStart(noticeboardId: Long) {
        val action = {
            fragment.startTemplate(noticeboardId)
        }
        // Too many templates in use: ask before starting another one
        if (NoticeboardTemplateManager.appliedTemplates.size >= NoticeboardTemplateManager.maxAppliedCount) {
            // For example, with maxAppliedCount 3 and three templates applied, the dialog appears;
            // with two applied, the template starts directly. Declining runs the empty lambda, so
            // nothing starts.
            NoticeboardTemplateManager.showConfirmDialog(
                fragment.requireContext(),
                { action.invoke() },
                { }
            )
            // Returning here keeps the action from running both now and again from the dialog.
            return
        }
        action.invoke()
    }
}
