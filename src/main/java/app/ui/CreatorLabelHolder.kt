/*
 * Holds a public-area label view and turns taps on its action buttons into follow changes, channel
 * events or service calls. Subclasses supply bindLabel and may override decorateText.
 * handleButtonClick picks a branch by the numeric buttonType, and most branches reach other
 * components through the message's live-session data channel. The companion object sends show and
 * click tracking events with the same argument layout and builds button and styled text.
 */
package app.ui

import Y.CallbackConsumer
import android.content.Context
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.goal.model.PinRequestParams
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon.CreatorSuccessInfo
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS14S0100200_26

abstract class CreatorLabelHolder(val itemView: View) {
    var viewType = 0

    /**
     * By default the text is returned unchanged, so subclasses only override this when a label
     * needs to change its message text.
     */
    open fun decorateText(text: CharSequence, message: PublicAreaMessageItem<*>): CharSequence = text

    fun handleButtonClick(
        topic: CreatorSuccessInfo.Topic,
        button: CreatorSuccessInfo.Topic.ActionButton,
        message: BadgeShowReceiver,
        context: Context
    ) {
        // Any buttonType not listed here falls through to the else branch, which passes the button
        // schema to the action handler service.
        when (button.buttonType) {
            1 -> {
                val targetId = message.targetUserId()
                val roomId = message.roomId()
                // When the message user is shown as already followed, the button unfollows;
                // otherwise it follows.
                if (message.user?.isFollowing.isTrue) {
                    val userCenter = UserService.getInstance().user()
                    val unfollowParams = UnfollowParamsBuilder<Any>()
                    unfollowParams.setUserId(targetId)
                    unfollowParams.setRoomId(roomId)
                    // The request is subscribed with a CallbackConsumer built from the room id and
                    // message, plus an error handler that is separate from the one used for
                    // follow.
                    userCenter.unfollow(UnfollowRequest(unfollowParams))
                        .subscribe(CallbackConsumer(roomId, message, 10), UnfollowErrorHandler)
                    // Tracking and reportFollowChange run in the same call right after the request
                    // is issued, with false reported for unfollow and true for follow.
                    trackLabelClick(this, message, topic, "unfollow")
                    reportFollowChange(message.targetUserId(), message.liveSession().dataChannel, false)
                } else {
                    val userCenter = UserService.getInstance().user()
                    val followParams = FollowParamsBuilder<Any>()
                    followParams.setUserId(targetId)
                    followParams.setRoomId(roomId)
                    userCenter.follow(followParams.build())
                        .subscribe(CallbackConsumer(roomId, message, 11), FollowErrorHandler6)
                    trackLabelClick(this, message, topic, "follow")
                    reportFollowChange(message.targetUserId(), message.liveSession().dataChannel, true)
                }
            }
            12 -> {
                // The extended screen is closed first, before the viewer-wishes settings page
                // opens.
                message.liveSession().dataChannel?.bG2(LiveExtendScreenCloseEvent::class.java)
                GiftService.LLILL.showViewerWishesSettingPage(
                    message.liveSession().dataChannel,
                    ViewerWishesSettingsEnterFrom(true, GiftPanelSource.OTHER, "creator_crm_topic"),
                    false
                )
            }
            21 -> {
                val roomId = message.roomId()
                val messageId = message.messageId
                val invite = GuestInviteEvent(message.user, "comment_invitation_guide")
                // The callback carries the topic, room id and message id, so whatever runs the
                // invite can tie its result back to this message.
                invite.callback = AwS14S0100200_26(topic, roomId, messageId, 2)
                message.liveSession().dataChannel?.Py0(LinkInRoomAnchorInviteGuestEvent::class.java, invite)
            }
            14 -> {
                // Pins the goal named in the button schema; only the anchor of a known room may pin.
                val pinParams = PinRequestParams()
                // A schema that cannot be parsed, or that parses to null, ends the click without
                // pinning; only the exception case logs a warning.
                val uri = try {
                    UriProtector.parse(button.buttonSchema) ?: return
                } catch (e: Exception) {
                    Logger26.warn("CRMLabel", "parse schema failed")
                    return
                }
                // Missing query parameters become empty strings, so the parse steps below are
                // skipped for them.
                val goalId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "goal_id") ?: ""
                val goalStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "subgoal_id") ?: ""
                try {
                    if (goalId.isNotEmpty()) {
                        pinParams.goalId = CastLongProtector.parseLong(goalId)
                    }
                    // Pinning needs a positive goal id. For example, goal_id=0 or a negative value
                    // stops here, and the sub-goal id stays optional.
                    if (pinParams.goalId <= 0) return
                    if (goalStr.isNotEmpty()) {
                        pinParams.subGoalId = CastLongProtector.parseLong(goalStr)
                    }
                    pinParams.type = 1
                    val dataChannel = message.liveSession().dataChannel
                    // The room id falls back to 0 when there is no data channel or it returns no
                    // value, and the next check aborts on 0.
                    val roomIdFromDC = dataChannel?.cd0(ZeroLongStateA::class.java) ?: 0L
                    pinParams.roomId = roomIdFromDC
                    if (pinParams.roomId == 0L) return
                    // Only the anchor may pin, so a viewer's tap does nothing.
                    val isHost = dataChannel?.cd0(UserIsAnchorChannel::class.java) ?: false
                    if (!isHost.isTrue) return
                    message.liveSession().dataChannel?.bG2(LiveExtendScreenCloseEvent::class.java)
                    GiftService.LLILL.pinGoal(pinParams)
                } catch (t: Throwable) {
                    return
                }
            }
            17 -> {
                // This branch acts only when the message is a PublicAreaMessageItem; for any other
                // receiver it does nothing.
                val pubMsg = message as? PublicAreaMessageItem<*>?
                if (pubMsg != null) {
                    ServiceLocator26.getService(IPublicScreenService::class.java).qe1(message.liveSession(), pubMsg.message)
                }
            }
            18 -> {
                // This posts the same invite event type as case 21, but with a different source
                // string and no callback.
                message.liveSession().dataChannel?.Py0(
                    LinkInRoomAnchorInviteGuestEvent::class.java,
                    GuestInviteEvent(message.user, "creator_crm_topic")
                )
            }
            else -> {
                // The extended screen is closed before the schema is handed off.
                message.liveSession().dataChannel?.bG2(LiveExtendScreenCloseEvent::class.java)
                ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, button.buttonSchema)
            }
        }
    }

    /**
     * Subclasses bind the message, plus any partial-update payloads, into the view and return a
     * Boolean result to the caller.
     */
    abstract fun bindLabel(message: PublicAreaMessageItem<*>, payloads: List<Any>): Boolean

    companion object {
        fun trackLabelShow(
            holder: CreatorLabelHolder,
            message: BadgeShowReceiver,
            topic: CreatorSuccessInfo.Topic? = null,
            useMobParams: Boolean = false,
            extra: Map<*, *>? = null
        ) {
            // Show events are sent only while the label's showFlag is 1. Click tracking has no
            // such check.
            if (message.labelState.showFlag != 1) return
            trackEvent(
                "livesdk_companion_tool_label_show",
                message.liveSession().dataChannel,
                message.user,
                messageTypeOf(message),
                topic,
                message.pageName(),
                null,
                useMobParams,
                extra
            )
        }

        fun trackLabelClick(
            holder: CreatorLabelHolder,
            message: BadgeShowReceiver,
            topic: CreatorSuccessInfo.Topic,
            eventType: String,
            useMobParams: Boolean = false,
            extra: Map<*, *>? = null
        ) {
            // The argument order is the same as for show events, except eventType (for example
            // "follow" or "unfollow") takes the place of the null.
            trackEvent(
                "livesdk_companion_tool_label_click",
                message.liveSession().dataChannel,
                message.user,
                messageTypeOf(message),
                topic,
                message.pageName(),
                eventType,
                useMobParams,
                extra
            )
        }

        fun buttonText(isFollowed: Boolean): String {
            return when {
                // One string resource is used for the followed state and another for the
                // not-followed state.
                isFollowed -> DisplayUtils3.getStringResource(R.string.wnn)
                else -> DisplayUtils3.getStringResource(R.string.wnm)
            }
        }

        fun styledText(text: Text?): CharSequence {
            // A null Text or a null defaultPattern gives an empty default string to format with.
            val defaultText = text?.defaultPattern ?: ""
            return TextFormatter4.format(text, defaultText)
        }
    }
}
