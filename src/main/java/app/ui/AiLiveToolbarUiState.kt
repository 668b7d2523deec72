package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * AI 微动态 toolbar item 的 UI 状态。
 */
data class AiLiveToolbarUiState(
    val shouldShowBanner: Boolean,
    val uiStyle: AiLivePhotoState,
    val status: AiLiveStatus,
    val model: VideoPublishEditModel,
    val progressModel: ProgressInfo?,
    val showProgressBar: Boolean,
    val enableProgressBar: Boolean,
    val enterEntranceEvent: Unit?,
    val selected: Boolean,
    val promoteViewState: ItemAction31?
) : CellModel<ToolbarItem1800>
