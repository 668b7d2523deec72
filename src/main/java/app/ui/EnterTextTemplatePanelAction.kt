package app.ui

import X._18oj
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8

class EnterTextTemplatePanelAction(
    c: TextStickerEditView
) : _18oj(2, c, TextStickerEditView::class.java, "enterTextTemplatePanel", "enterTextTemplatePanel(Lcom/ss/android/ugc/aweme/tools/sticker/core/service/TextTemplatePanelStatus;Z)V", 0), Function2<PanelMode3, Boolean, Unit> {
    override fun invoke(status: PanelMode3, show: Boolean) {
        val c: TextStickerEditView = this.receiver as TextStickerEditView
        Logger.d("inspiration", "enterTextTemplatePanel: status=$status getStatus:" + c.abilityContainer.textStickerService?.textStyle?.editorState)
        if (status !== c.abilityContainer.textStickerService?.textStyle?.editorState) {
            (c.abilityContainer.getAbility(TextInputHandler::class) as TextInputHandler?)?.onTextCleared()
            when{
                status === PanelMode3.PANEL_EDITOR -> {
                    c.softKeyBoardListener.detach()
                    c.softKeyBoardListener.keyboardHeight = 0
                    val recorder = c.editStateRecorder
                    if (recorder != null) {
                        recorder.savedEditState = recorder.abilityContainer.editStateHolder.value.copy()
                        recorder.hasSavedEditState = true
                    }
                    c.setTranslationConfigVisible(true)
                    (c.abilityContainer.getAbility(StickerPanelAbility::class) as StickerPanelAbility?)?.hideWithAnimation()
                    c.abilityContainer.textStickerService?.textStyle?.launch(
                        EditLaunchConfig(c.stickerIndex, status, false, show, false, 92))
                }
                // Falls through to the checks below when the editor is already open
                status === PanelMode3.ONLY_EDITOR && c.abilityContainer.textStickerService?.textStyle?.editorState !== status -> {
                    val stickerModel: TextStickerModel = c.textStickerModelState?.value as TextStickerModel
                    if (stickerModel.textTemplateModel.enableTextTemplate) {
                        c.typefaceProvider!!.setVisible(false)
                        c.softKeyBoardListener.attach(c)
                        c.keyboardPending = true
                        c.abilityContainer.textStickerService?.textStyle?.launch(
                            EditLaunchConfig(c.stickerIndex, status, false, false, false, 124))
                        (c.abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.setControlsEnabled(false)
                    } else {
                        c.typefaceProvider!!.setVisible(false)
                        (c.abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.setControlsEnabled(true)
                        (c.abilityContainer.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.showControls()
                    }
                }
                c.textStickerService?.textStyle?.editorState === PanelMode3.CLOSE -> {
                    val isExitInputBox: Boolean = c.abilityContainer.punished
                    if (isExitInputBox) {
                        val stickerModel2: TextStickerModel = c.textStickerModelState?.value as TextStickerModel
                        if (stickerModel2.textTemplateModel.useDefaultText) {
                            c.textStickerModelState!!.update(AwS570S0100000_8(c, 983), true)
                            (c.textStickerModelState?.value as TextStickerModel).textTemplateModel.useDefaultText = false
                            c.textStickerView.setText("")
                        }
                        c.abilityContainer.punished = false
                        c.abilityContainer.enigmaBattle = false
                        c.isKeyboardVisible = false
                        c.stickerViewRef = null
                        c.alsOCContainer?.reset()
                    }
                    c.softKeyBoardListener.detach()
                    c.softKeyBoardListener.keyboardHeight = 0
                    c.onEditTextChanged(c.textStickerView)
                    val recorder = c.editStateRecorder
                    if (recorder != null) {
                        recorder.savedEditState = recorder.abilityContainer.editStateHolder.value.copy()
                        recorder.hasSavedEditState = true
                    }
                    c.setTranslationConfigVisible(true)
                    if (!isExitInputBox) {
                        val player: TextStickerPlayer? = c.textStickerPlayer
                        player?.release()
                    }
                    (c.abilityContainer.getAbility(StickerPanelAbility::class) as StickerPanelAbility?)?.hideWithAnimation()
                    c.abilityContainer.textStickerService?.textStyle?.launch(
                        EditLaunchConfig(c.stickerIndex, PanelMode3.ONLY_PANEL, false, show, isExitInputBox, 28))
                }
                c.textStickerService?.textStyle?.editorState === PanelMode3.ONLY_EDITOR -> {
                    c.softKeyBoardListener.detach()
                    c.softKeyBoardListener.keyboardHeight = 0
                    c.setTranslationConfigVisible(true)
                    c.addYoursStickerView?.showRequested = true
                    c.abilityContainer.editStateHolder.update(AFwS230S0000000_8.`get$arr$`(584), true)
                    c.abilityContainer.textStickerService?.textStyle?.launch(
                        EditLaunchConfig(0, PanelMode3.ONLY_PANEL, false, false, false, 125))
                }
            }
        }
    }
}
