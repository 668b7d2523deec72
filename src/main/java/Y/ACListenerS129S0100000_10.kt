package Y

import X.AIServiceProvider
import X.ApiCallHooks
import X.ApiCallToken
import X.AssemHostUtils
import X.BannerAction
import X.BlockAnalyticsProvider
import X.BlockedUserNoticeView
import X.BotDetailCallback
import X.BottomNoticeView
import X.CameraEffectVMState
import X.ChatConfigLocator
import X.ChatMessage
import X.ChatRoomCameraState
import X.ChatType
import X.ChatTypeResolver
import X.ClickHost
import X.ClickTarget
import X.CoinTaskDialog
import X.DialogHelper
import X.EmojiPerfScene
import X.ErrorSheetState
import X.FeatureStatus
import X.FlagEventState
import X.IMServiceProvider
import X.ImEventTracker
import X.InputFieldUiState
import X.KeyboardAction
import X.MediaServiceProxy
import X.MessageDraftUtils
import X.MessageVMState
import X.OuterEmojiClickEvent
import X.QuoteModeFactory
import X.ReportParams
import X.ReportStickerAction
import X.ReportUtilsHolder
import X.SheetFragment
import X.SheetHelper
import X.SheetStyle
import X.SheetStyleHolder
import X.ShowEffect
import X.SingleChatSessionInfo
import X.StickerDetailView
import X.StickerPanelListener
import X.SuccessState
import X.SuggestedStickerTypes
import X.SuggestedStickersAnalyticsKt
import X.TextSheetBuilder
import X.ToastBuilder
import X.TuxDialogHelper
import X.UpdateReason
import X.ViewClickThrottle
import X.WatchVideoAction

import android.app.Activity
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.im.core.proto.ReferenceInfo
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.ai.impl.bot.chat.BotTitleBarRightAssem
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.creation.IMBotCreateFailAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedAssemInputView
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMPersonalizedStickerVM
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AimojiBannerReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10
import kotlin.jvm.internal.AwS85S1200000_10

open class ACListenerS129S0100000_10(
    @JvmField var target: Any?,
    @JvmField val `$t`: Int,
) : View.OnClickListener {

    constructor(host: ClickHost?, clickTarget: ClickTarget?, t: Int) : this(clickTarget, t)

    override fun onClick(view: View) {
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            100 -> `onClick$100`(this, view)
            101 -> `onClick$101`(this, view)
            102 -> `onClick$102`(this, view)
            103 -> `onClick$103`(this, view)
            104 -> `onClick$104`(this, view)
            105 -> `onClick$105`(this, view)
            106 -> `onClick$106`(this, view)
            107 -> `onClick$107`(this, view)
            108 -> `onClick$108`(this, view)
            109 -> `onClick$109`(this, view)
            110 -> `onClick$110`(this, view)
            111 -> `onClick$111`(this, view)
            112 -> `onClick$112`(this, view)
            113 -> `onClick$113`(this, view)
            114 -> `onClick$114`(this, view)
            115 -> `onClick$115`(this, view)
            116 -> `onClick$116`(this, view)
        }
    }

    companion object {

        @JvmStatic
        fun `onClick$0`(listener: ACListenerS129S0100000_10, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(listener.target as StickerDetailView, ReportStickerAction.INSTANCE)
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS129S0100000_10, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setViewDismissCallback(listener.target as StickerDetailView, WatchVideoAction.INSTANCE)
        }

        @JvmStatic
        fun `onClick$10`(listener: ACListenerS129S0100000_10, view: View) {
            val activity = AssemHostUtils.getHostActivity(listener.target as BotTitleBarRightAssem)
            if (activity != null) {
                AIServiceProvider.getService().getBotService().openBotDetail(activity, BotDetailCallback.CHATROOM)
            }
        }

        @JvmStatic
        fun `onClick$100`(listener: ACListenerS129S0100000_10, view: View) {
            val noticeView = listener.target as BottomNoticeView
            val sessionInfo = noticeView.sessionInfo
            if (sessionInfo != null) {
                val singleChatFromUser = sessionInfo.getSingleChatFromUser()
                if (singleChatFromUser != null) {
                    val activity = requireNotNull(TuxDialogHelper.findActivity(noticeView.getContext()))
                    val chatType = noticeView.sessionInfo?.let { ChatTypeResolver.getChatType(it) }
                    val conversationId = noticeView.sessionInfo?.getConversationId()
                    val noticeScene = noticeView.noticeScene
                    BlockUserController(
                        activity, singleChatFromUser, "banner", "button",
                        chatType = chatType, conversationId = conversationId, noticeKey = noticeScene,
                    ).show(AFwS184S0000000_10.`get$arr$`(268), AFwS184S0000000_10.`get$arr$`(269))
                    val viewModel = noticeView.getViewModel()
                    val scene = noticeView.noticeScene
                    viewModel.updateState(5, scene ?: "", true)
                }
            }
        }

        @JvmStatic
        fun `onClick$101`(listener: ACListenerS129S0100000_10, view: View) {
            val viewModel = (listener.target as BottomNoticeView).getViewModel()
            val activity = TuxDialogHelper.findActivity(viewModel.context)
            if (activity != null) {
                val sessionInfo = viewModel.sessionInfo
                if (sessionInfo != null) {
                    val utils = ReportUtilsHolder.getUtils()
                    utils?.showReportDialog(ReportParams(sessionInfo, "pop_up", "chat"), activity, "9", null, true)
                }
                viewModel.updateState(3, viewModel.noticeId, true)
            }
            BottomNoticeView.dismissNotice(listener.target as BottomNoticeView, 2)
        }

        @JvmStatic
        fun `onClick$102`(listener: ACListenerS129S0100000_10, view: View) {
            val viewModel = (listener.target as BottomNoticeView).getViewModel()
            val activity = TuxDialogHelper.findActivity(viewModel.context)
            if (activity != null) {
                val toastBuilder = ToastBuilder(activity)
                toastBuilder.setMessage(R.string.m57)
                toastBuilder.show()
                viewModel.updateState(2, viewModel.noticeId, true)
            }
            BottomNoticeView.dismissNotice(listener.target as BottomNoticeView, 2)
        }

        @JvmStatic
        fun `onClick$103`(listener: ACListenerS129S0100000_10, view: View) {
            val viewModel = (listener.target as BottomNoticeView).getViewModel()
            viewModel.updateState(1, viewModel.noticeId, true)
            BottomNoticeView.dismissNotice(listener.target as BottomNoticeView, 3)
        }

        @JvmStatic
        fun `onClick$104`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle.isWithinInterval(500L, view)) {
                return
            }
            val sendView = (listener.target as CommonFeedAssemInputView).sendView
            if (sendView != null && sendView.isActivated()) {
                val inputView = listener.target as CommonFeedAssemInputView
                IMAnalyticsUtil.INSTANCE.setCommonParam("enter_from", inputView.enterFrom)
                val searchableText = inputView.searchableText
                val text = searchableText?.let {
                    ApiCallHooks.getText(
                        it,
                        ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYzK13yjN1rdG7GANrqhPBdJyRnNq4Ru18V8onf+waJwi45kVLj+ReTSNczk7BnZOW0FDykDBxSs4PzwWA==", null),
                    )
                }?.toString() ?: ""
                inputView.onSend?.invoke()
                inputView.searchableText?.setText("")
                val keyboardAssem = inputView.keyboardAssem
                if (keyboardAssem != null) {
                    keyboardAssem.dismissWithAnimation(KeyboardAction.ACTION_SEND_MESSAGE)
                    keyboardAssem.getCommonFeedVM().outerInputController?.setText(text, false)
                }
                if ((listener.target as CommonFeedAssemInputView).isVideoRefHidden.value as Boolean) {
                    IMServiceProvider.getIMService(false).getQuickReplyAnalytics()
                        .logQuickReply(
                            (listener.target as CommonFeedAssemInputView).quickReplyEnterFrom.value as String,
                            "quick_reply_auto", "", OuterEmojiClickEvent.CLICK_SEND_BUTTON,
                            ChatConfigLocator.instance.getTrackParams(),
                        )
                }
            }
        }

        @JvmStatic
        fun `onClick$105`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$106`(listener: ACListenerS129S0100000_10, view: View) {
            val noticeView = listener.target as BlockedUserNoticeView
            val sessionInfo = noticeView.sessionInfo
            if (sessionInfo != null) {
                val conversationId = sessionInfo.getConversationId()
                if (conversationId != null) {
                    val activity = noticeView.activity
                    val onDeleted = AwS537S0100000_10(noticeView, 1781)
                    val analytics = BlockAnalyticsProvider.getAnalytics()
                    analytics?.trackClick("delete", ChatConfigLocator.instance.getTrackParams())
                    val builder = TextSheetBuilder(activity)
                    builder.setTitleRes(R.string.k1v)
                    builder.setMessageRes(R.string.k1u)
                    DialogHelper.applyCancelable(builder, AwS85S1200000_10(onDeleted, activity, conversationId, 12))
                    CoinTaskDialog(builder).show()
                }
            }
        }

        @JvmStatic
        fun `onClick$107`(listener: ACListenerS129S0100000_10, view: View) {
            val noticeView = listener.target as BlockedUserNoticeView
            val conversationId = noticeView.sessionInfo?.getConversationId()
            val user = noticeView.user
            if (user != null) {
                val activity = noticeView.activity
                val onUnblocked = AwS537S0100000_10(noticeView, 1782)
                val analytics = BlockAnalyticsProvider.getAnalytics()
                analytics?.trackClick("unblock", ChatConfigLocator.instance.getTrackParams())
                BlockUserController(
                    activity, user, "chat", "button",
                    onBlockResult = AwS572S0100000_10(onUnblocked, 457), conversationId = conversationId,
                ).show(AFwS184S0000000_10.`get$arr$`(268), AFwS184S0000000_10.`get$arr$`(269))
            }
        }

        @JvmStatic
        fun `onClick$108`(listener: ACListenerS129S0100000_10, view: View) {
            val cameraAssem = listener.target as FeedDMCameraAssem
            val activity = AssemHostUtils.getHostActivity(cameraAssem) ?: return
            val conversationId = cameraAssem.getCameraState().conversationId
            val sourceType = cameraAssem.getCameraState().sourceType
            if (sourceType != null) {
                val messageResult =
                    ((cameraAssem.cameraEntranceVM.value as AssemViewModel<*>).getState() as MessageVMState).message
                val message = (messageResult as? SuccessState<*>)?.data as ChatMessage?
                val effectState = (cameraAssem.getCameraEffectViewModel().getState() as CameraEffectVMState).effectState
                val effect: Effect?
                if (effectState is ShowEffect) {
                    effect = effectState.effect
                    if (effect != null) {
                        val reason = UpdateReason("feed dm camera, update localExt detail_feed_effect_dismiss")
                        message?.addLocalExt("detail_feed_effect_dismiss", "1")
                        ImEventTracker.saveMessage(reason, message)
                    }
                } else {
                    effect = null
                }
                val referenceResult =
                    ((cameraAssem.cameraEntranceVM.value as AssemViewModel<*>).getState() as MessageVMState).message
                val referenceMessage = (referenceResult as? SuccessState<*>)?.data as ChatMessage?
                val referenceInfo: ReferenceInfo? = referenceMessage?.let { MessageDraftUtils.buildReferenceInfo(it) }
                val mediaServiceProxy = MediaServiceProxy.INSTANCE
                val service = mediaServiceProxy.getMediaCreativeService()
                val conversationName = cameraAssem.getCameraState().conversationName ?: ""
                val sessionKey = cameraAssem.getCameraState().sessionKey
                val createdAt = message?.getCreatedAt()
                service.openMediaCreative(
                    activity, conversationId, sourceType, conversationName, sessionKey, "video_detail_page", effect,
                    createdAt, "video_detail_camera_icon", null, null, false, null, null, null, null, false, null,
                    null, null, false, false, false, QuoteModeFactory.createQuoteMode(referenceInfo), null, null,
                )
                CameraEffectViewModel.updateStateThrottled(cameraAssem.getCameraEffectViewModel())
                val tracker = mediaServiceProxy.getCreativeTracker()
                val trackedSourceType = cameraAssem.getCameraState().sourceType ?: -1
                val trackedConversationId = cameraAssem.getCameraState().conversationId
                val trackedConversationName = cameraAssem.getCameraState().conversationName
                tracker.trackSend(
                    trackedSourceType, trackedConversationId, trackedConversationName ?: "",
                    (cameraAssem.getFeatureVM().getState() as ChatRoomCameraState).displayStatus == FeatureStatus.FEATURE_STATUS_DISABLED,
                    "video_detail_page", "video_detail_camera_icon",
                    effect?.getOriginal_effect_id(),
                    message?.getCreatedAt(), null, ChatConfigLocator.instance.getTrackParams(),
                )
            }
        }

        @JvmStatic
        fun `onClick$109`(listener: ACListenerS129S0100000_10, view: View) {
            if ((listener.target as SheetStyleHolder).getStyle() == SheetStyle.POSITIVE) {
                (listener.target as SheetStyleHolder).onResult(true)
            } else {
                (listener.target as SheetStyleHolder).onResult(false)
            }
            (listener.target as SheetStyleHolder).dismiss()
        }

        @JvmStatic
        fun `onClick$11`(listener: ACListenerS129S0100000_10, view: View) {
            val activity: Activity? = AssemHostUtils.getHostActivity(listener.target as IMBotCreateFailAssem)
            activity?.finish()
        }

        @JvmStatic
        fun `onClick$110`(listener: ACListenerS129S0100000_10, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.target as SheetFragment, ErrorSheetState.INSTANCE)
        }

        @JvmStatic
        fun `onClick$111`(listener: ACListenerS129S0100000_10, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.target as SheetFragment, FlagEventState(true))
        }

        @JvmStatic
        fun `onClick$112`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as SheetFragment).onConfirm()
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.target as SheetFragment, FlagEventState(true))
        }

        @JvmStatic
        fun `onClick$113`(listener: ACListenerS129S0100000_10, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.target as SheetFragment, FlagEventState(false))
        }

        @JvmStatic
        fun `onClick$114`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle.isFastClick((listener.target as AimojiBannerReusedUISlotAssem).getBannerView())) {
                return
            }
            val bannerAssem = listener.target as AimojiBannerReusedUISlotAssem
            bannerAssem.hideView(bannerAssem.closeIcon.value as View)
            (listener.target as AimojiBannerReusedUISlotAssem).dismissBanner()
            val reportAssem = listener.target as AimojiBannerReusedUISlotAssem
            val source = reportAssem.source ?: return
            val conversationId = reportAssem.getSessionInfo().getConversationId()
            val sessionInfo = (listener.target as AimojiBannerReusedUISlotAssem).getSessionInfo()
            SuggestedStickersAnalyticsKt.reportSuggestedStickers(
                conversationId,
                if (sessionInfo is SingleChatSessionInfo) sessionInfo.getSingleChatFromUserId() else null,
                if ((listener.target as AimojiBannerReusedUISlotAssem).getSessionInfo() is SingleChatSessionInfo) ChatType.SINGLE else ChatType.GROUP,
                SuggestedStickerTypes.fromKey(source).getValue(),
                (listener.target as AimojiBannerReusedUISlotAssem).suggestedStickerCount,
                BannerAction.CLOSE,
                null,
                source == "avatar_duo_suggested_stickers",
                320,
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `onClick$115`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as Function1<Any?, *>).invoke(view)
        }

        @JvmStatic
        fun `onClick$116`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle.isFastClick(view)) {
                return
            }
            val fragment = AssemHostUtils.getHostFragment(listener.target as StickerPanelAssem) ?: return
            val stickerApi = IMStickerApi.provider
            val imStickerStoreService = stickerApi.getService().getImStickerStoreService()
            val inputFieldLazy = (listener.target as StickerPanelAssem).inputFieldVM
            imStickerStoreService.bindScope(
                fragment,
                ((inputFieldLazy.value as InputFieldVM).uiState.value as InputFieldUiState).activity,
                (listener.target as StickerPanelAssem).getPanelVM().getSelectedTabId(),
                (listener.target as StickerPanelAssem).getPanelConfig().sessionInfo,
                ((listener.target as StickerPanelAssem).personalizedStickerVM.value as IMPersonalizedStickerVM).getPersonalizedState(),
                (listener.target as StickerPanelAssem).getPanelConfig().panelSource,
                StickerPanelListener((listener.target as StickerPanelAssem).eventViewModel.value as IMStickerPanelEventViewModel),
                (listener.target as StickerPanelAssem).getPanelConfig().chatType,
                (listener.target as StickerPanelAssem).getPanelConfig().userId,
            )
            stickerApi.getService().getImStickerAnalytics()
                .trackPanelEvent(
                    "chat", (listener.target as StickerPanelAssem).getPanelVM().enterMethod, EmojiPerfScene.SEARCH,
                    null, null, null, ChatConfigLocator.instance.getTrackParams(),
                )
        }
    }
}
