package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode

/**
 * 用于启动预览页的图片数据。
 *
 * @property enablePreviewFunc 是否开启预览功能。
 * @property aiChatGenNode 当前聊天中生成的图片数据。
 * @property thumbnailUrl 图片的缩略图 URL。
 * @property originImageUrl 图片的原始 URL。
 */
data class PreviewData(
    val enablePreviewFunc: Boolean,
    val aiChatGenNode: AIChatGenNode?,
    val thumbnailUrl: String?,
    val originImageUrl: String?
)
