package com.ss.android.ugc.aweme.im.message.template.component

import app.ui.AttachmentTypeResolver

/**
 * The kind of video that a message card points to. No file shows the kinds' wire values; they are
 * numbered in declaration order (the order in which `AttachmentTypeResolver` tries them), the
 * default, which an unknown value gives, first.
 */
enum class AttachmentTypeComponent(val value: Int) {
    ATTACHMENT_TYPE_DEFAULT(0),
    ATTACHMENT_TYPE_STORY(1),
    ATTACHMENT_TYPE_NUDGE_LIKE(2),
    ATTACHMENT_TYPE_NUDGE_FAVOURITE(3),
    ATTACHMENT_TYPE_NUDGE_REPOST(4),
    ATTACHMENT_TYPE_SHARE_COMMENT_MENTION(5),
    ATTACHMENT_TYPE_REPLY_REPOST(6),
    ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_POST(7),
    ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_REPOST(8),
    ATTACHMENT_TYPE_STORY_REPLY(9),
    ATTACHMENT_TYPE_GAME_CHALLENGE_GAMEPLAY(10),
    ATTACHMENT_TYPE_SHARED_FEED(11),
    ATTACHMENT_TYPE_SHARED_FEED_LIKE_HISTORY(12),
    ATTACHMENT_TYPE_SHARED_REPOST(13);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): AttachmentTypeComponent = AttachmentTypeResolver.fromValue(value)
    }
}
