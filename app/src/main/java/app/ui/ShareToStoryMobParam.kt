/*
 * Immutable record with no defaults, so all nineteen values must be supplied: identifiers and
 * entry details as strings, counts and status codes as Int, and Boolean flags for where mentions
 * occurred.
 */
package app.ui

data class ShareToStoryMobParam constructor(
    val isFirst: String,
    val enterFrom: String,
    val groupId: String,
    val authorId: String,
    val enterMethod: String,
    val shareCnt: Int,
    val followStatus: Int,
    val num: Int,
    val isOwnVideo: Int,
    val position: String,
    val icon: String,
    val hasCaptionModeMention: Boolean,
    val hasTextModeMention: Boolean,
    val hasStickerMention: Boolean,
    val hasPostPageMention: Boolean,
    val hasStoryMentionAfterPublishSharePanel: Boolean,
    val hasStoryMentionAfterPublishFeedBottom: Boolean,
    val isOverlayShareToStory: Int,
    val shootWay: String
)
