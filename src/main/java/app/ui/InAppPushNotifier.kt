package app.ui

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.messagelist.api.IMMessageListApi
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlinx.coroutines.launch

class InAppPushNotifier(
    @JvmField val dataSource: PushAggregator,
    @JvmField val traceLogger: TraceLogger
) {
    @Volatile
    @JvmField
    var isShowing = false
    @Volatile
    @JvmField
    var isRetrying = false
    @JvmField
    var isWaitingForContext = false

    @Volatile
    @JvmField
    var isEnabled = false
    @JvmField
    val showListeners: MutableList<PushShowListener> = Collections.synchronizedList(ArrayList())

    @JvmField
    val scheduler = PushEventFactory.create()

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        fun getLightInteractionService(): ILightInteractionPlatformService {
            return ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
        }

        @JvmStatic
        fun configureRightAction(
            conversation: ConversationItem,
            uiTemplate: AlveVexUITemplate,
            context: Context
        ) {
            val imMessage = conversation.message
            val isGroupChat = imMessage != null && imMessage.conversationType == ChatTypeConstants.groupChatType
            when {
                IMServiceProvider.getIMService(false).imNudgeAndStreakService.isStreakNotice(conversation.message) && !isGroupChat -> {
                    if (StreakServiceHolder.getStreakService().isStreakEnabledFor(StreakScene.NOTICE_IN_APP_PUSH)) {
                        uiTemplate.rightType = 1

                        uiTemplate.rightImageWidth = 40
                        uiTemplate.rightImageHeight = 40
                        uiTemplate.rightImageRadius = uiTemplate.rightImageWidth / 2

                        uiTemplate.rightImageDrawable =
                            IMServiceProvider.getIMService(false).imNudgeAndStreakService.getDrawable()
                    } else {
                        uiTemplate.rightType = 3
                        uiTemplate.rightBtnText = ResourceHelper.getStringRes(R.string.gfi)
                    }
                }
                IMServiceProvider.getIMService(false).imNudgeAndStreakService.isNudge(conversation.message) && !isGroupChat -> {
                    uiTemplate.rightType = 0
                }

                IMServiceProvider.getIMService(false).imNudgeAndStreakService.isLightInteract(conversation.message) -> {
                    if (IMServiceProvider.getIMService(false).lightInteractService.isInteractable(
                            conversation.message?.sender?.toString()
                        )
                    ) {
                        uiTemplate.rightType = 1

                        uiTemplate.rightImageWidth = 40
                        uiTemplate.rightImageHeight = 40
                        uiTemplate.rightImageRadius = uiTemplate.rightImageWidth / 2

                        uiTemplate.rightImageDrawable =
                            IMServiceProvider.getIMService(false).imNudgeAndStreakService.getLightInteractDrawable(context)
                    } else {
                        uiTemplate.rightType = 3
                        uiTemplate.rightBtnText = ResourceHelper.getStringRes(R.string.gfi)
                    }
                }
                IMServiceProvider.getIMService(false).imNudgeAndStreakService.isMuted(conversation.message) -> {
                    uiTemplate.rightType = 0
                }
                conversation.message?.let {
                    ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSettings()
                        .getValue(false, "multi_guest_enable_group_push_add_linkmic_action") as Boolean && it.msgType == 2000 && it.scene == "live_group_mic_connect"
                } ?: false -> {
                    uiTemplate.rightType = 3
                    uiTemplate.rightBtnText = context.getString(R.string.wdi)
                }
                GroupShotCardHelper.isGroupShotCard(conversation.message) -> {
                    uiTemplate.rightType = 3
                    uiTemplate.rightBtnText = ResourceHelper.getStringRes(R.string.gex)
                }
                GroupShotCardHelper.isGroupShotTemplate(conversation.message) -> {
                    uiTemplate.rightType = 3
                    uiTemplate.rightBtnText = ResourceHelper.getStringRes(R.string.gex)
                }
                LiveShareInviteChecker.isLiveShareInvite(conversation.message) -> {
                    uiTemplate.rightType = 0
                }
                // streak pet reminders show the streak image instead of a text button
                conversation.message?.scene?.let {
                    setOf("streak_pet_unlock_remind", "streak_pet_waiting_remind").contains(it)
                } == true -> {
                    uiTemplate.rightType = 1

                    uiTemplate.rightImageWidth = 40
                    uiTemplate.rightImageHeight = 40
                    uiTemplate.rightImageRadius = uiTemplate.rightImageWidth / 2

                    uiTemplate.rightImageDrawable =
                        IMServiceProvider.getIMService(false).imNudgeAndStreakService.getDrawable()

                }
                else -> {
                    uiTemplate.rightType = 3
                    uiTemplate.rightBtnText = if (conversation.hasAlternateReplyText) {
                        ResourceHelper.getStringRes(R.string.egl)
                    } else {
                        if (conversation.message != null) {
                            if (StreakServiceHolder.getStreakService().isStreakMessage(conversation.message)) {
                                context.getString(R.string.h9e)
                            } else if (conversation.message?.getOrParseJsonContent() is GroupInviteCardContent) {
                                context.getString(R.string.fw6)
                            } else {
                                context.getString(R.string.jwg)
                            }
                        } else if (conversation.message?.getOrParseJsonContent() is GroupInviteCardContent) {
                            context.getString(R.string.fw6)
                        } else {
                            context.getString(R.string.jwg)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun buildAlveVexRequest(
            notifier: InAppPushNotifier,
            conversation: ConversationItem,
            interactMsg: ShareLiveContent?,
            singleContactList: List<BaseContact>?
        ): AlveVexRequest {
            val activityHolder = ActivityStack2.getTopHolder()

            val context: Context = activityHolder?.hostContext ?: run {
                IMInitServices.instance.initAccountService()
                AppContextProvider.getContext()
            }
            val pushLabel = PushLabelHelper.getPushLabel(conversation)

            var hasGreenDot: Boolean? = null
            val uiTemplateParam: AlveVexUITemplate = if (interactMsg != null) {
                val title = conversation.title
                val summary = conversation.summary
                val liveShareLabelUrl: String =
                    ServiceManager.get().getService(ILiveOuterService::class.java).getLiveResources()
                        .getResourceUrl("ttlive_item_rank_top_on_going_hd.webp")

                val urlModel: UrlModel? = ListProtector.get(conversation.avatarModels, 0)
                val urlList = urlModel?.urlList
                val avatarList =
                    if (urlList == null || urlList.size <= 0) emptyList()
                    else listOf(
                        ListProtector.get(urlList, 0)
                    )

                val uiTemplate = AlveVexUITemplate(
                    0, null, 0, 0, 0, 0, null, avatarList, null, null, null, null, null, null,
                    null, 44, 44, 0.0f, 0.5f, liveShareLabelUrl, 10, 10, null, true, 3, 1, null, 0, 0, 0, false, 2, 52, 52, 1,
                    0, title, null, null, summary, 2, null, 0, null, null, 36, 48, 4, 0, null, null, 0.5f, null, true, 0,
                    null, null, null, 12, singleContactList, null, null, null, null, 1
                )
                uiTemplate.rightType = 3

                if (interactMsg.shareLiveIntent == "multi_guest_invite_guest_invite_friend") {
                    uiTemplate.rightBtnText = context.getString(R.string.vi1)
                } else {
                    uiTemplate.rightBtnText = context.getString(R.string.wdi)
                }
                uiTemplate
            } else {
                val title = conversation.title
                val summary = conversation.summary

                val maxLine = (AlveVexTitleConfig.titleLinesCount.value as Number).toInt()
                val defaultUiTemplate = AlveVexUITemplate(
                    0, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null,
                    null, 48, 48, 0.0f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 0, false, 0, 0, 0,
                    0, 0, title, null, null, summary, maxLine, null, 0, null, null, 36, 48, 4, 0, null, null, 0.5f, null,
                    true, 0, null, null, null, 12, singleContactList, null, null, null, null, 1
                )

                val defaultAvatarResId: Int = conversation.avatarRes
                    ?: R.raw.icon_color_default_avatar

                if (conversation.isNormal) {
                    defaultUiTemplate.singleAvatarLoadFunction = { target ->
                        InAppPushLoader.load(
                            conversation,
                            defaultAvatarResId,
                            target
                        )
                    }
                } else if (conversation.isAggregate) {
                    val contacts: List<IMContact>? = conversation.contacts
                    val isSingleContactOnly =
                        conversation.avatarModels.isNotEmpty() && contacts != null && contacts.size == 1
                    if (isSingleContactOnly) {
                        defaultUiTemplate.singleAvatarLoadFunction = { target ->
                            InAppPushLoader.loadAggregatedAvatar(
                                conversation,
                                defaultAvatarResId,
                                target
                            )
                        }
                    } else if (conversation.avatarModels.size > 1) {
                        defaultUiTemplate.multiAvatarsLoadFunction = { target ->
                            InAppPushLoader.loadMultiAvatar(
                                conversation,
                                defaultAvatarResId,
                                target
                            )
                        }
                    }
                }
                if (getLightInteractionService().isLightInteractionEnabled() && conversation.message != null) {
                    if (getLightInteractionService().isLightInteraction(conversation.message) &&
                        IMServiceProvider.getIMService(false).lightInteractService
                            .isInteractable(conversation.message!!.sender.toString())
                    ) {
                        val fromUser: User? = defaultUiTemplate.fromUsers?.getOrNull(0)
                        val metaData: LightInteractionMetaData = LightInteractionMetaDataFactory.create(
                            "inner_push",
                            ConversationStoreFactory.get(ImBizType.TIKTOK_SOCIAL_IM)
                                .getConversation(conversation.conversationId),
                            fromUser,
                            null,
                            conversation.message,
                            0L,
                            null,
                            false,
                            21,
                            0L,
                            28628
                        )
                        val service = getLightInteractionService()
                        val entryConf =
                            service.getConfig(metaData, service.getEntryStrategy()).first as LightInteractionEntryConf?
                        if (entryConf != null && (StringParser.isNotEmpty(entryConf.iconUrl) || StringParser.isNotEmpty(
                                entryConf.text
                            )) && StringParser.isNotEmpty(entryConf.interactionName) && getLightInteractionService().getCommonResource(
                                entryConf.interactionName
                            ) != null
                        ) {
                            defaultUiTemplate.rightImageUrl = entryConf.iconUrl
                            defaultUiTemplate.rightBtnText = entryConf.text
                            defaultUiTemplate.lightInteractionName = entryConf.interactionName
                            defaultUiTemplate.rightType = 9
                            defaultUiTemplate.rightImageWidth = 40
                            defaultUiTemplate.rightImageHeight = 40
                            defaultUiTemplate.rightImageRadius =
                                defaultUiTemplate.rightImageWidth / 2
                        } else {
                            configureRightAction(conversation, defaultUiTemplate, context)
                        }
                    } else {
                        configureRightAction(conversation, defaultUiTemplate, context)
                    }
                } else {
                    configureRightAction(conversation, defaultUiTemplate, context)
                }
                val statusLabel = if (conversation.type != ConversationType.UNKNOWN && conversation.type != ConversationType.AGGREGATED_MULTI_CONVERSATION && conversation.type != ConversationType.AGGREGATED_MESSAGE_REQUEST && conversation.contacts?.size == 1 && conversation.conversationType == ChatTypeConstants.oneToOneChatType && conversation.message != null) {
                    IMAIServiceAPI.instance
                        .getReplyService().getLabel(LabelType.IN_APP_PUSH_AVATAR_LABEL, conversation.message)
                } else {
                    null
                }
                val shouldShowStatusIcon = statusLabel != null && statusLabel.isVisible

                //头像右下角状态icon
                if (shouldShowStatusIcon) {
                    defaultUiTemplate.avatarRightLabelDrawable = statusLabel?.drawable

                    defaultUiTemplate.avatarRightLabelWidth = 20
                    defaultUiTemplate.avatarRightLabelHeight = 20
                } else if ((SettingsManager.getPrimaryProvider().getIntValue(
                        31744,
                        0,
                        "tt_im_in_app_push_show_active_status",
                        true
                    ) != 0)

                    &&

                    (!LiveShareInviteChecker.isLiveShareInvite(conversation.message))) {

                    val isInAppPushShowActivePointEnabled =
                        SettingsManager.getPrimaryProvider().getIntValue(
                            31744,
                            0,
                            "tt_im_in_app_push_show_active_status",
                            true
                        ) == 2

                    val isUserActive = if (isInAppPushShowActivePointEnabled && conversation.type != ConversationType.UNKNOWN && conversation.type != ConversationType.AGGREGATED_MULTI_CONVERSATION && conversation.type != ConversationType.AGGREGATED_MESSAGE_REQUEST && conversation.contacts?.size == 1 && conversation.conversationType == ChatTypeConstants.oneToOneChatType && notifier.filter.isAllowed() && ListProtector.get(conversation.contacts, 0).let {
                            it is IMUser && it.uid != null
                        }) {
                        val uid = (ListProtector.get(conversation.contacts, 0) as IMUser).uid
                        val imContact =
                            ContactKeyHelper.mapWithKey(AFwS240S0000000_14.`get$arr$`(640), uid)

                        val isActive = if (imContact != null) {
                            val contactStatus = ActivityStatusHelper.instance.getContactStatus(imContact)
                            if (contactStatus != null) {
                                ContactStatusUtils.isActive(contactStatus)
                            } else {
                                ActivityStatusHelper.instance.clearStatus(
                                    ContactKeyHelper.mapWithKey(AFwS240S0000000_14.`get$arr$`(639), uid)
                                )
                                false
                            }
                        } else {
                            false
                        }
                        conversation.stats.greenDot = isActive
                        isActive
                    } else {
                        false
                    }
                    hasGreenDot = isUserActive

                    if (isUserActive){
                        val activeInCircleDrawable =
                            BackgroundBuilder().apply {
                                defaultColor = DpConverter.toPx(7)
                                height = PixelUtils.round(DpConverter.toPxExact(14))
                                width = PixelUtils.round(DpConverter.toPxExact(14))
                                strokeColorRes = R.attr.n7
                            }.build(context)
                        defaultUiTemplate.avatarRightLabelDrawable = activeInCircleDrawable

                        defaultUiTemplate.avatarRightLabelWidth = 14
                        defaultUiTemplate.avatarRightLabelHeight = 14
                    } else {
                        val paperplaneDrawable: TuxIconDrawable =
                            IconDrawableBuilder().apply {
                                width = PixelUtils.round(DpConverter.toPxExact(11))
                                height = PixelUtils.round(DpConverter.toPxExact(11))
                                iconRes = R.raw.icon_paperplane_fill
                                colorRes = R.attr.e5
                            }.build(context)

                        val backgroundDrawable =
                            BackgroundBuilder().apply {
                                height = PixelUtils.round(DpConverter.toPxExact(20))
                                width = PixelUtils.round(DpConverter.toPxExact(20))
                                defaultColor = DpConverter.toPx(10)
                                strokeColorRes = R.attr.zd
                            }.build(context)

                        defaultUiTemplate.avatarRightLabelDrawable =
                            PaddingUtils.combine(paperplaneDrawable, backgroundDrawable)
                    }
                }
                defaultUiTemplate
            }


            val duration: Int? = interactMsg?.let {
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSettings()
                    .getValue(0, "multi_guest_invite_outroom_friend_push_duration") as Int
            }
            val config = if (duration != null && duration > 0) {
                AlveVexConfig(0L, null, 10000, null, duration)
            } else {
                AlveVexConfig(0L, null, 10000, listOf(5), 5)
            }

            val enterFrom =
                ServiceManager.get().getService(IMainPageFragment::class.java).getPageTag()
            val eventParams: MutableMap<String, String?> = mutableMapOf(
                "enter_from" to enterFrom,
                "push_channel" to "Android",
                "business_tag" to "DM",
                "push_label" to PushLabelHelper.getPushLabel(conversation),
                "item_type" to "click_push_im",
                "push_from" to "FROM_DM",
                "rule_id" to (conversation.message?.msgId?.toString() ?: "null"),
                "from_user_id" to conversation.stats.fromUserId,
                "chat_type" to when {
                    conversation.type == ConversationType.SINGLE_TCM -> "tcm"
                    conversation.conversationType == ChatTypeConstants.groupChatType -> "group"
                    conversation.conversationType == ChatTypeConstants.oneToOneChatType -> "private"
                    else -> ""
                },
                "chat_cnt" to conversation.stats.count.toString(),
                "message_notification_type" to when {
                    conversation.type == ConversationType.SINGLE_TCM -> "tcm"
                    conversation.isNormal -> "normal"
                    conversation.isAggregate -> "aggregate"
                    else -> {
                        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                            .append("unknown_").append(conversation.type.mobValue))
                    }
                },
                "message_type" to if (conversation.message == null) "unknown" else PushLabelHelper.getInstance().getMessageType(conversation.message),
                "real_message_type" to (conversation.message?.msgType?.toString() ?: "-1"),
                "msg_scene" to (conversation.message?.scene ?: ""),
                "sound_switch" to if (PushSettingsCache.instance.isEnabled("in_app_im_msg_sound")) "1" else "0",
                "vibration_switch" to if (PushSettingsCache.instance.isEnabled("in_app_im_msg_vibration")) "1" else "0"
            ).apply {
                conversation.conversationId?.let { conversationId ->
                    if (conversationId.isNotEmpty()) {
                        StreakServiceHolder.getStreakService().hasStreak(conversationId, false).let { shouldShowStreak ->
                            if (shouldShowStreak) {
                                val streakCount = StreakServiceHolder.getStreakService().getStreakCount(conversationId, false)
                                if (streakCount > 0) {
                                    put("streak_cnt", streakCount.toString())
                                }
                            }
                        }
                    }
                }
                put("is_photoswap", if (PhotoSwapUtils.isPhotoSwapScene(conversation.message)) "1" else "0")
                put("is_photoswap_reply", if (PhotoSwapUtils.isPhotoSwapPong(conversation.message)) "1" else "0")

                if (conversation.message != null &&
                    ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
                        .isLightInteraction(conversation.message)
                ) {
                    put("is_light_interaction", "1")
                    val interactionType = (ServiceManager.get()
                        .getService(ILightInteractionPlatformService::class.java) as LightInteractionService)
                        .getInteractionType(conversation.message)
                    put("interaction_type", interactionType ?: "")
                }

                conversation.message?.let { message ->
                    Collections.singletonList(
                        if (message.msgType == 1813) {
                            Pair("is_voice_message", "1")
                        } else {
                            Pair("is_voice_message", "0")
                        }
                    ).forEach { pair ->
                        put(pair.first, pair.second)
                    }
                    val (subEventType, dmActionType) = IMMessageListApi.instance
                        .getMessageListApi()
                        .resolveTrackTypes(message)
                    if (subEventType != ChatMessage4Type.UNKNOWN) {
                        put("sub_item_type", subEventType.eventTrackType.toString())
                    }
                    if (dmActionType != DmActionType.UNKNOWN) {
                        put("dm_action_type", dmActionType.eventTrackType.toString())
                    }
                    if (message.scene == "need_human") {
                        put("resource_type","need_human")
                    }
                    putAll(PushLabelHelper.getInstance().getExtraParams(conversation.message))
                }
            }

            val customKV = HashMap<String, Any?>()
            customKV["dm"] = conversation
            if (hasGreenDot == true) {
                customKV["dm_has_green_dot"] = hasGreenDot
            }
            customKV["interact"] = interactMsg
            customKV["conversation_id"] = conversation.conversationId
            customKV["conversation_type"] = conversation.conversationType

            val request = AlveVexRequest(
                21,
                pushLabel,
                config,
                uiTemplateParam,
                eventParams,
                customKV,
                268
            )

            return request
        }
    }

    init {
        val proxy = AlveVexServiceProxy.instance
        if (proxy.getHandler(21) == null) {
            val handler = DmAlveVexHandler.instance

            proxy.register(handler)
            proxy.registerForArea(handler, DmAlveVexHandler.SUPPORTED_AREA)
        }

        val streakHandler = StreakReminderPushHandler.instance

        if (proxy.getHandler(1009) == null) {
            proxy.register(streakHandler)
            proxy.registerForArea(streakHandler, StreakReminderPushHandler.SUPPORTED_AREA)
        }
    }

    @JvmField
    val filter = PrivacySettingsDelegate()

    fun notifyShowListeners(conversation: ConversationItem, failToShow: Boolean) {
        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
            .append("[invokeIMNotificationShowListeners], failToShow = ").append(failToShow))

        for (listener in showListeners.subList(0, showListeners.size)) {
            listener.onShow(conversation, failToShow)
        }
    }

    suspend fun pollAndBuildRequest(msg: ChatMessage4, pushContext: PushContext): AlveVexRequest? {
        val event = EventFactory.create(msg, pushContext)
        val now = SystemClock.elapsedRealtime()

        val conversation = dataSource.aggregatePending(event, now)
            ?: return null

        return buildAlveVexRequest(
            notifier = this,
            conversation = conversation,
            interactMsg = null,
            singleContactList = SingleContactExtractor.getSingleContactList(conversation)
        )
    }

    fun showNotification(delayTime: Long, onlyInvalidNotification: Boolean) {
        if (AutoMatchBackgroundConfig.configValue.value as Boolean) {
            if (dataSource.isPaused()) {
                isShowing = false
                return
            }
        } else {
            if (dataSource.isPaused()) {
                isShowing = false
                return
            }

            if (!PushFlagRegistry.isEnabled(null)) {
                isShowing = false
                return
            }
        }

        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("showNotification, delayTime = ").append(delayTime))
        if (delayTime > 0) {
            CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)
                .launch(block = AlveVexNotifyJob(delayTime, this@InAppPushNotifier, onlyInvalidNotification))
            return
        }
        if (isShowing && !onlyInvalidNotification) return
        val aweme: Aweme? = AwemeHolder3.getCurrentAweme()
        if (aweme == null || !aweme.isAd) {
            val pushServiceProxy = AlveVexServiceProxy.instance
            if (pushServiceProxy.isBusy() || !pushServiceProxy.tryAcquire(true)) {
                val configuration = ActivityStack2.getTopHolder()?.hostContext?.resources?.configuration
                if ((configuration == null || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) &&
                    (!MainTabManager.isInSlidePage("NOTIFICATION") || !NoticeCountTabBadgePresentProxy.instance.isShowing())
                ) {
                    isShowing = false
                    isWaitingForContext = true
                    CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)
                        .launch(block = ImAlveVexNotificationJob(this@InAppPushNotifier))
                    return
                }
            }
        }
        isShowing = true
        showNotification(1000, true)
    }


}
