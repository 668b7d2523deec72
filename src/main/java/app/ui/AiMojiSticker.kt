package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.AiMojiModel

/**
 * aiMoji 贴纸信息
 */
data class AiMojiSticker(
    val id: Long,
    val creatorUid: Long,
    val stickerSetId: Long,
    val stickerUrl: AiMojiModel,
    val expressions: Set<String>,
    val aiMojiType: Int,
    val originalStickerId: Long? = null,
    val typingRecommendationStickerId: String? = null,
) : StickerEntity
