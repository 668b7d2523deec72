/*
 * Holds one snapshot of the AI-create panel choices last saved for the current user, so a new
 * panel can start from them. Every field may be null when nothing was stored.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

/**
 * A null field means no saved value. Each state/value pair, such as aspect ratio or duration, is
 * read on its own, so one half can be null while the other is set.
 */
data class EPAICreateLastUserInputs(
    val panelUiType: String? = null,
    val promptRephraser: String? = null,
    val promptSource: Int? = null,
    val videoModel: String? = null,
    val imageModel: String? = null,
    val imageAspectRatioState: Int? = null,
    val imageAspectRatioValue: String? = null,
    val videoAspectRatioState: Int? = null,
    val videoAspectRatioValue: String? = null,
    val modelReqKey: String? = null,
    val lastPromptState: String? = null,
    val i2VSlotId: String? = null,
    val lastStylePromptState: StylePrompt? = null,
    val lastStyleEffectIdState: String? = null,
    val lastStyleNameState: String? = null,
    val lastStylePositionState: Int? = null,
    val lastDurationState: Int? = null,
    val lastDurationValue: Int? = null,
    val lastSelectedImageState: List<String>? = null,
    val lastSelectedImageSource: String? = null,
    val lastSelectedImageAI: Boolean? = null,
    val lastSelectedImageMagic: Boolean? = null
)
