package Y

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import X.AbilityHostFinder
import X.AbilityResolver
import X.AccountService
import X.ActionBarClickSettings
import X.ActionBarItem
import X.ActionButton
import X.ActionEventLogger
import X.ActionSheet
import X.ActionSource4
import X.AiIconType
import X.AiMojiItem
import X.AiMojiServiceProvider
import X.AnimInterpolators
import X.AppDispatchers
import X.AvatarContainer
import X.AvatarDuoBannerItem
import X.AvatarLoadParams
import X.AvatarUserData
import X.BotCreationClickJob
import X.BotCreationTracker
import X.ButtonAction5
import X.ButtonConfig2
import X.ChatInitHolder
import X.ChatMessage4
import X.ChatNoticeBanner
import X.ChatNoticeType
import X.ChatTopBannerView
import X.ChipItem
import X.ChipViewHolder
import X.ClickGuard
import X.CommentInputStateStore
import X.CommentStickerClickJob
import X.CommentStickerConfig
import X.CommentStickerHost
import X.ContextUtils
import X.ConversationListModel
import X.CoroutineLauncher
import X.DisclaimerItem
import X.DuoEnterSource
import X.EffectCameraLauncher
import X.EmojiGridItem
import X.EntryPoint2
import X.EventLogger
import X.EventParamsBuilder
import X.ExtendedSpeedExperiment
import X.FavoriteStatus
import X.FeedServiceHub
import X.FeedServices
import X.FollowClickEvent
import X.FragmentUtils
import X.GreetingCardTemplate
import X.GroupShotType
import X.GuestInviteSource
import X.HapticUtils
import X.HostActivity
import X.HostInviteSource
import X.ImBizType
import X.ImServiceHolder
import X.LiveCardClickTarget
import X.LiveTaskTracker
import X.MessageModelKeys
import X.MessageModels
import X.MessagePermissionView
import X.NetworkMonitor
import X.NoticeReporter
import X.OngoingGroupShotData
import X.OptionDismissReason
import X.OptionSheet
import X.PanelDismissReason
import X.PanelState17
import X.PanelType
import X.ParamsBuilder6
import X.PlaybackSpeedLogger
import X.PlaybackSpeedManager
import X.PrivacyEnterFrom
import X.PrivacyScene
import X.RecentActivityInfo
import X.RecentActivityStickerSettings
import X.RecentActivityType
import X.RecentEmojiStore
import X.RecordBtnAction
import X.ReferenceInfoConverter
import X.ReplyRequest
import X.ReplyTrigger
import X.ReportSheetActions
import X.ReportSheetContent
import X.ResourceUtils
import X.RiskNoticeBannerView
import X.ScopeFactory
import X.ServiceLocator5
import X.SetStickerItem
import X.ShareEffectPowerItem
import X.ShareLiveCardClick
import X.ShareLiveTemplate
import X.ShareMessageResolver
import X.SheetBuilder2
import X.SheetDismissCallback
import X.SheetDismisser
import X.SpeedOption
import X.SpeedOptionPanel
import X.SpeedPanelParams
import X.StickerCellItem
import X.StickerClickHandler
import X.StickerClickType
import X.StickerConverter
import X.StickerDetailView2
import X.StickerOptionHost
import X.StickerOptionPanel
import X.StickerPanelSource
import X.StickerSendEvent
import X.StickerSession
import X.StickerSessionRegistry
import X.StickerStoreSource
import X.StickerTrackParams
import X.StickerType5
import X.StringBuilderUtils
import X.StringChecks
import X.TemplateMessages
import X.TextToastBuilder
import X.ThemeAttrResolver2
import X.ToastBuilder
import X.TrackedActionSheet
import X.TrackedButtonAction
import X.TrackedButtonConfig
import X.UndoDeleteCallback
import X.VideoStickerFavoriteJob
import X.VideoStickerItem
import X.VideoStickerUnfavoriteJob
import X.ViewLocation
import X.ViewUtils2
import X.ViewVisibilityUtils
import X.VisibilityChangeNotifier

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.compliance.api.services.report.IReportService
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.optimizeemojirebinding.SystemSmallEmojiGridAdapterWithoutViewPager
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel
import com.ss.android.ugc.aweme.emoji.common.sysemoji.SystemSmallEmojiGridAdapter
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell
import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.creation.IMBotCreateGuideAssem
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.disclaimer.SmartReplyDisclaimerBanner
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi
import com.ss.android.ugc.aweme.im.chatroom.api.IChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.chatroom.api.IMRecentActivityService
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem
import com.ss.android.ugc.aweme.im.common.experiment.RecentActivitySticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.messagelist.RecentActivityCardUISlot
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListAvatarClickAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListForwardShareMessageAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListResendMessageAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility
import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem
import com.ss.android.ugc.aweme.im.report.api.IIMReportService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryCreationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.shareeffect.IMShareEffectBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.DeleteForMeUndoCoordinator
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.IMShareEffectEnableAfterPublishBackToDMExperiment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.IMShareEffectUseMainCameraExperiment
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols.ShareEffectReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.GreetingCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.AvatarReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraSideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMGreetingCardSideButtonUISlot
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AvatarDuoBannerCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.videosticker.stickerlist.VideoStickerContentCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.stickerlist.SetStickerCell
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.ui.StickerItemCell
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.LiveTaskBarBottomBarAssem
import com.ss.android.ugc.tiktok.lite.R
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS365S0200000_6
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

// Click listener shared by many views; `kind` selects which action runs.
class ACListenerS110S0200000_10(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    // The stored order of the two objects depends on the kind they are used by.
    constructor(activityInfo: RecentActivityInfo?, slot: RecentActivityCardUISlot?, kind: Int) :
        this(if (5 - kind != 0) slot else activityInfo, if (5 - kind != 0) activityInfo else slot, kind)

    constructor(effectItem: ShareEffectPowerItem?, slot: ShareEffectReusedUISlot?, kind: Int) :
        this(if (10 - kind != 0) effectItem else slot, if (10 - kind != 0) slot else effectItem, kind)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val config = target as ButtonConfig2
                val action = config.action
                if (action == ButtonAction5.SAVE || action == ButtonAction5.USE) {
                    val clickEvent = config.clickEvent
                    if (clickEvent != null) {
                        clickEvent.invoke()
                        val current = target as ButtonConfig2
                        if (current.action == ButtonAction5.USE) {
                            TuxSheet._pnsPageId
                            SheetDismisser.dismiss(extra as ActionSheet, current.dismissReason)
                        }
                        return
                    }
                }
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(extra as ActionSheet, config.dismissReason)
            }
            1 -> {
                val config = target as ButtonConfig2
                val action = config.action
                if (action == ButtonAction5.SAVE || action == ButtonAction5.USE) {
                    val clickEvent = config.clickEvent
                    if (clickEvent != null) {
                        clickEvent.invoke()
                        val current = target as ButtonConfig2
                        if (current.action == ButtonAction5.USE) {
                            TuxSheet._pnsPageId
                            SheetDismisser.dismiss(extra as ActionSheet, current.dismissReason)
                        }
                        return
                    }
                }
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(extra as ActionSheet, config.dismissReason)
            }
            2 -> {
                val panelAssem = target as TypingRecommendationPanelAssem
                val popup = panelAssem.reportPopup
                if (popup != null) {
                    val stickerItem = extra as StickerItem
                    panelAssem.panelStateViewModel.updatePanel(PanelType.NONE, -1)
                    val stateFlow = panelAssem.panelState
                    do {
                        val current = stateFlow.value
                        val state = current as PanelState17
                    } while (!stateFlow.compareAndSet(current, PanelState17(false, state.stickers, state.keyword, state.sessionId, state.sourceType, state.recommendationSource, state.logId)))
                    val stickerId = StickerConverter.stickerIdOf(stickerItem)
                    val stickerBase = stickerItem.stickerBase
                    val isAigc: Int = if (stickerBase != null) {
                        val stickerType = stickerBase.stickerType
                        val aigcType = StickerType5.AIGC_STICKER.type
                        if (stickerType != null && stickerType == aigcType) 1 else 0
                    } else 0
                    var ownerId = ""
                    val reportBuilder: Uri.Builder
                    if (isAigc != 0) {
                        val builder = Uri.Builder().appendQueryParameter("object_id", stickerId)
                        val creatorUid = stickerItem.userInfo?.creatorUid
                        if (creatorUid != null) {
                            ownerId = creatorUid.toString()
                        }
                        reportBuilder = builder.appendQueryParameter("owner_id", ownerId)
                            .appendQueryParameter("report_type", "sticker")
                            .appendQueryParameter("sticker_type", "ai_generated")
                    } else {
                        reportBuilder = Uri.Builder().appendQueryParameter("object_id", stickerId ?: ownerId)
                            .appendQueryParameter("report_type", "im_typing_recommendation")
                            .appendQueryParameter("enter_from", "chat")
                            .appendQueryParameter("enter_method", "keyword_suggestion")
                            .appendQueryParameter("report_success_notification", "1")
                    }
                    val service = IIMReportService.get()
                    if (service != null) {
                        val activity = FragmentUtils.activityOf(panelAssem)
                        val bundle = Bundle()
                        bundle.putBoolean("new_dm_flow", true)
                        ViewUtils2.putString("report_type", "im_typing_recommendation", bundle)
                        service.report(activity, reportBuilder, bundle)
                    }
                    popup.dismiss()
                    val analytics = IIMSuggestedStickersAnalytics.get()
                    analytics?.onStickerReported(stickerId, ServiceLocator5.analyticsContext())
                }
            }
            3 -> {
                val sender = (target as ChatMessage4).sender.toString()
                val ability = AbilityResolver.findAbility(AbilityResolver.abilityHost(extra as AvatarReusedSkeletonUIContent), MessageListAvatarClickAbility::class.java, null)
                ability?.onAvatarClick(sender)
            }
            4 -> {
                if (HapticUtils.isEnabled()) (target as View).performHapticFeedback(3)
                val recordAssem = extra as RecordBtnAssem
                (recordAssem.recordCallbacks(recordAssem) as RecordBtnAction).onRecordClick.invoke(target as View)
            }
            5 -> {
                IMRecentActivityService.get().cardTracker().onCardClosed((target as RecentActivityInfo).activityType)
                (extra as RecentActivityCardUISlot).dismiss()
            }
            6 -> {
                val cardSlot = target as RecentActivityCardUISlot
                val activityInfo = extra as RecentActivityInfo
                val aweme = cardSlot.aweme
                IMRecentActivityService.get().cardTracker().onCardReplied(activityInfo.activityType)
                cardSlot.chatInputViewModel().inputPanel().collapse()
                val imStickerMessageService = IMStickerApi.get().imStickerMessageService
                var sticker = cardSlot.selectedSticker
                if (sticker == null) {
                    sticker = when (activityInfo.activityType) {
                        RecentActivityType.RECENT_ACTIVITY_POST -> {
                            val post = RecentActivityStickerSettings.get().post
                            (post ?: RecentActivitySticker("\u2764\ufe0f", 44538807299L, 44142529795L, 2, "", 7176841825176847366L)).toSetSticker()
                        }
                        RecentActivityType.RECENT_ACTIVITY_REPOST -> {
                            val repost = RecentActivityStickerSettings.get().repost
                            (repost ?: RecentActivitySticker("\u2764\ufe0f", 44538807299L, 44142529795L, 2, "", 7176841825176847366L)).toSetSticker()
                        }
                    }
                }
                val conversationId = cardSlot.messageData().message.conversationId
                val panelSource = when (activityInfo.activityType) {
                    RecentActivityType.RECENT_ACTIVITY_POST -> StickerPanelSource.RECENT_ACTIVITY_POST
                    RecentActivityType.RECENT_ACTIVITY_REPOST -> StickerPanelSource.RECENT_ACTIVITY_REPOST
                }
                val attachmentType = when (activityInfo.activityType) {
                    RecentActivityType.RECENT_ACTIVITY_POST -> AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_POST
                    RecentActivityType.RECENT_ACTIVITY_REPOST -> AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_REPOST
                }
                val awemeId = activityInfo.awemeId.toString()
                val creatorUserId = activityInfo.creatorUserId
                val authorId = aweme?.authorUid?.toLongOrNull() ?: -1L
                val urlList = aweme?.video?.cover?.urlList ?: emptyList()
                val urlStruct = UrlStructComponent(urlList)
                val awemeType = aweme?.awemeType ?: 0
                val fallbackStatus = FallbackStatusComponent.UNKNOWN
                val expiredAt = aweme?.story?.expiredAt ?: 0L
                val attachment = AttachmentComponent(attachmentType, awemeId, creatorUserId, authorId, urlStruct, awemeType, false, fallbackStatus, expiredAt)
                val paramsBuilder = ParamsBuilder6<String, String>()
                val store = IChatRoomEventTrackingStore.get()
                if (store != null) {
                    val trackingParams = store.getTrackingParams(cardSlot.messageData().message.uuid)
                    if (trackingParams != null) paramsBuilder.putAll(trackingParams)
                }
                val params = paramsBuilder.build()
                val context = cardSlot.hostView().context
                StickerSessionRegistry.listeners
                imStickerMessageService.sendSticker(context, StickerSession.current(), null, null, panelSource, sticker, attachment, null, conversationId, null, params, null, false)
            }
            7 -> {
                val ability = AbilityResolver.findAbility(AbilityHostFinder.find(target as AvatarContainer, null), MessageListAvatarClickAbility::class.java, null)
                if (ability != null) {
                    val uid = (extra as AvatarUserData).uid ?: return
                    ability.onAvatarClick(uid)
                }
            }
            8 -> (target as ShareLiveCardAssem).liveCardViewModel().onCardClick(FollowClickEvent(extra as ChatMessage4, LiveCardClickTarget.FOLLOW_BTN, view))
            9 -> {
                val liveTemplate = target as ShareLiveTemplate
                val cardAssem = extra as ShareLiveCardAssem
                val conversation = ConversationListModel.forBiz(ImBizType.TIKTOK_SOCIAL_IM).getConversation(TemplateMessages.fromLiveTemplate(liveTemplate).conversationId)
                val sender = TemplateMessages.fromLiveTemplate(liveTemplate).sender.toString()
                val inviteType = (liveTemplate.inviteSource() as? HostInviteSource)?.inviteType
                    ?: (liveTemplate.inviteSource() as? GuestInviteSource)?.inviteType
                val inviteRole = if (inviteType != null) {
                    if (inviteType == "multi_guest_invite_guest_invite_friend") "guest_invite_guest" else "anchor_invite_guest"
                } else null
                val coreInfo = if (cardAssem.sessionInfo().chatType == 3 && conversation != null) conversation.coreInfo else null
                val ownerId = if (coreInfo != null) coreInfo.owner.toString() else null
                val memberCount = if (cardAssem.sessionInfo().chatType == 3 && conversation != null) conversation.memberCount.toString() else null
                val model = cardAssem.liveCardViewModel()
                val message = TemplateMessages.fromLiveTemplate(liveTemplate)
                val roomInfo = liveTemplate.roomInfo
                val roomId = roomInfo?.roomId
                val senderId = TemplateMessages.fromLiveTemplate(liveTemplate).sender.toString()
                val content = liveTemplate.content
                val sessionInfo = cardAssem.sessionInfo()
                var playerTag: String? = null
                if (cardAssem.isPlayerAttached) {
                    val player = cardAssem.livePlayer
                    if (player != null) {
                        playerTag = player.playerTag
                    }
                }
                model.onCardClick(ShareLiveCardClick(message, LiveCardClickTarget.OTHERS, view, roomId, senderId, content, sessionInfo, playerTag, sender, inviteRole, ownerId, memberCount))
            }
            10 -> {
                val hostContext = (target as ShareEffectReusedUISlot).hostContext
                var enterMethod: Any? = null
                val activity = if (hostContext != null) ContextUtils.findActivity(hostContext) else null
                if (activity != null) {
                    val connected = try {
                        NetworkMonitor.isConnected()
                    } catch (e: Exception) {
                        false
                    }
                    if (!connected) {
                        val message = activity.getString(R.string.es6)
                        val toast = ToastBuilder(activity)
                        toast.setText(message)
                        toast.show()
                        return
                    }
                }
                if (IMShareEffectUseMainCameraExperiment.isEnabled()) {
                    val bridgeApi = IMShareEffectBridgeApi.instance
                    if (activity != null) {
                        if (bridgeApi != null) {
                            val prepared = bridgeApi.prepareCamera(activity)
                            if (prepared == true) {
                                (target as ShareEffectReusedUISlot).shareEffectViewModel.setState(AFwS240S0000000_14.`get$arr$`(495))
                            }
                        }
                        val effectItem = extra as ShareEffectPowerItem?
                        if (IMShareEffectEnableAfterPublishBackToDMExperiment.isEnabled()) {
                            activity.intent.putExtra("from_share", true)
                        }
                        if (bridgeApi != null) {
                            val effectId: String?
                            if (effectItem != null) {
                                effectId = effectItem.effectId
                                enterMethod = effectItem.message?.localExt?.get("enter_method")
                            } else {
                                effectId = null
                            }
                            val shootWay = when (enterMethod) {
                                "prop_page_share" -> enterMethod
                                "prop_panel_share" -> "share_to_dm"
                                else -> "share_to_dm"
                            }
                            bridgeApi.openCamera(activity, effectId, mapOf("shoot_way" to shootWay))
                        }
                    }
                } else {
                    val slot = target as ShareEffectReusedUISlot
                    EffectCameraLauncher.launch(slot, slot.hostView(), null, null)
                }
                ShareEffectReusedUISlot.logEvent(extra as ShareEffectPowerItem?, "click_button")
            }
            11 -> {
                val effectItem = target as ShareEffectPowerItem?
                if (effectItem != null) {
                    val effectId = effectItem.effectId
                    if (effectId != null) {
                        val slot = extra as ShareEffectReusedUISlot
                        val bridgeApi = IMShareEffectBridgeApi.instance
                        bridgeApi?.openEffectDetail(slot.hostView().context, effectId)
                        ShareEffectReusedUISlot.logEvent(effectItem, "click_card")
                    }
                }
            }
            12 -> (target as GreetingCardReusedUISlot).greetingCardViewModel.openGreetingCard(TemplateMessages.fromCard(extra as GreetingCardTemplate), false)
            13 -> {
                (target as SideMessageStatusReusedSkeletonUISlot).messageReplyViewModel.startReply(ReplyRequest(extra as ChatMessage4, ReplyTrigger.REPLY_ICON))
                val analytics = pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)
                analytics?.logReplyClick(extra as ChatMessage4, ServiceLocator5.analyticsContext())
            }
            14 -> {
                (target as SideMessageStatusReusedSkeletonUISlot).messageReplyViewModel.startReply(ReplyRequest(extra as ChatMessage4, ReplyTrigger.REPLY_ICON))
                val analytics = pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)
                analytics?.logReplyClick(extra as ChatMessage4, ServiceLocator5.analyticsContext())
            }
            15 -> {
                val statusSlot = target as SideMessageStatusReusedSkeletonUISlot
                val panelViewModel = statusSlot.panelStateViewModel
                panelViewModel.updatePanel(PanelType.NONE, (panelViewModel.selectedIndex().value as Number).toInt())
                val ability = AbilityResolver.findAbility(AbilityResolver.abilityHost(statusSlot), MessageListForwardShareMessageAbility::class.java, null)
                if (ability != null) {
                    val message = extra as ChatMessage4
                    ability.forwardMessage(view, message, message.getOrParseJsonContent(), ShareMessageResolver.resolve(extra as ChatMessage4))
                }
            }
            16 -> {
                val ability = AbilityResolver.findAbility(AbilityResolver.abilityHost(target as SideMessageStatusReusedSkeletonUISlot), MessageListResendMessageAbility::class.java, null)
                ability?.resendMessage(view, extra as ChatMessage4)
            }
            17 -> {
                if (ClickGuard.isFastClickWithin(500L, view)) return
                val sendMode = (target as VideoStickerContentCell).isSendMode()
                if (sendMode) {
                    val cell = target as VideoStickerContentCell
                    var fragment: Fragment? = extra as Fragment?
                    val panelParams = cell.contentViewModel().panelParams()
                    if (panelParams != null && panelParams.conversationId != null) {
                        val item = cell.item as VideoStickerItem?
                        if (StringChecks.hasText(item?.label)) {
                            val sticker = cell.videoSticker
                            if (sticker != null) {
                                cell.panelEventViewModel.sendSticker(StickerSendEvent(sticker, StickerPanelSource.STICKER_STORE))
                            }
                        } else {
                            val model = cell.contentViewModel()
                            val sticker = cell.videoSticker
                            val trackingKey = panelParams.trackingKey
                            val paramsBuilder = ParamsBuilder6<String, String>()
                            val store = pluggableSpi(IChatRoomEventTrackingStore::class.java)
                            val trackingParams: Map<String, String> = store?.getTrackingParams(trackingKey) ?: emptyMap()
                            paramsBuilder.putAll(trackingParams)
                            val panelSource = StickerPanelSource.STICKER_STORE
                            paramsBuilder.put("enter_method", panelSource.value)
                            val builtParams = paramsBuilder.build()
                            val params = LinkedHashMap(builtParams)
                            val currentParams = model.panelParams()
                            if (currentParams != null) {
                                val conversationId = currentParams.conversationId
                                if (conversationId != null) {
                                    val replyingMessage = ImServiceHolder.get(false).replyingMsgService.getReplyingMessage(conversationId, model)
                                    ImServiceHolder.get(false).replyingMsgService.clearReplyingMessage(conversationId, model)
                                    val referenceInfo = if (replyingMessage != null) ReferenceInfoConverter.toReferenceInfo(replyingMessage) else null
                                    val quoteMode = QuoteMode.fromReference(referenceInfo)
                                    StickerSessionRegistry.listeners
                                    val sessionInfo = StickerSession.current()
                                    ServiceLocator5.chatContext()
                                    StickerStoreHelper.sendVideoSticker(sticker, conversationId, panelSource, null, params, null, null, sessionInfo, StickerTrackParams.current(), quoteMode, null)
                                    ImServiceHolder.get(false).replyingMsgService.clearReplyingMessage(conversationId, model)
                                }
                            }
                        }
                    } else {
                        val sticker = cell.videoSticker
                        if (sticker != null) {
                            cell.panelEventViewModel.sendSticker(StickerSendEvent(sticker, StickerPanelSource.STICKER_STORE))
                        }
                    }
                    // Close the enclosing sticker store panel, if there is one.
                    while (fragment !is StickerStorePanelFragment) {
                        if (fragment == null) return
                        fragment = fragment.parentFragment
                    }
                    TuxSheet._pnsPageId
                    SheetDismisser.dismissFragment(fragment, PanelDismissReason.DEFAULT)
                    return
                }
                val cell = target as VideoStickerContentCell
                val panelParams = cell.contentViewModel().panelParams()
                cell.showStickerPreview(panelParams?.sourceType)
            }
            18 -> {
                if (ClickGuard.isFastClickWithin(500L, view)) return
                if (!(target as VideoStickerContentCell).isLoggedIn(view!!.context)) return
                if ((target as VideoStickerContentCell).isFavoriteBlocked()) return
                val cell = target as VideoStickerContentCell
                if (cell.favoriteRequesting) return
                cell.favoriteRequesting = true
                val sourceType = cell.contentViewModel().panelParams()?.sourceType
                val enterFrom = when (sourceType) {
                    StickerStoreSource.STICKER_STORE.type -> "store_video_sticker_page"
                    StickerStoreSource.OTHERS_PROFILE_FROM_STICKER_STORE.type -> "others_homepage"
                    StickerStoreSource.OTHERS_PROFILE_NOT_FROM_STICKER_STORE.type -> "others_homepage"
                    StickerStoreSource.PERSONAL_PROFILE_FROM_STICKER_STORE.type -> "personal_homepage"
                    StickerStoreSource.PERSONAL_PROFILE_NOT_FROM_STICKER_STORE.type -> "personal_homepage"
                    else -> ""
                }
                val haveFavorite = (target as VideoStickerContentCell).videoSticker?.haveFavorite
                val favorite = FavoriteStatus.FAVORITE
                val favoriteStatus = favorite.status
                if (haveFavorite != null && haveFavorite == favoriteStatus) {
                    (target as VideoStickerContentCell).updateFavoriteStatus(FavoriteStatus.NOT_FAVORITE.status)
                    CoroutineLauncher.launchDefault(ScopeFactory.create(AppDispatchers.background), null, null,
                        VideoStickerUnfavoriteJob(extra as Fragment, target as VideoStickerContentCell, enterFrom, null), 3)
                } else {
                    val notFavoriteStatus = FavoriteStatus.NOT_FAVORITE.status
                    if (haveFavorite != null && haveFavorite == notFavoriteStatus) {
                        (target as VideoStickerContentCell).updateFavoriteStatus(favorite.status)
                        CoroutineLauncher.launchDefault(ScopeFactory.create(AppDispatchers.background), null, null,
                            VideoStickerFavoriteJob(target as VideoStickerContentCell, enterFrom, null), 3)
                    }
                }
            }
            19 -> {
                val footerAssem = target as StickerSetDetailFooterAssem
                footerAssem.withState(footerAssem.footerViewModel(), AwS369S0200000_10(target as StickerSetDetailFooterAssem, extra as View, 70))
            }
            20 -> {
                val itemCell = target as StickerItemCell
                val listener = itemCell.stickerClickListener
                listener?.onStickerClick(extra as StickerCellItem, ViewLocation.of(view))
            }
            21 -> {
                val speedPanel = target as SpeedOptionPanel
                val entry = extra as Map.Entry<*, *>
                val currentSpeed = speedPanel.currentSpeed
                val chosenSpeed = (entry.key as Number).toFloat()
                var changed = true
                if (currentSpeed == chosenSpeed) {
                    changed = false
                } else {
                    speedPanel.currentSpeed = (entry.key as Number).toFloat()
                    speedPanel.refreshSelection(speedPanel.currentSpeed)
                }
                speedPanel.onSpeedChosen.invoke(speedPanel.currentSpeed, changed)
            }
            22 -> (target as StickerClickHandler).invoke(extra as StickerItem, view, StickerClickType.NORMAL)
            23 -> {
                if (view != null && !ClickGuard.isFastClick(view)
                    && (target as LiveTaskBarBottomBarAssem).hostContext is HostActivity
                    && (extra as Aweme).aid != null
                ) {
                    LiveTaskTracker.reportClick(extra as Aweme, false)
                    val barAssem = target as LiveTaskBarBottomBarAssem
                    if (!barAssem.entryDisabled) {
                        val aweme = barAssem.aweme
                        if (aweme != null) {
                            val parts = LiveTaskTracker.enterFromInfo.split(",")
                            val enterFrom = if (parts.size < 4) "" else ListProtector.get(parts, 0) as String
                            val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                            val schema = service?.liveTaskService()?.taskSchema()
                            val url = if (LiveTaskTracker.lastClientPage == "")
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append(schema).append("&video_id=").append(aweme.aid)
                                    .append("&enter_from=").append(enterFrom))
                            else
                                StringBuilderUtils.release(StringBuilderUtils.obtain().append(schema).append("&video_id=").append(aweme.aid)
                                    .append("&enter_from=").append(enterFrom).append("&last_client_page=").append(LiveTaskTracker.lastClientPage))
                            SmartRouter.buildRoute(barAssem.hostContext, url).open()
                        }
                    }
                }
            }
            24 -> (target as BotDetailViewModel).openDetail(extra as Activity)
            25 -> {
                val sticker = (target as SetStickerItem).setSticker
                if (sticker != null) {
                    val setCell = extra as SetStickerCell
                    setCell.openSetDetail(sticker, setCell.position)
                }
            }
            26 -> {
                val sticker = (target as SetStickerItem).setSticker
                if (sticker != null) {
                    val setCell = extra as SetStickerCell
                    setCell.openSetDetail(sticker, setCell.position)
                }
            }
            27 -> {
                if (ClickGuard.isFastClick(view)) return
                if (CommentInputStateStore.obtain(null, null).locked) return
                if (CommentWithStickerExp.isEnabled()) {
                    val supportedTypes: List<Any?> = CommentStickerConfig.supportedTypes
                    if (!supportedTypes.contains((target as CommentStickerStruct).stickerType)) {
                        val stickerType = (target as CommentStickerStruct).stickerType
                        val giphyType = StickerType5.GIPHY.type
                        if (stickerType == null || stickerType != giphyType) return
                        val recommendSubType = (target as CommentStickerStruct).recommendSubType
                        if (recommendSubType == null || (if (recommendSubType == 2)
                                !supportedTypes.contains(StickerType5.THIRD_PARTY_TENOR.type)
                            else
                                recommendSubType != 1 || !supportedTypes.contains(StickerType5.THIRD_PARTY_GIPHY.type))
                        ) return
                    }
                    val trackParams = (extra as CommentStickerHost).trackParams()
                    CoroutineLauncher.launchDefault(ScopeFactory.create(AppDispatchers.background), null, null,
                        CommentStickerClickJob(target as CommentStickerStruct, trackParams, extra as CommentStickerHost, view, null), 3)
                }
            }
            28 -> {
                if ((target as EmojiGridItem).isEmoji()) {
                    val gridItem = target as EmojiGridItem
                    if (gridItem.personalizedEmoji != null) {
                        val listener = (extra as SystemSmallEmojiGridAdapterWithoutViewPager).emojiClickListener()
                        val personalizedEmoji = (target as EmojiGridItem).personalizedEmoji ?: return
                        listener.onPersonalizedEmojiClick(personalizedEmoji)
                        return
                    }
                    val emoji = gridItem.emoji
                    if (emoji is ImSysEmojiModel) {
                        val previewEmoji = emoji.previewEmoji ?: ""
                        (extra as SystemSmallEmojiGridAdapterWithoutViewPager).emojiClickListener().onEmojiClick(previewEmoji)
                        RecentEmojiStore.get().addRecent(previewEmoji)
                        return
                    }
                } else if (!TextUtils.isEmpty((target as EmojiGridItem).text)) {
                    (extra as SystemSmallEmojiGridAdapterWithoutViewPager).emojiClickListener().onEmojiClick((target as EmojiGridItem).text)
                }
            }
            29 -> {
                (target as MessagePermissionView).logEvent("click_chat_page_banner")
                val privacySettings = (target as MessagePermissionView).privacySettings
                val onUpdated = AwS404S0200000_10(target as MessagePermissionView, extra as TuxTextView, 58)
                privacySettings.updateSetting("dm_setting_friends", 1, PrivacyEnterFrom.current(), PrivacyScene.current(), onUpdated,
                    AFwS232S0000000_10.`get$arr$`(137), true)
            }
            30 -> {
                if (ActionBarClickSettings.clickInterval > 0L && ClickGuard.isFastClickWithin(ActionBarClickSettings.clickInterval, view)) return
                (target as ActionBarItem).performAction()
                (extra as ActionBarCell).onActionClick()
            }
            31 -> {
                val launcher = ChatInitHolder.groupShotLauncher()
                val activity = target as HostActivity
                val shotData = extra as OngoingGroupShotData
                val entryPoint = EntryPoint2.ONGOING_TOP_BANNER
                val actionSource = ActionSource4.JOIN
                launcher.launch(activity, shotData.conversationId, shotData.roomId, entryPoint, actionSource, "chat", shotData.enterMethod, false, shotData.inviterId, null, shotData.extra)
                ChatInitHolder.groupShotTracker().logAction("chat", entryPoint, actionSource, GroupShotType.START_GROUP_SHOT, (extra as OngoingGroupShotData).enterMethod)
            }
            32 -> {
                val bannerView = target as ChatTopBannerView
                ViewUtils2.setVisibility(8, bannerView)
                bannerView.onClosed()
                (extra as Function0<*>).invoke()
            }
            33 -> {
                val optionPanel = target as StickerOptionPanel
                val optionHost = extra as StickerOptionHost
                optionHost.menuController().showMenu(view, AwS537S0100000_10(optionPanel, 1834))
            }
            34 -> {
                (target as ChatNoticeBanner).dismiss()
                (extra as Function1<Boolean, *>).invoke(true)
            }
            35 -> {
                (target as InteractionCardViewModel).tutorialKeva.storeBoolean("key_fortune_cookie_tutorial_showed", true)
                (extra as Function0<*>).invoke()
            }
            36 -> {
                val detailView = target as StickerDetailView2
                val popup = detailView.reportPopup
                if (popup != null) {
                    val stickerItem = extra as StickerItem
                    val panelController = detailView.viewModels.panelStateController
                    panelController?.updatePanel(PanelType.NONE, -1)
                    val noticeViewModel = detailView.viewModels.chatNoticeViewModel
                    noticeViewModel?.hideNotice(ChatNoticeType.TYPING_RECOMMENDATION)
                    val stickerId = StickerConverter.stickerIdOf(stickerItem)
                    val stickerBase = stickerItem.stickerBase
                    val isAigc: Int = if (stickerBase != null) {
                        val stickerType = stickerBase.stickerType
                        val aigcType = StickerType5.AIGC_STICKER.type
                        if (stickerType != null && stickerType == aigcType) 1 else 0
                    } else 0
                    var ownerId = ""
                    if (isAigc != 0) {
                        val builder = Uri.Builder().appendQueryParameter("object_id", stickerId)
                        val creatorUid = stickerItem.userInfo?.creatorUid
                        if (creatorUid != null) {
                            ownerId = creatorUid.toString()
                        }
                        val reportBuilder = builder.appendQueryParameter("owner_id", ownerId)
                            .appendQueryParameter("report_type", "sticker")
                            .appendQueryParameter("sticker_type", "ai_generated")
                        val service = IIMReportService.get()
                        service?.report(detailView.pageContext.activity, reportBuilder, null)
                    } else {
                        val service = ServiceManager.get().getService(IReportService::class.java)
                        val activity = detailView.pageContext.activity
                        val builder = Uri.Builder()
                        builder.appendQueryParameter("object_id", stickerId ?: ownerId)
                        builder.appendQueryParameter("report_type", "im_typing_recommendation")
                        builder.appendQueryParameter("enter_from", "chat")
                        builder.appendQueryParameter("enter_method", "keyword_suggestion")
                        builder.appendQueryParameter("report_success_notification", "1")
                        val bundle = Bundle()
                        bundle.putBoolean("new_dm_flow", true)
                        ViewUtils2.putString("report_type", "im_typing_recommendation", bundle)
                        service.report(activity, builder, bundle)
                    }
                    popup.dismiss()
                    val analytics = IIMSuggestedStickersAnalytics.get()
                    analytics?.onStickerReported(stickerId, ServiceLocator5.analyticsContext())
                }
            }
            37 -> (target as DMGreetingCardSideButtonUISlot).greetingCardViewModel.openGreetingCard(extra as ChatMessage4, true)
            38 -> {
                val storyFeature = StoryCreationFeature.instance
                storyFeature?.openStoryCreation(view, target as ChatMessage4)
                val eventParams = EventParamsBuilder()
                eventParams.append("enter_from", "chat")
                eventParams.append("enter_method", "dm_cell_accessory")
                EventLogger.onEvent("share_to_story_click", eventParams.params)
                (extra as DMCameraSideMessageStatusReusedSkeletonUISlot).keva.storeInt("show_count", 2)
            }
            39 -> IMStickerApi.get().imAvatarDuoService
                .openAvatarDuo((target as AvatarDuoBannerCell).itemView.context, (extra as AvatarDuoBannerItem).bannerData, DuoEnterSource.SA_TAB)
            40 -> ReportSheetActions.onItemClick(target as ReportSheetContent, extra as TuxSheet)
            41 -> {
                if ((target as EmojiGridItem).isEmoji()) {
                    val gridItem = target as EmojiGridItem
                    if (gridItem.personalizedEmoji != null) {
                        val listener = (extra as SystemSmallEmojiGridAdapter).emojiClickListener()
                        val personalizedEmoji = (target as EmojiGridItem).personalizedEmoji ?: return
                        listener.onPersonalizedEmojiClick(personalizedEmoji)
                        return
                    }
                    val emoji = gridItem.emoji
                    if (emoji is ImSysEmojiModel) {
                        val previewEmoji = emoji.previewEmoji ?: ""
                        (extra as SystemSmallEmojiGridAdapter).emojiClickListener().onEmojiClick(previewEmoji)
                        RecentEmojiStore.get().addRecent(previewEmoji)
                        return
                    }
                } else if (!TextUtils.isEmpty((target as EmojiGridItem).text)) {
                    (extra as SystemSmallEmojiGridAdapter).emojiClickListener().onEmojiClick((target as EmojiGridItem).text)
                }
            }
            42 -> {
                val ability = target as MessageListStickerClickAbility?
                if (ability != null) {
                    val container = (extra as StoreStickerCardReusedUISlot).stickerContainer()
                    val template = (extra as StoreStickerCardReusedUISlot).stickerTemplate() ?: return
                    ability.onStickerClick(container, template)
                }
            }
            43 -> {
                if (view == null) return
                if (ClickGuard.isFastClickWithin(1000L, view)) return
                (target as AiMojiServiceProvider).imAiMojiService.stickerPanel().onStickerSelected(extra as AiMojiItem)
            }
            44 -> {
                val speedValue = (target as SpeedOption).speedValue
                val aweme = (extra as SpeedPanelParams).aweme
                if (PlaybackSpeedManager.canApplySpeed(speedValue, aweme)) {
                    val params = extra as SpeedPanelParams
                    val logParams = HashMap<String, String>()
                    PlaybackSpeedLogger.logSpeedChange(speedValue, params.aweme, null, params.enterFrom, params.enterMethod, logParams)
                    PlaybackSpeedManager.applySpeed(params.enterFrom, params.aweme, speedValue, params.enterMethod)
                    if (ExtendedSpeedExperiment.isEnabled()) {
                        PlaybackSpeedLogger.lastEnterMethod = (extra as SpeedPanelParams).enterMethod
                    }
                    val selectedIndex = (extra as SpeedPanelParams).speedOptions.indexOf(speedValue)
                    for (option in (extra as SpeedPanelParams).speedItems) {
                        if (selectedIndex == (extra as SpeedPanelParams).speedItems.indexOf(option)) {
                            option.radioButton.setChecked(true)
                            continue
                        }
                        option.radioButton.setChecked(false)
                    }
                    (extra as SpeedPanelParams).dialog.dismiss()
                    val autoScrollService = FeedServices.autoScrollService()
                    autoScrollService?.setAutoScrollEnabled(false)
                    val panelParams = extra as SpeedPanelParams
                    var speedLabel = panelParams.context.resources.getString(R.string.n1i)
                    if (speedValue == 0.5f) {
                        speedLabel = panelParams.context.resources.getString(R.string.n1j)
                    }
                    if (speedValue == 1.5f) {
                        speedLabel = panelParams.context.resources.getString(R.string.n1k)
                    }
                    if (ExtendedSpeedExperiment.isEnabled() && speedValue == 3.0f) {
                        speedLabel = panelParams.context.resources.getString(R.string.n1l)
                    }
                    val toastText = if (speedValue == 1.0f) panelParams.context.resources.getString(R.string.n1g)
                    else ViewUtils2.format(panelParams.context.resources.getString(R.string.n1h), speedLabel)
                    val hostActivity = ContextUtils.findHostActivity(panelParams.context)
                    if (hostActivity != null) {
                        if (!FeedServiceHub.feedService().playerModule().speedToastHelper().isCustomToastEnabled()) {
                            val toast = TextToastBuilder(hostActivity)
                            toast.setText(toastText)
                            toast.show()
                            return
                        }
                        FeedServiceHub.feedService().playerModule().speedToastHelper()
                            .showSpeedToast(hostActivity, hostActivity.window.decorView, speedLabel, speedValue)
                    }
                }
            }
            45 -> {
                val sheet = target as OptionSheet
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(sheet, OptionDismissReason(2))
                val callback = extra as Function1<Int, *>?
                callback?.invoke(2)
            }
            46 -> {
                val sheet = target as OptionSheet
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(sheet, OptionDismissReason(1))
                val callback = extra as Function1<Int, *>?
                callback?.invoke(1)
            }
            47 -> {
                val sheet = target as OptionSheet
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(sheet, OptionDismissReason(4))
                val callback = extra as Function1<Int, *>?
                callback?.invoke(4)
            }
            48 -> {
                val sheet = target as OptionSheet
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(sheet, OptionDismissReason(3))
                val callback = extra as Function1<Int, *>?
                callback?.invoke(3)
            }
            49 -> {
                ServiceLocator5.analyticsContext()
                EventLogger.onEvent("ttsocial_snack_bar_click",
                    mapOf("enter_from" to "chat", "scene" to "message_delete_for_me", "button_name" to "undo"))
                val coordinator = target as DeleteForMeUndoCoordinator
                val message = extra as ChatMessage4?
                if (!coordinator.undone) {
                    coordinator.undone = true
                    coordinator.undoSnackBar?.dismiss()
                    coordinator.undoSnackBar = null
                    val callback = UndoDeleteCallback(message, 6)
                    if (message != null && StringChecks.hasText(message.uuid)) {
                        MessageModels.of(MessageModelKeys.DEFAULT).restoreDeletedMessage(message, callback)
                    }
                }
            }
            50 -> {
                if (ClickGuard.isFastClickWithin(500L, (target as ChipViewHolder).itemView.parent as View)) return
                val holder = target as ChipViewHolder
                val chipText = holder.chipText
                val chipItem = extra as ChipItem
                val shrinkX = ObjectAnimator.ofFloat(chipText, "scaleX", 1.0f, 0.8f).setDuration(150L)
                val shrinkY = ObjectAnimator.ofFloat(chipText, "scaleY", 1.0f, 0.8f).setDuration(150L)
                val growX = ObjectAnimator.ofFloat(chipText, "scaleX", 0.8f, 1.0f).setDuration(100L)
                val growY = ObjectAnimator.ofFloat(chipText, "scaleY", 0.8f, 1.0f).setDuration(100L)
                val animatorSet = AnimatorSet()
                animatorSet.interpolator = AnimInterpolators.standard()
                animatorSet.play(shrinkX).with(shrinkY)
                animatorSet.play(growX).with(growY)
                animatorSet.play(shrinkX).before(growX)
                animatorSet.addListener(AAListenerS261S0200000_10(chipItem, holder, 12))
                animatorSet.start()
            }
            51 -> {
                val context = (target as ActionButton).context
                if (context != null) {
                    val creationViewModel = (extra as IMBotCreateGuideAssem).creationViewModel()
                    val currentUser = (ServiceLocator5.accountService() as AccountService).currentUser
                    val uid: String?
                    val avatarThumb: UrlModel?
                    if (currentUser != null) {
                        uid = currentUser.uid
                        avatarThumb = currentUser.avatarThumb
                    } else {
                        uid = null
                        avatarThumb = null
                    }
                    val source = creationViewModel.guideConfig()?.trackInfo?.source ?: ""
                    val botType = creationViewModel.guideConfig()?.trackInfo?.botType ?: ""
                    CoroutineLauncher.launchDefault(BotCreationTracker.scope, null, null, BotCreationClickJob(botType, "continue", source, null), 3)
                    SmartReplyDisclaimerBanner()
                    val onContinue = AwS369S0200000_10(creationViewModel, context, 132)
                    val items = listOf(
                        DisclaimerItem(R.raw.icon_message_fill, R.string.so5, R.string.so3),
                        DisclaimerItem(R.raw.icon_two_person_large_fill, R.string.so6, R.string.so4)
                    )
                    val hostActivity = ContextUtils.findHostActivity(context)
                    if (hostActivity != null) {
                        val supportFragmentManager = hostActivity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            val contentView = ViewUtils2.inflate(R.layout.ctp, ViewUtils2.layoutInflater(context), null)
                            val sheetBuilder = SheetBuilder2(false, 0)
                            val sheet = sheetBuilder.sheet
                            sheet.contentView = contentView
                            sheet.showDragBar = true
                            sheet.dismissOnTouchOutside = true
                            sheet.fitContent = true
                            val backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.c2, context)
                            val color = backgroundColor ?: 0
                            val baseSheet: BaseSheet = sheetBuilder.sheet
                            baseSheet.backgroundColor = color
                            baseSheet.customBackground = true
                            sheetBuilder.setSheetMode(1)
                            val dismissCallback = SheetDismissCallback(0)
                            val disclaimerSheet = sheetBuilder.sheet
                            disclaimerSheet.dismissCallback = dismissCallback
                            val onConfirm = AwS365S0200000_6(disclaimerSheet, onContinue, 36)
                            val avatarView = contentView.findViewById<SmartImageView>(R.id.ba9)
                            IMAvatarLoaderApi.instance.bind(avatarView, "ai_creation")
                                .load(uid, avatarThumb, AvatarLoadParams())
                            val labelView = contentView.findViewById<TuxIconView>(R.id.b9r)
                            val labelDrawable = IMAIServiceAPI.get().uiService().getIcon(AiIconType.DISCLAIMER_BANNER_AVATAR_LABEL, null).drawable
                            if (labelDrawable != null) {
                                labelView.setImageDrawable(labelDrawable)
                            } else {
                                ViewVisibilityUtils.hide(labelView)
                            }
                            contentView.findViewById<TextView>(R.id.title).setText(R.string.snz)
                            SmartReplyDisclaimerBanner.bindItem(items.getOrNull(0), contentView, R.id.m04, R.id.vzf, R.id.fa8)
                            SmartReplyDisclaimerBanner.bindItem(items.getOrNull(1), contentView, R.id.m05, R.id.vzg, R.id.fa_)
                            SmartReplyDisclaimerBanner.bindItem(items.getOrNull(2), contentView, R.id.m06, R.id.vzh, R.id.faa)
                            val continueButton = contentView.findViewById<ActionButton>(R.id.cum)
                            continueButton.setText(ResourceUtils.getString(R.string.snw))
                            val buttonColor = ThemeAttrResolver2.resolveColor(R.attr.c_, context)
                            if (buttonColor != null) {
                                val background = continueButton.background
                                if (background is GradientDrawable) {
                                    background.setColor(buttonColor)
                                }
                            }
                            ViewUtils2.setButtonClickListener(continueButton, ACListenerS125S0100000_6(onConfirm, 279))
                            val secondaryText = contentView.findViewById<TextView>(R.id.tul)
                            secondaryText.setText(ResourceUtils.getString(R.string.snx))
                            ViewUtils2.setTextClickListener(secondaryText, ACListenerS125S0100000_6(onConfirm, 280))
                            val closeView = contentView.findViewById<View>(R.id.dp_)
                            ViewUtils2.setViewClickListener(ACListenerS129S0100000_10(disclaimerSheet, 15), closeView)
                            disclaimerSheet.show(supportFragmentManager, "SmartReplyDisclaimerBanner")
                        }
                    }
                }
            }
            52 -> {
                val trackParams = (target as TrackedActionSheet).trackParams
                val actionName = when ((extra as TrackedButtonConfig).action) {
                    TrackedButtonAction.SHARE -> "share"
                    TrackedButtonAction.SAVE -> "save"
                    TrackedButtonAction.USE -> "use"
                }
                ActionEventLogger.logClick(actionName, (target as TrackedActionSheet).itemId, trackParams)
                val config = extra as TrackedButtonConfig
                val action = config.action
                if (action == TrackedButtonAction.SAVE || action == TrackedButtonAction.USE) {
                    val clickEvent = config.clickEvent
                    if (clickEvent != null) {
                        clickEvent.invoke()
                        val current = extra as TrackedButtonConfig
                        if (current.action == TrackedButtonAction.USE) {
                            TuxSheet._pnsPageId
                            SheetDismisser.dismiss(target as TrackedActionSheet, current.dismissReason)
                        }
                        return
                    }
                }
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(target as TrackedActionSheet, config.dismissReason)
            }
            53 -> {
                val actionSheet = target as TrackedActionSheet
                val trackParams = actionSheet.trackParams
                ActionEventLogger.logClick("use", actionSheet.itemId, trackParams)
                val config = extra as TrackedButtonConfig
                val action = config.action
                if (action == TrackedButtonAction.SAVE || action == TrackedButtonAction.USE) {
                    val clickEvent = config.clickEvent
                    if (clickEvent != null) {
                        clickEvent.invoke()
                        val current = extra as TrackedButtonConfig
                        if (current.action == TrackedButtonAction.USE) {
                            TuxSheet._pnsPageId
                            SheetDismisser.dismiss(target as TrackedActionSheet, current.dismissReason)
                        }
                        return
                    }
                }
                TuxSheet._pnsPageId
                SheetDismisser.dismiss(target as TrackedActionSheet, config.dismissReason)
            }
            54 -> {
                (target as NoticeReporter).report(2, "bric_recalled_user_risk_notice")
                val bannerView = extra as RiskNoticeBannerView
                val oldVisibility = bannerView.visibility
                bannerView.setVisibility(8)
                VisibilityChangeNotifier.notifyChanged(oldVisibility, 8, bannerView)
                bannerView.onClosed()
            }
            else -> Unit
        }
    }
}
