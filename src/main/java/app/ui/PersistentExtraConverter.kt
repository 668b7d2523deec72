/*
 * Maps a PersistentExtra into the IM adapter's PersistentExtraData. Missing scalars fall back to
 * an empty string, 0 or false. chat_bubble_id, bot_feedback and feature_attachment stay null when
 * their source is absent. track_info is always built, even when the source has none.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.persistentext.adapter.BotFeedbackData
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.MentionMessageExtra
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.TrackInfoData
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent

/**
 * 将 PersistentExtra 转换成 PersistentExtraData
 */
fun PersistentExtra.toPersistentExtraData(
): PersistentExtraData {
    return PersistentExtraData(
        im_session_id = this?.im_session_id ?: "",
        track_info = TrackInfoData(
            mention_message_params = MentionMessageExtra(
                has_caption_mode_mention = this.track_info?.mention_message_params?.has_caption_mode_mention?:false,
                has_text_mode_mention = this.track_info?.mention_message_params?.has_text_mode_mention?:false,
                has_sticker_mention = this.track_info?.mention_message_params?.has_sticker_mention?:false,
                has_post_page_mention = this.track_info?.mention_message_params?.has_post_page_mention?:false,
                has_story_mention_after_publish_share_panel = this.track_info?.mention_message_params?.has_story_mention_after_publish_share_panel?:false,
                has_story_mention_after_publish_feed_bottom = this.track_info?.mention_message_params?.has_story_mention_after_publish_feed_bottom?:false,
            )
        ),
        pre_entrance_type = this?.pre_entrance_type ?: 0L,
        chat_bubble_id = this?.message_style_info?.chat_bubble_id,
        bot_feedback = this?.bot_feedback?.let {
            // Only the feedback map is carried over.
            BotFeedbackData(
                feedback_map = it.feedback_map
            )
        },
        feature_attachment = this?.feature_attachment?.let {
            FeatureAttachmentData(
                type = AttachmentTypeComponent.fromValue(it.type?.value ?: 0),
                id = it.id ?: "",
                uid = it.uid ?: 0L,
                original_create_time = it.original_create_time ?: 0L
            )
        }
    )
}
