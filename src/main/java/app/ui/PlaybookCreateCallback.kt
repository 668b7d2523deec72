/*
 * Handles the result of saving a newly created playbook from the editor dialog. On failure it logs
 * the error, puts false for PlaybookEditorInterceptEvent on the dialog's data channel, passes the
 * progress view to setVisibility and calls setBusy(true) on the menu item. On success it may
 * report a creation event built from the playbook, the dialog and the view model's UI state, then
 * shows a toast and closes the dialog. A returned playbook then gets a preview detail page and a
 * save-info report; a null one is logged as a warning and gets the same false intercept flag as a
 * failure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunEnabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.event.PlaybookEditorInterceptEvent
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.Playbook

internal class PlaybookCreateCallback(
    private val menuItem: MenuItemHolder,
    private val editorViewModel: BasePlaybookEditorViewModel,
    private val dialog: PlaybookEditorDialog
) : UserFeedbackCallback<Playbook?> {
    override fun onFailed(throwable: Throwable?) {
        LinkMicALogger.i("Editor_PlaybookEditorDialog", "fail " + throwable?.message)
        // The same false flag is put when a success arrives with a null playbook, so those two
        // outcomes look alike on this channel.
        dialog.dataChannel?.put(PlaybookEditorInterceptEvent::class.java, false)
        dialog.progressView?.let { ViewUtils5.setVisibility(it, 8) }
        menuItem.setBusy(true)
    }

    override fun onSuccess(playbook: Playbook?) {
        LinkMicALogger.i("Editor_PlaybookEditorDialog", "success $playbook")

        val playbookId = playbook?.playbookId
        val stepCount = dialog.stepCountHolder?.stepCount
        val isSelfCover = editorViewModel.uiState.selfCoverLive.value != null
        val isAiGenerate = dialog.isPlaybookPublished()
        val isAiCover = editorViewModel.uiState.aiCoverLive.value.isTrue()
        val supportAutomation = playbook?.content?.supportAutomation.isTrue()
        val automationUserSetting = playbook?.automationUserSetting
        val contentSupportAutomation = playbook?.content?.supportAutomation.isTrue()
        // Auto mode comes from the content's automation support combined with the user's own
        // automation setting.
        val isAuto =
            isAutoRunEnabled(contentSupportAutomation, automationUserSetting)
        if (PlaybookEditorUgcSetting.isUgcEnable()) {
            val params = LinkedHashMap<String?, String?>()
            PlaybookEventReporter2.addCommonParams(null, params)
            // A missing id or step count is sent as "0" instead of leaving the key out, so the
            // event always carries both keys.
            params.put("playbook_id", playbookId?.toString() ?: "0")
            PlaybookEventReporter2.fromPageParams?.let { p ->
                params.put("from_page", p.fromPageStr)
            }
            params.put("step_count", stepCount?.toString() ?: "0")
            params.put("is_self_cover", if (isSelfCover) "1" else "0")
            params.put("is_ai_generate", if (isAiGenerate) "1" else "0")
            params.put("is_ai_cover", if (isAiCover) "1" else "0")
            // Both automation flags also require PlaybookAutoRunTypeSetting to be enabled; for
            // example, content that supports automation while that setting is off is still
            // reported as "0".
            params.put(
                "is_auto_step_supported",
                if (supportAutomation && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            )
            params.put(
                "is_auto_step",
                if (isAuto && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            )
            PlaybookEventReporter2.reportEvent(
                "livesdk_multi_anchor_playbook_ugc_create_success",
                params
            )
        }
        ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.w9s))
        // The dialog is closed before the detail page opens; the resultDisplay lambda passed below
        // calls dialog.open() to bring it back.
        dialog.close(1)
        if (playbook != null) {
            val service = dialog.playbookService
            // The detail page opens only when the dialog's service is an InteractSession2, while
            // the save info below is reported for any non-null playbook, whatever the service
            // type.
            if (service is InteractSession2) {
                service.openPlaybookDetail(
                    OpenDetailParams(
                        playbookId = playbook.playbookId,
                        playbookContentId = playbook.content?.playbookContentId ?: 0L,
                        isPreview = true,
                        previewLiveStreamSet = playbook,
                        fromPage = "create_preview",
                        resultDisplay = { dialog.open() },
                    ),
                    "edit_playbook",
                    PlaybookEventReporter2.fromPageParams,
                    null,
                    false
                )
            }
            PlaybookEventReporter2.reportSaveInfo(
                playbook.playbookId,
                PlaybookSaveInfo("favorite", "favorite_list", 100)
            )
        } else {
            LinkMicALogger.w(
                "Editor_PlaybookEditorDialog",
                "playbook is null!",
                null,
                null
            )
            dialog.dataChannel?.put(PlaybookEditorInterceptEvent::class.java, false)
        }
    }
}
