package Y

import X.AbilityRegistry
import X.AbilityScope
import X.ActionCallbackHolder
import X.ActionType9
import X.AiMojiEntranceCellData
import X.AiMojiTracker
import X.AppContextProvider2
import X.ChatCommonHierarchyData
import X.ChatInfo
import X.ChatNoticeType
import X.ChatRequestCardView
import X.ChatType4
import X.ChatTypeResolver
import X.CloseTag
import X.ContactServiceHolder
import X.ConversationCategory2
import X.CreateSocialAvatarEvent
import X.CreationEntranceItem
import X.DefaultEventState2
import X.EnterMethod5
import X.EnterSocialAvatarCreationFlowParam
import X.ExpectKt
import X.HiddenMessageTracker
import X.IdleEventState
import X.ImageLoadingData
import X.ImageReadyData
import X.ImageTemplateData
import X.InlineDmAnalytics
import X.InlineMessageRequestFactory
import X.ItemParamsProvider
import X.LoadState30
import X.MediaThumbnailController
import X.MessageMaskUtils2
import X.NoDataMsgEvent
import X.NoticeEventHelper
import X.OfflineChecker
import X.PhotoCommentStickerRecommendationMessageData
import X.ScopeChecker
import X.SheetHelper
import X.StickerEnterMethod
import X.SubscribeHelper
import X.SuggestedStickersAnalyticsKt
import X.ViewClickThrottle2
import X.ViewUtils5

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.detail.component.biz.AddYoursBottomShootComponent
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.mediarefactor.view.MediaThumbnailViewAssem
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoIntroSheetFragment
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardAssem
import com.ss.android.ugc.aweme.im.sticker.impl.creation.IMStickerCreationFragment
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AiMojiEntranceAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.CreationEntranceCell
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerRecommendationMessageReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.notification.userlist.VideoStickerNotificationUserInfoCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS132S0400000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10

/*
 * Click listener that holds one target object; each handler below handles
 * the click for one kind of target (chat, sticker and avatar screens).
 */
class ACListenerS129S0100000_10 : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$50`(listener: ACListenerS129S0100000_10, view: View) {
            val card = listener.target as ChatRequestCardView
            val sessionInfo = card.sessionInfo ?: return
            val user = sessionInfo.fromUser ?: return

            val activity = ExpectKt.findActivity(card.context) ?: run {
                "Required value was null.".toString()
                throw IllegalArgumentException("Required value was null.")
            }

            val chatType = card.sessionInfo?.let { ChatTypeResolver.getChatType(it) }
            BlockUserController(
                activity,
                user,
                enterFrom = "banner",
                enterMethod = "button",
                chatType = chatType,
                conversationId = card.sessionInfo?.conversationId
            ).block(AFwS184S0000000_10.`get$arr$`(268), AFwS184S0000000_10.`get$arr$`(269))

            val sessionInfo2 = card.sessionInfo
            if (sessionInfo2 != null) {
                ChatRequestCardView.reportClick(sessionInfo2, "block", null)
            }
        }

        @JvmStatic
        fun `onClick$51`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as ChatRequestCardView).decline()
        }

        @JvmStatic
        fun `onClick$52`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle2.isWithinInterval(view)) {
                return
            }

            if ((listener.target as ChatRequestCardView).differentiatePrimaryAndSecondary) {
                val card = listener.target as ChatRequestCardView
                val info = card.sessionInfo ?: return
                val current = OfflineChecker.instance.currentActivity ?: return
                val feature = NoticeFeature.instance.getFeature() ?: return

                card.accept(
                    card.sessionInfo,
                    ConversationCategory2.USER_SET_CONVERSATION_CATEGORY_PRIMARY,
                    AwS132S0400000_10(feature, current, info, card, 3)
                )
                return
            }

            val card = listener.target as ChatRequestCardView
            card.accept(
                card.sessionInfo,
                null,
                AwS537S0100000_10(card, 900)
            )
        }

        @JvmStatic
        fun `onClick$53`(listener: ACListenerS129S0100000_10, view: View) {
            val controller = listener.target as MediaThumbnailController
            controller.updateMaskVisibility.invoke(
                controller.state.fallbackInfo,
                java.lang.Boolean.FALSE
            )
        }

        @JvmStatic
        fun `onClick$54`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as MediaThumbnailController).showNoMaskState.invoke()
        }

        @JvmStatic
        fun `onClick$55`(listener: ACListenerS129S0100000_10, view: View) {
            val controller = listener.target as MediaThumbnailController
            controller.message?.let { message ->
                HiddenMessageTracker.reportEnterPermission(
                    message = message,
                    session = controller.sessionInfo,
                    model = MessageMaskUtils2.getMaskModelType(message)
                )
            }

            val controller2 = listener.target as MediaThumbnailController
            controller2.updateMaskVisibility.invoke(controller2.state.fallbackInfo, java.lang.Boolean.TRUE)
        }

        @JvmStatic
        fun `onClick$56`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$57`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$58`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$59`(listener: ACListenerS129S0100000_10, view: View) {
            val assem = listener.target as MediaThumbnailViewAssem
            val imageState = (assem.itemHolder?.holderItem as ImageTemplateData).imageData.state
            when (imageState) {
                is ImageLoadingData -> {
                    when (assem.loadState.value as LoadState30) {
                        LoadState30.INIT -> {
                            val loadInfo = imageState.data.loadInfo
                            loadInfo.listener?.onClick(assem.contentView)
                        }
                        LoadState30.IN_PROGRESS -> {
                            val progressInfo = imageState.data.progressInfo
                            progressInfo.listener?.onClick(assem.contentView)
                        }
                        LoadState30.SUCCESS -> {
                            val successInfo = imageState.data.successInfo
                            successInfo.listener?.onClick(assem.contentView)
                        }
                        LoadState30.FAILED -> {
                            val failedInfo = imageState.data.failedInfo
                            failedInfo.listener?.onClick(assem.contentView)
                            assem.bindImage((assem.item as ImageTemplateData).imageData)
                        }
                    }
                }
                is ImageReadyData -> {
                    val ready = imageState.data
                    ready.listener?.onClick(assem.contentView)
                }
            }
        }

        @JvmStatic
        fun `onClick$6`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as AddYoursBottomShootComponent).onShootClick(view)
        }

        @JvmStatic
        fun `onClick$60`(listener: ACListenerS129S0100000_10, view: View) {
            SheetHelper.setFragmentDismissCallback(
                listener.target as AvatarDuoIntroSheetFragment,
                DefaultEventState2.INSTANCE
            )
        }

        @JvmStatic
        fun `onClick$61`(listener: ACListenerS129S0100000_10, view: View) {
            SheetHelper.setFragmentDismissCallback(
                listener.target as AvatarDuoIntroSheetFragment,
                IdleEventState.INSTANCE
            )
        }

        @JvmStatic
        fun `onClick$62`(listener: ACListenerS129S0100000_10, view: View) {
            if ((listener.target as AvatarDuoInvitationCardAssem).containerView.visibility != View.VISIBLE) {
                return
            }

            (listener.target as AvatarDuoInvitationCardAssem).socialAvatarService.getInviteService()
                .sendInvite(
                    EnterSocialAvatarCreationFlowParam.from(
                        InlineMessageRequestFactory.createDmInlineParams(
                            ((listener.target as AvatarDuoInvitationCardAssem).sessionState.value as ChatCommonHierarchyData).conversation,
                            "click_avatar_duo_card"
                        )
                    )
                )

            val assem = listener.target as AvatarDuoInvitationCardAssem
            assem.callback = AwS537S0100000_10(assem, 991)
        }

        @JvmStatic
        fun `onClick$63`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle2.isWithinInterval(view)) {
                return
            }
            IMStickerApi.Companion.get().imSocialAvatarService.getInviteService().sendInvite(
                InlineMessageRequestFactory.createDmInlineParams(
                    (listener.target as AiMojiEntranceAssem).sessionInfo,
                    "intro_card"
                )
            )
        }

        @JvmStatic
        fun `onClick$64`(listener: ACListenerS129S0100000_10, view: View) {
            InlineDmAnalytics.logEvent(
                CreateSocialAvatarEvent.CLOSE,
                if ((listener.target as AiMojiEntranceAssem).sessionInfo.isGroupChat) "group" else "private"
            )

            IMStickerApi.Companion.get().imSocialAvatarService.closeInvite()

            val assem = listener.target as AiMojiEntranceAssem
            val cellData = ItemParamsProvider.getItemParams(assem) as AiMojiEntranceCellData
            assem.refresh(AiMojiEntranceCellData(cellData.title, cellData.onDismiss, true))

            (ItemParamsProvider.getItemParams(listener.target as AiMojiEntranceAssem) as AiMojiEntranceCellData).onDismiss.invoke()

            val ability = AbilityRegistry.getAbility(
                AbilityRegistry.findScope(listener.target as AiMojiEntranceAssem),
                MessageListAbilityHolder::class.java,
                null
            )
            ability?.dispatchEvent(NoDataMsgEvent(false))

            AiMojiTracker.logAction("chat", "intro_card", "close")
        }

        @JvmStatic
        fun `onClick$65`(listener: ACListenerS129S0100000_10, view: View) {
            val cell = listener.target as CreationEntranceCell
            cell.iconView?.let { ViewUtils5.setVisibility(View.GONE, it) }

            cell.currentFragment?.let { fragment ->
                val scope = ScopeChecker.getScope(
                    AbilityScope.of(fragment, null),
                    ChatRoomScope::class.java
                )
                val ability = scope?.getAbility(Photo2StickerCreateEventAbility::class.java)
                (ability as? Photo2StickerCreateEventAbility)?.setCanOpenStickerPanel(true)
            }

            IMStickerCreationFragment.Companion.openStickerCreation(
                context = view.context,
                conversationId = (cell.item as CreationEntranceItem?)?.conversationId,
                contentType = (cell.item as CreationEntranceItem?)?.contentType,
                enterMethod = EnterMethod5.FAVOURITE_TAB,
                searchToken = (cell.stickerPanelViewModel.value as StickerPanelAssemViewModel).currentState().searchToken,
                searchKeyword = (cell.stickerPanelViewModel.value as StickerPanelAssemViewModel).currentState().searchKeyword
            )
        }

        @JvmStatic
        fun `onClick$66`(listener: ACListenerS129S0100000_10, view: View) {
            val assem = listener.target as PhotoCommentStickerRecommendationMessageReusedUISlotAssem
            val model = assem.chatNoticeViewModel.getValue() as ICommonChatNoticeViewModel

            model.removeNotice(ChatNoticeType.PHOTO_COMMENT_STICKER_RECOMMENDATION_MESSAGE)

            val data = (listener.target as PhotoCommentStickerRecommendationMessageReusedUISlotAssem)
                .chatHierarchyData.getValue() as ChatCommonHierarchyData?
            if (data != null) {
                val current = listener.target as PhotoCommentStickerRecommendationMessageReusedUISlotAssem
                val conversationId = data.conversation.conversationId

                val peerUid = data.conversation.let { conv ->
                    (conv as? ChatInfo)?.singleChatFromUserId
                }

                val chatType = data.conversation.let { conv ->
                    when (conv) {
                        is ChatInfo -> ChatType4.SINGLE
                        else -> ChatType4.GROUP
                    }
                }

                val stickerIds = (ItemParamsProvider.getItemParams(current) as PhotoCommentStickerRecommendationMessageData)
                    .awemeId

                SuggestedStickersAnalyticsKt.reportSuggestedStickers(
                    conversationId = conversationId,
                    peerUid = peerUid,
                    chatType = chatType,
                    enterMethod = StickerEnterMethod.VIDEO_PLAYER_RETURN_TO_CHAT.value,
                    stickerCount = stickerIds.size,
                    clickType = CloseTag.INSTANCE,
                    panelTabs = setOf("comment_sticker")
                )
            }
        }

        @JvmStatic
        fun `onClick$67`(listener: ACListenerS129S0100000_10, view: View) {
            NoticeEventHelper.INSTANCE.notifyClick()
            val router = SmartRouter.buildRoute(
                AppContextProvider2.getContext(),
                "aweme://user/profile/"
            )

            router.withParam(
                "uid",
                (listener.target as VideoStickerNotificationUserInfoCell).videoSticker?.creatorUid?.toString()
            )

            router.withParam(
                "sec_user_id",
                ContactServiceHolder.get().userIdHelper()
                    .toSecUid((listener.target as VideoStickerNotificationUserInfoCell).videoSticker?.creatorUid?.toString())
            )

            router.withParam("enter_method", "")
            router.withParam("previous_page_position", "other_places")
            router.withParam("extra_from_pre_page", "video_sticker_notice")
            router.withParam("enter_from", "video_sticker_notice")
            router.open()
        }

        @JvmStatic
        fun `onClick$68`(listener: ACListenerS129S0100000_10, view: View) {
            val assem = listener.target as StickerSetContentEditButtonAssem
            assem.withState(
                assem.stickerSetViewModel(),
                AFwS232S0000000_10.`get$arr$`(446)
            )

            (listener.target as StickerSetContentEditButtonAssem).stickerSetViewModel().startEdit()
        }

        @JvmStatic
        fun `onClick$69`(listener: ACListenerS129S0100000_10, view: View) {
            if (ViewClickThrottle2.isWithinInterval(view)) {
                return
            }

            SubscribeHelper.subscribe(
                (listener.target as StickerSetContentCell).host(),
                AwS572S0100000_10(listener.target as StickerSetContentCell, 226)
            )
        }

        @JvmStatic
        fun `onClick$7`(listener: ACListenerS129S0100000_10, view: View) {
            (listener.target as ActionCallbackHolder).onActionCallback?.invoke(ActionType9.OPEN_DETAIL)
        }
    }
}
