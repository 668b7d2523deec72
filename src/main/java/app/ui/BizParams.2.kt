/*
 * Wraps a capsule message as a public-screen item and hands most decisions (whether it may show,
 * style config, priority, duration, style type, auto-suggest) to the handlers that
 * IPublicScreenService returns for the message's capsuleType, falling back to settings or
 * constructor defaults. Several of these answers are stored in the cached fields after the first
 * lookup, so later calls do not ask the handlers again. Binding prefetches the icon and asks
 * CapsuleDisplayManager to show the capsule, and dispose dismisses it unless the dispose-timing
 * setting is on. onAttach and onFoldChanged toggle isFocused, which together with attachReported
 * decides whether handlers get their one-time notice and whether a show event is sent.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCoHostLivingNoticeCapsuleNewInteractionSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleDisposeTimingOptimizeSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleEventTrackingOptimizeSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleFixDuplicateShowSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleMsgMaxDisplayNameLenSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleConfigSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleViewerEnabledSetting
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.common.Text
import com.ss.android.ugc.tiktok.lite.R

/**
 * A defaultPriority or defaultDuration of -1 is what callers get when no handler supplies a value
 * other than -1, and a null defaultIconRes falls back to R.drawable.etu.
 */
class BizParams(
    message: CapsuleMessage,
    val defaultIconRes: Int? = null,
    val defaultPriority: Int = -1,
    val defaultDuration: Int = -1,
    val onDismiss: (() -> Unit)? = null
) : PublicAreaMessageItem<CapsuleMessage>(message), CapsuleData {

    var countdownTimer: CapsuleCountdownTimer? = null
    var eventHandler: CapsuleConfig? = null

    var shown: Boolean = false

    /**
     * Set in onAttach and cleared in onFoldChanged; onAttach reads the old value to tell a first
     * focus from a repeated attach without a fold in between.
     */
    var isFocused: Boolean = false

    /**
     * Makes onFirstAttach and the frequency record happen at most once per item, however often
     * onAttach runs.
     */
    var attachReported: Boolean = false

    var state: Int = 0

    // Cached values to avoid repeated service queries
    var cachedFlag: Boolean? = null
    var cachedStyleConfig: LiveCapsuleStyleItemConfig? = null
    var cachedViewerEnabled: Boolean? = null
    var cachedAutoSuggest: Boolean? = null
    var cachedStyleType: Int? = null

    override fun canShow(): Boolean {
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // Blocked as soon as any handler refuses to show the capsule
        val blocked = handlers?.any { it != null && !it.canShow() } ?: false
        // A null handler list and null entries never block, so with handlers [null, A] where
        // A.canShow() is true the capsule may show.
        return !blocked
    }

    override fun getIconRes(): Int = defaultIconRes ?: R.drawable.etu

    override fun createBinder(): CapsuleMessageBinder = CapsuleMessageBinder(this)

    override fun getStyleConfig(): LiveCapsuleStyleItemConfig? {
        // Once a non-null config is stored, the handlers and the global setting are not consulted
        // again for this item.
        cachedStyleConfig?.let { return it }
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // The first non-null handler in list order that supports this item's style wins; later
        // matches are ignored.
        val capsuleHandler = handlers?.find { it != null && it.supportsStyle(this) }

        val config = if (capsuleHandler == null) {
            LiveCapsuleStyleConfigSetting.value.capsuleStyleItemConfig
        } else {
            // A matching handler that returns a null config still falls back to the global style
            // setting.
            capsuleHandler.getStyleConfig()
                ?: LiveCapsuleStyleConfigSetting.value.capsuleStyleItemConfig
        }

        // Cache the result to avoid repeated service queries
        cachedStyleConfig = config
        return config
    }

    override fun getPriority(): Int {
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // A handler returning -1 has no opinion and is skipped; with handlers returning -1, 5 and
        // 7 the result is 5.
        val capsuleHandler = handlers?.find { it != null && it.getPriority(message) != -1 }

        return if (capsuleHandler == null) {
            defaultPriority
        } else {
            capsuleHandler.getPriority(message)
        }
    }

    override fun getDuration(): Int {
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // Same rule as priority: the first handler whose duration is not -1 decides, otherwise
        // defaultDuration.
        val capsuleHandler = handlers?.find { it != null && it.getDuration(message) != -1 }

        return if (capsuleHandler == null) {
            defaultDuration
        } else {
            capsuleHandler.getDuration(message)
        }
    }

    override fun getIcon(): ImageModel? = message.icon

    override fun buildContent(): CharSequence? {
        // Only the cohost suggestion guide scene with a desc gets the local text; any other case
        // goes to the parent's content.
        return if (message.scene == "cohost_user_suggestion_guide" && message.desc != null) {
            val desc = message.desc
            val textKey = desc?.key
            // Prefer backend-provided value if present; fallback to 2 only when missing
            val rivalVoteCount = message.bizParams?.cohost?.rivalVoteCount?.toIntOrNull() ?: 2
            // The three known keys use local strings, and only the viewer-count key picks a plural
            // form by rivalVoteCount, e.g. a non-numeric backend value gives 2; unknown keys use
            // desc's defaultPattern, or an empty string when that is null.
            val text = when (textKey) {
                "ttlive_suggestCohost_anonymous_noticeInComment" -> {
                    DisplayUtils.getStringResource(R.string.xm7)
                }
                "ttlive_suggestCohost_newSuggestion_noticeInComment" -> {
                    DisplayUtils.getStringResource(R.string.xmc)
                }
                "ttlive_suggestCohost_viewerCount_noticeInComment" -> {
                    DisplayUtils.getQuantityString(R.plurals.xq, rivalVoteCount)
                }
                else -> desc?.defaultPattern ?: ""
            }
            // The chosen pattern is formatted together with desc, so desc still supplies the
            // formatting input even when the pattern text is local.
            TextFormatter.format(text, desc, null)

        } else {
            super.buildContent()
        }
    }

    override fun getActionText(): CharSequence? = TextMessageBuilder.buildText(message.buttonText, this)

    override fun getUser(): User? = null

    override fun getDisplayText(): Text? = message.desc

    override fun getPublicAreaMessage(): PublicAreaMessageCommon? = message.publicAreaMessageCommon

    override fun getTimer(): CapsuleTimerSource? {
        // A missing context counts as a viewer, not the anchor.
        val isAnchor = getContext()?.isAnchor == true
        // The timer is created lazily and only when the capsule style applies, so this returns
        // null for items that never qualify.
        if (shouldShowForViewer(isAnchor) && countdownTimer == null) {
            countdownTimer = CapsuleCountdownTimer(this)
        }
        return countdownTimer
    }

    /**
     * Returns true if the capsule style should be used for the current context.
     */
    override fun isViewerStyleEnabled(): Boolean {
        val isAnchor = getContext()?.isAnchor == true
        return shouldShowForViewer(isAnchor)
    }

    override fun onBindOperation(lifecycleContext: MessageContext) {
        super.onBindOperation(lifecycleContext)
        // Prefetch the capsule icon so it is ready before showing.
        getIcon()?.let { icon ->
            ImageLoader.prefetch(icon)
        }
        // Runs after the prefetch has been started, so the icon request is already under way when
        // the capsule is shown.
        CapsuleDisplayManager.showCapsule(lifecycleContext.dataChannel, message, null)
    }

    override fun dispose() {
        super.dispose()
        // With the dispose-timing setting on, dispose leaves the capsule displayed, so it must be
        // dismissed elsewhere.
        if (!LiveCapsuleDisposeTimingOptimizeSetting.value) {
            CapsuleDisplayManager.dismissCapsule(getContext().dataChannel, message, RouteMode.AUTO_TERMINATE)
        }
    }

    override fun isSwipeable(): Boolean {
        return false
    }

    override fun getStyleType(): Int {
        cachedStyleType?.let { return it }

        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        var style = 0
        // Style is 1 if any handler reports 1, otherwise 0; other values are ignored, so handlers
        // reporting 2 and 0 give 0.
        if (handlers != null) { for (h in handlers) { if (h != null && h.getStyleType() == 1) { style = 1; break } } }

        // Cache the result to avoid repeated service queries
        cachedStyleType = style
        return style
    }

    override fun onReset() {
        val capsuleTypeHandlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // Only the handlers are reset; the cached fields on this item keep their values.
        capsuleTypeHandlers?.forEach { it?.reset() }
    }

    fun updateContent(countdown: Int): CharSequence {
        // Int.MAX_VALUE means no new countdown: the content cache and timer are left untouched and
        // the current content is returned; any other value clears the cache and stores the value
        // on the timer before content is read.
        if (countdown != Int.MAX_VALUE) {
            setContentCache(null)
            countdownTimer?.countdownValue = countdown
        }

        return content ?: ""
    }

    /**
     * Determines if the capsule style applies. Outside the anchor's own room it also needs
     * the viewer setting; handlers of the capsule type decide, otherwise the global style setting.
     * The result is cached.
     */
    fun shouldShowForViewer(isAnchor: Boolean): Boolean {
        // The cached value is returned whatever isAnchor is passed, so the role given on the first
        // call fixes the answer for this item.
        cachedViewerEnabled?.let { return it }
        if (!isAnchor && !LiveCapsuleStyleViewerEnabledSetting.value) {
            cachedViewerEnabled = false
            return false
        }
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // The global style setting is used only when the handler list is null; an empty list gives
        // false.
        val enabled = if (handlers != null) {
            handlers.any { it != null && it.supportsStyle(this) }
        } else {
            LiveCapsuleStyleSetting.value > 0
        }
        cachedViewerEnabled = enabled
        return enabled
    }

    override fun onAttach() {
        super.onAttach()
        // True when the item has not been focused since it was created or since the last fold
        // change.
        val isFirstFocus = !isFocused
        isFocused = true
        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // Only once per item: notify the handlers and record the show for frequency control
        if (!attachReported) {
            attachReported = true
            handlers?.forEach { it?.onFirstAttach(this) }
            // The frequency record is only written for messages that ask for it, tagged "in_room"
            // for the anchor and "watch" otherwise.
            if (message.reportAction) {
                LiveNotifyMessageFrequencyManager.addRecord(
                    4,
                    false,
                    false,
                    (if (getContext().isAnchor) "in_room" else "watch"),
                    message.scene,
                    getContext().roomId,
                )
            }
        }
        // Collects show parameters from every handler on every attach, then adds type-specific
        // keys before the event is built.
        val map = mutableMapOf<String, String>()
        handlers?.forEach { handlerItem ->
            handlerItem?.onAttach(this)
            handlerItem?.fillShowParams(this, map)
        }
        if (message.capsuleType == 3) {
            // A missing desc or key is written as the string "null", not left out.
            map["starling_key"] = message.desc?.key.toString()
        }
        // Track auto-suggest impressions (capsule_type 61)
        if (message.capsuleType == 61) {
            map["type"] = "autosuggest_onboarding"
        }
        CapsuleMessageTracker.record(message)
        val lifecycle = getContext().dataChannel
        // Activation gets the entry currently displayed for this message in this channel, which is
        // null if the capsule is not in displayedCapsules.
        val activateResult = MsgNotifyLifecycleManager.activate(lifecycle, MsgNotifyScene.CAPSULE, CapsuleDisplayManager.displayedCapsules[lifecycle]?.get(message), null)
        // Each setting adds a gate: tracking-optimize requires activate to succeed, and
        // duplicate-fix requires a first focus, so with both on a repeated attach without a fold
        // sends no event.
        if ((!LiveCapsuleEventTrackingOptimizeSetting.value || activateResult) &&
            (!LiveCapsuleFixDuplicateShowSetting.value || isFirstFocus)) {
            val createEvent = LiveEventFactory.createEvent("livesdk_live_capsule_show")
            createEvent.setDataChannelLogs(getContext().dataChannel)
            createEvent.putValue(userRole, "admin_type")
            createEvent.putValue(message.messageId, "msg_id")
            createEvent.putValue(message.scene, "msg_name")
            createEvent.putValue(message.capsuleType, "msg_type")
            createEvent.putAllParams(map)
            createEvent.send()
        }
    }

    override fun onFoldChanged(isFolded: Boolean) {
        super.onFoldChanged(isFolded)
        // Clearing focus makes the next onAttach count as a first focus again, and the pending
        // state for this capsule is reset.
        isFocused = false
        val lifecycle = getContext().dataChannel
        MsgNotifyLifecycleManager.resetPending(lifecycle, MsgNotifyScene.CAPSULE, CapsuleDisplayManager.displayedCapsules[lifecycle]?.get(message))
    }

    override fun getMaxDisplayNameLen(): Int {
        return MAX_DISPLAY_NAME_LEN
    }

    override fun createHolder(): CapsuleMessageHolder {
        return CapsuleMessageHolder(this)
    }

    override fun supportsDisplayText(): Boolean {
        return message.desc != null
    }

    override fun isFriendGuideEnabled(): Boolean {
        // Needs both the cohost interaction setting and one of the two friend-guide scenes.
        return MultiCoHostLivingNoticeCapsuleNewInteractionSetting.isEnable() &&
            (message.scene == "friend-guide" || message.scene == "friend-guide-no-frequency-control")
    }

    override fun isAutoSuggestEnabled(): Boolean {
        cachedAutoSuggest?.let { return it }

        val handlers = ServiceLocator.getService(IPublicScreenService::class.java).getCapsuleHandlers(message.capsuleType)
        // A null handler list means auto-suggest is off, and the result is cached like the style
        // answers.
        val enabled = handlers?.any { it != null && it.isAutoSuggestEnabled() } ?: false

        cachedAutoSuggest = enabled
        return enabled
    }

    companion object {
        @JvmField
        val MAX_DISPLAY_NAME_LEN = LiveCapsuleMsgMaxDisplayNameLenSetting.maxDisplayNameLen

    }
}
