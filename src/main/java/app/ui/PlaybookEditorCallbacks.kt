/*
 * Reacts to input in the playbook editor by opening the cover picker and by writing the submitted
 * title and description into the playbook being edited. showCoverPicker chooses between two cover
 * dialogs based on a live setting, stores the fragment on the editor dialog and shows it as a
 * child sheet. That stored fragment is what stops a second one from opening while the first is
 * visible. onTitleInputSubmitted also recomputes the publish menu item's enabled look from the
 * step counts held by the editor dialog.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.cover.PlaybookEditorCoverDialogV2
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookUGCAISetting
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.jvm.internal.AwS622S0100000_26
import kotlin.jvm.internal.AwS655S0100000_26
import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookEditorInfo

class PlaybookEditorCallbacks(val editorDialog: PlaybookEditorDialog): PlaybookInputListener {

    override fun showCoverPicker() {
        val dialog = editorDialog
        // The picker callback is created once and kept on the dialog for later calls.
        if (dialog.coverPickerCallback == null) {
            dialog.coverPickerCallback = PlaybookCoverPickerCallback(dialog)
        }
        
        Logger26.info("Editor_PlaybookEditorDialog", "showCoverDialog")
        // A new cover dialog is built only when none exists or the previous one is no longer
        // visible, so repeated taps do not stack sheets.
        if (dialog.coverDialog == null || dialog.coverDialog?.isVisible != true) {
            if (LinkMicPlaybookUGCAISetting.isEnable()) {
                // V2：UGC AI 开启时
                val viewModel = dialog.viewModel
                // Without a view model neither cover dialog is shown, but the change_cover event
                // below is still reported.
                if (viewModel != null) {
                    val dialogId = PlaybookIdAccessorA(dialog)
                    val editType = PlaybookEditTypeAccessorB(dialog)
                    val isAiGenerate = AiGenerateFlagFifth(dialog)
                    
                    // 1. 获取CoverEditor所需的playbook数据（PublishPlaybookContent）
                    val playbookHolder = viewModel.playbookHolderSource
                    val liveData = playbookHolder.liveData
                    val playbookInfo = liveData.value
                    val playbook = playbookInfo?.playbook
                    val content = playbook?.content
                    
                    // Publish content is built only when the live data holds a playbook with
                    // content; otherwise the V2 dialog receives null.
                    val publishContent = if (playbookInfo != null && playbook != null && content != null) {
                        // 转换为PublishPlaybookContent
                        val playbookContent = PlaybookUtilKt.toPublishContent(content)
                        
                        // 2. 加入editorInfo
                        // version从ViewModel的editorModel获取
                        val editorModel = viewModel.editorModel
                        val editorInfoObj = PlaybookEditorInfo()
                        editorInfoObj.editorType = "manual"  // 手动编辑模式
                        // The editor type is fixed to manual, and the version comes from the
                        // editor state with true passed to buildVersion.
                        editorInfoObj.version = editorModel.stateSource.buildVersion(true)
                        playbookContent.editorInfo = editorInfoObj
                        
                        // 3. 加入flowStr
                        // 从ViewModel的editorModel获取flowStr
                        val flowStr = editorModel.buildFlowStr()
                        
                        playbookContent.flowStr = flowStr
                        
                        // 4. 加入minSymphonyEngineAppVersion
                        // 使用StateSource获取当前结果
                        val checkResult = editorModel.stateSource.currentResult()
                        // With no current check result, the minimum engine version is 0.
                        playbookContent.minSymphonyEngineAppVersion = checkResult?.appVersion ?: 0L
                        
                        playbookContent
                    } else {
                        null
                    }
                    
                    val fragment2 = PlaybookEditorCoverDialogV2(
                        viewModel,
                        publishContent,  // 使用完整的PublishPlaybookContent（包含flowStr和minSymphonyEngineAppVersion）
                        dialogId,
                        editType,
                        isAiGenerate,
                        AwS655S0100000_26(viewModel, 9),
                        AwS588S0100000_26(dialog, 821),
                        AwS588S0100000_26(viewModel, 822),
                        AwS588S0100000_26(dialog, 823)
                    )
                    dialog.coverDialog = fragment2
                    PlaybookEditorUtils.showChildSheetFragment(dialog, fragment2, "PlaybookEditorCoverDialogV2")
                }
            } else {
                // V1
                val viewModel = dialog.viewModel
                if (viewModel != null) {
                    val dialogId = PlaybookIdAccessorB(dialog)
                    val editType = PlaybookEditTypeAccessorA(dialog)
                    // The cover-edit callback is cast to a two-argument function of playbook and
                    // string, which is the form the V1 dialog's constructor takes.
                    val editCover = AwS622S0100000_26(viewModel, 61) as kotlin.jvm.functions.Function2<Playbook?, String?, kotlin.Unit>
                    val coverDeleted = AwS588S0100000_26(dialog, 819)
                    val coverReplaced = AwS588S0100000_26(dialog, 820)
                    val fragment = PlaybookEditorCoverDialog(viewModel, dialogId, editType, editCover, coverDeleted, coverReplaced)
                    dialog.coverDialog = fragment
                    PlaybookEditorUtils.showChildSheetFragment(dialog, fragment, "PlaybookEditorCoverDialog")
                }
            }
        }
        // This event is sent on every call, whether or not a dialog was opened.
        PlaybookEventReporter2.reportEvent("edit_playbook", "change_cover", editorDialog.playbookId, editorDialog.editType, editorDialog.isPlaybookPublished, null, null)
    }

    override fun onInputSubmitted(data: Playbook, text: String) {
        // The description is written into the content object in place; when content is null, the
        // text is dropped.
        val content = data.content
        if (content != null) {
            content.description = text
        }
    }

    override fun onTitleInputSubmitted(data: Playbook, text: String) {
        val content = data.content
        if (content != null) {
            content.title = text
        }

        // The title is stored before this check, so a missing view model still keeps the new title
        // but skips the menu update.
        val viewModel = editorDialog.viewModel ?: return
        val dialog = editorDialog
        val publishMenuItem = dialog.publishItem
        val hasEnoughSteps = PlaybookEditorUtils.hasEnoughSteps(dialog.stepCountHolder, viewModel)
        var shouldDisable = false
        // The flag becomes true only when hasEnoughSteps passes and the step count list is
        // non-null and empty; in every other case false is passed.
        if (hasEnoughSteps) {
            val stepCounts = dialog.stepCountHolder?.stepCounts
            shouldDisable = stepCounts?.isEmpty() == true
        }
        if (shouldDisable) {
            PlaybookEditorUtils.setViewEnabledAlpha(publishMenuItem, true)
        } else {
            PlaybookEditorUtils.setViewEnabledAlpha(publishMenuItem, false)
        }
    }
}
