/*
 * Turns the text in an AI live photo prompt field into an AILivePhotoPromptStruct. It reuses the
 * initial or last clicked struct when the text matches that struct's prompt, and builds a new
 * struct only when the user changed the text.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct

class AiLivePromptInput(context: Context) : AnchorInputView<AILivePhotoPromptStruct>(context, null, 0) {
    var initialPrompt: AILivePhotoPromptStruct? = null
    var lastClickStruct: AILivePhotoPromptStruct? = null

    /**
     * Shows a toast with the panel's character-limit text.
     */
    override fun showLimitToast() {
        val builder = ToastBuilder6(this)
        builder.setText(StringResolver4.resolve(PanelTriesType.PANEL_TOAST_CHAR_LIMIT))
        builder.show()
    }

    /**
     * A match with the initial prompt wins even when isTextChange is set. Empty text never reaches
     * this comparison.
     */
    override fun getInputResult(): AILivePhotoPromptStruct? {
        if (this.getCurrentContent().length > 0) {
            val currentContent = this.getCurrentContent()
            val initialPrompt: AILivePhotoPromptStruct? =
                this.initialPrompt
            if (currentContent == initialPrompt?.prompt) {
                return this.initialPrompt
            }
        }

        // Unchanged text returns initialPrompt, which may be null. Example: with initial prompt
        // "a" and last click "b", edited text "c" gives a new INPUT struct holding "c", while
        // edited text "b" returns lastClickStruct.
        if (this.isTextChange) {
            if (this.getCurrentContent().length > 0) {
                val currentContent = this.getCurrentContent()
                val lastClickStruct: AILivePhotoPromptStruct? = this.lastClickStruct
                if (currentContent == lastClickStruct?.prompt) {
                    return this.lastClickStruct
                }
            }

            val promptType: PromptType
            if (this.getCurrentContent().length > 0) {
                promptType = PromptType.INPUT
            } else {
                // Cleared text yields a NO_PROMPT struct with empty content, not null.
                promptType = PromptType.NO_PROMPT
            }

            val mobTag: String? = promptType.getMobTag()
            val modelKey: String? = DefaultModelKeyProvider.provide()
            val recommendId = ""
            return AILivePhotoPromptStruct(this.getCurrentContent(), this.getCurrentContent(), mobTag, modelKey, recommendId)
        } else {
            return this.initialPrompt
        }
    }
}
