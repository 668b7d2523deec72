/*
 * Builds and sends live analytics events: one classifies a public-screen item into a message type
 * string, one reports follow and unfollow clicks, and one reports an interaction with a message.
 * reportMessageEvent collects many fields from the data channel, the user's badges and the creator
 * topic, and then sends one event. The channel is optional there: room-based fields fall back to
 * zero values and the page position falls back to common.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorClusterSetting
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.SocialMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

/**
 * Social items are checked first: action 1 means follow and 3 means share. Any other action falls
 * through to the type checks, and the cast throws if the item's message is not a SocialMessage.
 */
fun messageTypeOf(obj: BadgeShowReceiver): String {
    if (obj is SocialMessageItem) {
        when ((obj.message as SocialMessage).action.toInt()) {
            1 -> return "follow_message"
            3 -> return "share_message"
        }
    }
    return when {
        obj is GiftMessagePresenter -> "gift_message"
        obj is CommentMessageItem -> "comment_message"
        obj is LikeMessageCell -> "like_message"
        // Member items count only when their action is 1; everything unmatched yields an empty
        // string.
        obj is MemberMessagePresenter && (obj.message as MemberMessage).action == 1 -> "enter_message"
        else -> ""
    }
}

const val ZERO = 0

fun reportFollowClick(toUserId: Long, channel: DataChannel, isFollow: Boolean) {
    // The event name is chosen from isFollow, and the target user id is attached.
    val event = LiveEventFactory.createEvent(if (isFollow) "livesdk_follow" else "livesdk_unfollow")
    event.setDataChannelLogs(channel)
    event.setCommonLogs(channel)
    event.putValue("full_screen_mode_companion_tool_topic", "click_user_position")
    event.putValue("live_anchor_c_audience", "request_page")
    event.putValue(toUserId, "to_user_id")
    event.send()
}

fun reportMessageEvent(
    event: String,
    channel: DataChannel?,
    user: User?,
    msgType: String,
    creatorSuccessTopic: PublicAreaMessageCommon.CreatorSuccessInfo.Topic?,
    newLogId: String,
    clickPosition: String?,
    isGift: Boolean,
    map: Map<*, *>?,
) {

    val linkLiveEvent = LiveEventFactory.createEvent(event)
    linkLiveEvent.setDataChannelLogs(channel)

    // object_user_id
    linkLiveEvent.putValue(user?.id, "object_user_id")
    // duration_after_live_take
    val startTime =
        (((channel?.query(RoomChannel::class.java) as? Room)?.createTime ?: 0L) * 1000)
    // Room createTime is multiplied by 1000 before being subtracted from Clock.currentTime(); for
    // example, createTime 1000 gives a startTime of 1,000,000. With no room, startTime is 0, so
    // the duration equals the raw clock value.
    val createTime = Clock.currentTime() - startTime
    // A negative difference is clamped to 0.
    linkLiveEvent.putValue(if (createTime >= 0L) createTime else 0L, "duration_after_live_take")
    // msg_type
    linkLiveEvent.putValue(msgType, "msg_type")
    // crm_label
    val label = if (creatorSuccessTopic != null) creatorSuccessTopic.topicText?.key else null
    linkLiveEvent.putValue(label, "crm_label")
    // topic_text
    linkLiveEvent.putValue(creatorSuccessTopic?.topicTips?.key, "topic_text")
    // current_focus
    linkLiveEvent.putValue(FocusState.CURRENT_FOCUS, "current_focus")
    // page_name=negative_screen
    linkLiveEvent.putValue("negative_screen", "page_name")
    // user_grade
    val userOriginBadge = BadgeUtils2.getBadges(user, null)
    var userGrade = 0
    userOriginBadge?.apply {
        for (struct in this) {
            // Badges with scene 8 supply the grade. When several match, the last one parsed wins,
            // a null level sets 0, and a parse failure inside runCatching keeps the previous
            // value.
            if (struct.badgeScene == 8) {
                runCatching {
                    userGrade = struct.logExtra?.level?.let { CastIntegerProtector.parseInt(it) } ?: 0
                }
            }
        }
    }
    linkLiveEvent.putValue(userGrade, "user_grade")
    // fans_club_level
    val fansClubBadge = BadgeUtils2.getBadges(user, null)
    var fansClubLevel = 0

    fansClubBadge?.apply {
        for (struct in this) {
            // The same rule applies to fans club level, using badge scene 10.
            if (struct.badgeScene == 10) {
                runCatching {
                    fansClubLevel = struct.logExtra?.level?.let { CastIntegerProtector.parseInt(it) } ?: 0
                }
            }
        }
    }
    linkLiveEvent.putValue(fansClubLevel, "fans_club_level")
    // is_ecom
    linkLiveEvent.putValue(if ((channel?.query(RoomChannel::class.java) as? Room)?.hasCommerceGoods == true) 1 else 0, "is_ecom")
    // log_id
    linkLiveEvent.putValue(newLogId, "log_id")
    // anchor_cluster_level
    linkLiveEvent.putValue(LiveAnchorClusterSetting.value, "anchor_cluster_level")

    // click_position and action_type are mutually exclusive; action_type is "add_a_sticker" only
    // when the topic's button type is 5, and otherwise an empty string.
    if (clickPosition != null) {
        linkLiveEvent.putValue(clickPosition, "click_position")
    } else {
        // action_type
        val actionType =
            if ((if (creatorSuccessTopic != null) creatorSuccessTopic.actionButton?.buttonType else null) == 5) "add_a_sticker" else ""
        linkLiveEvent.putValue(actionType, "action_type")
    }

    if (isGift) {
        linkLiveEvent.putValue("1", "is_gift")
    } else {
        linkLiveEvent.putValue("0", "is_gift")
    }
    // page_position
    val newScreenState = if (channel == null) null else channel.query(LiveExtendedScreenStatus::class.java) as? ExtendedScreenState
    // A known screen state other than HIDE sets comment_field and adds from_view_insight. A null
    // state, for example with no channel, sends common and no from_view_insight field.
    if (newScreenState != null && newScreenState != ExtendedScreenState.HIDE) {
        linkLiveEvent.putValue("comment_field", "page_position")
        if (newScreenState.from == "view_insight") {
            linkLiveEvent.putValue("1", "from_view_insight")
        } else {
            linkLiveEvent.putValue("0", "from_view_insight")
        }
    } else {
        linkLiveEvent.putValue("common", "page_position")
    }
    // The caller's extra params are added last, after all the fixed fields.
    linkLiveEvent.putAllParams(map)
    linkLiveEvent.send()
}
