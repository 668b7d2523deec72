package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel

/**
 * Prompt 页的全量状态
 *
 * 包含页面模型、视频编辑模型以及当前 Prompt 所需上下文。
 */
data class AILivePhotoStatesV2(
    val promptPageModel: NewPromptPageModel,
    val videoPublishEditModel: VideoPublishEditModel,
    val curPrompt: PromptModel,
    val mediaModel: MediaModel,
    val presetPromptRequestState: PromptRequestState,
    val quotaRemain: Int,
    val aiWriting: Boolean
)
