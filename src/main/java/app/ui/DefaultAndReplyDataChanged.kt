package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

/** 默认表情 + 回复/照片评论快照变更。 */
internal data class DefaultAndReplyDataChanged(
    val defaultStickers: List<StickerItem>,
    val replyState: ReplyToStickerState,
    val hasReplyCandidate: Boolean,
    val photoCommentState: PhotoCommentStickerState
) : TypingRecommendationSource
