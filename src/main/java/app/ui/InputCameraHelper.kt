/*
 * Wires the chat input's camera and album entry points to the media service and keeps the chat
 * state in step with it. Each entry point first reads the ChatSessionContext from the supervisor
 * and stops quietly if it or its sessionInfo is missing. It then resolves the shared view models
 * it needs through AssemVMLazyFactory. The click handlers check the camera view model's
 * disabledReason, displayStatus and entranceStatus before opening capture and closing the input
 * panel. The listener and launcher functions tie their work to a lifecycle: a LifecycleRegistry
 * observer or lifecycleScope coroutines.
 */
package app.ui

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModelProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.saas.host.api.tools.IMMediaPublishEventApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ResetInputOnTextCameraEventObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ResetReplyStateOnCameraAlbumPhotoSentObserver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

/**
 * Resolves a title for the camera screen. Group sessions look the conversation up in the social IM
 * scene and ask the conversation helper for its display name. Other sessions use the single-chat
 * user's display name, which may be null.
 */
fun SessionInfo.getSessionTitle(): String? {
    return when {
        this is GroupSessionInfo -> {
            // The lookup is keyed by conversationId, so the title comes from the repository's
            // conversation rather than from the session object itself.
            val conversation = ConversationRepository.forScene(ImBizScene.TIKTOK_SOCIAL_IM).getConversation(conversationId)
            ImServices.conversationHelper().getDisplayName(conversation)
        }
        else -> singleChatFromUser?.displayName
    }
}

fun BaseChatInputAssem.handleCameraButtonClick(
    anchorView: View,
    tray: ChatTitleAbilityType?,
) {
    // Reads the session context through the optional getter, so an unprepared or absent context
    // ends the click with no toast and no media call.
    val prepared = checkSupervisorPrepared()
    val sessionContext = SupervisorDataLazy(
        OptionalSupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    ).value as ChatSessionContext? ?: return
    val conversation = sessionContext.sessionInfo ?: return
    val panelStateVMClass = PanelStateViewModel::class
    // The view model is delegated with `by`, so it is only resolved on first read. That happens at
    // the status checks below.
    val panelStateVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, panelStateVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { panelStateVMClass.java.name },
        { this },
        null,
        true
    )
    val cameraEntranceVMClass = ChatRoomCameraVM::class
    val cameraEntranceVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, cameraEntranceVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { cameraEntranceVMClass.java.name },
        { this },
        null,
        true
    )
    // disabledReason is checked before displayStatus, so any non-empty reason shows as a toast
    // even when both statuses report enabled.
    val disabledReason = cameraEntranceVM.disabledReason
    if (cameraEntranceVM.state.displayStatus == CameraFeatureStatus.FEATURE_STATUS_DISABLED) {
        // When the feature is disabled, the media service is notified with the status and current
        // user. This happens before the reason toast or the fallback toast is chosen.
        IMMediaServiceInternalBridge.getMediaService()?.callbackNonAccessibleCamera(
            conversation,
            cameraEntranceVM.state.displayStatus,
            ServiceLocator.getCurrentUser()
        )
    }
    if (!disabledReason.isNullOrEmpty()) {
        val toast = ToastBuilder(anchorView)
        toast.setText(disabledReason)
        toast.show()
    } else if (cameraEntranceVM.state.displayStatus.isEnable() && cameraEntranceVM.entranceStatus.isEnable()) {
        // 正在回复的消息转成引用信息
        val referenceInfo = tray?.replyState()?.value?.replyMessage?.let { ReferenceInfoHelper.toReferenceInfo(it) }
        // With no host activity, the click ends here, before any media call or panel dismissal.
        val context = AssemContextUtils.getActivity(this) ?: return
        IMMediaServiceInternalBridge.getMediaService()?.callbackNonAccessibleCamera(
            conversation,
            cameraEntranceVM.state.displayStatus,
            ServiceLocator.getCurrentUser()
        )
        // Opens media selection in DM multiple-select mode. If a reply is in progress, it is
        // quoted as QuoteMode.Reply(referenceInfo, true); otherwise QuoteMode.None is used. The
        // conversation id is passed in two argument positions.
        IMMediaServiceInternalBridge.getMediaService()?.sendQuotedMessage(
            context,
            conversation.conversationId,
            conversation.singleChatFromUser?.displayName,
            conversation.chatType,
            null,
            ChatRoomEventTrackingStore.getEnterFromFor(conversation.uuid),
            conversation.singleChatFromUserId,
            conversation.conversationId,
            if (referenceInfo != null) QuoteMode.Reply(referenceInfo, true) else QuoteMode.None,
            null,
            MediaSelectMode.DM_DEFAULT_MULTIPLE
        )
        // Dismisses the input panel after the media screen is requested, passing the panel's
        // current height.
        with(panelStateVM) {
            onBackPressed(BackPressEvent.DISMISS, getPanelHeight().value)
        }
    } else {
        // Shown when there is no disabled reason but either displayStatus or entranceStatus is not
        // enabled.
        val toast = ToastBuilder(anchorView)
        toast.setTextRes(R.string.im_camera_unavailable)
        toast.show()
    }
}

/**
 * Opens the chat camera and may carry the input box text along as a text sticker. The current
 * effect from mixInputFeatureModel can also be passed. It follows the same session,
 * disabled-reason and status gate as handleCameraButtonClick.
 */
fun CameraAlbumButtonAbility.sendCameraInput(
    anchorView: View,
    mixInputFeatureModel: FeatureStatusHolder?,
    tray: ChatTitleAbilityType?,
) {
    val prepared = checkSupervisorPrepared()
    val sessionContext = SupervisorDataLazy(
        OptionalSupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    ).value as ChatSessionContext? ?: return
    val conversation = sessionContext.sessionInfo ?: return
    val inputVMClass = InputFieldVM::class
    val inputVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, inputVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { inputVMClass.java.name },
        { this },
        null,
        true
    )
    val panelStateVMClass = PanelStateViewModel::class
    val panelStateVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, panelStateVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { panelStateVMClass.java.name },
        { this },
        null,
        true
    )
    val cameraEntranceVMClass = ChatRoomCameraVM::class
    val cameraEntranceVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, cameraEntranceVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { cameraEntranceVMClass.java.name },
        { this },
        null,
        true
    )
    // Read once up front for the disabled check. The later calls reread
    // cameraEntranceVM.state.displayStatus.
    val featureStatus = cameraEntranceVM.state.displayStatus
    val disabledReason = cameraEntranceVM.disabledReason
    if (featureStatus == CameraFeatureStatus.FEATURE_STATUS_DISABLED) {
        // In the disabled case, only the conversation, the status, a false sticker flag and the
        // current user are given to shouldShowGuide.
        IMMediaServiceInternalBridge.getMediaService()?.shouldShowGuide(
            conversation,
            featureStatus,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            ServiceLocator.getCurrentUser()
        )
    }
    if (!disabledReason.isNullOrEmpty()) {
        val toast = ToastBuilder(anchorView)
        toast.setText(disabledReason)
        toast.show()
    } else if (cameraEntranceVM.state.displayStatus.isEnable() && cameraEntranceVM.entranceStatus.isEnable()) {
        val inputText = inputVM.inputWrapper.value.inputBoxText
        val currentEffect = mixInputFeatureModel?.currentEffectList?.value
        val groupChat = conversation.isGroupChat
        val conversationId = conversation.conversationId
        // 是否把输入框文字作为贴纸带进相机
        val useTextSticker = !(
            (!TextCameraSettings.allowTextWithEffect.value && currentEffect is HasEffectState) ||
                (groupChat && !ImServices.groupHelper().isEnabledFor(conversationId)) ||
                !TextStickerSettings.isEnabled() ||
                !StickerTextValidator.isValid(inputText?.trim())
            )
        // The safe cast gives null when the current effect is not a HasEffectState. All sticker
        // fields then pass as null and the sticker flag as false.
        val sticker = mixInputFeatureModel?.currentEffectList?.value as? HasEffectState
        val bridge = IMMediaServiceInternalBridge.getMediaService()
        if (bridge != null) {
            bridge.shouldShowGuide(
                conversation,
                cameraEntranceVM.state.displayStatus,
                null,
                sticker?.effect?.effectId,
                useTextSticker,
                null,
                null,
                sticker?.searchQuery,
                sticker?.searchSessionId,
                sticker?.weight,
                sticker != null,
                ServiceLocator.getCurrentUser()
            )
        }
        // The panel is dismissed before the activity check, so it closes even when the camera
        // cannot be opened for lack of an activity.
        with(panelStateVM) {
            onBackPressed(BackPressEvent.DISMISS, getPanelHeight().value)
        }
        val context = AssemContextUtils.getActivity(this) ?: return
        val mediaService = IMMediaServiceInternalBridge.getMediaService()
        if (mediaService != null) {
            val targetConversationId = conversation.conversationId
            val chatType = conversation.chatType
            val fromUserId = conversation.singleChatFromUserId ?: ""
            val title = conversation.getSessionTitle()
            val effect = sticker?.effect
            // 文字贴纸的位置、样式、颜色和字体
            val fontData = if (useTextSticker) {
                // Each TextStickerSettings.current() call reads the settings again. Location,
                // style, color and font are taken by separate calls.
                val location = TextStickerSettings.current().location
                var offsetY = 0f
                // TOP places the sticker above centre by 30% of screen height. For a 2000 px
                // screen, offsetY = 2000 * -0.3 = -600. Without an assem context the offset stays
                // 0. Other locations keep 0.
                if (location == StickerLocation.TOP.locationValue) {
                    val assemContext = this.context
                    if (assemContext != null) {
                        offsetY = ScreenUtils.getScreenHeight(assemContext)
                    }
                    offsetY *= -0.3f
                }
                // Maps the configured style to the sticker style code: NORMAL to 1, OUTLINE to 4
                // and BACKGROUND to 2. Unknown values fall back to 1.
                val styleType = when (TextStickerSettings.current().style) {
                    StickerStyle.NORMAL.styleValue -> 1
                    StickerStyle.OUTLINE.styleValue -> 4
                    StickerStyle.BACKGROUND.styleValue -> 2
                    else -> 1
                }
                // Turns a setting such as "0xFF0000" into "#FF0000" before parsing. A value
                // without "0x" just gets the "#" prefix.
                val colorString = "#${TextStickerSettings.current().color.replace("0x", "")}"
                // Uses the same trimmed text that passed the validator, with null becoming an
                // empty string.
                val text = inputText?.trim() ?: ""
                val font = TextStickerSettings.current().font.toString()
                val color = ColorProtector.parseColor(colorString)
                DMCreativeStickerFontData(text, font, styleType, offsetY, color)
            } else {
                null
            }
            val isSticker = sticker != null
            val searchSessionId = sticker?.searchSessionId
            val trackParams = ChatRoomEventTrackingStore.getEnterFromFor(conversation.uuid)
            // The reply being written, if any, becomes the quote for the captured media.
            // QuoteMode.fromReferenceInfo receives null when there is no reply.
            val referenceInfo = tray?.replyState()?.value?.replyMessage?.let { ReferenceInfoHelper.toReferenceInfo(it) }
            // Launches capture with the chat_page_camera source, the optional effect and font
            // data, sticker search data, enter-from tracking params, the dm_camera tag and the
            // quote mode.
            mediaService.sendMediaWithMeta(
                context,
                targetConversationId,
                chatType,
                fromUserId,
                title,
                effect,
                null,
                "chat_page_camera",
                fontData,
                null,
                isSticker,
                searchSessionId,
                null,
                trackParams,
                27,
                "dm_camera",
                null,
                null,
                false,
                true,
                true,
                true,
                QuoteMode.fromReferenceInfo(referenceInfo)
            )
        }
    } else {
        // Same fallback as the button handler: no reason text, but a status is not enabled.
        val toast = ToastBuilder(anchorView)
        toast.setTextRes(R.string.im_camera_unavailable)
        toast.show()
    }
}

/**
 * Clears the chat input once a camera publish starts for this conversation. Events for other
 * conversations are ignored.
 */
fun resetInputOnTextCameraEvent(
    registry: LifecycleRegistry,
    conversationId: String,
    editText: EditText,
) {
    // Without the publish event plugin nothing is registered, and the input is never cleared.
    val mediaEventApi = pluggableSpiForReal(IMMediaPublishEventApi::class.java) ?: return
    // The callback is set before startListening is called, so it is in place from the moment
    // listening begins.
    mediaEventApi.onPublishStart { eventConversationId ->
        if (eventConversationId == conversationId) {
            editText.setText("")
        }
    }
    // The observer wraps the same API instance and is added to the registry, which ties the
    // listener to that lifecycle.
    val observer = ResetInputOnTextCameraEventObserver(mediaEventApi)
    mediaEventApi.startListening()
    registry.addObserver(observer)
}

/**
 * Resets the reply state after a camera or album publish result arrives for this conversation.
 * Results for other conversations are ignored.
 */
fun resetReplyStateOnCamerAlbumPhotoSent(
    registry: LifecycleRegistry,
    conversationId: String,
    viewModel: MessageReplyVM,
) {
    val mediaEventApi = pluggableSpiForReal(IMMediaPublishEventApi::class.java) ?: return
    // Uses the publish result rather than the publish start, unlike resetInputOnTextCameraEvent.
    mediaEventApi.onPublishResult { eventConversationId ->
        if (eventConversationId == conversationId) {
            // Sends a Reset action through the reply view model, clearing the quoted message used
            // by later sends.
            viewModel.buildMessageEvent(MessageReplyEvent(MessageReplyAction.Reset))
        }
    }
    val observer = ResetReplyStateOnCameraAlbumPhotoSentObserver(mediaEventApi)
    mediaEventApi.startListening()
    registry.addObserver(observer)
}

/**
 * Starts the camera view model's info collection for this session on the main dispatcher. Without
 * a session context or sessionInfo, nothing is launched.
 */
fun UIAssem.launchCameraInfoObserver() {
    val prepared = checkSupervisorPrepared()
    val sessionContext = SupervisorDataLazy(
        OptionalSupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    ).value as ChatSessionContext? ?: return
    val conversation = sessionContext.sessionInfo ?: return
    val cameraEntranceVMClass = ChatRoomCameraVM::class
    val cameraEntranceVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, cameraEntranceVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { cameraEntranceVMClass.java.name },
        { this },
        null,
        true
    )
    // lifecycleScope cancels this collector when the owner's lifecycle is destroyed. The view
    // model is first resolved inside the coroutine.
    lifecycleScope.launch(AppDispatchers.main) { cameraEntranceVM.triggerCameraInfoCollector(conversation) }
}

/**
 * Same shape as launchCameraInfoObserver but starts the album collector.
 */
fun UIAssem.launchCameraAlbumObserver() {
    val prepared = checkSupervisorPrepared()
    val sessionContext = SupervisorDataLazy(
        OptionalSupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    ).value as ChatSessionContext? ?: return
    val conversation = sessionContext.sessionInfo ?: return
    val cameraEntranceVMClass = ChatRoomCameraVM::class
    val cameraEntranceVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, cameraEntranceVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { cameraEntranceVMClass.java.name },
        { this },
        null,
        true
    )
    // Like the info collector, it is scoped to the lifecycle and resolves the view model lazily.
    lifecycleScope.launch(AppDispatchers.main) { cameraEntranceVM.triggerCameraAlbumCollector(conversation) }
}

/**
 * Shows an album update guide as a popup view anchored to anchorView. It runs only when the guide
 * setting is on, the session has not disabled the guide, and the session is full screen.
 */
fun UIAssem.triggerAlbumUpdateGuidePopupView(
    anchorView: View,
    tray: AlbumGuideHost?,
) {
    // The optional getter makes a missing context end the call before any view model is resolved.
    val prepared = checkSupervisorPrepared()
    val sessionContext = SupervisorDataLazy(
        OptionalSupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    ).value as ChatSessionContext? ?: return
    val inputHeightVMClass = InputPanelSizeViewModel::class
    val inputHeightVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, inputHeightVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { inputHeightVMClass.java.name },
        { this },
        null,
        true
    )
    val panelStateVMClass = PanelStateViewModel::class
    val panelStateVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, panelStateVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { panelStateVMClass.java.name },
        { this },
        null,
        true
    )
    // 插件提供的 ViewModel 工厂, 没有时使用默认工厂
    val factoryProducer = pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
        ?.defaultViewModelProviderFactory
        ?.let { factory -> { factory } }
    val albumGuideVMClass = IAlbumUpdateGuideViewModel::class
    // Built with a plugin factory when one exists, else the default factory, in this assem's
    // default store.
    val albumGuideVM by AssemViewModelLazy(
        albumGuideVMClass,
        null,
        VMKeyHolder(),
        AssemVMLazyFactory.defaultStoreOwner(this),
        factoryProducer ?: DefaultFactoryProducers.of(this),
        { this },
        { this@triggerAlbumUpdateGuidePopupView },
        AssemStoreOwnerProvider(this, true, true),
        AssemHostHolder(this),
    )
    // Created lazily, so the popup is only built when a collector first reads it. Both coroutines
    // then share that one instance.
    val guidePopup by lazy { albumGuideVM.newPopup(this, anchorView, sessionContext) }
    if (AlbumUpdateGuideSettings.config.value.isEnabled &&
        !sessionContext.albumGuideDisabled &&
        sessionContext.sessionInfo.isFullScreen()
    ) {
        // Two coroutines run side by side: one drives the guide through the view model, the other
        // reacts to input height changes with the same popup.
        lifecycleScope.launch {
            albumGuideVM.triggerAlbumUpdateGuidePopupViewCollector(
                tray,
                sessionContext,
                this@triggerAlbumUpdateGuidePopupView,
                panelStateVM,
                inputHeightVM,
                guidePopup,
            )
        }
        lifecycleScope.launch {
            albumGuideCollectorCoroutine(inputHeightVM, guidePopup)
        }
    }
}

/**
 * Window-based variant of the guide, built with newPopupWindow and the window collector.
 */
fun UIAssem.triggerAlbumUpdateGuidePopupWindow(
    anchorView: View,
    tray: AlbumGuideHost?,
) {
    val prepared = checkSupervisorPrepared()
    // Unlike the other functions, this uses the non-optional getter through a `by` delegate. There
    // is no early return, and the context is first read in the condition check below.
    val sessionContext by SupervisorDataLazy<ChatSessionContext>(
        SupervisorDataGetter(this, ChatSessionContext::class.java as Class<Any>, null),
        prepared
    )
    val inputHeightVMClass = InputPanelSizeViewModel::class
    val inputHeightVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, inputHeightVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { inputHeightVMClass.java.name },
        { this },
        null,
        true
    )
    val panelStateVMClass = PanelStateViewModel::class
    val panelStateVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.findStoreOwner(this, panelStateVMClass),
        DefaultVMScope,
        VMStoreStrategies.DEFAULT,
        { panelStateVMClass.java.name },
        { this },
        null,
        true
    )
    // 插件提供的 ViewModel 工厂, 没有时使用默认工厂
    val factoryProducer = pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
        ?.defaultViewModelProviderFactory
        ?.let { factory -> { factory } }
    val albumGuideVMClass = IAlbumUpdateGuideViewModel::class
    val albumGuideVM by AssemViewModelLazy(
        albumGuideVMClass,
        null,
        VMKeyHolder(),
        AssemVMLazyFactory.defaultStoreOwner(this),
        factoryProducer ?: DefaultFactoryProducers.of(this),
        { this },
        { this@triggerAlbumUpdateGuidePopupWindow },
        AssemStoreOwnerProvider(this, true, true),
        AssemHostHolder(this),
    )
    // Lazy like the view variant, and shared by both coroutines. It gets no assem argument, only
    // the anchor and session context.
    val guidePopup by lazy { albumGuideVM.newPopupWindow(anchorView, sessionContext) }
    if (AlbumUpdateGuideSettings.config.value.isEnabled &&
        !sessionContext.albumGuideDisabled &&
        sessionContext.sessionInfo.isFullScreen()
    ) {
        // The session context is passed last here, while the view variant passes it second.
        lifecycleScope.launch {
            albumGuideVM.triggerAlbumUpdateGuidePopupWindowCollector(
                tray,
                this@triggerAlbumUpdateGuidePopupWindow,
                panelStateVM,
                inputHeightVM,
                guidePopup,
                sessionContext,
            )
        }
        // Reacts to input height with the same lazily built window as the collector above.
        lifecycleScope.launch {
            albumGuideWindowCollectorCoroutine(inputHeightVM, guidePopup)
        }
    }
}
