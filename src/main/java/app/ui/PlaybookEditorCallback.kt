/*
 * Handles the result of a playbook create or edit request, using the menu item, view model and
 * dialog it is given. On success it logs the result, reports an analytics event when UGC editing
 * is on, shows a toast and closes the dialog. It then posts a republish event on the dialog's data
 * channel and, if the dialog's playbook service is an InteractSession, opens a preview panel whose
 * dismissal destroys the dialog. On failure it logs the message, hides the progress view and
 * re-enables the menu item.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunEnabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import com.bytedance.android.livesdk.model.PlaybookRepublishSuccessEvent
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.Playbook

/**
 * 剧本编辑器创建/更新的回调实现。
 *
 * 处理请求成功和失败两条路径：
 * - 成功：上报埋点、提示并关闭编辑器、通知重新发布成功、打开预览面板
 * - 失败：记录错误信息、恢复 UI 状态
 */
class PlaybookEditorCallback(
    @JvmField val menuItemView: MenuItemView,
    @JvmField val viewModel: BasePlaybookEditorViewModel,
    @JvmField val dialog: PlaybookEditorDialog,
) : RequestCallback<Playbook?> {

    /**
     * 剧本创建/编辑成功。
     *
     * 流程：
     * 1. UGC 编辑开启时上报编辑成功事件
     * 2. 提示、关闭编辑器并发送重新发布成功事件
     * 3. 打开剧本预览面板
     */
    override fun onSuccess(result: Playbook?) {
        MultiGuestLogger.log(12, "Editor_PlaybookEditorDialog", "success $result", null, null)

        // A null result leaves playbookId null; it is then reported as "0" and passed to the panel
        // as 0L.
        val playbookId = result?.playbookId
        val stepCount = dialog.stepHolder?.stepCount
        // is_self_cover is "1" whenever stateLive holds any non-null value, whatever that value
        // is.
        val isSelfCover = viewModel.liveHolder.stateLive.value != null
        // is_ai_generate is taken from whether the dialog reports the playbook as published.
        val isAiGenerated = dialog.isPlaybookPublished()
        val isAiCover = CommonExt.isTrue(viewModel.liveHolder.flagLive.value)
        // hasAutomationSupport reads only the content flag, while the next value also passes
        // automationUserSetting to isAutoRunEnabled; both are reported only through the
        // PlaybookAutoRunTypeSetting gate below.
        val hasAutomationSupport = CommonExt.isTrue(result?.content?.supportAutomation)
        val supportsAutomationByType = isAutoRunEnabled(
            CommonExt.isTrue(result?.content?.supportAutomation),
            result?.automationUserSetting,
        )

        // 上报编辑成功埋点
        if (PlaybookEditorUgcSetting.isUgcEnable()) {
            // LinkedHashMap keeps insertion order, so the common parameters come first and the
            // keys below follow in the order added.
            val params = LinkedHashMap<String, String>()
            PlaybookEventReporter.addCommonParams(null, params)
            params["playbook_id"] = playbookId?.toString() ?: "0"
            val fromPage = PlaybookEventReporter.fromPage
            // from_page is left out entirely rather than sent empty when no from-page is set.
            if (fromPage != null) {
                params["from_page"] = fromPage.fromPageStr
            }
            params["step_count"] = stepCount?.toString() ?: "0"
            params["is_self_cover"] = if (isSelfCover) "1" else "0"
            params["is_ai_generate"] = if (isAiGenerated) "1" else "0"
            params["is_ai_cover"] = if (isAiCover) "1" else "0"
            // Example: supportAutomation true but PlaybookAutoRunTypeSetting disabled gives "0".
            params["is_auto_step_supported"] =
                if (hasAutomationSupport && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            params["is_auto_step"] =
                if (supportsAutomationByType && PlaybookAutoRunTypeSetting.enable()) "1" else "0"
            PlaybookEventReporter.report(
                "livesdk_multi_anchor_playbook_ugc_edit_success",
                params,
            )
        }

        // Toast 成功提示
        ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.playbook_editor_edit_success))
        // The dialog is closed here but still used below for its data channel and playbook
        // service; it is destroyed only when the preview container is dismissed.
        dialog.close(1)

        // 通知重新发布成功
        dialog.dataChannel?.apply {
            post(PlaybookRepublishSuccessEvent::class.java)
        }

        // 打开预览面板
        val playbookService = dialog.playbookService
        // For any other service type no panel opens, and nothing here calls dialog.destroy().
        if (playbookService is InteractSession) {
            // Missing ids fall back to 0L in the params below.
            val contentId = result?.content?.playbookContentId
            playbookService.openPanel(
                OpenDetailParams(
                    playbookId = playbookId ?: 0L,
                    playbookContentId = contentId ?: 0L,
                    from = false,
                    isMineOnly = true,
                    showPrivilege = false,
                    playbook = result,
                    entrancePage = "create_preview",
                    onContainerDismiss = { dialog.destroy() },
                ),
                "edit_playbook",
                PlaybookEventReporter.fromPage,
                null,
                false,
            )
        }
    }

    /**
     * 剧本创建/编辑失败。
     *
     * 恢复 UI 状态：隐藏 loading、恢复菜单按钮可点击。
     */
    override fun onFailed(throwable: Throwable?) {
        MultiGuestLogger.log(12, "Editor_PlaybookEditorDialog", "fail ${throwable?.message}", null, null)
        // Hides the loading indicator and re-enables the menu item so the request can be submitted
        // again.
        val progressView = dialog.progressView
        if (progressView != null) {
            ViewUtils.setVisibility(progressView, 8)
        }
        menuItemView.setEnabled(true)
    }
}
