/*
 * Binds an audience notice chat message into a bubble card with an avatar, a title and an action
 * button, choosing the layout by the notice's numeric type (0 to 4). Each branch reads one guide
 * payload from the notice, returns early when a required field is missing, then fills the texts,
 * image and click listener. Types 1 and 3 share showInviteCard, and type 4 repeats its avatar
 * layout inline. The companion helpers filter group-member ids, decide capsule visibility from the
 * mic mode, and build the mutual-notice event that the type 2 branch sends on show.
 */
package app.ui

import Y.ACListenerS125S0100000_6
import Y.ACListenerS21S0310000_13
import Y.ACListenerS44S0400000_13
import Y.ACListenerS87S0300000_13
import android.os.BaseBundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.click2.GuestApplyClickListener
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixCapsuleExposeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

/**
 * Audience guide pop card widget
 */
class AudienceNoticeViewHolder(itemView: View) : BaseMessageHolder2(itemView) {

    /**
     * Gets a per-type background in types 2, 3 and 4, and carries the click listener for types 0,
     * 1 and 4; types 2 and 3 attach theirs to buttonView instead.
     */
    @JvmField
    val bubbleView: View = itemView.findViewById(R.id.eir)
    @JvmField
    val avatarView: ImageView = itemView.findViewById(R.id.ee6)
    @JvmField
    val titleView: ScalableTextView2 = itemView.findViewById(R.id.ix2)
    @JvmField
    val buttonView: ScalableTextView2 = itemView.findViewById(R.id.kjm)

    /**
     * Only the type 3 branch of bind writes this, resetting it to false on every such bind before
     * that branch's button listener, which receives this holder, is attached.
     */
    @JvmField
    var isCapsuleShown: Boolean = false

    /**
     * Precondition: chatMessage must be an AudienceNoticeChatMessage, or the cast throws
     * ClassCastException. When a branch returns early or the type is unknown, the views keep
     * whatever an earlier bind put into them.
     */
    override fun bind(messageContext: MessageContext3, chatMessage: ChatMessage3) {
        val message = chatMessage as AudienceNoticeChatMessage
        // When the fix setting is off this is always true; when it is on it follows the message
        // flag, so a message with isCapsuleEnabled false skips the invite tracking in types 1, 3
        // and 4.
        val showCapsule = if (LinkMicFixCapsuleExposeSetting.enable()) message.isCapsuleEnabled else true
        val noticeMessage = message.noticeMessage

        when (noticeMessage.noticeType) {
            0 -> {
                // A missing turnOnGuide, content or buttonContent leaves the card unbound.
                val guideMessage = noticeMessage.turnOnGuide ?: return
                if (guideMessage.content == null || guideMessage.buttonContent == null) {
                    return
                }
                // Type 0 shows a fixed drawable instead of a user avatar and leaves the bubble
                // background unchanged.
                avatarView.setImageResource(R.drawable.ekz)
                titleView.text = guideMessage.content.text
                buttonView.text = guideMessage.buttonContent.text
                ViewUtils5.setClick(ACListenerS125S0100000_6(messageContext, 15), bubbleView)

                // Sent on every bind of a type 0 notice, so rebinding the same message sends it
                // again.
                val event = LiveEventFactory.createEvent("livesdk_anchor_invite_guest_popup_show")
                event.setChannelGlobals()
                event.send()
            }

            1 -> {
                val inviteGuideMessage = noticeMessage.inviteGuide
                // The ?. chain yields null when inviteGuide or its user is missing, so this one
                // test also covers a missing payload and lets the later calls treat it as
                // non-null.
                if (inviteGuideMessage?.user?.avatarThumb == null || inviteGuideMessage.buttonContent == null || inviteGuideMessage.content == null) {
                    return
                }
                // false marks this as not an outside invite for the tracking call in
                // showInviteCard.
                showInviteCard(inviteGuideMessage, false, showCapsule)
                ViewUtils5.setClick(ACListenerS87S0300000_13(inviteGuideMessage, this, messageContext, 0), bubbleView)
            }

            2 -> {
                val groupChatInviteGuide = noticeMessage.groupChatMemberInviteGuide
                // The null-or-empty id test comes first, so both a missing group guide and an
                // empty member list skip the card.
                if (groupChatInviteGuide?.groupMemberUserIds.isNullOrEmpty() || groupChatInviteGuide == null || groupChatInviteGuide.content == null || groupChatInviteGuide.buttonContent == null) {
                    return
                }
                // Type 2 uses its own background drawable; types 1, 3 and 4 share another.
                bubbleView.setBackgroundResource(R.drawable.dxa)
                avatarView.setImageResource(R.drawable.eo4)
                titleView.text = groupChatInviteGuide.content?.text
                buttonView.text = groupChatInviteGuide.buttonContent?.text
                ViewUtils5.setClickOn(buttonView, ACListenerS21S0310000_13(messageContext, groupChatInviteGuide, this, 0))

                // Null when linkPlayers is null; isEligibleForInvite then excludes only
                // non-positive ids and the current user's id.
                val mixUserIds = MultiGuestManagerProvider.instance().linkState.linkPlayers
                    ?.map { it.mUser.id }

                // Keeps only eligible ids, e.g. ids [0, 5, 7] with mixUserIds [7] gives [5]. For
                // action "show", reportMutualNotice does not add the list to the event, so only
                // the shared fields are sent.
                reportMutualNotice("show", groupChatInviteGuide.groupMemberUserIds.filterIndexed {
                    _, uid -> isEligibleForInvite(uid, mixUserIds)
                }.toMutableList())
            }

            3 -> {
                LinkMicALogger.d("invite_outside_friend", "show guest Capsule Ui", null, null)
                // Reads the same inviteGuide payload as type 1, through a cast of noticeMessage to
                // LinkMicAudienceNoticeMessage that throws if the message holds another type.
                val inviteGuideMessage = (chatMessage.noticeMessage as LinkMicAudienceNoticeMessage).inviteGuide
                if (inviteGuideMessage?.user?.avatarThumb == null || inviteGuideMessage.buttonContent == null || inviteGuideMessage.content == null) {
                    return
                }
                // true marks an outside invite, which is passed on to the invite tracker.
                showInviteCard(inviteGuideMessage, true, showCapsule)
                isCapsuleShown = false
                ViewUtils5.setClickOn(buttonView, ACListenerS44S0400000_13(this, inviteGuideMessage, messageContext, message, 1))
            }

            4 -> {
                val applyGuideMessage = noticeMessage.applyGuide
                if (applyGuideMessage?.user?.avatarThumb == null || applyGuideMessage.buttonContent == null || applyGuideMessage.content == null) {
                    return
                }
                // Tracking runs only when showCapsule is true. The link mic id is taken from the
                // user's current link session entry when one exists, otherwise from the message's
                // linkmicId.
                applyGuideMessage.user?.let { user ->
                    if (showCapsule) {
                        GuestInviteTracker.trackInviteEvent(
                            user.id, AudienceLayoutUtil.getAudienceRoomMode(), false,
                            user.followInfo?.followStatus?.toInt() ?: 0, false,
                            applyGuideMessage.linkmicAudienceApplyNoticeReason, "guest_apply_anchor",
                            LiveInteractServices.getMultiGuestV3Service().linkSession?.getLinkUserByUid(user.id)?.linkMicId
                                ?: applyGuideMessage.linkmicId,
                            null
                        )
                    }
                }
                bubbleView.setBackgroundResource(R.drawable.dx_)
                // Same avatar layout as showInviteCard: a 32 dp square with 8 dp left and right
                // margins, applied before the image loads.
                avatarView.apply {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.width = DisplayUtils3.dpToPx(32.0f).toInt()
                    marginLayoutParams.height = DisplayUtils3.dpToPx(32.0f).toInt()
                    marginLayoutParams.leftMargin = DisplayUtils3.dpToPx(8.0f).toInt()
                    marginLayoutParams.rightMargin = DisplayUtils3.dpToPx(8.0f).toInt()
                    ViewUtils5.applyLayoutParams(this, marginLayoutParams)
                    ImageLoader13.loadImage(this, applyGuideMessage.user?.avatarThumb, avatarView.width, avatarView.height, R.drawable.el6)
                }
                titleView.text = applyGuideMessage.content?.text
                buttonView.text = applyGuideMessage.buttonContent?.text
                // The whole bubble is clickable here, unlike types 2 and 3, which react only to
                // the button.
                ViewUtils5.setClick(GuestApplyClickListener(messageContext, this, applyGuideMessage, 0), bubbleView)
            }

            else -> {
            }
        }
    }

    /**
     * Precondition: the caller has already checked that user.avatarThumb, content and
     * buttonContent are non-null, because this method reads them without null checks.
     */
    fun showInviteCard(
        inviteGuideMessage: LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide,
        isOutsideInvit: Boolean,
        showCapsule: Boolean
    ) {
        if (showCapsule) {
            // Tracked with source "anchor_invite_guest" and no link mic id; the follow status
            // defaults to 0 when followInfo or followStatus is missing.
            GuestInviteTracker.trackInviteEvent(
                inviteGuideMessage.user.id, AudienceLayoutUtil.getAudienceRoomMode(), false,
                inviteGuideMessage.user.followInfo?.followStatus?.toInt() ?: 0,
                isOutsideInvit, inviteGuideMessage.linkmicAudienceInviteNoticeReason, "anchor_invite_guest", null, null
            )
        }
        bubbleView.setBackgroundResource(R.drawable.dx_)
        avatarView.apply {
            // Sizes are converted from dp to whole pixels, e.g. 32 dp at density 2.0 gives 64 px
            // and the 8 dp margins give 16 px.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.width = DisplayUtils3.dpToPx(32.0f).toInt()
            marginLayoutParams.height = DisplayUtils3.dpToPx(32.0f).toInt()
            marginLayoutParams.leftMargin = DisplayUtils3.dpToPx(8.0f).toInt()
            marginLayoutParams.rightMargin = DisplayUtils3.dpToPx(8.0f).toInt()
            ViewUtils5.applyLayoutParams(this, marginLayoutParams)
            ImageLoader13.loadImage(this, inviteGuideMessage.user.avatarThumb, avatarView.width, avatarView.height, R.drawable.el6)
        }
        titleView.text = inviteGuideMessage.content.text
        buttonView.text = inviteGuideMessage.buttonContent.text
    }

    companion object {

        /**
         * Returns false for a uid of 0 or less, for a uid already in mixUserIds, and for the
         * current user's own id. With no logged-in user, selfId is null, so any positive uid not
         * in the list passes.
         */
        @JvmStatic
        fun isEligibleForInvite(uid: Long, mixUserIds: List<Long>?): Boolean {
            if (uid <= 0 || mixUserIds?.contains(uid) == true) return false
            val selfId = UserService.getInstance().user()?.currentUser?.id
            return selfId != uid
        }

        @JvmStatic
        fun shouldShowCapsule(): Boolean {
            return if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
                !MicModeUtils.isMixMode()
            } else {
                MicModeUtils.getMicMode() != 2
            }
        }

        @JvmStatic
        fun reportMutualNotice(action: String, idList: MutableList<Long>) {
            // Both reads come from the global data channel as nullable values, so missing room or
            // bundle data produces null fields rather than an exception.
            val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
            val bundleSetting = DataChannelGlobal.LLILLJJLI.cd0(BundleSetting::class.java) as BaseBundle?
            LiveEventFactory.createEvent("livesdk_anchor_chat_live_mutual_notice").apply {
                putValue(action, "action_type")
                // Falls back to an empty string when there is no current user.
                putValue(
                    UserService.getInstance().user()?.currentUser?.id?.toString() ?: "", "anchor_id"
                )
                putValue(roomSetting?.id, "room_id")
                putValue(bundleSetting?.getString("chat_group_id"), "chat_group_id")
                putValue(bundleSetting?.getInt("group_user_num"), "chat_group_user_num")
                putValue(
                    if (LinkInRoomDataHolder.getInstance().guestCount > 0) "1" else "0", "is_guest_connection"
                )
                putValue(LinkInRoomDataHolder.getInstance().guestCount, "guest_cnt")
                putValue(MultiGuestPermissionSettingUtil.getLayoutId(), "layout_id")
                // Defaults to "video_live" when the room or its stream type is missing.
                putValue(roomSetting?.streamType?.logStreamingType ?: "video_live", "live_type")
                MultiGuestManagerProvider.instance()
                putValue(
                    PairUtils2.toLayoutPair(MultiGuestManager.getCurrentLayoutType()).first, "layout_setting"
                )
                MultiGuestManagerProvider.instance()
                putValue(
                    PairUtils2.toLayoutPair(MultiGuestManager.getCurrentLayoutType()).second, "window_setting"
                )
                // Only click events carry the invite count and the list, e.g. ids [5, 9] give
                // invite_num 2 and "[5,9]".
                if (action == "click") {
                    putValue(idList.size, "invite_num")
                    putValue(idList.joinToString(",", "[", "]"), "invite_uid_list")
                }

                if (action == "click") {
                    // Click events go out through LinkMicEventSender after addParams; every other
                    // action is sent directly.
                    val sender = LinkMicEventSender(this)
                    sender.addParams()
                    sender.send()
                } else {
                    send()
                }
            }
        }
    }
}
