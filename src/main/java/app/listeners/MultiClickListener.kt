package app.listeners

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.AttachInfoRecomputeHelper
import app.ui.AudienceNoticeViewHolder
import app.ui.BanDetailOpener
import app.ui.BooleanHolder
import app.ui.ChannelUtil2
import app.ui.ChatGroupTabViewHolder
import app.ui.CoHostFollowGuideCallback
import app.ui.DataChannelHelper
import app.ui.DialogUtils4
import app.ui.DimensionUtils2
import app.ui.DisplayUtils3
import app.ui.DpConverter2
import app.ui.EventBus10
import app.ui.EventTracker19
import app.ui.GroupTabButton
import app.ui.GuestInviteTracker
import app.ui.InterpolatorFactory3
import app.ui.InviteEntryType
import app.ui.InviteGroupEvent
import app.ui.InviteItem3
import app.ui.InviteShareManager
import app.ui.InviteType2
import app.ui.LiveEventFactory
import app.ui.LiveInteractServices
import app.ui.LiveUtilsKt
import app.ui.Logger26
import app.ui.MapUtilsKt
import app.ui.MessageContext3
import app.ui.MessageHolder
import app.ui.MultiGuestSwitchTitleItem
import app.ui.MultiHostServices
import app.ui.MultiHostUserInfoView
import app.ui.ScopedInjector
import app.ui.ToastUtils
import app.ui.UserNameFormatter
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model.InviteChatGroupHelper
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout
import com.bytedance.android.live.liveinteract.multihost.event.CoHostSearchCloseKeyBoard
import com.bytedance.android.live.room.DismissUserProfileEvent
import com.bytedance.android.livesdk.chatroom.model.LatestBanRecordInfo
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesPurchaseSummaryFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS579S0100000_17

class MultiClickListener(
    @JvmField var firstRef: Any?,
    @JvmField var secondRef: Any?,
    @JvmField var thirdRef: Any?,
    @JvmField var fourthRef: Any?,
    @JvmField val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0    -> onClick0(view)
            1    -> onClick1(view)
            2    -> onClick2(view)
            3    -> onClick3(view)
            4    -> onClick4(view)
            5    -> onClick5(view)
        }
    }

    // Opens the profile card of a user from the co-host invite list.
    fun onClick0(view: View?) {
        val setupView  = firstRef as MultiHostUserInfoView
        val inviteItem = secondRef as InviteItem3
        val isStrangerHolder = thirdRef as BooleanHolder
        val targetUser = fourthRef as User

        LiveInteractServices.getService(IDebugService::class.java)?.reset()
        setupView.dataChannel?.notifyEvent(CoHostSearchCloseKeyBoard::class.java)
        val source = when {
            inviteItem.inviteSource == InviteType2.MUTUAL_FOLLOW   -> "mutual_follow"
            isStrangerHolder.element                               -> "search_stranger"
            inviteItem.inviteSource == InviteType2.COHOST_HISTORY  -> "cohost_history"
            else                                                   -> "recommend"
        }
        EventBus10.getDefault().post(DismissUserProfileEvent())
        EventBus10.getDefault().post(UserProfileEvent(targetUser).apply {
            this.coHostEnable       = true
            this.linkInRoomEnable   = false
            this.roomId             = inviteItem.room.getId()
            this.currentHasMultiCoHostPermission = LiveInteractServices.getService(IInteractService::class.java).hasMultiCoHostPermission()
            this.mSource            = source
            this.mClickUserPosition = "connection_list"
            val inviteeLabel = EventTracker19.buildInviteeList(inviteItem.inviteSource.invitees, false)
            this.trackExtra = MapUtilsKt.mapOfPairs(arrayOf("invitee_list" to inviteeLabel))
            val inviteeLabel2 = EventTracker19.buildInviteeList(inviteItem.inviteSource.invitees, false)
            this.extraParams = MapUtilsKt.mapOfPairs(arrayOf("invitee_list" to inviteeLabel2))
            this.clickModule = "link_invite_list"
        })
    }

    // Invites the guest from the audience notice capsule.
    fun onClick1(view: View?) {
        val vp1 = firstRef as AudienceNoticeViewHolder
        val vp2 = secondRef as LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide
        val targetUser = thirdRef as MessageContext3

        ToastUtils.showText(DisplayUtils3.getStringResource(R.string.oo1))
        val viewHolder = vp1
        if (viewHolder.hasSentPrivateMessage) {
            Logger26.info("invite_outside_friend", "has sent privateMessage!")
            return
        }
        val guideEntity = vp2
        val userId = guideEntity.user.getId()
        val currentRoomId = ChannelUtil2.getCurrent()
        val followInfo    = guideEntity.user.getFollowInfo()
        val followStatus  = followInfo?.getFollowStatus()?.toInt() ?: 0
        GuestInviteTracker.logInvite(
            userId, currentRoomId, true, followStatus, true,
            guideEntity.linkmicAudienceInviteNoticeReason,
            "anchor_invite_guest", null, null
        )
        val channel = targetUser.dataChannel
        if (view != null && view.context != null && channel != null) {
            if (AudienceNoticeViewHolder.shouldShowCapsule()) {
                ToastUtils.showResource(R.string.onf)
                return
            }
            DataChannelHelper.handle(channel, null)
            val vp4Holder = fourthRef as MessageHolder
            val linkMicUser = LinkPlayerInfo()
            linkMicUser.mUser = (vp4Holder.message as LinkMicAudienceNoticeMessage).inviteGuide.user
            linkMicUser.onlineStatus = 1
            Logger26.info("invite_outside_friend", "capsule inviteFriendBySharingMessage")
            val mgr = InviteShareManager.getInstance()
            mgr?.inviteFriend(linkMicUser, 0, true, "multi_guest_invite_by_capsule",
                AwS540S0100000_13(viewHolder, 67),
                AFwS238S0000000_13.`get$arr$`(11))
        }
    }

    // Expands or collapses the purchase summary.
    fun onClick2(view: View?) {
        val vp1 = firstRef as BooleanHolder
        val vp2 = secondRef as SeriesPurchaseSummaryFragment
        val vp3 = thirdRef as TuxIconView?
        val vp4 = fourthRef as TuxIconView?

        vp1.element = !vp1.element
        if (vp1.element) {
            vp2.cancelAnimation()
            vp2.loadingView?.measure(-1, -2)
            val i2 = vp2.loadingView?.measuredHeight ?: 0
            val vgp2 = vp2.loadingView
            if (vgp2 != null) {
                val v7 = vgp2.layoutParams
                if (v7 != null) { v7.height = 0 }
            }
            vp2.loadingView?.requestLayout()
            val vp2PostAnim = vp2.loadingView
            if (vp2PostAnim != null) {
                val vP2Old = vp2PostAnim.visibility
                vp2PostAnim.visibility = 4
                AttachInfoRecomputeHelper.onVisibilityChanged(vP2Old, 4, vp2PostAnim)
            }
            vp2.loadingView?.let {
                ViewAttachTracker.track(it)
                it.alpha = 0.0f
            }
            vp2.loadingView?.let {
                ViewAttachTracker.track(it)
                it.translationY = 0.0f
            }
            vp2.loadingView?.animate()?.setDuration(300L)
                ?.alpha(1.0f)?.translationY(0.0f)
                ?.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                ?.setListener(SummaryAnimatorAdapter(vp2, i2, 3))
                ?.start()
            vp3?.let { ViewUtils5.setViewVisibility(it, 8) }
            vp4?.let { ViewUtils5.setViewVisibility(it, 0) }
        } else {
            vp2.cancelAnimation()
            vp2.loadingView?.animate()?.setDuration(150L)
                ?.alpha(0.0f)?.translationY(DimensionUtils2.asFloat(DpConverter2.dpToPx(10)))
                ?.setInterpolator(InterpolatorFactory3.defaultInterpolator())
                ?.setListener(SummaryFadeAdapter(vp2, 58))
                ?.start()
            vp3?.let { ViewUtils5.setViewVisibility(it, 0) }
            vp4?.let { ViewUtils5.setViewVisibility(it, 8) }
        }
    }

    // Switches the invite tab.
    fun onClick3(view: View?) {
        val vp1 = firstRef as GroupTabButton
        val entryType = vp1.tag as? InviteEntryType
        if (entryType != null) {
            val index = (secondRef as MultiGuestSwitchTitleItem)
            if (index.selectedType !== entryType) {
                index.selectedType = entryType
                ChatGroupTabViewHolder.refreshTabStyles(fourthRef as View, index, thirdRef as ChatGroupTabViewHolder)
                (thirdRef as ChatGroupTabViewHolder).tabCallback?.invoke(entryType)
                if (entryType === InviteEntryType.GROUP_CHAT) {
                    val helper = ScopedInjector.DEFAULT.getInstance("INVITE_CHAT_GROUP_HELPER") as InviteChatGroupHelper?
                    if (helper != null && !helper.inviteInFlight) {
                        helper.inviteInFlight = true
                        InviteGroupEvent.log("click")
                    }
                }
            }
        }
    }

    fun onClick4(view: View?) {
        val vp1 = firstRef as LinkMicAnchorGuideMessage
        val vp2 = secondRef as InteractionGuideLayout
        val vp3 = thirdRef as CoHostFollowGuideCallback
        val user = vp1.user
        user?.let {
            vp2.sendFollowRequest(MultiHostServices.getInstance().lookupByUserId(it.getId()))
        }
        vp2.animatorSet?.cancel()
        ViewUtils5.applyVisibility(8, vp2.container)
        vp3.onGuideClicked()
        val text = DisplayUtils3.getStringFormatted(R.string.nk0, UserNameFormatter.format(vp1.user))
        ToastUtils.showText(ViewUtils5.formatString(text, arrayOf()))
        val animator = ObjectAnimator.ofFloat(fourthRef as ViewGroup, View.ALPHA, 0f, 1f)
        animator.setDuration(150L)
        ViewUtils5.startAnimator(animator)
    }

    // Opens the ban details and logs the click.
    fun onClick5(view: View?) {
        val vp2Ctx = secondRef as Context
        val vp3User = thirdRef as LatestBanRecordInfo?
        val banSource = vp3User?.banSource ?: 1
        val detailUrl = vp3User?.detailUrl
        BanDetailOpener.open(banSource, vp2Ctx, detailUrl, "link_mic", AwS579S0100000_17(vp2Ctx, 625))
        val dialog = fourthRef as LiveDialog
        dialog.dismiss()
        DialogUtils4.afterDismiss(dialog)
        val event = LiveEventFactory.create("livesdk_guest_linkmic_ban_details_click")
        event.putLiveChannelGlobal()
        event.setActionType("click")
        val audienceMode = LiveUtilsKt.isAudienceMode(DataChannelGlobal.channel)
        val role = if (audienceMode) "anchor" else "guest"
        event.putValue(role, "user_type")
        event.report()
    }
}
