/*
 * Holds the input text, images and generation prompt for one chat turn. refreshPrompt makes sure a
 * prompt exists and marks it as user input.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import java.util.UUID

class ChatPromptState(
    var promptSource: InputText?,
    val inputImages: List<InputImage>,
    var prompt: AIChatGenPrompt?,
) {
    fun refreshPrompt() {
        val prompt = this.prompt
        if (prompt != null) {
            val promptText = prompt.promptText
            // The early return happens only when the prompt text is non-empty and equals the input
            // text; an empty or missing prompt text always falls through.
            if (promptText != null && promptText.length != 0) {
                // 输入内容未变化时保持原 prompt
                if (this.promptSource?.text == this.prompt?.promptText) {
                    return
                }
            }
        }
        if (this.prompt == null) {
            this.prompt = AIChatGenPrompt(UUID.randomUUID().toString(), null, null, null, null, null)
        }
        // A "default" prompt keeps its type. Any other prompt, including one just created, becomes
        // "input".
        if (this.prompt?.promptType != "default") {
            this.prompt?.promptType = "input"
        }
    }
}
