package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * 视频 Emoji 动画条件判断
 * 1. awemeId 相同
 * 2. content 非空
 * 3. position 为 1
 */
fun QuickCommentEvent?.isMatchingEmojiEvent(itemParams: VideoItemParams) =
    this != null &&
            this.awemeId == itemParams.aweme?.aid &&
            this.content.isNotEmpty() &&
            this.position == 1
