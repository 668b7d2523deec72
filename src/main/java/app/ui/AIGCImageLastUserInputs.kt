/*
 * Immutable snapshot of earlier image inputs, including style prompt, effect id, name and
 * position; every field defaults to null, and the companion helper replaces only the
 * selected-image list.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

data class AIGCImageLastUserInputs(
    val modelReqKey: String? = null,
    val lastPromptState: String? = null,
    val lastAspectRatioState: Int? = null,
    val lastAspectRatioValue: String? = null,
    val lastStylePromptState: StylePrompt? = null,
    val lastStyleEffectIdState: String? = null,
    val lastStyleNameState: String? = null,
    val lastStylePositionState: Int? = null,
    val lastSelectedImageState: List<String?>? = null,
    val lastSelectedImageSource: String? = null,
    val lastSelectedImageAI: Boolean? = null,
    val lastSelectedImageMagic: Boolean? = null
) {
    companion object {
        fun withSelectedImages(
            list: AIGCImageLastUserInputs, selectedImages: List<String>
        ): AIGCImageLastUserInputs {
            // copy returns a new instance, leaving the argument unmodified while all style and
            // prompt fields carry over.
            return list.copy(lastSelectedImageState = selectedImages)
        }
    }
}
