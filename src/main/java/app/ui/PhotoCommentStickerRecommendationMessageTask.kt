/*
 * Chat notice task pairing an aweme id with a sticker list, under the photo-comment sticker
 * recommendation type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class PhotoCommentStickerRecommendationMessageTask(
    val awemeId: String,
    val stickers: List<StickerItem>
) : ChatNoticeTaskWrapper(ChatNoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE)
