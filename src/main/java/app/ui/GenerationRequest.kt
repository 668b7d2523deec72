/*
 * Builds an editor panel for an AI generation request and, while the object is constructed, reads
 * the user's last AI-create choices from storage into an EPAICreateLastUserInputs snapshot. Every
 * storage key ends with the current user id, so each user has a separate saved set. The snapshot
 * is read once per instance, and initialUserInputs exposes that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * The session goes to BaseEditorPanel with the fixed panel tag "aigc_generate_panel", and the
 * other arguments are only stored. All of them default to null or false, so a request can be built
 * from a session alone.
 */
class GenerationRequest(
    session: EditorSession,
    val model: VideoPublishEditModel? = null,
    val type: AIGCResultType2? = null,
    val param: AIGCGenerationParam? = null,
    val entryTag: String? = null,
    val mode: EditorMode? = null,
    val isAigcEnabled: Boolean = false,
    val isRephraseEnabled: Boolean = false,
    val isVideoPublish: Boolean = false,
    val isExtraFlag: Boolean = false,
) : BaseEditorPanel(session, "aigc_generate_panel") {
    // Restored from the per-user storage; empty strings and -1 mean "not saved" and become null.
    val lastUserInputs: EPAICreateLastUserInputs = EPAICreateLastUserInputs(
        panelUiType = AigcPreferences.storage().getString("ep_ai_create_panel_ui_type_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        promptRephraser = AigcPreferences.storage().getString("ep_ai_create_model_prompt_rephraser_key_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        promptSource = AigcPreferences.storage().getInt("ep_ai_create_model_prompt_source_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        videoModel = AigcPreferences.storage().getString("ep_ai_create_model_req_key_video_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        imageModel = AigcPreferences.storage().getString("ep_ai_create_model_req_key_image_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        imageAspectRatioState = AigcPreferences.storage().getInt("ep_ai_create_aspect_ratio_state_image_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        imageAspectRatioValue = AigcPreferences.storage().getString("ep_ai_create_aspect_ratio_value_image_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        videoAspectRatioState = AigcPreferences.storage().getInt("ep_ai_create_aspect_ratio_state_video_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        videoAspectRatioValue = AigcPreferences.storage().getString("ep_ai_create_aspect_ratio_value_video_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        lastPromptState = AigcPreferences.storage().getString("ep_ai_create_last_prompt_state_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        lastStylePromptState = StylePrompt(
            defaultPrompt = AigcPreferences.storage().getString("ep_ai_create_style_prompt_state_${AigcPreferences.userId()}", ""),
            i2iPrompt = AigcPreferences.storage().getString("ep_ai_create_style_prompt_state_i2i_${AigcPreferences.userId()}", "")
        ).takeIf { it.defaultPrompt.isNotEmpty() || it.i2iPrompt.isNotEmpty() },
        lastStyleEffectIdState = AigcPreferences.storage().getString("ep_ai_create_style_effect_id_state_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        lastStyleNameState = AigcPreferences.storage().getString("ep_ai_create_style_name_state_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        lastStylePositionState = AigcPreferences.storage().getInt("ep_ai_create_style_position_state_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        lastDurationState = AigcPreferences.storage().getInt("ep_ai_create_duration_state_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        lastDurationValue = AigcPreferences.storage().getInt("ep_ai_create_duration_value_${AigcPreferences.userId()}", -1).takeIf { it != -1 },
        lastSelectedImageState = AigcPreferences.storage().getStringArray("ep_ai_create_selected_image_state_${AigcPreferences.userId()}", emptyArray<String>()).takeIf { it.isNotEmpty() }?.toList(),
        lastSelectedImageSource = AigcPreferences.storage().getString("ep_ai_create_selected_image_source_${AigcPreferences.userId()}", "").takeIf { it.isNotEmpty() },
        lastSelectedImageAI = AigcPreferences.storage().getInt("ep_ai_create_selected_image_ai_${AigcPreferences.userId()}", -1).takeIf { it != -1 }?.let { it != 0 },
        lastSelectedImageMagic = AigcPreferences.storage().getInt("ep_ai_create_selected_image_magic_${AigcPreferences.userId()}", -1).takeIf { it != -1 }?.let { it != 0 }
    )

    /**
     * Returns the same object as lastUserInputs rather than reading storage again, so storage
     * writes made after construction do not change it. LazyThreadSafetyMode.NONE adds no locking,
     * so its first read should happen on a single thread.
     */
    val initialUserInputs: EPAICreateLastUserInputs by lazy(LazyThreadSafetyMode.NONE) {
        // lastUserInputs is always set before this block can run, because property initializers
        // run during construction. In that snapshot the selected-image flags map a stored -1 to
        // null, 0 to false and any other int, such as 2, to true. A style prompt is kept when
        // either part is non-empty, so a default of "" with an i2i prompt of "x" survives.
        lastUserInputs
    }
}
