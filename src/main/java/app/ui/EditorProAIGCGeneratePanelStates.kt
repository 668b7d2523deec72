/*
 * Holds the AIGC generate panel's state as one value object. Every field has a default, so a
 * no-argument constructor gives the starting state. Image and video modes keep separate quotas,
 * prompts, references and last inputs. The four style fields repeat EPAICreateStyle's members as
 * nullable fields.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt

/**
 * As a data class, equals, hashCode and copy cover every field, including the four var fields.
 * Changing one of those in place changes equality, and copies made earlier keep the old value.
 * copy shares nested objects such as the AigcPanelModel defaults.
 */
data class EditorProAIGCGeneratePanelStates(
  val panelUIType: CreationType = CreationType.NONE,
  val panelShow: ConsumeOnce<CreationType>? = null,
  val panelUIState: PanelUiState = PanelUiState.NONE,
  val panelModifyState: Boolean = false,
  val panelGenerateVideoState: Boolean = false,
  val cancelEditorTabGreySlot: Boolean = false,
  val isFromAddPip: Boolean = false,
  val isCreateTemplate: Boolean = false,
  val openKeyboard: ConsumeOnce<Unit>? = null,
  val closeKeyboard: ConsumeOnce<Unit>? = null,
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
  var lastImageQuota: Int = 0,
  var lastVideoQuota: Int = 0,
  var canRemoveReferenceImage: Boolean = true,
  var customPanelTitleNameResId: Int? = null,
  val aspectRatioState: Int? = null,
  val aspectRatioStateAuto: ConsumeOnce<Int>? = null,
  val stylePromptState: StylePrompt? = null,
  val styleEffectIdState: String? = null,
  val styleNameState: String? = null,
  val stylePositionState: Int? = null,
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
)
