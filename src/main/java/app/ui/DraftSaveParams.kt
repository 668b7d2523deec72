package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 草稿保存参数
 *
 * 封装草稿保存操作所需的参数
 *
 * @property editModel 视频发布编辑模型
 * @property extraInfo 草稿扩展信息
 * @property shouldSaveDraftWithNewCreationId 是否使用新的 creationId 保存草稿
 */
data class DraftSaveParams(
    val editModel: VideoPublishEditModel,
    val extraInfo: DraftExtraInfo,
    val shouldSaveDraftWithNewCreationId: Boolean
)
