/*
 * Decides whether an activity notice gets a light-interaction nudge button, binds that button to
 * one notice at a time, and sends the nudge when it is clicked. bindNudgeBtn runs a chain of
 * eligibility, setting, reminder and resource checks, then registerNudge moves this proxy's weak
 * listener in the shared registry to the new notice id and sets the icon style. currentNudgeInfo
 * and the cached nudgeView are shared state, so show() and clicks act only on the latest
 * successful bind. Event tracking in the companion reports only while the icon is in style 1.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.CommentToDmSetting
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService
import java.lang.ref.WeakReference

class NoticeNudgeBtnProxy : NoticePresenter2, LightInteractionStateListener {

    /**
     * One icon per proxy, created on the first provideNudgeView call and reused across every later
     * bind.
     */
    private var nudgeView: LightInteractionIconView? = null
    /**
     * A single reference object is kept so remove() in registerNudge finds the entry added
     * earlier, since WeakReference compares by identity; the weak reference also keeps the
     * registry from holding this proxy alive.
     */
    private val stateListenerRef = WeakReference<LightInteractionStateListener>(this)
    private val lightInteractTypes = setOf(
        ActivityActionType.LIKE,
        ActivityActionType.FAVOURITE,
        ActivityActionType.REPOST,
    )

    /**
     * Set only by registerNudge; show() and the click handler read it when they run, so they
     * follow the most recent bind.
     */
    private var currentNudgeInfo: NoticeNudgeInfoWrapper? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Shared with nudgeLightInteractionTask, which records reminders here that bindNudgeBtn later
     * checks with shouldRemind.
     */
    internal val nudgeStore by lazy { IMNudgeAndStreakService.nudgeStateStore }

    override fun isLightInteractEnabled(): Boolean = LightInteractSettingsKey.value == 1

    override fun provideNudgeView(inputContext: Context): LightInteractionIconView? {
        // Only the first call uses inputContext; later calls return the cached view, even if
        // another context is passed.
        return (nudgeView ?: LightInteractionIconView(inputContext).also { nudgeView = it })
    }

    /**
     * The debug flag skips every check; otherwise the sender must be eligible and a mutual follow,
     * and nudges must not be disabled, and the first failed check returns false.
     */
    override fun shouldShowNudge(nudgeInfoWrapper: NoticeNudgeInfoWrapper): Boolean {

        if (nudgeInfoWrapper.alwaysShowBtnDebugFlag) {
            return true
        }

        if (!IMServiceProvider.getIMService(false)
                .lightInteractService.isUserEligible(nudgeInfoWrapper.noticeSender.uid)
        ) {
            return false
        }

        if (nudgeInfoWrapper.noticeSender.followStatus != FollowStatus.FOLLOW_MUTUAL.value) {
            return false
        }

        if (IMServiceProvider.getImNudgeService().isNudgeDisabled) {
            return false
        }
        return true
    }

    /**
     * Called by registerNudge for the initial style and, through LightInteractionStateListener,
     * whenever the registered notice's interaction state is reported.
     */
    override fun onInteractionChanged(isInteracted: Boolean) {
        // style 2 once interacted, style 1 otherwise
        val newState = if (isInteracted) {
            2
        } else {
            1
        }
        nudgeView?.updateState(newState, false)
    }

    /**
     * Returns true only when the button was registered. For example, a LIKE notice on a referenced
     * video whose reminder the store says is due returns false before the resource check is
     * reached.
     */
    override fun bindNudgeBtn(nudgeInfoWrapper: NoticeNudgeInfoWrapper, onDismiss: () -> Unit): Boolean {

        // The debug path registers without the comment-to-DM, reminder and resource checks.
        if (nudgeInfoWrapper.alwaysShowBtnDebugFlag) {
            registerNudge(nudgeInfoWrapper, onDismiss)
            return true
        }
        if (!shouldShowNudge(nudgeInfoWrapper)) {
            return false
        }

        // If the contact API or its provider is absent, the setting stays null and the hide check
        // below is skipped.
        val commentToDmProvider = pluggableSpi(IMContactApi::class.java)?.getCommentToDmProvider()
        val commentToDmSetting = commentToDmProvider?.value(
            SettingKey.COMMENT_TO_DM,
            null,
            null,
            SettingKey.COMMENT_TO_DM.allowUsingLocalStaleValue,
            true,
        ) as CommentToDmSetting?

        // comment-to-DM setting 1 hides the nudge button
        if (commentToDmSetting != null && commentToDmSetting.commentToDmSetting == 1) {
            return false
        }

        // Only LIKE and FAVOURITE notices whose content is a referenced video with an id reach the
        // reminder check; the emoji text falls back to an empty string.
        if (getLightInteractionService()?.isLikeLightInteractEnabled() == true) {
            val nudgeInfo = nudgeInfoWrapper.nudgeInfo
            if (nudgeInfo.actionType == ActivityActionType.LIKE
                || nudgeInfo.actionType == ActivityActionType.FAVOURITE
            ) {
                val content = nudgeInfo.content
                if (content is BaseContent.ReferenceVideo) {
                    val refVideoId = content.refVideoId
                    if (refVideoId != null) {
                        val emoji = getLightInteractionService()?.resolveText(
                            refVideoId,
                            nudgeInfoWrapper.noticeSender.uid
                        ) ?: ""
                        // The time comes from the host clock when available, otherwise
                        // System.currentTimeMillis(); a null store or a false answer lets the
                        // button through.
                        if (nudgeStore?.shouldRemind(
                                pluggableSpiForReal(IMHostApi::class.java)?.getCurrentTime()
                                    ?: System.currentTimeMillis(),
                                emoji
                            ) == true
                        ) {
                            return false
                        }
                    }
                }
            }
        }

        // The source can be null, e.g. for LIKE when like interaction is disabled or for an action
        // type with no mapping; then the button is shown only if the service returns a resource
        // for a null source.
        val nudgeSrc = getNudgeSrc(nudgeInfoWrapper.nudgeInfo.actionType)
        // the button is shown only when a resource exists for this source
        if (getLightInteractionService()?.getCommonResource(nudgeSrc) == null) {
            return false
        }

        registerNudge(nudgeInfoWrapper, onDismiss)

        return true
    }

    /**
     * Reports SHOW for the last bound notice; before any bind, currentNudgeInfo is null and
     * nothing is reported.
     */
    override fun show() {
        currentNudgeInfo?.run {
            trackNudgeEvent(nudgeView, this, NudgeEvent.SHOW)
        }
    }

    private fun registerNudge(nudgeInfoWrapper: NoticeNudgeInfoWrapper, onDismiss: () -> Unit) {
        IMNudgeAndStreakService.registry.apply {
            // Detaches the listener from the previously bound notice and drops that notice's list
            // once it is empty, so the map keeps no empty entries.
            currentNudgeInfo?.let {
                val previousListeners = listenerMap[it.noticeId]
                if (previousListeners != null) {
                    previousListeners.remove(stateListenerRef)
                    if (previousListeners.isEmpty()) {
                        listenerMap.remove(it.noticeId)
                    }
                }
            }
            // Appends to an existing list for this notice or starts a new one.
            val listeners = listenerMap[nudgeInfoWrapper.noticeId]
            if (listeners != null) {
                listeners.add(stateListenerRef)
            } else {
                listenerMap[nudgeInfoWrapper.noticeId] = mutableListOf(stateListenerRef)
            }
        }

        // Overwritten only after the registry update, because the block above needs the previous
        // notice id.
        this.currentNudgeInfo = nudgeInfoWrapper
        this.dismissCallback = onDismiss

        // setInteractionType installs a handler that reads currentNudgeInfo at click time, so a
        // click after a rebind acts on the new notice.
        nudgeView =
            provideNudgeView(nudgeInfoWrapper.context)?.apply {
                setInteractionType(
                    nudgeInfoWrapper.nudgeInfo.actionType,
                    object : LightInteractionButtonHandler {
                        override fun onClickButton(becomeInteracted: Boolean) {
                            currentNudgeInfo?.let {
                                // The notice's enterMethod becomes the click source, while the
                                // message parameters use the fixed MOB_* constants.
                                triggerLightInteraction(
                                    it,
                                    it.enterMethod,
                                    MessageParams(
                                        enterMethod = MOB_ENTER_METHOD,
                                        enterFrom = MOB_ENTER_FROM,
                                        backHomeEnabled = true,
                                        position = MOB_POSITION,
                                    ),
                                )
                            }
                        }
                    }
                )
            }

        // Starts in style 2 when the registry's current keys already contain this notice id, else
        // in style 1.
        onInteractionChanged(
            IMNudgeAndStreakService.registry.currentKeys.contains(nudgeInfoWrapper.noticeId)
        )
    }

    private fun triggerLightInteraction(
        wrapper: NoticeNudgeInfoWrapper,
        clickSource: String,
        messageParams: MessageParams,
    ) {

        // CLICK is reported before the send, so it reflects the icon style as it was when clicked.
        trackNudgeEvent(nudgeView, wrapper, NudgeEvent.CLICK)
        // Wraps enterChat so the send call can open the chat with this sender.
        val listener = ClickDelegateHolder(
            clickDelegate = { enterChat(wrapper) },
            clickSource,
            shouldHandleToast = true,
        )

        // The notice id is the reason key; only a true result binds the streak view to the icon.
        if (IMNudgeAndStreakService.sendMessageWithReason(
                wrapper.nudgeInfo,
                wrapper.noticeSender.uid,
                messageParams,
                listener,
                reasonKey = wrapper.noticeId,
            )
        ) {
            nudgeView?.let {
                IMNudgeAndStreakService.bindStreakView(it)
            }
        }
    }


    companion object {

        /** Opens a quick chat with the notice sender. */
        private fun enterChat(nudgeInfoWrapper: NoticeNudgeInfoWrapper) {
            // Opens a quick chat with the sender, forcing a refresh and tagging the activity
            // notification page and the notice's enter method.
            val imUser = IMUser.fromUser(nudgeInfoWrapper.noticeSender)
            val params = EnterChatParams(
                nudgeInfoWrapper.context,
                imUser
            ).apply {
                this.enterFromForMob = ChatSourceType.ACTIVITY_NOTIFICATION_PAGE.value
                this.enterMethodForMob = nudgeInfoWrapper.enterMethod
                this.forceRefresh = true
                this.quickChat = true
            }
            IMServiceProvider.getIMService(false).imChatService.openChat(params, null)
        }

        /**
         * LIKE and FAVOURITE map to a heart source only when like interaction is enabled,
         * otherwise null; REPOST always gets a source, falling back to the basic one; any other
         * type gives null.
         */
        fun getNudgeSrc(activityActionType: ActivityActionType) =
            when (activityActionType) {
                ActivityActionType.LIKE -> {
                    if (getLightInteractionService()?.isLikeLightInteractEnabled() == true) {
                        "heart_like_v1"
                    } else {
                        null
                    }
                }

                ActivityActionType.FAVOURITE -> {
                    if (getLightInteractionService()?.isLikeLightInteractEnabled() == true) {
                        "heart_favourite_v1"
                    } else {
                        null
                    }
                }

                ActivityActionType.REPOST -> {
                    if (getLightInteractionService()?.isRepostLightInteractEnabled() == true) {
                        "say_hi_repost_v1"
                    } else {
                        "v1_basic_nudge_src"
                    }
                }

                else -> {
                    null
                }
            }

        private fun trackNudgeEvent(
            nudgeIcon: LightInteractionIconView?,
            wrapper: NoticeNudgeInfoWrapper,
            nudgeEvent: NudgeEvent
        ) {
            // only tracked while the button is in its non-interacted style
            if (nudgeIcon?.getCurrStyle() == 1) {

                // A null source is resolved as an empty string, and a null or empty resolved key
                // is reported as "nudge".
                val nudgeSrc = getNudgeSrc(wrapper.nudgeInfo.actionType)
                val src =
                    getLightInteractionService()?.resolveKey(nudgeSrc ?: "")
                if (nudgeEvent == NudgeEvent.CLICK) {
                    getLightInteractionService()?.getReporter()?.report(
                        ChatSourceType.INBOX.value,
                        ClickSourceType.ACTIVITY_PAGE.value,
                        null,
                        null,
                        null,
                        if (src.isNullOrEmpty()) "nudge" else src,
                    )
                } else {
                    // The id joins notice id and resolved key, e.g. notice "n1" and key "k" give
                    // "n1k"; a null key is rendered as "n1null" by the string template.
                    getLightInteractionService()?.getTaggedReporter("tag_activity_aggregated_page")
                        ?.reportWithId(
                            "${wrapper.noticeId}$src",
                            ChatSourceType.INBOX.value,
                            ClickSourceType.ACTIVITY_PAGE.value,
                            null,
                            null,
                            null,
                            if (src.isNullOrEmpty()) "nudge" else src,
                        )
                }
            }
        }

        /**
         * Looked up again on every call; it may return null, so every caller uses safe calls.
         */
        fun getLightInteractionService(): ILightInteractionPlatformService? =
            pluggableSpiForReal(ILightInteractionPlatformService::class.java)
    }

}
