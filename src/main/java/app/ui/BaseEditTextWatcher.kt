/*
 * Reacts to edits in the sticker's text field by driving its owning InputController. After each
 * change it trims the text to show or hide the edit controls, passes the caret and text to the
 * input and caption handlers, and compares the stored text with the editor before syncing the
 * model. Then it picks the list visibility state. While the text is changing it clears the owner's
 * items, resets the dirty flag and watches for a typed '@'. Both callbacks set the editor's
 * gravity, which depends on whether the text is empty.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

/**
 * 文本编辑监听器基类
 */
abstract class BaseEditTextWatcher(val owner: InputController) : TextWatcher {

    /**
     * 文本变化结束
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()

        // 去除首尾不大于空格的字符
        var start = 0
        // The trim walks inward from both ends, skipping chars <= ' '. For "  ab " start moves to
        // 2, then end drops from 4 to 3, giving "ab". For all-space text start passes end and the
        // result is empty.
        var end = text.length - 1
        var foundNonSpace = false

        while (start <= end) {
            val char = if (foundNonSpace) text[end] else text[start]
            val isSpace = char <= ' '

            if (!foundNonSpace) {
                if (isSpace) start++ else foundNonSpace = true
            } else {
                if (isSpace) end-- else break
            }
        }

        val trimmedText = text.subSequence(start, end + 1).toString()
        if (TextUtils.isEmpty(trimmedText)) {
            // 文本为空，隐藏选择控件
            owner.createChild(AbstractEditControls::class)?.hide()
            owner.createChild(TextSelectionHandler::class)?.clearSelection()
        } else {
            // 文本不为空，显示选择控件
            owner.createChild(AbstractEditControls::class)?.apply {
                show()
                refresh()
            }
            owner.createChild(TextSelectionHandler::class)?.clearSelection()
        }

        // This checks the raw text, so text made only of spaces hides the controls above but skips
        // this gravity change.
        if (s != null && s.isEmpty()) {
            // 文本为空时处理提示颜色
            val model = owner.presenter.stateHolder.state.compatModel
            val hasHintColor = model.hintColor != null
            val hasTextHint = !model.textHint.isNullOrEmpty()

            if (hasHintColor && hasTextHint && owner.presenter.stateHolder.state.align == 2) {
                owner.editor.gravity = 8388627 // Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        val selection = owner.createChild(TextSelectionHandler::class)
        if (selection != null) {
            val isParentView = owner.container.parent is View
            selection.refreshSelection()
        }

        owner.createChild(TextInputHandler::class)?.applyTextChange(owner.editor.selectionStart, s)
        owner.getCaptionService()?.onTextEdited(owner.editor.selectionStart, s)

        val oldText = owner.presenter.stateHolder.state.textStr
        val newText = readTextStickerViewText(
            owner.editor,
            AccessCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zIAUAG2oQVhOMrEv10LUP+HGg=",
                null
            )
        ).toString()
        // The model's text is read before syncViewDataToModel below, which may write the editor
        // text into the model. That order keeps any difference visible here.
        if (oldText != newText) {
            owner.bindingLazy.value?.eventListener?.onStickerRemoved(owner.presenter.stateHolder.state)
        }

        owner.syncViewDataToModel()
        val inputHandler = owner.createChild(TextInputHandler::class)


        // For example, with the bottom bar visible and captioning idle the result is VISIBLE. With
        // the bar hidden, any pending input or active captioning gives GONE.
        val enableState =
            if ((inputHandler?.hasPendingInput() != true) && (owner.getCaptionService()?.isHandling != true) && !owner.configLazy.value.bottomConfig.visible) {
                VisibilityState.VISIBLE
            } else if (owner.configLazy.value.bottomConfig.visible) {
                if (owner.getCaptionService()?.isHandling != true) {
                    VisibilityState.VISIBLE
                } else {
                    VisibilityState.GONE
                }
            } else {
                VisibilityState.GONE
            }

        // 更新配置状态
        owner.presenter.editStateHolder.apply {
            // The state is written only when the value changes. An unchanged value instead
            // refreshes the style when VISIBLE or resets it when GONE.
            if (enableState != state.addYoursListUIState) {
                update({ addYoursListUIState = enableState }, true)
            } else if (enableState == VisibilityState.VISIBLE) {
                owner.createChild(TextStyleController::class)?.refreshStyle()
            } else {
                owner.createChild(TextStyleController::class)?.resetStyle()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        owner.items.clear()

        owner.editState?.isDirty = false

        owner.createChild(TextInputHandler::class)?.refreshInput()

        owner.getCaptionService()?.onInputChanged()

        // 检查是否需要显示@建议
        if (!TextUtils.isEmpty(s) && count > 0 && s.toString()[count + start - 1] == '@') {
            // The char at start + count - 1 is the last one inserted. For example, start 3 and
            // count 1 check index 3. Either enabled handler gives the same label.
            val mentionEnabled =
                if (owner.createChild(BaseTextStateHandler::class)?.isEnabled == true) {
                    "caption_mode_click_button"
                } else if (owner.createChild(TextAlignHandler::class)?.isAligned == true) {
                    "caption_mode_click_button"
                } else {
                    "caption_mode_input"
                }

            // 触发@事件
            owner.bindingLazy.value?.eventListener?.onColorChanged(mentionEnabled)
            owner.createChild(BaseTextStateHandler::class)?.reset()
        }

        // 调整提示文本位置
        if (s != null && !s.isEmpty()) {
            // Non-empty text is centered only for align 2, which undoes the START gravity that
            // afterTextChanged sets for empty text.
            if (owner.presenter.stateHolder.state.align == 2) {
                owner.editor.gravity = 17 // Gravity.CENTER
            }
        }
    }
}
