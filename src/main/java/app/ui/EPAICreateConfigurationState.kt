/*
 * Holds one immutable snapshot of the configuration state for an AI creation panel, covering panel
 * visibility and mode, the image and video model choices, aspect ratios, durations, quotas,
 * prompts, style selection and reference images. Every property has a default, so the no-argument
 * constructor gives the starting state, and a changed state comes from the data class's generated
 * copy. Image and video settings are kept in parallel pairs next to generic fields such as model,
 * aspectRatio, duration and promptState, so a mode switch can keep each mode's last inputs.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

/**
 * Defaults start in text-to-video mode with the prompt source set to BY_USER. Quota fields start
 * as null, meaning not yet known, while lastImageQuota and lastVideoQuota start at 0.
 * enableDropdownMenu and isGenerateSuccess are nullable but start as false, so null is a third
 * value apart from false. The ConsumeOnce-wrapped signals default to null.
 */
data class EPAICreateConfigurationState(
    val panelUIType: CreationType = CreationType.TEXT_TO_VIDEO_CREATION,
    val panelShow: ConsumeOnce<CreationType>? = null,
    val panelUIState: PanelUiState = PanelUiState.NONE,
    val panelModifyState: Boolean = false,
    val panelGenerateVideoState: Boolean = false,
    val cancelEditorTabGreySlot: Boolean = false,
    val isFromAddPip: Boolean = false,
    val isCreateTemplate: Boolean = false,
    val promptUpdateSource: AigcPromptType = AigcPromptType.BY_USER,

    val imageModel: AigcModelItem? = null,
    val videoModel: AigcModelItem? = null,
    val imageAspectRatioState: Int? = null,
    val imageAspectRatioValue: String? = null,
    val videoAspectRatioState: Int? = null,
    val videoAspectRatioValue: String? = null,

    val openKeyboard:ConsumeOnce<Unit>? = null,
    val closeKeyboard:ConsumeOnce<Unit>? = null,
    val overrideParam: ConsumeOnce<AIGCGenerationParam>? = null,
    val showLoading: ConsumeOnce<Boolean>? = null,
    val selectedImageState: ConsumeOnce<List<String>>? = null,
    val enableDropdownMenu: Boolean? = false,
    val quota: Int? = null,
    val quotaImage: Int? = null,
    val quotaMaximumImage: Int? = null,
    val quotaVideo: Int? = null,
    val quotaMaximumVideo: Int? = null,
    val currentSlotId: String? = null,
    val i2VSlotId: String? = null,

    val lastImageQuota: Int = 0,
    val lastVideoQuota: Int = 0,
    val canRemoveReferenceImage: Boolean = true,
    val customPanelTitleNameResId: Int? = null,

    val aspectRatioState: Int? = null,
    val aspectRatioStateAuto: ConsumeOnce<Int>? = null,
    val stylePromptState: StylePrompt? = null,
    val styleEffectIdState: String? = null,
    val styleNameState: String? = null,
    val stylePositionState: Int? = null,
    val isStylePanelEntryVisible: Boolean = true,

    val durationState: Int? = null,


    val promptState: String? = null,
    val lastPromptStateImage: String? = null,
    val lastPromptStateVideo: String? = null,

    val lastT2IImageReference: AigcPanelModel = AigcPanelModel(),
    val lastT2VImageReference: AigcPanelModel = AigcPanelModel(),

    val selectedImageSource: String? = null,
    val selectedImageAI: Boolean? = null,
    val selectedImageMagic: Boolean? = null,

    val lastImageStates: AIGCImageLastUserInputs = AIGCImageLastUserInputs(),
    val lastVideoStates: AIGCVideoLastUserInputs = AIGCVideoLastUserInputs(),

    val model: AigcModelItem? = null,
    val promptRephraser: EffectListItem? = null,
    val modelList: List<AigcModelItem> = emptyList(),

    val showPanel: Boolean = false,
    val supportedAspectRatios: List<String> = emptyList(),
    val supportedDurationsSec: List<Int> = emptyList(),
    val aspectRatio: String? = null,
    val duration: Int? = null,
    val isGenerateSuccess: Boolean? = false
)
