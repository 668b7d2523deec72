/*
 * Shows the long-press menu and reaction panel for chat messages, decides whether a message may be
 * long-pressed, and builds the analytics parameter maps for those actions. Two view models and the
 * reply view model are resolved lazily from the fragment's view-model stores. The panel-state view
 * model comes from InputPanelVMProvider and may be null. One LongPressController, held by
 * longPressPanelLazy, is shared by dispatchAction, renderPanel and handleLongPress. The init block
 * prefetches the owner's user tags into a volatile cache that fillGroupParams reads, and
 * fillGroupParams falls back to a synchronous lookup when the cache is empty. createPanelCallbacks
 * gives a ChatActionPresenter lambdas that call back into this class's own methods.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMMediaCreationBridgeApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 消息长按相关面板
 *
 * 负责长按面板的渲染、处理与埋点
 * 持有 longPressViewModel / panelStateVM / MessageReplyVM
 */
class MessageLongPressPanel(
    val fragment: Fragment,
    val sessionInfo: SessionInfo,
    val sourcePage: String,
    val reactionPanelRef: ViewRef<ReactionPanelView>?,
    val fragmentManager: FragmentManager,
    val suggestedEmojiLazy: Lazy<InputPanelComponent>?
) : ViewModelOwnerBase() {

    // ViewModel 缓存
    val longPressViewModel: LongPressViewModel by run {
        // The run block returns a lazy delegate rather than the view model itself, so nothing is
        // resolved at construction; the view model is created on the first read of
        // longPressViewModel. With scope set to DefaultVMScope, the DefaultVMScope branch is the
        // one meant to build it.
        val scope: Any = DefaultVMScope
        val viewModelClass = LongPressViewModel::class
        // The key is the view-model class name, so every lookup in the same store with this key
        // returns one shared LongPressViewModel instance.
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                EmptyArgumentsAcceptor(),
                FragmentOwnerProducer(fragment, true),
                FragmentStoreProducer(fragment, true),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleOwnerProducer(fragment, true),
                FragmentHostProducer(fragment, true),
                FragmentContextProducer(fragment, true),
                { this }
            )
            scope is HierarchyVMScope -> HierarchyVMLazyFactory.create(
                fragment,
                scope,
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                { fragment },
                { this },
                null,
                null,
                null
            )
            // This branch takes its owner and store from AssemFragmentHelper producers, and its
            // lifecycle, host and context producers get false where the ActivityVMScope branch
            // passes true.
            scope == DefaultVMScope -> AssemVMLazy(
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                EmptyArgumentsAcceptor(),
                AssemFragmentHelper.ownerProducer(fragment),
                AssemFragmentHelper.storeProducer(fragment),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleOwnerProducer(fragment, false),
                FragmentHostProducer(fragment, false),
                FragmentContextProducer(fragment, false),
                { this }
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * This may resolve to null. When it does, canLongPress skips its disabled-panel check and
     * handleLongPress never sets allowWithoutAnchor.
     */
    private val panelStateLazy: Lazy<AssemViewModel<PanelState>?> = lazy {
        InputPanelVMProvider.find(fragment)
    }

    /**
     * The same lazy resolution as longPressViewModel, keyed by the PanelStateViewModel class name.
     * It is separate from panelStateLazy, which is looked up through InputPanelVMProvider.
     */
    val panelStateVM: PanelStateViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = PanelStateViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                EmptyArgumentsAcceptor(),
                FragmentOwnerProducer(fragment, true),
                FragmentStoreProducer(fragment, true),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleOwnerProducer(fragment, true),
                FragmentHostProducer(fragment, true),
                FragmentContextProducer(fragment, true),
                { this }
            )
            scope is HierarchyVMScope -> HierarchyVMLazyFactory.create(
                fragment,
                scope,
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                { fragment },
                { this },
                null,
                null,
                null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemFragmentHelper.resolveViewModelClass(fragment, viewModelClass),
                keyFactory,
                EmptyArgumentsAcceptor(),
                AssemFragmentHelper.ownerProducer(fragment),
                AssemFragmentHelper.storeProducer(fragment),
                { fragment.defaultViewModelProviderFactory },
                FragmentLifecycleOwnerProducer(fragment, false),
                FragmentHostProducer(fragment, false),
                FragmentContextProducer(fragment, false),
                { this }
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Unlike the two view models above, the reply view model is keyed by conversation id, so each
     * conversation gets its own MessageReplyVM entry in the store.
     */
    private val replyVMLazy: ScopedVMLazy<MessageReplyVM> = run {
        // The lambda reads sessionInfo.conversationId when the key is requested, not when the lazy
        // is built.
        val conversationKey = { sessionInfo.conversationId }
        ScopedVMLazy(
            MessageReplyVM::class,
            { conversationKey() },
            EmptyArgumentsAcceptor(),
            AssemFragmentHelper.ownerProducer(fragment),
            FragmentStores.storeProducer(fragment),
            { this },
            null,
            null,
            null
        )
    }

    private val keyLazy = lazy { AtomicBoolean(false) }

    /**
     * Starts as HIDDEN. Only the read-only StateFlow is exposed, so collectors see the latest
     * value but cannot write it.
     */
    private val visibilityState = MutableStateFlow(ViewState.HIDDEN)
    val visibilityFlow: StateFlow<ViewState> = visibilityState.asStateFlow()

    /**
     * compareAndSet on this flag means the init block launches at most one prefetch coroutine per
     * instance.
     */
    private val tagLoadStarted = AtomicBoolean(false)
    /**
     * Volatile so that a value written from the prefetch coroutine is visible to fillGroupParams
     * on other threads. An empty string means no tags are known yet.
     */
    @Volatile private var cachedUserTags: String = ""

    // PanelVisibility 相关
    var panelVisibility: PanelVisibilityWrapper? = null

    private val reactionLazy: Lazy<LongPressController> = lazy {
        LongPressController(GestureType.LONG_PRESS, fragmentManager, reactionPanelRef?.findView())
    }

    /**
     * This fixed id layout is passed unchanged to every show call in handleLongPress. renderPanel
     * builds its own layout from its params instead.
     */
    val movingPanelConfig = LongPressConfig.MovingLongPressPanelConfig(
        listOf(R.id.osz, R.id.js3, R.id.np5, R.id.ot0, R.id.ygo, R.id.yzk),
        listOf(R.id.ot0, R.id.ygo),
        listOf(R.id.osz, R.id.np5, R.id.jsv)
    )

    /**
     * The controller is created on first use, with whatever view reactionPanelRef finds at that
     * moment, and is reused for every later call.
     */
    private val longPressPanelLazy = lazy {
        LongPressController(GestureType.LONG_PRESS, fragmentManager, reactionPanelRef?.findView())
    }

    init {
        // 预取用户标签（用于 group_owner_account_type 埋点参数）
        val conversationInfo = sessionInfo
        // The prefetch runs only when chatType is 3, no tags are cached and this instance has not
        // started a load yet.
        if (conversationInfo.chatType == 3 && cachedUserTags.length <= 0 &&
            tagLoadStarted.compareAndSet(false, true)
        ) {
            // This owner-uid lookup runs synchronously on the thread that constructs the panel.
            val ownerUid = ConfigManager3.getConversationService().getOwnerUid(conversationInfo.conversationId)
            if (ownerUid != null && ownerUid.isNotEmpty()) {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before the lookup finishes, and the cache then stays
                // empty.
                fragment.lifecycleScope.launch {
                    val imUser = IMServiceLocator.getContactApi().getUserService()
                        .getUser(ownerUid, null, "im_local_db")
                    // A null at any step of the chain yields an empty string.
                    val tags = imUser?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
                    // Empty tags are not cached, so fillGroupParams will try the lookup again
                    // itself.
                    if (tags.isNotEmpty()) {
                        cachedUserTags = tags
                    }
                }
            } else {
                // If there is no owner uid, no coroutine is launched and the flag is cleared
                // again.
                tagLoadStarted.set(false)
            }
        }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java. Each key is added only when
         * its value is non-null, so a message with neither a sticker type nor a sticker id yields
         * an empty map.
         */
        @JvmStatic
        fun buildStickerParams(message: Message): MutableMap<String, String> {
            val params = mutableMapOf<String, String>()
            val stickerType = StickerMessageUtils.getStickerType(message)
            if (stickerType != null) {
                params["sticker_type"] = stickerType
            }
            val stickerId = StickerMessageUtils.getStickerId(message)
            if (stickerId != null) {
                params["sticker_id"] = stickerId
            }
            return params
        }
    }

    fun fillGroupParams(conversationId: String, params: MutableMap<String, String>) {
        // group_type is written only when the group service returns a non-empty string.
        val groupType = ConfigManager3.getGroupService().getGroupType(conversationId)
        if (groupType.isNotEmpty()) {
            params["group_type"] = groupType
        }
        // Cached tags win. Otherwise the owner's tags are looked up now, and non-empty results are
        // cached for later calls.
        val owner = when {
            cachedUserTags.isNotEmpty() -> cachedUserTags
            else -> {
                val ownerUid = ConfigManager3.getConversationService().getOwnerUid(conversationId)
                if (ownerUid.isNullOrEmpty()) {
                    ""
                } else {
                    // This is a synchronous lookup on the caller's thread, using the same
                    // user-service call and source argument as the init prefetch.
                    val imUser = IMServiceLocator.getContactApi().getUserService()
                        .getUser(ownerUid, null, "im_local_db")
                    val tags = imUser?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: ""
                    if (tags.isNotEmpty()) {
                        cachedUserTags = tags
                    }
                    tags
                }
            }
        }
        // Example: cache empty and owner uid null gives owner "", so the map gets no
        // group_owner_account_type key, only group_type if that was non-empty.
        if (owner.isNotEmpty()) {
            params["group_owner_account_type"] = owner
        }
    }

    fun buildMessageParams(message: Message, rawMessageType: String, isAiAutoReply: Boolean): Map<String, String> {
        // A template is parsed only for msgType 1805, and only when both feature checks pass.
        // Otherwise it is null and is_studio_generated becomes "0".
        val template = if (message.msgType == 1805 &&
            SingleAvatarEntranceSettings.isFlagOn() &&
            SocialAvatarMvpUtils.getMvpVariant()
        ) {
            NoticeTaskQueue.parseTemplate(message) as StickerTemplate?
        } else {
            null
        }
        // Both conditions must hold: a template exists and its stickerCreateScene equals the
        // ImagineStudio scene value.
        val isStudioGenerated = template != null &&
            template.stickerCreateScene == ActionType10.StickerCreateScene_ImagineStudio.getValue()
        // mutableMapOf returns a LinkedHashMap, so the keys keep this insertion order, followed by
        // any group and feedback keys added below.
        val params = mutableMapOf(
            "is_studio_generated" to (if (isStudioGenerated) "1" else "0"),
            "message_type_v2" to rawMessageType,
            "is_ai_auto_reply" to (if (isAiAutoReply) "1" else "0")
        )
        val conversationInfo = sessionInfo
        // chatType 3 is the same condition that starts the tag prefetch in init.
        if (conversationInfo.chatType == 3) {
            fillGroupParams(message.conversationId, params)
        }
        if (isAiAutoReply) {
            // Example: for an AI auto-reply that was sent by the current user, feedback_role is
            // "creator"; for one received from someone else, it is "user".
            params["feedback_role"] = if (MessageUtils.isSelfSent(message)) "creator" else "user"
        }
        return params
    }

    fun canLongPress(message: Message): Boolean {
        // A forced debug config returns true before any other check, even if the panel is
        // disabled.
        val debugConfig = LongPressDebugConfig.instance
        if (debugConfig != null && debugConfig.isForceEnabled()) {
            return true
        }
        val panelStateViewModel = panelStateLazy.value
        // A null panel-state view model does not block the long press here.
        if (panelStateViewModel?.state?.peekHeight == PanelHeightMode.DISABLED) {
            return false
        }
        // Comparing with != true treats a null answer from isMessageActionDisabled as not
        // disabled. The RecyclerView must also be present.
        if (ConfigManager3.getConversationService().isMessageActionDisabled(message.conversationId) != true &&
            message.messageStatus != MessageStatus.RECALLED && findRecyclerView() != null
        ) {
            // For a media-creation message with msgStatus 0, a missing bridge or any creation
            // progress other than -1 ends the check with false.
            if (MessageUtils.isMediaCreationMessage(message) && message.msgStatus == 0) {
                val mediaCreationBridge = IMMediaCreationBridgeApi.instance
                // 没有创作任务进度（-1）时才继续判断
                if (mediaCreationBridge == null || mediaCreationBridge.getCreationProgress(message.uuid) != -1) {
                    return false
                }
            }
            // A message passes only if no gesture filter intercepts the long press and its
            // msgStatus is neither 1 nor 0.
            return !MessageGestureFilter.isIntercepted(message, GestureType.LONG_PRESS) &&
                message.msgStatus != 1 && message.msgStatus != 0
        }
        return false
    }

    fun dispatchAction(actionType: ActionType2) {
        // The first call here creates the shared controller if renderPanel or handleLongPress has
        // not already done so.
        longPressPanelLazy.value.performAction(actionType)
    }

    fun buildAnalyticsParams(message: Message): Map<String, String> {
        val analyticsUtils = AnalyticsProvider.instance()
        // If no analytics provider is present, the type is "", and the same value fills both
        // message_type and message_type_v2.
        val rawMessageType = analyticsUtils?.getMessageType(message) ?: ""
        val messageId = message.msgId
        val params = mutableMapOf(
            "conversation_id" to message.conversationId,
            "message_id" to messageId.toString(),
            "message_type" to rawMessageType,
            "message_type_v2" to rawMessageType
        )
        // putAll overwrites any key that already exists, so sticker values replace base values
        // with the same key.
        params.putAll(buildStickerParams(message))
        val conversationInfo = sessionInfo
        if (conversationInfo.chatType == 3) {
            fillGroupParams(message.conversationId, params)
        }
        return params
    }

    fun findRecyclerView(): RecyclerView? {
        // A null scope, a missing ability or a wrong ability type all make this return null.
        // canLongPress and handleLongPress both depend on a non-null result.
        val scope = ScopeChecker.findScope(FragmentAbilityHost.findHost(fragment, null), ChatRoomScope::class.java)
        val ability = scope?.getAbility(MessagePowerListAbility::class.java) as? MessagePowerListAbility
        return ability?.recyclerView
    }

    fun renderPanel(params: SimpleLongClickConfig) {
        val controller = longPressPanelLazy.value
        // The menu items are copied into a new ArrayList, so later changes to params.menuItems do
        // not reach the controller.
        controller.menuItems = ArrayList(params.menuItems)
        // panelVisibility may still be null here, and the controller then gets a null handler.
        longPressPanelLazy.value.longPressHandler = panelVisibility
        // As an expression, this when must be exhaustive, so START and END are the only
        // AnchorPosition cases it maps.
        val alignMode = when (params.anchorPosition) {
            AnchorPosition.START -> AlignmentMode.FROM_START
            AnchorPosition.END -> AlignmentMode.FROM_END
        }
        // params.target is used as both the anchor and the pressed view. The reaction config is
        // left at its defaults and the analytics argument is null.
        longPressPanelLazy.value.show(
            LongPressConfig(
                params.target,
                params.target,
                reactionPanelRef?.findView(),
                alignMode,
                LongPressConfig.ReactionConfig(),
                LongPressConfig.LegacyConfig(0),
                LongPressConfig.MovingLongPressPanelConfig(
                    params.centerComponents,
                    params.requireHeightAdjustmentBottomComponents,
                    params.requireHeightAdjustmentTopComponents
                ),
                null
            ), 0
        )
    }

    fun hasActiveAnchor(): Boolean {
        // Once isVisible() == true has passed, reactionPanelRef is smart-cast to non-null. The
        // result is true only when the found panel reports that it is showing.
        val isTargetVisible = reactionPanelRef?.isVisible() == true
        if (isTargetVisible) {
            val reactionPanel = reactionPanelRef.findView()
            if (reactionPanel?.isShowing() == true) {
                return true
            }
        }
        return false
    }

    fun createPanelCallbacks(): ChatActionPresenter {
        val conversationInfo = sessionInfo
        // Reading these values forces the lazy view models to resolve now, so the fragment's
        // stores must be available when this is called.
        val replyVM = replyVMLazy.value
        val longPressVM = longPressViewModel
        // The dismiss handler is given this panel, so it can reach the panel's state and methods.
        val dismissHandler = LongPressDismissHandler(this)
        val panelStateViewModel = panelStateVM
        // The lambdas capture this, so the presenter's actions, analytics, long-press checks and
        // RecyclerView lookups all go through this instance's methods.
        return ChatActionPresenter(
            conversationInfo,
            replyVM,
            { actionType: ActionType2 -> dispatchAction(actionType) },
            { message: Message -> buildAnalyticsParams(message) },
            { message: Message -> canLongPress(message) },
            longPressVM,
            panelStateViewModel,
            dismissHandler,
            { findRecyclerView() }
        )
    }

    fun handleLongPress(params: SkeletonLayoutLongClickConfig) {
        val reactionOption = params.reactionOption
        val conversation = ConversationStore2
            .getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(params.message.conversationId)
        // The stranger-filter check runs only when the conversation exists and is a stranger chat.
        // A missing conversation counts as not filtered.
        val isStrangerAndFiltered = if (conversation != null && ConversationHelper.isStranger(conversation)) {
            IMAIServiceAPI.getInstance().replyService.isFilteredSingleChat(conversation)
        } else {
            false
        }
        val isSocialAvatarOption = reactionOption is SocialAvatarEnabled
        // A reaction may be shown without an anchor only for a SocialAvatarEnabled option, when
        // msgStatus is not 3, the panel peek height is FULL and the chat is not stranger-filtered.
        val allowWithoutAnchor = isSocialAvatarOption && params.message.msgStatus != 3 &&
            panelStateLazy.value?.state?.peekHeight == PanelHeightMode.FULL && !isStrangerAndFiltered
        // The has-long-pressed flag is stored before the current-user check, so it is saved even
        // when the method returns early below.
        LongPressKevaHolder.kevaLazy.value.storeBoolean("has_long_pressed_message", true)
        // With no current user, the method returns without showing anything.
        val me = (ServiceLocator5.userServiceHolder.get() as IUserService).getCurrentUser() ?: return
        val socialAvatarFeature = SocialAvatarFeature.getInstance()
        // && binds tighter than ||, so this is (feature present and enabled) or the user is an
        // author or the user's social-avatar status is set.
        val canUseSocialAvatar = socialAvatarFeature != null && socialAvatarFeature.isEnabled() ||
            UserProfileHelper.isAuthor(me) || SocialAvatarStatus.getSocialAvatarStatus(me)
        // The cast only runs after isSocialAvatarOption is true, because && short-circuits.
        val showSocialAvatarReaction = isSocialAvatarOption &&
            (reactionOption as SocialAvatarEnabled).enabled && canUseSocialAvatar
        val target = findRecyclerView()
        // requireNotNull throws IllegalArgumentException if the RecyclerView is missing or the
        // pressed view is not inside one of its items.
        val anchor = requireNotNull(target?.findContainingItemView(params.view))
        val controller = longPressPanelLazy.value
        // The handler is set on the shared controller before show, so the controller has it when
        // the panel appears.
        controller.longPressHandler = panelVisibility
        // The items are copied so that adding debug entries and sorting do not change
        // params.menuItems.
        val menuItems = ArrayList<ReactionItem>().apply { addAll(params.menuItems) }
        // Debug entries are added only when the debug service's hideDebugPanel returns true.
        if (DebugServiceHolder.instance?.hideDebugPanel() == true) {
            val debugMessage = params.message
            menuItems.add(
                MenuItemFactory.create(
                    "Debug", ActionType2.DEBUG, R.raw.icon_gear, "Debug",
                    { _ -> dispatchAction(ActionType2.DEBUG) }
                )
            )
            val contentMessage = params.message
            menuItems.add(
                MenuItemFactory.create(
                    "Debug Content", ActionType2.DEBUG_MESSAGE_CONTENT,
                    R.raw.icon_gear, "Content",
                    { _ -> dispatchAction(ActionType2.DEBUG_MESSAGE_CONTENT) }
                )
            )
            val streakMessage = params.message
            menuItems.add(
                MenuItemFactory.create(
                    "Debug Streak", ActionType2.DEBUG_STREAK_INLINE,
                    R.raw.icon_gear, "Debug Streak",
                    { _ -> StreakDebugHelper.show(streakMessage) }
                )
            )
        }
        // With no network environment service, no network debug entries are added.
        NetworkEnvironmentProvider.getService()?.let { networkEnv ->
            if (networkEnv.openNetworkDebug()) {
                val refreshMessage = params.message
                menuItems.add(
                    MenuItemFactory.create(
                        "Debug Force Refresh", ActionType2.DEBUG_REFRESH,
                        R.raw.icon_gear, "Force Refresh",
                        { _ -> dispatchAction(ActionType2.DEBUG_REFRESH) }
                    )
                )
            }
            if (networkEnv.clearDebugCache()) {
                val voiceMessage = params.message
                menuItems.add(
                    MenuItemFactory.create(
                        "Debug Voice", ActionType2.DEBUG_VOICE,
                        R.raw.icon_gear, "Debug Voice",
                        { _ -> dispatchAction(ActionType2.DEBUG_VOICE) }
                    )
                )
            }
            if (networkEnv.isUfcDebugEnabled()) {
                menuItems.add(
                    MenuItemFactory.create(
                        "Debug Notice Code", ActionType2.DEBUG_UFC,
                        R.raw.icon_gear, "Debug UFC (Prompts)",
                        { _ -> dispatchAction(ActionType2.DEBUG_UFC) }
                    )
                )
            }
            if (networkEnv.isNoticeCodeDebugEnabled()) {
                menuItems.add(
                    MenuItemFactory.create(
                        "Debug Notice Code", ActionType2.DEBUG_NOTICE_CODE,
                        R.raw.icon_gear, "Debug Notice",
                        { _ -> dispatchAction(ActionType2.DEBUG_NOTICE_CODE) }
                    )
                )
            }
            if (networkEnv.isTranslateDebugEnabled()) {
                menuItems.add(
                    MenuItemFactory.create(
                        "DebugTranslateClearCache", ActionType2.DEBUG_TRANSLATE_CLEAR_CACHE,
                        R.raw.icon_languages, "Debug Translate Clear",
                        { _ -> dispatchAction(ActionType2.DEBUG_TRANSLATE_CLEAR_CACHE) }
                    )
                )
            }
        }
        // Items are sorted by ascending priority; for example, priorities 3, 1, 2 become 1, 2, 3.
        // A single item is left as it is.
        if (menuItems.size > 1) {
            java.util.Collections.sort(
                menuItems
            ) { o1, o2 -> o1.priority - o2.priority }
        }
        controller.menuItems = menuItems
        val reactionClickHandler = ReactionClickHandler(this, params)
        val reactionPanelAnalytics = ReactionPanelAnalytics(this, params)
        // msgTypes 1812, 1815 and 1816 and center-dynamic messages are centered. Otherwise, a
        // message sent by the current user aligns from the end and any other message from the
        // start.
        val reactionBubbleAnchorPosition = if (params.message.msgType == 1812 || params.message.msgType == 1816 ||
            params.message.msgType == 1815 || MessageUtils.isMessageCenterDynamic(params.message)
        ) {
            AlignmentMode.MIDDLE
        } else if (MessageUtils.isSelfSent(params.message)) {
            AlignmentMode.FROM_END
        } else {
            AlignmentMode.FROM_START
        }
        // Both reaction lists are collected for this message using the panel's sourcePage.
        val messageReactions = ReactionListParser.collectMessageReactions(params.message, sourcePage)
        val panelSections = ReactionListParser.collectReactions(params.message, sourcePage)
        // The containing item view is the anchor while params.view is the pressed view, and the
        // reaction config carries the flags and click handler computed above.
        controller.show(
            LongPressConfig(
                anchor,
                params.view,
                reactionPanelRef?.findView(),
                reactionBubbleAnchorPosition,
                LongPressConfig.ReactionConfig(
                    messageReactions,
                    panelSections,
                    allowWithoutAnchor,
                    showSocialAvatarReaction,
                    reactionClickHandler
                ),
                LongPressConfig.LegacyConfig(0),
                movingPanelConfig,
                reactionPanelAnalytics
            ), 0
        )
    }
}
