/*
 * Snapshot of what the AI live photo prompt page reads: generation progress, the shared edit
 * model, the current prompt and image, two prompt request states, an optional animation event and
 * the quota UI flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class AILivePhotoStates(
    val aiLiveTaskStatus: ProgressState,
    val videoPublishEditModel: VideoPublishEditModel,
    val curPrompt: PromptModel,
    val imagePath: String,
    val presetPromptRequestState: PromptRequestState,
    val gptPromptRequestState: PromptRequestState,
    val animationEvent: BooleanHolderAlt<AiLiveSessionHost>?,
    val enableQuotaUI: Boolean
)
