/*
 * Builds and shows the long-press and quick-action menus for chat messages, and runs the save,
 * publish and copy work those menus trigger. Each add method checks feature flags, the message's
 * mixFeed data and abilities looked up from AbilityRegistry for the given SearchTreeEntry. If the
 * checks pass, it appends one ActionConfig made by buildAction to the caller's mutable list.
 * handleAiMessageClick and showQuickMenu take such a list, open a MessageMenuPopup at the touch
 * point and report the press through TikbotMobReporter. State shared across calls lives in this
 * singleton's mutable fields: lastClickTime throttles long presses, quickMenuShowing blocks a
 * second quick menu, and longPressEnabled gates the long-press path.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.autoplay.TakoListAutoPlayAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MessageActionHelper {

    // Time of the last long-press menu, used to ignore presses closer than 1.5 s.
    @JvmField
    var lastClickTime = 0L

    // Set once the quick menu above the input box has been shown.
    @JvmField
    var quickMenuShowing = false

    /**
     * Cert handed to ClipboardHelper in copyText together with the copied text.
     */
    @JvmField
    val cert: Cert = findCert("bpea-219", 1476399118)

    /**
     * When false, handleAiMessageClick returns right after its throttle check, so no menu,
     * keyboard change or report happens.
     */
    @JvmField
    var longPressEnabled = true

    // Card types that never offer the post action.
    @JvmField
    val unsupportedPostCardTypes: List<Int> = listOf(1013, 301, 1010, 302, 52)

    /**
     * Action types that toMenuItems flags with true; every other type gets false.
     */
    @JvmField
    val feedbackTypes: List<ActionType> = listOf(ActionType.LIKE, ActionType.DISLIKE)

    /**
     * Creates a fresh ActionConfig and runs the setup lambda with it as receiver, so each setupX
     * call in the add methods fills a new config. Nothing is shared between the configs.
     */
    fun buildAction(block: ActionConfig.() -> Unit): ActionConfig {
        val config = ActionConfig()
        config.block()
        return config
    }

    /**
     * Keeps the input order, giving one menu item per config; the boolean is true only for LIKE
     * and DISLIKE configs.
     */
    fun toMenuItems(actions: List<ActionConfig>): List<ActionMenuItem> {
        val items = ArrayList<ActionMenuItem>()
        for (config in actions) {
            items.add(ActionMenuItem(feedbackTypes.contains(config.type), config))
        }
        return items
    }

    /**
     * Only senderType 1 maps to "user"; every other value, including unknown ones, is reported as
     * "bot".
     */
    fun getSenderRole(message: Message): String {
        if (message.sender.senderType == 1) {
            return "user"
        }
        return "bot"
    }

    /**
     * Fetches the debug service and, if one is provided, tells it a message menu was shown.
     */
    fun notifyDebugService(state: SearchTreeEntry, actions: List<ActionConfig>) {
        val service: ITakoDebugService? = TakoDebugServiceProvider.getDebugService()
        service?.onMessageMenuShow()
    }

    /**
     * The clipboard write is wrapped in runCatching, so an exception from it, or a dead activity,
     * does not stop the confirmation toast below from showing.
     */
    fun copyText(v: View, text: String?) {
        val ctx = v.context
        runCatching {
            if (ViewUtils.isActivityAlive(ctx)) {
                ClipboardHelper.copyToClipboard("copy_im_label", text, ctx, cert)
            }
        }
        val toastBuilder = ToastBuilder(v)
        toastBuilder.setMessage(R.string.gk0)
        toastBuilder.show()
    }

    /**
     * Adds a recall action only when the recall flag is on, the current user sent the message and
     * its messageType is 2 or 6. Any other type is left out silently.
     */
    fun addRecallAction(
        actions: MutableList<ActionConfig>,
        message: Message,
        state: SearchTreeEntry
    ) {
        if (!InteractOptFlag.isRecallEnabled()) return
        if (!message.sender.isSelf) return
        if (message.messageType == 2 || message.messageType == 6) {
            actions.add(buildAction { setupRecall(state, message, "long_press") })
        }
    }

    // Whether a message may offer the post action.
    fun canPost(message: Message, state: SearchTreeEntry, isAiBotPage: Boolean): Boolean {
        // Hint-only feeds are rejected before anything else. On an AI bot page with its post flag
        // on, the method returns true without checking card types or settings.
        if (PicItemUtils.isHintOnly(message.mixFeed)) return false
        if (isAiBotPage && AiBotPostFlag.isEnabled()) return true

        // A card ability whose max lines is 1 adds a template check on the card's type name.
        // Without such an ability, that check is skipped.
        val cardAbility = AbilityRegistry.getAbility(state, TakoCardAbility::class.java, null)
        if (cardAbility != null && cardAbility.getMaxLines() == 1) {
            if (!TemplateAbilityChecker.isPostAllowed(
                    NimbleCardRegistry.cardTypeName(message.mixFeed?.cardType)
                )
            ) return false
        }
        if (unsupportedPostCardTypes.contains(message.mixFeed?.cardType)) return false
        if (message.mixFeed?.nimbleConfig?.nimbleKey == "multi_modal_push") return false

        // Final gate: the post setting must be on. Also, the user bot id derived from botId must
        // be 0 or less, or botId must be exactly 1. For example, botId 1 passes even if its
        // derived id is positive.
        return BotPostSettings.postEnabled.value &&
            (BotIdUtils.getUserBotId(message.botId) <= 0L || message.botId == 1L)
    }

    /**
     * The checks run in order and each one can drop the action: the experiment flag, a visible
     * input box, the common-info flag on the row, a hint-only reply feed, and finally a null
     * result from extractMessage.
     */
    fun addRegenerateAction(
        actions: MutableList<ActionConfig>,
        service: View,
        rowMessage: ServerMessage,
        state: SearchTreeEntry
    ) {
        if (!TakoRegenExperiment.isRegenEnabled()) return

        val ability = AbilityRegistry.getAbility(state, TakoChatUIAbility::class.java, null)
        if (ability?.isInputVisible() == true) return
        if (!rowMessage.commonInfo.enabled) return
        if (PicItemUtils.isHintOnly(rowMessage.replyMessage.mixFeed)) return
        val message = extractMessage(rowMessage) ?: return

        actions.add(buildAction { setupRegenerate(state, message) })
    }

    /**
     * Returns an empty map when no context ability or signal state is found, because the
     * return@apply leaves the map as it is.
     */
    fun buildAnalyticsParams(
        uri: String?, message: Message, state: SearchTreeEntry, source: String?
    ): MutableMap<String, String?> {
        return mutableMapOf<String, String?>().apply {
            val ctx = AbilityRegistry.getAbility(
                state, ITakoContextAbility::class.java, null
            )?.getSignalState()?.value ?: return@apply

            put("enter_from", ctx.enterFrom)
            put("enter_method", ctx.enterMethod)
            put("process_id", ctx.processId)
            // sub_process_id is only added when botId is not 1. For example, botId 1 yields a map
            // without that key, while botId 5 includes it.
            if (ctx.botId != 1L) {
                put("sub_process_id", ctx.subProcessId)
            }
            put("bot_id", ctx.botId.toString())
            put("message_id", message.uuid)
            // situation is fixed to "ai_drawing" for every map built here, and the same map feeds
            // both publish show and publish click reports.
            put("situation", "ai_drawing")
            put("source", source)
            put("image_uri", uri)
        }
    }

    /**
     * Adds the context action without any conditions; the source is always "long_press".
     */
    fun addContextAction(
        actions: MutableList<ActionConfig>,
        context: Context,
        message: Message,
        items: List<*>?,
        state: SearchTreeEntry
    ) {
        actions.add(buildAction { setupContextAction(state, context, message, items, "long_press") })
    }

    fun addDislikeAction(
        service: View,
        state: SearchTreeEntry,
        message: Message,
        source: String?,
        actions: MutableList<ActionConfig>
    ): List<ActionConfig> {
        // When TakoInteractionHelper reports true for this message, the list is returned unchanged
        // and no dislike entry is added.
        if (TakoInteractionHelper.isMessageVisible(state, message)) return actions

        // Looks for the first valid interaction config of type 2. A status of 1 marks the dislike
        // as already clicked, while a missing config gives clicked = false and a null config to
        // setupDislike.
        val config: TakoInteractionConfig? = message.mixFeed?.interactionStatus
            ?.let { TakoInteractionHelper.getValidConfigs(it) }
            ?.firstOrNull { it.type == 2 }
        val clicked = config?.status == 1

        actions.add(buildAction { setupDislike(clicked, config, service, state, source, message) })
        return actions
    }

    fun addLikeAction(
        service: View,
        state: SearchTreeEntry,
        message: Message,
        source: String?,
        actions: MutableList<ActionConfig>
    ): List<ActionConfig> {
        // Same gate as addDislikeAction: a true result from the helper skips the like entry.
        if (TakoInteractionHelper.isMessageVisible(state, message)) return actions

        // Uses interaction config type 1. liked is true only when that config exists and has
        // status 1.
        val config: TakoInteractionConfig? = message.mixFeed?.interactionStatus
            ?.let { TakoInteractionHelper.getValidConfigs(it) }
            ?.firstOrNull { it.type == 1 }
        val liked = config?.status == 1

        actions.add(buildAction { setupLike(liked, config, service, state, source, message) })
        return actions
    }

    /**
     * Skips hint-only feeds, card type 1013 and messages with null or empty text before anything
     * else.
     */
    fun addTextSelectAction(
        actions: MutableList<ActionConfig>,
        cardState: SelectableView?,
        message: Message,
        state: SearchTreeEntry,
        longPress: Boolean,
    ) {
        if (PicItemUtils.isHintOnly(message.mixFeed)) return
        if (message.mixFeed?.cardType == 1013) return
        if (message.mixFeed?.text.isNullOrEmpty()) return

        // For single-line card abilities, the card's type name must also pass the nimble-card
        // template check.
        val cardAbility = AbilityRegistry.getAbility(state, TakoCardAbility::class.java, null)
        if (cardAbility != null && cardAbility.getMaxLines() == 1) {
            if (!TemplateAbilityChecker.isNimbleCardAllowed(
                    NimbleCardRegistry.cardTypeName(message.mixFeed?.cardType)
                )
            ) return
        }

        // The action also needs the text-select experiment on and a non-null selectable view.
        // Otherwise the method ends without adding anything.
        if (TextSelectExperiment.isEnabled() && cardState != null) {
            actions.add(buildAction { setupTextSelect(cardState, message, state, longPress) })
        }
    }

    fun addPostAction(
        service: View,
        state: SearchTreeEntry,
        message: Message,
        source: String?,
        actions: MutableList<ActionConfig>
    ) {
        // isAiBotPage is false when the ability is missing, so canPost then skips its AI-bot
        // shortcut.
        val aiBotAbility = AbilityRegistry.getAbility(state, ITakoAIBotUIAbility::class.java, null)
        val isAiBotPage = aiBotAbility != null && aiBotAbility.isAiBotPage()
        if (canPost(message, state, isAiBotPage)) {
            actions.add(buildAction { setupPost(service, state, message, source, isAiBotPage) })
            // The show event fires only for AI bot pages reached from "exposed_button". Long-press
            // menus add the action without reporting it.
            if (isAiBotPage && source == "exposed_button") {
                val commonParams = AbilityRegistry.getAbility(
                    state, ITakoContextAbility::class.java, null
                )?.getCommonParams()
                val tracker = MobTrackerProvider.get()
                // Missing common params become null values. The inspiration entries from
                // InspirationParams are merged in with +, so a key it returns replaces one of the
                // same name.
                tracker.onEvent(
                    "tikbot_post_button_show",
                    mapOf(
                        "enter_from" to commonParams?.get("enter_from"),
                        "enter_method" to commonParams?.get("enter_method"),
                        "process_id" to commonParams?.get("process_id"),
                        "sub_process_id" to commonParams?.get("sub_process_id"),
                        "bot_id" to commonParams?.get("bot_id"),
                        "message_id" to message.uuid
                    ) + InspirationParams.build(commonParams?.get("inspiration_session_id"))
                )
            }
        }
    }

    /**
     * With the image-posting optimisation on, the exposed button gets no save-video action; the
     * long-press source still does.
     */
    fun saveVideoAction(
        actions: MutableList<ActionConfig>,
        cardInfo: List<BaseVideo>?,
        rowMessage: Message,
        state: SearchTreeEntry,
        service: View,
        source: String?
    ) {
        if (ImagePostingOptimize.isEnabled() && source == "exposed_button") {
            return
        }
        if (cardInfo.isNullOrEmpty()) return

        // Only the first video's expiry time is checked. An expired first item drops the action
        // even if later items are still valid.
        val content = cardInfo.getOrNull(0)
        if (ExpireChecker.isExpired(content?.expireTime)) return

        // Interaction config type 3 decides the enabled state passed to setupSaveVideo. A missing
        // config means enabled = false.
        val config: TakoInteractionConfig? = rowMessage.mixFeed?.interactionStatus
            ?.let { TakoInteractionHelper.getValidConfigs(it) }
            ?.firstOrNull { it.type == 3 }
        val enabled = config?.status == 1

        actions.add(buildAction {
            setupSaveVideo(enabled, service, config, state, source, rowMessage, cardInfo)
        })
    }

    // Shows a menu holding only the quick action while the input box is visible.
    fun showQuickMenu(
        host: HostActivity?,
        service: View,
        state: SearchTreeEntry,
        message: Message?,
        offsetX: Float,
        offsetY: Float
    ): Boolean {
        // All four conditions must hold: a chat ability exists, the input box is visible, the
        // quick-menu setting is on, and no quick menu is already open. Otherwise the method
        // returns false and the caller can take another path.
        val chatAbility = AbilityRegistry.getAbility(state, TakoChatUIAbility::class.java, null)
        if (chatAbility != null && chatAbility.isInputVisible() &&
            QuickMenuSettings.enabled.value && !quickMenuShowing
        ) {
            val botState = chatAbility.getBotState() ?: return false
            if (host == null) return false
            if (message == null) return false

            // The flag is set before the popup is built and cleared only by onDismiss. Further
            // calls return false until the user closes this menu.
            quickMenuShowing = true
            val actions = ArrayList<ActionConfig>()
            // fromInput is true here, and source keeps addQuickAction's default "long_press".
            addQuickAction(actions, service, message, state, true)
            MessageMenuPopup(
                context = host,
                takoMessage = message,
                colorState = botState,
                isRobot = true,
                views = actions,
                onDismiss = { quickMenuShowing = false }
            ).showAtTouch(
                offsetX, offsetY, service
            )

            // Request params fall back to an empty map when no context ability exists. The screen
            // type defaults to "full_screen".
            val requestParams = AbilityRegistry.getAbility(
                state, ITakoContextAbility::class.java, null
            )?.getRequestParams() ?: emptyMap()
            TikbotMobReporter.reportMessageLongPress(
                params = requestParams,
                messageId = message.uuid,
                subSessionId = message.subSessionId,
                actionId = message.actionId,
                botId = message.botId,
                genType = MessageHelper.getGenerationType(message),
                subLabel = TakoSkillLabelUtil.subBarLabel(message.ext.activeAiImageSubBar),
                senderType = getSenderRole(message),
                scene = "chat",
                pageType = AbilityRegistry.getAbility(
                    state, ITakoScreenTypeAbility::class.java, null
                )?.getScreenType() ?: "full_screen",
                longPressSource = "long_press",
                shareInfo = CommonParamsProvider.buildShareInfo(state)
            )
            // true tells the caller the quick menu was shown and reported.
            return true
        }
        return false
    }

    suspend fun saveVideoToGallery(
        video: BaseVideo, message: Message, source: String?, service: View, ctx: TakoSessionState?
    ): Boolean {
        // A null or empty video URL returns false before any gallery or toast work.
        val url = video.videoUrl ?: return false
        if (url.isEmpty()) return false
        val fileHash = video.fileHash
        // Uses the file hash as the file name only when FileHashUtils accepts it. Otherwise it
        // uses the URL's hashCode as a decimal string; for example, a URL of "a" gives the name
        // "97".
        val fileName =
            if (fileHash != null && FileHashUtils.isValid(fileHash)) (video.fileHash
                ?: url.hashCode().toString()) else url.hashCode().toString()

        val params = mutableMapOf<String, String?>()
        // Analytics params are filled only when a session state is given. With a null ctx, an
        // empty map goes to the gallery save.
        ctx?.let { s ->
            params["enter_from"] = s.enterFrom
            params["enter_method"] = s.enterMethod
            params["process_id"] = s.processId
            params["message_id"] = message.uuid
            params["url"] = url
            params["media_type"] = "video"
            params["source"] = source
        }

        val success = GallerySaveHelper.saveFileToGallery(
            OfflineChecker.application.applicationContext, fileName, url, params
        )
        // Success picks its own title. On failure, the title depends on whether the image-posting
        // optimisation flag is on.
        val titleRes = when {
            success -> R.string.tn_
            ImagePostingOptimize.isEnabled() -> R.string.aks
            else -> R.string.tna
        }
        val iconRes =
            if (success) R.raw.icon_tick_circle_fill else R.raw.icon_exclamation_mark_circle_fill

        val topHolder = ActivityStack.topHolder()
        val fragment: Fragment? = topHolder?.getFragment()

        // An attached view shows the toast on itself. A detached one falls back to the top
        // activity's fragment, and if there is none, no toast is shown but the result is still
        // returned.
        if (service.isAttachedToWindow) {
            BotToast.showViewResToast(
                service, titleRes, iconRes, R.attr.a0r
            )
        } else {
            if (fragment != null) {
                BotToast.showFragmentToast(
                    fragment,
                    titleRes,
                    iconRes,
                    R.attr.a0r
                )
            }
        }
        return success
    }

    /**
     * Defaults serve the long-press menu: fromInput false and source "long_press". showQuickMenu
     * overrides fromInput to true.
     */
    fun addQuickAction(
        actions: MutableList<ActionConfig>,
        service: View,
        message: Message,
        state: SearchTreeEntry,
        fromInput: Boolean = false,
        source: String? = "long_press"
    ) {
        actions.add(buildAction { setupQuickAction(service, state, message, source, fromInput) })
    }

    fun addTextAction(
        actions: MutableList<ActionConfig>,
        service: View,
        text: String = "",
        rowMessage: Message,
        state: SearchTreeEntry,
        onAction: ((Message, View, String, SearchTreeEntry, String?) -> Unit)? = null,
        source: String? = "long_press"
    ) {
        // Uses the same text gates as addTextSelectAction: hint-only feeds, card type 1013 and
        // empty text all skip the action.
        if (PicItemUtils.isHintOnly(rowMessage.mixFeed)) return
        if (rowMessage.mixFeed?.cardType == 1013) return
        if (rowMessage.mixFeed?.text.isNullOrEmpty()) return

        val cardAbility = AbilityRegistry.getAbility(
            state, com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility::class.java, null
        )
        // A null card ability makes the safe-call comparison false, so the template check only
        // applies to abilities reporting exactly one max line.
        if (cardAbility?.getMaxLines() == 1 && !TemplateAbilityChecker.isNimbleCardAllowed(
                NimbleCardRegistry.cardTypeName(
                    rowMessage.mixFeed?.cardType
                )
            )
        ) return

        actions.add(buildAction { setupText(rowMessage, state, onAction, service, text, source) })
    }

    /**
     * Needs a non-empty image URL. It adds the save-image action built by setupSaveImage, passing
     * the URL along with the host activity.
     */
    fun addCopyTextAction(
        actions: MutableList<ActionConfig>,
        piUrl: String?,
        message: Message,
        state: SearchTreeEntry,
        host: HostActivity,
        service: View,
        source: String?,
        showReport: Boolean
    ) {
        if (piUrl.isNullOrEmpty()) return

        actions.add(buildAction { setupSaveImage(state, message, piUrl, host, service, source, showReport) })
    }

    fun addGenerateImageAction(
        actions: MutableList<ActionConfig>,
        cardInfo: List<BaseVideo>?,
        rowMessage: Message,
        state: SearchTreeEntry,
        service: View,
        scope: LifecycleCoroutineScope,
        source: String?,
        showReport: Boolean
    ) {
        // As in saveVideoAction, the exposed button gets nothing when the image-posting
        // optimisation is on, and an empty or null list adds nothing.
        if (ImagePostingOptimize.isEnabled() && source == "exposed_button") {
            return
        }
        if (cardInfo.isNullOrEmpty()) {
            return
        }

        val content = cardInfo.getOrNull(0)
        // Only a non-expired first item leads to the action; an expired one ends the method
        // without adding or reporting.
        if (!ExpireChecker.isExpired(content?.expireTime)) {
            // Params stay empty when the context signal state is missing. The same map is captured
            // by the action and sent with the show report below.
            val params = mutableMapOf<String, String?>()
            AbilityRegistry.getAbility(
                state, ITakoContextAbility::class.java, null
            )?.getSignalState()?.value?.let { ctx ->
                params["enter_from"] = ctx.enterFrom
                params["enter_method"] = ctx.enterMethod
                params["process_id"] = ctx.processId
                params["sub_process_id"] = ctx.subProcessId
                params["bot_id"] = ctx.botId.toString()
                params["message_id"] = rowMessage.uuid
                params["source"] = source
                params["situation"] = "video_generation"
            }
            // Interaction config type 4 supplies the enabled state for the video-generation
            // action.
            val config: TakoInteractionConfig? = rowMessage.mixFeed?.interactionStatus
                ?.let { TakoInteractionHelper.getValidConfigs(it) }
                ?.firstOrNull { it.type == 4 }
            val enabled = config?.status == 1
            actions.add(buildAction {
                setupGenerateVideo(enabled, config, state, source, rowMessage, scope, params, cardInfo, service)
            })
            if (showReport) {
                TikbotMobReporter.reportPublishButtonShow(params)
            }
        }
    }

    fun launchSaveImage(
        service: View,
        state: SearchTreeEntry,
        message: Message,
        uri: String?,
        source: String?,
        actions: List<*>,
        cardInfo: List<*>?,
        showReport: Boolean
    ) {
        val params = buildAnalyticsParams(uri, message, state, source)

        // publish runs in a new scope on the main dispatcher and is not awaited. The click report
        // below is therefore sent right after the launch, before publishing finishes.
        CoroutineScope(Dispatchers.Main).launch {
            ImagePublishHelper.publish(state, service, actions, message, params, showReport, cardInfo)
        }
        TikbotMobReporter.reportPublishButtonClick(params)

        // Long-press launches also send a "publish" action report. Exposed-button launches only
        // send the click report above.
        if (source == "long_press") {
            val context = AbilityRegistry.getAbility(
                state, ITakoContextAbility::class.java, null
            )
            val botParams = context?.getCommonParams() ?: emptyMap()
            TikbotMobReporter.reportLongPressAction(
                params = botParams,
                messageId = message.uuid,
                subSessionId = message.subSessionId,
                actionId = message.actionId,
                botId = message.botId,
                actionType = "publish",
                genType = MessageHelper.getGenerationType(message),
                longPressSource = source,
                subLabel = TakoSkillLabelUtil.subBarLabel(message.ext.activeAiImageSubBar),
                pageType = AbilityRegistry.getAbility(
                    state, ITakoScreenTypeAbility::class.java, null
                )?.getScreenType() ?: "full_screen",
                shareInfo = CommonParamsProvider.buildShareInfo(state)
            )
        }
    }

    fun saveImage(
        c: HostActivity,
        service: View,
        uri: String?,
        message: Message,
        state: SearchTreeEntry,
        source: String?,
        vertical: Boolean,
        onResult: (Boolean) -> Unit
    ) {
        // Params stay empty when no context signal state exists, but the save still goes ahead
        // with that empty map.
        val params = mutableMapOf<String, String?>()

        val contextAbility = AbilityRegistry.getAbility(state, ITakoContextAbility::class.java, null)
        contextAbility?.getSignalState()?.value?.let { ctx ->
            params["process_id"] = ctx.processId
            params["enter_from"] = ctx.enterFrom
            params["enter_method"] = ctx.enterMethod
            params["source"] = source
            params["url"] = uri
            params["message_id"] = message.uuid
            params["media_type"] = "image"
        }

        // The progress toast is skipped only for the exposed button while the image-posting
        // optimisation is on. Every other case shows it.
        val isExposedImageButton = (source == "exposed_button")

        if (isExposedImageButton) {
            if (!ImagePostingOptimize.isEnabled()) {
                BotToast.showViewResToast(
                    service,
                    R.string.tnb
                )
            }
        } else {
            BotToast.showViewResToast(
                service,
                R.string.tnb
            )
        }

        val chatUIAbility =
            AbilityRegistry.getAbility(state, ITakoChatPageAbility::class.java, null)
        // Prefers the chat page's container view as the host for the save UI and falls back to the
        // tapped view when none is available.
        val container = chatUIAbility?.getContainerView()
        // The result reaches the caller only through onResult, by way of C2paSaveCallback. This
        // method returns before the save finishes.
        GalleryDownloadHelper.saveMediaWithCallback(
            c, container ?: service,
            uri,
            params,
            C2paSaveCallback(c, vertical, onResult)
        )

        val botParams = AbilityRegistry.getAbility(
            state, ITakoContextAbility::class.java, null
        )?.getCommonParams() ?: emptyMap()
        // A "save" action report is sent for every call, whatever the source, right after the save
        // is started and before its result is known.
        TikbotMobReporter.reportLongPressAction(
            params = botParams,
            messageId = message.uuid,
            subSessionId = message.subSessionId,
            actionId = message.actionId,
            botId = message.botId,
            actionType = "save",
            genType = MessageHelper.getGenerationType(message),
            longPressSource = source,
            subLabel = TakoSkillLabelUtil.subBarLabel(message.ext.activeAiImageSubBar),
            pageType = AbilityRegistry.getAbility(
                state,
                ITakoScreenTypeAbility::class.java,
                null
            )?.getScreenType() ?: "full_screen",
            shareInfo = CommonParamsProvider.buildShareInfo(state)
        )
    }

    fun addSaveImageAction(
        actions: MutableList<ActionConfig>,
        cardInfo: List<String>?,
        rowMessage: Message,
        state: SearchTreeEntry,
        host: HostActivity,
        service: View,
        showReport: Boolean,
        multiImage: Boolean,
        text: List<String>?
    ) {
        // Does nothing when multi-image generation is enabled for cards. Otherwise the
        // ExperimentUtils flag picks between the two routes below.
        if (!MultiImageGenerationFlag.isEnabledForCards()) {
            if (!ExperimentUtils.isEnabled()) {
                // Fallback route: only the first card entry is used as the image URL. The source
                // is fixed to "exposed_button", and multiImage fills addCopyTextAction's
                // showReport parameter.
                addCopyTextAction(
                    actions,
                    cardInfo?.firstOrNull(),
                    rowMessage,
                    state,
                    host,
                    service,
                    "exposed_button",
                    multiImage
                )
                return
            }
            // The uri is null here, so the save-images action and any show report get a null
            // image_uri.
            addImageAction(
                actions,
                null,
                cardInfo,
                state,
                rowMessage,
                service,
                showReport,
                "exposed_button",
                multiImage,
                text
            )
        }
    }

    fun handleAiMessageClick(
        service: View,
        state: SearchTreeEntry,
        message: Message?,
        actions: List<ActionConfig>,
        offsetX: Float = 0f,
        offsetY: Float = 0f,
        refreshing: Boolean = false,
        longPress: Boolean = false
    ) {
        // A null message or a press within 1500 ms of lastClickTime returns at once. For example,
        // a press at 1000 ms after one at 0 ms is ignored, while one at 1600 ms goes on.
        if (message == null) return
        if (System.currentTimeMillis() - lastClickTime < 1500 || !longPressEnabled) return

        val cardAbility = AbilityRegistry.getAbility(
            state, TakoCardAbility::class.java, null
        )
        val cardState = cardAbility?.getCardState()
        // Any earlier text selection on the card is cleared before the input check, so it is
        // cleared even if the method then returns.
        cardState?.getTextSelector()?.clearSelection()

        val chatAbility = AbilityRegistry.getAbility(
            state, TakoChatUIAbility::class.java, null
        )
        // While the input box is visible, this path does nothing further. showQuickMenu covers
        // that state instead.
        if (chatAbility?.isInputVisible() == true) return

        val botContext = AbilityRegistry.getAbility(
            state, ITakoContextAbility::class.java, null
        )?.getCommonParams() ?: emptyMap()

        // Resets the input, hides the keyboard and closes any panel before a menu appears.
        val media = AbilityRegistry.getAbility(state, TakoInputViewUIAbility::class.java, null)
        media?.resetInput()
        KeyboardUtils.hideKeyboard(service)
        media?.dismissPanel()

        // The throttle time is stamped only after the input check passes. It is stamped even if
        // the popup branch later returns early because the actions list is empty or no bot state
        // exists.
        lastClickTime = System.currentTimeMillis()

        // Messages not sent by the current user, with text selection enabled and a card state, get
        // the selection menu instead of the action popup. In that case the actions list is
        // ignored.
        if (InteractOptFlag.isTextSelectEnabled() && cardState != null && !message.sender.isSelf) {
            cardState.getTextSelector()?.clearSelection()
            TextSelectHelper.setupSelectionStyle(cardState, message)
            TextSelectHelper.showSelectMenu(cardState, message, state, longPress)
        } else {
            // An empty actions list or a missing chat ability returns here, which also skips the
            // long-press report below.
            if (actions.isEmpty() || chatAbility == null) return
            val botState = chatAbility.getBotState() ?: return
            // Refreshing is turned off while the popup is open and turned back on by onDismiss.
            // Every show should therefore be paired with a dismiss.
            chatAbility.setRefreshing(false)
            AbilityRegistry.getAbility(
                state, TakoListAutoPlayAbility::class.java, null
            )?.resumeAll()
            MessageMenuPopup(
                context = service.context,
                takoMessage = message,
                colorState = botState,
                isRobot = true,
                views = actions,
                onDismiss = { chatAbility.setRefreshing(true) }
            ).showAtTouch(
                offsetX, offsetY, service
            )
        }

        // Callers pass refreshing = true to skip this report, even when a menu was shown.
        if (!refreshing) {
            TikbotMobReporter.reportMessageLongPress(
                params = botContext,
                messageId = message.uuid,
                subSessionId = message.subSessionId,
                actionId = message.actionId,
                botId = message.botId,
                genType = MessageHelper.getGenerationType(message),
                subLabel = TakoSkillLabelUtil.subBarLabel(message.ext.activeAiImageSubBar),
                senderType = getSenderRole(message),
                pageType = AbilityRegistry.getAbility(
                    state, ITakoScreenTypeAbility::class.java, null
                )?.getScreenType() ?: "full_screen",
                longPressSource = "long_press",
                shareInfo = CommonParamsProvider.buildShareInfo(state)
            )
        }
    }

    /**
     * Adds the save-images action only when the experiment is on and there is at least one card
     * entry. Otherwise the list is left unchanged and nothing is reported.
     */
    fun addImageAction(
        actions: MutableList<ActionConfig>,
        uri: String?,
        cardInfo: List<String>?,
        state: SearchTreeEntry,
        rowMessage: Message,
        service: View,
        showReport: Boolean,
        source: String?,
        multiImage: Boolean,
        text: List<String>?
    ) {
        if (ExperimentUtils.isEnabled() && !cardInfo.isNullOrEmpty()) {
            actions.add(buildAction {
                setupSaveImages(service, state, rowMessage, source, uri, cardInfo, text, multiImage)
            })
            // The show report uses buildAnalyticsParams, so it carries situation "ai_drawing" and
            // is empty when no context signal state exists.
            if (showReport) {
                TikbotMobReporter.reportPublishButtonShow(
                    buildAnalyticsParams(uri, rowMessage, state, source)
                )
            }
        }
    }
}
