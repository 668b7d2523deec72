/*
 * Routes each click to one of twenty static handlers, picked by the integer type fixed at
 * construction. The three untyped slots first, second and third carry whatever objects the chosen
 * handler casts them to, so a slot holding the wrong type fails with a ClassCastException only
 * when the click arrives. The handlers cover link-mic guest invites, co-host aux-stream switching,
 * a ban-detail dialog, closing guide cards with analytics events, expand/collapse toggles, notice
 * actions and multi-guest zoom. Each handler reads its slots and the clicked view, then calls
 * services, sends data-channel events or logs, and keeps no state between clicks beyond the slots
 * themselves.
 */
package Y

import X.AccessibilityHelper4
import X.AdjustItemData
import X.AlertDialogBuilder
import X.AnchorPermitEvent
import X.AnchorSettingUiItem
import X.AudienceNoticeViewHolder
import X.AuxStreamSwitchPresenter
import X.BanDetailHelper
import X.BattleItemAwardPromptData
import X.BattleMvpContainer
import X.CoHostGuideDelegate
import X.CoHostGuideModel
import X.CoHostGuidePrefs
import X.CoHostGuideTracker
import X.CoHostLogger
import X.CoHostRequestHelper
import X.CoHostUtils
import X.CohostBenefitItem
import X.CohostPunishPermission
import X.CollapsibleLayout
import X.DialogUtils4
import X.ExpandCollapseItem
import X.ExpandableItem
import X.ExpandableItemAdapter
import X.FeatureGate64
import X.FilterListAdapter
import X.GuestInviteEvent
import X.GuestInviteLogger
import X.GuestItemView
import X.GuestPanelLogger
import X.GuestScreenReporter
import X.HostNoticeHandler
import X.InteractRandomGuidanceLargeViewHolder
import X.InviteHeaderViewHolder
import X.InviteListAdapter
import X.InviteListType
import X.InviteSource
import X.LinkChannelUtils
import X.LinkConfig
import X.LinkLog
import X.LinkPlayerInfoFactory
import X.LinkRoomUtils
import X.LinkSceneUtils
import X.LinkSessionProvider
import X.LinkTypeMapper
import X.LinkedUser
import X.LiveEventFactory
import X.LiveInteractServices
import X.LiveLogger2
import X.LiveShowLogger
import X.LiveShowProvider
import X.LiveUtilsKt
import X.LivingNoticeChannel
import X.LivingNoticeData
import X.MapUtilsKt
import X.MultiCoHostRecapGuideViewHolder
import X.MultiGuestAnchorViewHolder
import X.NewUserBenefitItem
import X.NewUserGuideDelegate
import X.NewUserGuideViewHolder
import X.NoWhenBranchException
import X.NoticeContext
import X.NoticeDismissHelper
import X.NoticeItemView
import X.RecapBenefitItem
import X.RecapGuideDelegate
import X.ReserveNoticeWidget
import X.ResourceUtils
import X.RoomChannel
import X.ServiceManager
import X.SimpleViewHolder
import X.StringBuilderUtils
import X.StyledItemHolder
import X.ToastUtils
import X.UserNameFormatter
import X.ViewUtils5
import X.ZoomConfirmConfig
import X.ZoomInfo
import X.ZoomState2
import X.ZoomUtils

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorPermitGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiCoHostFollowGuideEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.NeedCloseMultiLiveDialogEvent
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostAuxStreamSwitchListFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSettingsFragment
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout
import com.bytedance.android.live.liveinteract.multihost.event.CoHostPunishPermissionChannel
import com.bytedance.android.livesdk.chatroom.model.LatestBanRecordInfo
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS259S0300000_13
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Click listener whose handler is picked by [type]; [first], [second] and [third]
 * hold the objects that handler works on.
 */
open class ACListenerS87S0300000_13(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val type: Int,
) : View.OnClickListener {

    companion object {

        /**
         * Expects first to be a LinkMicAudienceInviteGuide and third a NoticeContext. It logs the
         * invite attempt, then acts only when the view has a context and the notice has a data
         * channel. In that case it either shows a toast and stops because invites are disabled, or
         * it prepares the channel and sends a permit or an invite event for the guide's user.
         */
        @JvmStatic
        fun onInviteGuideClick(listener: ACListenerS87S0300000_13, view: View?) {
            val guide = listener.first as LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide
            val userId = guide.user.getId()
            val scene = LinkSceneUtils.currentScene()
            val followInfo = guide.user.getFollowInfo()
            // The follow status is logged as 0 when the user has no follow info. Logging runs
            // before the view, channel and disabled checks, so a blocked or ignored click is still
            // recorded.
            GuestInviteLogger.logInvite(userId, scene, true, if (followInfo == null) 0 else followInfo.getFollowStatus().toInt(), false,
                    guide.linkmicAudienceInviteNoticeReason, "anchor_invite_guest", null, null)
            val channel = (listener.third as NoticeContext).dataChannel
            if (view != null && view.context != null && channel != null) {
                if (AudienceNoticeViewHolder.isInviteDisabled()) {
                    ToastUtils.showRes(R.string.onf)
                    return
                }
                // The channel is prepared only after the disabled check has passed, and before
                // either event is sent.
                LinkChannelUtils.prepareInvite(channel, null)
                if (guide.user != null) {
                    // A user who already applied is permitted instead of invited.
                    if (ServiceManager.getService(IInteractService::class.java).getApplyingUserIds().contains(guide.user.getId())) {
                        // The permit event replaces the invite and the method returns at once, so
                        // a user who is already applying never receives both events.
                        channel.send(LinkInRoomAnchorPermitGuestEvent::class.java, AnchorPermitEvent(guide.user, false, false, null, 14))
                        return
                    }
                    channel.send(LinkInRoomAnchorInviteGuestEvent::class.java, GuestInviteEvent(guide.user, "mutual_notice", 2, "mutual_notice_invite"))
                }
            }
        }

        /**
         * Expects first to be a list of CompoundButtons, second the
         * MultiCoHostAuxStreamSwitchListFragment, and third a list of labels that line up with the
         * buttons by index. The index counts the null and unchecked buttons before the first
         * checked one. For example, buttons [unchecked, null, checked] give index 2, so label 2 is
         * read. When no button is checked, the loop ends and the dialog is dismissed with no
         * switch and no log.
         */
        @JvmStatic
        fun onAuxStreamSwitchClick(listener: ACListenerS87S0300000_13, view: View?) {
            var index = 0
            for (button in listener.first as List<CompoundButton?>) {
                if (button == null || !button.isChecked) {
                    index++
                    continue
                }
                if (index >= 0) {
                    val labels = listener.third as List<*>
                    var match: Any? = null
                    // An index past the end of the label list gives an empty string as the text to
                    // compare. A null label gives null text.
                    val text: CharSequence? = if (index < labels.size) {
                        val label = ListProtector.get(labels, index) as AppCompatTextView?
                        label?.text
                    } else {
                        ""
                    }
                    LinkLog.info("MultiCoHostShareScreenSwitchListFragment",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("index = ").append(index).append(", switchAuxStreamUserText = ")
                                    .append(text as Any?).append(' ')))
                    // The only candidates are linked users other than the current user whose
                    // stream config has a non-empty screen-share stream id. The first candidate
                    // whose formatted name string equals the checked label's text is chosen.
                    for (candidate in LiveInteractServices.multiCoHost().getLinkedUsers(true)) {
                        val linkedUser = candidate as LinkedUser
                        val config = linkedUser.streamConfig ?: continue
                        val screenShareStreamId = config.screenShareStreamId
                        if (screenShareStreamId == null || screenShareStreamId.length <= 0 || linkedUser.userId == LiveInteractServices.multiCoHost().getSelfUserId()) {
                            continue
                        }
                        val userInfo = linkedUser.userInfo
                        val nickname: String?
                        val displayId: String?
                        if (userInfo != null) {
                            nickname = userInfo.nickname
                            displayId = userInfo.displayId
                        } else {
                            nickname = null
                            displayId = null
                        }
                        // The checked label shows the same text as the user's formatted name.
                        if (ResourceUtils.getString(R.string.vop, UserNameFormatter.formatName(nickname, displayId)) == text) {
                            match = candidate
                            break
                        }
                    }
                    // When no candidate matched, no switch is requested, but the dialog is still
                    // dismissed and the click is still logged below. The switch itself runs only
                    // when the fragment has a presenter.
                    val newUser = match as LinkedUser?
                    if (newUser != null) {
                        val fragment = listener.second as MultiCoHostAuxStreamSwitchListFragment
                        LinkLog.info("MultiCoHostShareScreenSwitchListFragment",
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append("new aux stream userId = ").append(newUser.userId)))
                        val presenter = fragment.presenter as AuxStreamSwitchPresenter?
                        presenter?.switchAuxStream(LiveInteractServices.multiCoHost().getSelfUserId(), newUser.userId)
                    }
                    (listener.second as MultiCoHostAuxStreamSwitchListFragment).switchDialog.dismiss()
                    // The click is logged whenever a checked button was found, whether or not a
                    // user matched.
                    CoHostLogger.logAuxStreamSwitch("click")
                    return
                }
                break
            }
            (listener.second as MultiCoHostAuxStreamSwitchListFragment).switchDialog.dismiss()
        }

        /**
         * Expects first to be a Context, second an optional LatestBanRecordInfo and third the
         * LiveDialog that was showing. It opens the ban detail, dismisses the dialog and sends a
         * click event.
         */
        @JvmStatic
        fun onBanDetailClick(listener: ACListenerS87S0300000_13, view: View?) {
            val context = listener.first as Context
            val banRecord = listener.second as LatestBanRecordInfo?
            val banSource: Int
            val detailUrl: String?
            if (banRecord != null) {
                banSource = banRecord.banSource
                detailUrl = banRecord.detailUrl
            } else {
                // Without a ban record, the detail opens with source 1 and no detail URL.
                banSource = 1
                detailUrl = null
            }
            BanDetailHelper.openBanDetail(banSource, context, detailUrl, "link_mic", AwS579S0100000_17(context, 407))
            // The dialog is dismissed only after the detail page has been requested, and
            // DialogUtils4.onDismiss receives that same dialog right afterwards.
            val dialog = listener.third as LiveDialog
            dialog.dismiss()
            DialogUtils4.onDismiss(dialog)
            // Throughout this file, event.put takes the value first and the key second. Here
            // user_type is "anchor" when the global channel reports the current user as the
            // anchor, and "guest" otherwise.
            val event = LiveEventFactory.create("livesdk_guest_linkmic_ban_details_click")
            event.addRoomParams()
            event.setEventType("click")
            event.put(if (LiveUtilsKt.isAnchor(DataChannelGlobal.instance)) "anchor" else "guest", "user_type")
            event.send()
        }

        /**
         * Expects first to be a CoHostGuideDelegate, second the CoHostGuideModel and third the
         * card's InteractRandomGuidanceLargeViewHolder. It records the close in the tracker, sends
         * the close event, then tells the delegate's card listener which adapter position was
         * closed.
         */
        @JvmStatic
        fun onCoHostGuideClose(listener: ACListenerS87S0300000_13, view: View?) {
            CoHostGuideTracker.guideClose.add(5.0)
            val model = listener.second as CoHostGuideModel
            val event = LiveEventFactory.create("livesdk_cohost_guide_close")
            // cohost_guide_type is 1 for a guide that is not recommended and 2 for a recommended
            // one.
            event.put(if (!model.isRecommended) 1 else 2, "cohost_guide_type")
            event.send()
            val delegate = listener.first as CoHostGuideDelegate
            val recyclerView = delegate.recyclerView
            // The close callback is skipped when the delegate has no RecyclerView.
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's item
            // view has no adapter position.
            if (recyclerView != null) {
                val viewHolder: RecyclerView.ViewHolder = listener.third as InteractRandomGuidanceLargeViewHolder
                delegate.cardListener?.onGuideClose(recyclerView.getChildAdapterPosition(viewHolder.itemView))
            }
        }

        /**
         * Expects first to be the CollapsibleLayout, second a summary view and third the arrow
         * icon. Visibility 8 is View.GONE and 0 is View.VISIBLE. A GONE layout is expanded: the
         * layout is shown, the summary is hidden and the arrow points up. A null layout, or any
         * other visibility including INVISIBLE, takes the collapse branch, which does the reverse.
         * Each null slot is skipped on its own.
         */
        @JvmStatic
        fun onExpandToggleClick(listener: ACListenerS87S0300000_13, view: View?) {
            val container = listener.first as CollapsibleLayout?
            if (container != null && container.visibility == 8) {
                val layout = listener.first as CollapsibleLayout?
                if (layout != null) {
                    ViewUtils5.setGroupVisibility(layout, 0)
                }
                val summary = listener.second as View?
                if (summary != null) {
                    ViewUtils5.setViewVisibility(8, summary)
                }
                val arrow = listener.third as TuxIconView?
                arrow?.setIconRes(R.raw.icon_chevron_up_thin)
            } else {
                val layout = listener.first as CollapsibleLayout?
                if (layout != null) {
                    ViewUtils5.setGroupVisibility(layout, 8)
                }
                val summary = listener.second as View?
                if (summary != null) {
                    ViewUtils5.setViewVisibility(0, summary)
                }
                val arrow = listener.third as TuxIconView?
                arrow?.setIconRes(R.raw.icon_chevron_down_thin)
            }
        }

        /**
         * Expects first to be the clicked view, second the MultiCoHostSettingsFragment and third
         * the AnchorSettingUiItem. The view is made unclickable before the presenter is called,
         * and nothing in this handler makes it clickable again.
         */
        @JvmStatic
        fun onSettingItemClick(listener: ACListenerS87S0300000_13, view: View?) {
            (listener.first as View).isClickable = false
            val presenter = (listener.second as MultiCoHostSettingsFragment).presenter
            presenter?.onSettingClick(listener.third as AnchorSettingUiItem)
            // The switch state is read after the presenter call, so the log shows whatever value
            // the setting holds once onSettingClick has run.
            CoHostLogger.logSettingClick((listener.third as AnchorSettingUiItem).setting.switchState.getValue())
        }

        /**
         * Expects first to be a SimpleViewHolder, second an ExpandableItem and third the
         * ExpandableItemAdapter. The adapter's onItemClick receives the holder's item view and the
         * content of the holder's bound item.
         */
        @JvmStatic
        fun onExpandableItemClick(listener: ACListenerS87S0300000_13, view: View?) {
            val holder = listener.first as SimpleViewHolder
            val item = holder.expandableItem
            if (item != null) {
                val content = item.content
                // The content comes from the holder's bound item, but the clickable flag comes
                // from the item in the second slot. Nothing happens when the bound item, its
                // content or the adapter callback is missing.
                if (content != null && (listener.second as ExpandableItem).clickable) {
                    (listener.third as ExpandableItemAdapter).onItemClick?.invoke(holder.itemView, content)
                }
            }
        }

        /**
         * Expects first to be ALAdapterS11S0200000_13, second the BattleItemAwardPromptData and
         * third the BattleMvpContainer. It passes the award data to `LIZ$0` before invoking the
         * container's onGuideClick callback with true.
         */
        @JvmStatic
        fun onGuideContainerClick(listener: ACListenerS87S0300000_13, view: View?) {
            LinkLog.info("NewMvpContainer", "guideContainer click")
            (listener.first as ALAdapterS11S0200000_13).`LIZ$0`(listener.second as BattleItemAwardPromptData)
            (listener.third as BattleMvpContainer).onGuideClick?.invoke(true)
        }

        /**
         * Does the same as onGuideContainerClick; only the log text differs.
         */
        @JvmStatic
        fun onGuideTextClick(listener: ACListenerS87S0300000_13, view: View?) {
            LinkLog.info("NewMvpContainer", "guideTextContent click")
            (listener.first as ALAdapterS11S0200000_13).`LIZ$0`(listener.second as BattleItemAwardPromptData)
            (listener.third as BattleMvpContainer).onGuideClick?.invoke(true)
        }

        /**
         * Expects first to be the FilterListAdapter, second the AdjustItemData and third its
         * StyledItemHolder. Nothing happens when the adapter has no host.
         */
        @JvmStatic
        fun onAdjustItemClick(listener: ACListenerS87S0300000_13, view: View?) {
            val wrapper = (listener.first as FilterListAdapter).host
            if (wrapper != null) {
                // The updater receives a copy made by AdjustItemData.copyOf, not the item object
                // held in the second slot.
                val item = AdjustItemData.copyOf(listener.second as AdjustItemData)
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound at click time, and that value is passed to update unchanged.
                val position = (listener.third as StyledItemHolder).getBindingAdapterPosition()
                wrapper.owner.getItemUpdater().update(position, item)
            }
        }

        /**
         * Expects first to be a NoticeContext, second the HostNoticeHandler and third the
         * NoticeItemView. It needs a view with a context and a notice data channel. It fills the
         * co-host invite context with source, notice id and enter-from, then routes the invite
         * either through the punish-permission check or straight to handleInvite.
         */
        @JvmStatic
        fun onHostNoticeClick(listener: ACListenerS87S0300000_13, view: View?) {
            val notice = listener.first as NoticeContext
            if (view != null && view.context != null && notice.dataChannel != null) {
                LiveInteractServices.coHost().getInviteContext().setSource(InviteSource("anchor_host_notice"))
                val inviteContext = LiveInteractServices.coHost().getInviteContext()
                val channel = notice.dataChannel
                var noticeId: Long? = null
                if (channel != null) {
                    val noticeData = channel.get(LivingNoticeChannel::class.java) as LivingNoticeData?
                    if (noticeData != null) {
                        noticeId = noticeData.noticeId
                    }
                }
                // Kotlin's toString on a null Long? yields the text "null", so a channel without
                // notice data stores the notice id as "null". A notice id of 42 stores "42".
                inviteContext.setNoticeId(noticeId.toString())
                LiveInteractServices.coHost().getInviteContext().setEnterFrom("anchor_host_notice")
                val channel2 = notice.dataChannel
                if (channel2 != null) {
                    val permission = channel2.get(CoHostPunishPermissionChannel::class.java) as CohostPunishPermission?
                    // With the punish permission set, the request goes through the permission check first.
                    if (permission != null && permission.enabled) {
                        // The room id falls back to 0 when the global channel holds no Room.
                        val room = DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
                        val roomId = room?.getId() ?: 0L
                        // The AwS259S0300000_13 callback carries the handler, the item view and
                        // the notice into the check. This method then returns without calling
                        // handleInvite itself.
                        CoHostRequestHelper.checkPunishPermission(notice.dataChannel, roomId, null, null,
                                AwS259S0300000_13(listener.second as HostNoticeHandler, listener.third as NoticeItemView, notice, 26), true,
                                notice.requestSource)
                        return
                    }
                }
                (listener.second as HostNoticeHandler).handleInvite(notice, listener.third as NoticeItemView)
            }
        }

        /**
         * Expects first to be the ReserveNoticeWidget, second an InviteSource and third the
         * LinkMicAnchorGuideMessage whose reserve info is accepted, tagged "from_reserve_notice".
         */
        @JvmStatic
        fun onReserveNoticeClick(listener: ACListenerS87S0300000_13, view: View?) {
            (listener.first as ReserveNoticeWidget).reserveHandler
                    .acceptReserve(listener.second as InviteSource, (listener.third as LinkMicAnchorGuideMessage).reserveInfo, "from_reserve_notice", null)
            // The notice is dismissed with code 4 only after acceptReserve returns. If
            // acceptReserve throws, the notice stays.
            NoticeDismissHelper.dismiss(4, (listener.first as ReserveNoticeWidget).getNoticeContext())
        }

        /**
         * Does the same as onReserveNoticeClick, for a second view.
         */
        @JvmStatic
        fun onReserveNoticeButtonClick(listener: ACListenerS87S0300000_13, view: View?) {
            (listener.first as ReserveNoticeWidget).reserveHandler
                    .acceptReserve(listener.second as InviteSource, (listener.third as LinkMicAnchorGuideMessage).reserveInfo, "from_reserve_notice", null)
            NoticeDismissHelper.dismiss(4, (listener.first as ReserveNoticeWidget).getNoticeContext())
        }

        /**
         * Expects first to be the LinkMicAnchorGuideMessage, second the InteractionGuideLayout and
         * third a ViewGroup to fade in. It binds the message's link user when there is one, stops
         * the follow animation, hides the follow layout, shows a toast, sends false on the
         * follow-guide event, then fades the group in.
         */
        @JvmStatic
        fun onFollowGuideClick(listener: ACListenerS87S0300000_13, view: View?) {
            val message = listener.first as LinkMicAnchorGuideMessage
            val layout = listener.second as InteractionGuideLayout
            val user = message.user
            if (user != null) {
                layout.bindLinkUser(LiveInteractServices.multiCoHost().findLinkUser(user.getId()))
            }
            val animatorSet = layout.followAnimator
            animatorSet?.cancel()
            val followLayout = layout.followLayout
            ViewUtils5.setLayoutVisibility(8, followLayout)
            ToastUtils.showText(ViewUtils5.formatString("You followed %s", *arrayOf<Any?>(UserNameFormatter.formatUser(message.user))))
            val channel = layout.dataChannel
            // The layout must have a data channel. A null channel throws here, after the toast has
            // already appeared and before the fade starts.
            channel!!.send(MultiCoHostFollowGuideEvent::class.java, false)
            // Alpha runs from 0 to 1 over 150 ms.
            val animator = ObjectAnimator.ofFloat(listener.third as ViewGroup, View.ALPHA, 0.0f, 1.0f)
            animator.duration = 150L
            ViewUtils5.startAnimator(animator)
        }

        /**
         * Expects first to be the GuestItemView, second the LinkPlayerInfo and third an optional
         * DataChannel. The channel is told to close the multi-live dialog only after the item view
         * has handled the player click.
         */
        @JvmStatic
        fun onPlayerItemClick(listener: ACListenerS87S0300000_13, view: View?) {
            (listener.first as GuestItemView).onPlayerClick(listener.second as LinkPlayerInfo)
            val channel = listener.third as DataChannel?
            channel?.update(NeedCloseMultiLiveDialogEvent::class.java, true)
        }

        /**
         * Expects first to be the current ZoomState2, second the MultiGuestAnchorViewHolder and
         * third the ZoomInfo. It logs and traces the click, then blocks, confirms or applies the
         * zoom, and finally refreshes the icon's accessibility description.
         */
        @JvmStatic
        fun onZoomClick(listener: ACListenerS87S0300000_13, view: View?) {
            val zoomState = listener.first as ZoomState2
            if (zoomState == ZoomState2.CAN_ZOOM_TO_MIN) {
                // This extra panel log runs only when the state is CAN_ZOOM_TO_MIN.
                GuestPanelLogger.logZoom(24, UserService.getInstance().user().getCurrentUserId(), "click", null, false)
            }
            val selfId = UserService.getInstance().user().getCurrentUser().getId().toString()
            val holder = listener.second as MultiGuestAnchorViewHolder
            GuestScreenReporter.report(LinkTypeMapper.map(holder.getZoomInfo()), selfId, "", "click", "anchor", "anchor_connection_panel")
            LiveLogger2.getInstance().trace(holder.currentRoom, MapUtilsKt.mapOfPair(Pair("action", "onZoomClick")))
            val openLiveShow = MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()
            // Zooming is blocked while a live show is running.
            if (openLiveShow && LiveShowProvider.get()?.isInLiveShow() == true) {
                // On the blocked path the refusal is logged and a toast is shown. No dialog and no
                // zoom follow.
                LiveShowLogger.logBlocked(0, "zoom", ZoomUtils.toLogValue(zoomState), 0L, "anchor", "live_show", "")
                ToastUtils.showRes(R.string.p9d)
            } else {
                // The link user is null without a link controller. A null link mic id is looked up
                // as the empty string.
                val controller = LiveInteractServices.multiGuest().getLinkController()
                val linkUser: LinkUser? = if (controller != null) {
                    val linkMicId = (listener.third as ZoomInfo).getLinkMicId()
                    controller.findUserByLinkId(linkMicId ?: "")
                } else {
                    null
                }
                // The player info is null when the holder has no session. Without a matched link
                // user, it is built for user id 0.
                val session = (holder.sessionLazy.get() as LinkSessionProvider?)?.getSession()
                val playerInfo: LinkPlayerInfo? = if (session != null) {
                    LinkPlayerInfoFactory.create(session, linkUser?.getUserId() ?: 0L)
                } else {
                    null
                }
                LinkConfig.getInstance()
                // A confirmation dialog is shown only when the confirm config is not disabled, the
                // holder's zoom info asks for confirmation, and FeatureGate64 is off. In every
                // other case the zoom is applied at once.
                if (!ZoomConfirmConfig.isDisabled() && holder.getZoomInfo()?.needConfirm() == true && !FeatureGate64.isEnabled()) {
                    val builder = AlertDialogBuilder(holder.hostContext)
                    builder.title = ResourceUtils.getString(R.string.p_8, UserNameFormatter.formatUser(UserService.getInstance().user().getSelfUser()))
                    builder.setMessage(ResourceUtils.getString(R.string.p_7, UserNameFormatter.formatUser(playerInfo?.mUser),
                            UserNameFormatter.formatUser(UserService.getInstance().user().getSelfUser())))
                    // Nothing is zoomed at this point. The positive button's AcS76S0400000_13
                    // receives the holder, zoom info, player info and state, and the negative one
                    // receives only the state.
                    builder.setNegativeButton(R.string.p_6, AcS484S0100000_13(zoomState, 53))
                    builder.setPositiveButton(R.string.p_5, AcS76S0400000_13(holder, listener.third as ZoomInfo, playerInfo, zoomState, 6))
                    ViewUtils5.showDialog(builder.create())
                } else {
                    // The direct path passes the empty string when the zoom info has no target id.
                    val targetId = (listener.third as ZoomInfo).getTargetId()
                    holder.applyZoom(targetId ?: "", playerInfo, zoomState)
                }
            }
            // This runs on the blocked, dialog and direct paths alike, using whatever isZoomed
            // reports at that moment.
            val iconView = holder.zoomIcon
            if (iconView != null) {
                val zoomInfo = holder.getZoomInfo()
                AccessibilityHelper4.setToggleDescription(iconView, R.string.n9l, R.string.n98, LiveUtilsKt.orFalse(zoomInfo?.isZoomed()))
            }
        }

        /**
         * Expects first to be a RecapGuideDelegate, second the RecapBenefitItem and third its
         * MultiCoHostRecapGuideViewHolder. It updates the shared close preferences, notifies the
         * card listener, and sends a close event with benefit counts.
         */
        @JvmStatic
        fun onRecapGuideClose(listener: ACListenerS87S0300000_13, view: View?) {
            val closeCount = CoHostGuidePrefs.guideCloseCount
            // The stored close count is incremented by one, so a stored 2 becomes 3. The time and
            // the closed flag are written afterwards.
            closeCount.set((closeCount.get() as Number).toInt() + 1)
            CoHostGuidePrefs.lastGuideCloseTime.set(System.currentTimeMillis())
            CoHostGuidePrefs.hasClosedGuide.set(true)
            val delegate = listener.first as RecapGuideDelegate
            val recyclerView = delegate.recyclerView
            if (recyclerView != null) {
                val viewHolder: RecyclerView.ViewHolder = listener.third as MultiCoHostRecapGuideViewHolder
                delegate.cardListener?.onCardClose(recyclerView.getChildAdapterPosition(viewHolder.itemView))
            }
            val item: CohostBenefitItem = listener.second as RecapBenefitItem
            var diamonds: Long? = null
            var friends: Long? = null
            var followers: Long? = null
            var count = 0
            var viewers: Long? = null
            // Only the first three known benefits are reported.
            for (benefit in item.benefitData.benefits) {
                // Unknown types skip the count through continue. Repeated types overwrite the
                // value but count again. For example, types [0, 5, 1, 2, 3] set diamonds, skip 5,
                // then set viewers and friends; the count reaches 3, so followers stays null.
                // Types [0, 0] give a count of 2, with diamonds set to the second value.
                if (count < 3) {
                    when (benefit.type) {
                        0 -> diamonds = benefit.value
                        1 -> viewers = benefit.value
                        2 -> friends = benefit.value
                        3 -> followers = benefit.value
                        else -> continue
                    }
                    count++
                }
            }
            // Any benefit type not read is sent as null.
            val event = LiveEventFactory.create("livesdk_cohost_guide_close")
            event.put("recap", "type")
            event.put(count, "benefit_cnt")
            event.put(diamonds, "diamonds_cnt")
            event.put(viewers, "viewers_cnt")
            event.put(friends, "friends_cnt")
            event.put(followers, "followers_cnt")
            event.put(CoHostUtils.getAnchorId(), "anchor_id")
            event.put(LinkRoomUtils.getRoomId(), "room_id")
            event.put("recap", "guide_type")
            event.send()
        }

        /**
         * Expects first to be the InviteListAdapter, second the ExpandCollapseItem and third the
         * InviteHeaderViewHolder. The see-more listener is told the list type before the section
         * is expanded.
         */
        @JvmStatic
        fun onSectionExpandClick(listener: ACListenerS87S0300000_13, view: View?) {
            (listener.first as InviteListAdapter).seeMoreListener.onSeeMore((listener.second as ExpandCollapseItem).listType)
            (listener.first as InviteListAdapter).expandSection(listener.third as InviteHeaderViewHolder, listener.second as ExpandCollapseItem)
        }

        /**
         * Sends a see-more event for the section's list type, then does the same as
         * onSectionExpandClick.
         */
        @JvmStatic
        fun onSeeMoreClick(listener: ACListenerS87S0300000_13, view: View?) {
            val section = listener.second as ExpandCollapseItem
            // Any list type other than these three throws NoWhenBranchException before the event
            // is sent or the section is expanded.
            val inviteeList = when (section.listType) {
                InviteListType.FRIEND_LIST_TYPE -> "mutual_follow"
                InviteListType.MAY_KNOW_LIST_TYPE -> "recommend"
                InviteListType.VIEWER_SUGGESTION_LIST_TYPE -> "viewer_suggestion"
                else -> throw NoWhenBranchException()
            }
            val params = HashMap<String, String>()
            val room = DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
            params["anchor_id"] = (room?.getOwnerUserId()).toString()
            // When the global channel holds no room, both anchor_id and room_id become the text
            // "null".
            params["room_id"] = (room?.getId()).toString()
            params["invitee_list"] = inviteeList
            val event = LiveEventFactory.create("livesdk_connection_mutual_see_more")
            event.putAll(params)
            event.send()
            (listener.first as InviteListAdapter).seeMoreListener.onSeeMore((listener.second as ExpandCollapseItem).listType)
            (listener.first as InviteListAdapter).expandSection(listener.third as InviteHeaderViewHolder, listener.second as ExpandCollapseItem)
        }

        /**
         * Expects first to be a NewUserGuideDelegate, second the NewUserBenefitItem and third its
         * NewUserGuideViewHolder. It updates the same close preferences as onRecapGuideClose.
         */
        @JvmStatic
        fun onNewUserGuideClose(listener: ACListenerS87S0300000_13, view: View?) {
            val closeCount = CoHostGuidePrefs.guideCloseCount
            closeCount.set((closeCount.get() as Number).toInt() + 1)
            CoHostGuidePrefs.lastGuideCloseTime.set(System.currentTimeMillis())
            CoHostGuidePrefs.hasClosedGuide.set(true)
            val delegate = listener.first as NewUserGuideDelegate
            val recyclerView = delegate.recyclerView
            if (recyclerView != null) {
                val viewHolder: RecyclerView.ViewHolder = listener.third as NewUserGuideViewHolder
                delegate.cardListener?.onCardClose(recyclerView.getChildAdapterPosition(viewHolder.itemView))
            }
            val item: CohostBenefitItem = listener.second as NewUserBenefitItem
            val event = LiveEventFactory.create("livesdk_cohost_guide_close")
            event.put("new_user", "type")
            // Unlike the recap close, benefit_cnt here is the full size of the benefit list with
            // no cap at three, and every per-type count is sent as null.
            event.put(item.benefitData.benefits.size, "benefit_cnt")
            event.put(null, "diamonds_cnt")
            event.put(null, "viewers_cnt")
            event.put(null, "friends_cnt")
            event.put(null, "followers_cnt")
            event.put(CoHostUtils.getAnchorId(), "anchor_id")
            event.put(LinkRoomUtils.getRoomId(), "room_id")
            event.put("new_user", "guide_type")
            event.send()
        }
    }

    /**
     * The type picks the handler: 0 to 19 each map to one handler, and any other value ignores the
     * click. Because onClick is final, subclasses of this open class cannot change the dispatch.
     */
    final override fun onClick(view: View?) {
        when (type) {
            0 -> onInviteGuideClick(this, view)
            1 -> onAuxStreamSwitchClick(this, view)
            2 -> onBanDetailClick(this, view)
            3 -> onCoHostGuideClose(this, view)
            4 -> onExpandToggleClick(this, view)
            5 -> onSettingItemClick(this, view)
            6 -> onExpandableItemClick(this, view)
            7 -> onGuideContainerClick(this, view)
            8 -> onGuideTextClick(this, view)
            9 -> onAdjustItemClick(this, view)
            10 -> onHostNoticeClick(this, view)
            11 -> onReserveNoticeClick(this, view)
            12 -> onReserveNoticeButtonClick(this, view)
            13 -> onFollowGuideClick(this, view)
            14 -> onPlayerItemClick(this, view)
            15 -> onZoomClick(this, view)
            16 -> onRecapGuideClose(this, view)
            17 -> onSectionExpandClick(this, view)
            18 -> onSeeMoreClick(this, view)
            19 -> onNewUserGuideClose(this, view)
            else -> return
        }
    }
}
