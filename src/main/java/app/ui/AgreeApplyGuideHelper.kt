/*
 * Drives a guide animation that prompts the anchor to accept an applying guest into an empty mic
 * seat, and reports how each guide ends. Events from the data channel and the message listener
 * build an ApplyInfo and pass it to startGuideAnimatorIfHasEmptyMicPos. That method checks
 * permission, finds an empty-seat provider through findGuideListener, and starts a task from it.
 * guideTask, currentGuideUser and statusManager are shared state that allow one guide at a time:
 * starting a guide stops the previous one, and window, layout or dialog changes stop the current
 * one. Listeners are registered in init and stay attached until release is called.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.AnchorPermitGuestSuccessEvent
import com.bytedance.android.live.liveinteract.api.LinkAnchorOpenOrClickUserCardEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestApplyAcceptGuideEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestGuideApplyManagerEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestManageDialogShowedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCellDismissEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyGuideContinueSetting
import com.bytedance.android.livesdk.model.message.AgreeApplyGuideMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

class AgreeApplyGuideHelper(
    private val dataChannel: DataChannel?,
    private var guideViewsProvider: (() -> Map<Int, GuestInviteGuideView>)?
) {
    /**
     * Per-user handlers are added in startGuideAnimator, keyed by user id, and release clears them
     * together with userStatuses.
     */
    private val statusManager = AudienceLinkStatusManager()

    /**
     * Set when a guide starts and cleared when its task finishes or is stopped;
     * getCurrentGuideUserId falls back to it when the task has no user.
     */
    private var currentGuideUser: ApplyInfo? = null

    /**
     * Holds at most one task, because startGuideAnimator stops and replaces the previous one
     * before storing a new request.
     */
    private var guideTask: CancellableTask2? = null

    private val messageListener = AgreeApplyGuideListener(this)

    private val dataChannelListener = AgreeApplyGuideClickListener(this)


    /**
     * The window is built on first use, when a provider calls the listener lambda set in
     * startGuideAnimator, and it shares dataChannelListener and statusManager with this helper.
     */
    private val uiWindowLazy = LazyFactory.createLazy {
        AgreeApplyUiWindow(dataChannel, dataChannelListener, statusManager)
    }

    /**
     * A single handler object that relies on the interface defaults; it is reused for both users
     * of a pair.
     */
    private val emptyValueLazy = LazyFactory.createLazy { object : AnimStateHandler<Any?> {} }

    /**
     * Only logs role lifecycle transitions; it is registered in init and unregistered at the end
     * of release.
     */
    private val guideLifecycleListener = object : AnchorRoleListener {
        override fun onResume() {
            GuideAnimDisableLogger.log("anchorRole","onResume")
        }

        override fun onPause() {
            GuideAnimDisableLogger.log("anchorRole","onPause")
        }

        override fun onActive() {
            GuideAnimDisableLogger.log("anchorRole","onActive")
        }

        override fun onDeactive() {
            GuideAnimDisableLogger.log("anchorRole","onDeactive")
        }

    }

    private val windowListener = object : LinkStateListenerAdapter() {
        override fun onStatusChanged(message: LinkStateListener.LinkerStatusMessage) {
            checkCurrentAnimatorUserInWindow()
        }

        override fun onMicrosequenceUpdate(messages: MutableList<LinkStateListener.LinkerStatusMessage>) {
            checkCurrentAnimatorUserInWindow()
        }

        // Stops the guide once its user no longer owns the guided position. For example, if guide
        // user 42 was shown for position 3 and getUidByPosIdentity(3) now returns "57" or null,
        // the guide ends with WINDOW_CHANGE.
        private fun checkCurrentAnimatorUserInWindow() {
            val user = getCurrentGuideUserId()
            if (user == null) {
                Logger.info(TAG, "checkCurrentAnimatorUserInWindow but current guide user is null")
                return
            } else if (user.toString() != LiveInteractServices.getMultiGuestV3Service().getUidByPosIdentity(currentGuideUser?.position)) {
                stopCurrentGuideAnimator(user, GuideEndReason.WINDOW_CHANGE.reason)
                Logger.info(TAG, "checkCurrentAnimatorUserInWindow window user $user has been removed")
            }
        }
    }

    private val liveWindowListener = object : LinkMicLayoutEventAdapter() {
        override fun onWindowLayoutUpdate(window: LiveInteractWindow) {
            // An empty posIdentity is taken to mean the window was removed. The current guide is
            // stopped whichever window changed, because the id passed in is the current id and so
            // always satisfies the equality check in stopCurrentGuideAnimator.
            if (window.posIdentity.value.isEmpty()) {
                stopCurrentGuideAnimator(getCurrentGuideUserId(), GuideEndReason.WINDOW_CHANGE.reason)
                Logger.info(TAG, "onWindowLayoutUpdate window ${window.uiPos} has been removed, stop guide animator")
            }
        }
    }

    init {
        // Agree-apply guide messages go to messageListener, which release removes again.
        dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
            MessageType.AGREE_APPLY_GUIDE_MESSAGE.intType,
            messageListener
        )
        LiveInteractServices.getMultiGuestV3Service().addListener(windowListener)
        // release checks the same flag before removing liveWindowListener.
        if (LinkAudienceFeatureManager.enableDynamicResource()) {
            LinkMicManager.getInstance().addLayoutListener(liveWindowListener)
        }
        AnchorRoleHelper.register(guideLifecycleListener)
        dataChannel?.YF2(MultiGuestOperationCellDismissEvent::class.java, this@AgreeApplyGuideHelper) {
            // guideScene 0 marks events meant for this agree-apply guide, and other scenes are
            // ignored. The dismiss event supplies both the ApplyInfo fields and its
            // AcceptGuideInfo extra.
            if (it.guideScene == 0) {
                this@AgreeApplyGuideHelper.startGuideAnimatorIfHasEmptyMicPos(
                    ApplyInfo(
                        it.user,
                        it.position,
                        it.startTime,
                        extraInfo = AcceptGuideInfo(it.user, it.position, it.triggerType, it.requestId, it.linkMicId)
                    )
                )
            }
        }
        dataChannel?.YF2(LinkAnchorOpenOrClickUserCardEvent::class.java, this@AgreeApplyGuideHelper) {
            // Only openOrClick 0 in guide scene 0 sends the user-card event, and numeric ids and
            // positions are converted to strings.
            if (it.openOrClick == 0 && it.guideScene == 0) {
                OpenOrClickUserCardEvent().also { event ->
                    event.scene = it.scene
                    event.itemId = it.itemId
                    event.userId = it.user.id.toString()
                    event.uiPosition = it.uiPosition.toString()
                    event.triggerType = it.triggerType
                    event.requestId = it.requestId
                    event.send()
                }
            }
        }
        dataChannel?.YF2(AnchorPermitGuestSuccessEvent::class.java, this@AgreeApplyGuideHelper) {
            if (it.guideScene == 0) {
                // With no ApplyInfo passed, reportGuideClick reads the running task's request and
                // reports nothing if there is no task. The profile_accept target also sends the
                // acceptBtn capsule event.
                reportGuideClick("click", "profile_accept", null, it.triggerType)
            }
        }
        dataChannel?.YF2(MultiGuestApplyAcceptGuideEvent::class.java, this@AgreeApplyGuideHelper) { event ->
            if (event.guideScene == 0) {
                // Acceptance is handled only while a guide user is set. It posts that user's id
                // and position, reports the result as CLICK_ACCEPT (transform type "1"), and logs
                // the accept, but it does not cancel the task here.
                currentGuideUser?.also { acceptInfo ->
                    dataChannel.post(
                        AudienceLinkGuideUserEvent(
                            acceptInfo.user?.id,
                            acceptInfo.position
                        )
                    )

                    this@AgreeApplyGuideHelper.reportGuideResult(
                        acceptInfo,
                        GuideEndReason.CLICK_ACCEPT.reason
                    )
                    MutltiGuestGuideAcceptLogger.logCoHostAccept(
                        page = "anchorLiveHome",
                        action = "emptyAgreeGuide",
                        triggerType = acceptInfo.extraInfo?.triggerType,
                        user = acceptInfo.user
                    )

                }
            }
        }
        dataChannel?.YF2(MultiGuestGuideApplyManagerEvent::class.java, this@AgreeApplyGuideHelper) { event ->
            if (event.guideScene == MultiGuestGuideApplyManagerEvent.SCENE_AGREE_APPLY) {
                when (event.dialogAction) {
                    MultiGuestGuideApplyManagerEvent.ACTION_OPEN -> {
                        // The info is copied into a local first, because startGuideAnimator clears
                        // currentGuideUser through stopCurrentGuideAnimator (reason
                        // DISAPPEAR_BEFORE_SHOW) before it restarts the same guide.
                        val info = currentGuideUser
                        if (info != null) {
                            findGuideListener(info.position)?.let { startGuideAnimator(it, info) }
                        }
                    }

                    // Close and guide failure both end the current guide with reason OTHER.
                    MultiGuestGuideApplyManagerEvent.ACTION_CLOSE,
                    MultiGuestGuideApplyManagerEvent.ACTION_GUIDE_FAIL -> stopCurrentGuideAnimator(
                        currentGuideUser?.user?.id,
                        GuideEndReason.OTHER.reason
                    )

                    MultiGuestGuideApplyManagerEvent.ACTION_TOGGLE_MANAGER_GUIDE -> {
                        // The toggle stops a running GuideAnimTask, and otherwise starts a guide
                        // from the event's user and position with no linkMicId.
                        if (guideTask is GuideAnimTask) {
                            stopCurrentGuideAnimator(
                                currentGuideUser?.user?.id,
                                GuideEndReason.OTHER.reason
                            )
                        } else {
                            startGuideAnimatorIfHasEmptyMicPos(
                                ApplyInfo(
                                    event.user,
                                    event.position,
                                    event.startTime,
                                    extraInfo = AcceptGuideInfo(
                                        user = event.user,
                                        displayPosition = event.position,
                                        triggerType = event.triggerType,
                                        requestId = event.requestId,
                                        linkMicId = null
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // The setting is read once, at construction, so changing it later does not add or remove
        // this handler.
        if (LinkMicApplyGuideContinueSetting.enable()) {
            dataChannel?.YF2(MultiGuestManageDialogShowedEvent::class.java, this@AgreeApplyGuideHelper) { event ->
                if(event.applyAvatarUrl.isNotEmpty()){
                    val realGuide = guideTask
                    if (realGuide !is GuideAnimTask) {
                        val applyUser = User(event.applyUserId ?: 0).apply {
                            avatarThumb = ImageModel(listOf(event.applyAvatarUrl))
                        }
                        val newGuide = ApplyInfo(
                            user = applyUser,
                            position = event.position,
                            startTime = event.startTime,
                            isAudienceGuide = true,
                            extraInfo = AcceptGuideInfo(
                                user = applyUser,
                                displayPosition = event.position,
                                triggerType = event.triggerType,
                                requestId = event.requestId,
                                linkMicId = null
                            )
                        )
                        startGuideAnimatorIfHasEmptyMicPos(newGuide)
                    }
                }
            }
        }
    }

    /**
     * Assigned by the finish callback of each started task to the info of the guide that just
     * finished.
     */
    private var lastGuideUser: ApplyInfo? = null
    private fun startGuideAnimator(provider: AnimTaskProvider, info: ApplyInfo) {
        // Reports a seat-icon event for the previous task's user, using "0" when that user is
        // missing, before the task is replaced.
        guideTask?.getRunnable()?.let {
            GuestSeatEventReporter.reportSeatIconReceive(
                it.user?.idStr ?: "0",
                "guest_apply_anchor",
                "guest_apply_anchor",
            )
        }
        // The previous task must be stopped before guideTask is overwritten, or it would keep
        // running without a reference left to cancel it.
        stopCurrentGuideAnimator(
            getCurrentGuideUserId(),
            GuideEndReason.DISAPPEAR_BEFORE_SHOW.reason
        )
        guideTask = provider.createRequest(info)
        currentGuideUser = info
        provider.setListener { uiWindowLazy.value }
        // On finish, currentGuideUser and statusManager.user are cleared but guideTask is not, so
        // getCurrentGuideUserId can still return the finished task's user.
        guideTask?.setOnFinished {
            lastGuideUser = info
            currentGuideUser = null
            statusManager.user = null
        }
        guideTask?.start()
        if (info.user != null) {
            // The applicant gets its own handler, which holds a reference back to this helper.
            statusManager.handlers[info.user!!.id] = AgreeApplyGuideUserHandler(this)
        }
        // Both users of a pair share the empty default handler.
        if (info.pairUsers != null) {
            statusManager.handlers[info.pairUsers.first.id] = emptyValueLazy.value
            statusManager.handlers[info.pairUsers.second.id] = emptyValueLazy.value
        }
        if (info.user != null) {
            // guideTask is read again after 500 ms, so if the guide was stopped in the meantime,
            // guideTask is null and onStart is skipped.
            runOnMainDelayed(500) {
                guideTask?.getRunnable()?.user?.let {
                    statusManager.onStart(
                        GuestHelper.getAnchorUserId(),
                        it.id
                    )
                }
            }
        } else {
            // For a pair, both user ids are passed with null partner values.
            runOnMainDelayed(500) {
                guideTask?.getRunnable()?.pairUsers?.let {
                    statusManager.onStart(
                        pairValues = Pair(
                            it.first.id to null,
                            it.second.id to null,
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the provider for the seat to animate, or null when no suitable empty seat is found.
     */
    private fun findGuideListener(pos: Long): AnimTaskProvider? {
        if (LinkAudienceFeatureManager.enableDynamicResource()) {
            // On the dynamic-resource path, the layout is refreshed, an element whose posIdentity
            // equals pos is preferred, and otherwise the lowest numeric identity wins. For
            // example, for pos 5 with identities "2" and "7", "2" is chosen. Non-numeric
            // identities sort last, and an empty list yields null.
            LinkMicManager.getInstance().refresh()
            val elements = MaskElementCollector.collectElements<NoGuestBizViewElement>(ElementType.NO_GUEST)
            val isShow = elements.firstOrNull { it.window.posIdentity?.value == pos.toString() }
            return isShow ?: elements.minByOrNull { positionOf(it) }
        } else {
            // A null provider, which release sets, makes this path return null.
            val guideViews = guideViewsProvider?.invoke()?.values?.filterIsInstance<GuestInviteGuideView>()
                ?: return null
            val listener = guideViews.firstOrNull { item ->
                val firstValue = item.uiPos.toString()
                val position = pos.toInt()
                // Maps pos to its index in the session's position identities. For example, with
                // identities ["10","11","12"] and pos 11 the result is "1", so the view with uiPos
                // 1 matches if its window is empty. An absent identity gives "-1", and a missing
                // session gives "null".
                val secondValue = LiveInteractServices.getMultiGuestV3Service().getLinkSession()
                    ?.getPositionIdentities()?.indexOfFirst { it.value == position.toString() }.toString()
                firstValue == secondValue && hasEmptyWindowAt(item.uiPos)
            }
            if (listener != null) {
                return listener
            }
            // If the requested position has no matching empty view, the first view over any empty
            // window is used.
            return guideViews.firstOrNull { item -> hasEmptyWindowAt(item.uiPos) }
        }
    }

    /**
     * A window counts as empty when it is speaking, has no userId and its zOrder equals index; a
     * null index or a missing layout config gives false.
     */
    private fun hasEmptyWindowAt(index: Int?): Boolean {
        return index != null &&
                ZoomUtils.getZoomConfig()?.getLayoutConfig()?.allLayoutWindows?.any {
                    it.isSpeaking && it.userId.isNullOrEmpty() && it.zOrder == index
                } ?: false
    }

    /**
     * The running task's user takes precedence over currentGuideUser.
     */
    private fun getCurrentGuideUserId(): Long? {
        return (guideTask?.getRunnable()?.user ?: currentGuideUser?.user)?.id
    }

    /**
     * Null info reports nothing. The end reason maps to transform types: timeout "0", accept "1",
     * linked "2", anything else "3". The empty position is -1 when no provider is found.
     */
    private fun reportGuideResult(info: ApplyInfo?, source: String) {
        if (info == null) {
            return
        }
        val message = info.message as? AgreeApplyGuideMessage
        val emptyPos = findGuideListener(info.position)?.uiPos ?: -1
        val anchorUserRole = LinkRoleManager.getAnchorUserRole()
        // Values from the message take priority over extraInfo, with an empty string as the last
        // fallback; requestId below follows the same order.
        val enterFrom = message?.triggerType ?: info.extraInfo?.triggerType ?: ""
        val logTransformType = when (source) {
            GuideEndReason.TIMEOUT.reason -> "0"
            GuideEndReason.CLICK_ACCEPT.reason -> "1"
            GuideEndReason.LINKED.reason -> "2"
            else -> "3"
        }
        val applyUser = info.user
        GuestSeatEventReporter.reportSeatClose(
            anchorUserRole,
            emptyPos,
            enterFrom,
            logTransformType,
            applyUser,
            false,
            message?.requestId ?: info.extraInfo?.requestId
        )
    }

    private fun reportGuideClick(
        action: String,
        target: String = "",
        applyInfo: ApplyInfo? = null,
        token: String? = null,
    ) {
        // Falls back to the running task's request, and returns without reporting when neither is
        // available.
        val info: ApplyInfo = applyInfo ?: (guideTask?.run { getRunnable() } ?: return)
        val message = info.message as? AgreeApplyGuideMessage
        val emptyPos = findGuideListener(info.position)?.uiPos ?: -1
        val anchorUserRole = LinkRoleManager.getAnchorUserRole()
        val enterFrom = message?.triggerType ?: info.extraInfo?.triggerType ?: ""
        val applyUser = info.user
        GuestSeatEventReporter.reportGuideSeatEvent(
            anchorUserRole,
            emptyPos,
            enterFrom,
            action,
            target,
            applyUser,
            false,
            message?.requestId ?: info.extraInfo?.requestId,
            token,
            info.extraInfo?.linkMicId
        )
        // Only three click targets send an extra capsule event, and other actions send just the
        // seat event above.
        when {
            action == "click" && target == "head_accept" -> {
                CapsuleAgreeEvent("anchorLiveHome", "emptyAgreeGuide").also { event ->
                    event.userId = info.user?.id.toString()
                    event.extras["link_sub_reason"] =
                        message?.triggerType ?: info.extraInfo?.triggerType ?: ""
                }.send()
            }

            action == "click" && target == "profile_accept" -> {
                CapsuleAgreeEvent("profileV", "acceptBtn").also { event ->
                    event.userId = info.user?.id.toString()
                    event.extras["link_sub_reason"] =
                        message?.triggerType ?: info.extraInfo?.triggerType ?: ""
                }.send()
            }

            action == "click" && target == "more" -> {
                CapsuleAgreeEvent("anchorLiveHome", "emptySpotMore").send()
            }
        }

    }

    fun startGuideAnimatorIfHasEmptyMicPos(info: ApplyInfo) {
        // Kept as a lambda so that neither the seat search nor the no-empty-position report runs
        // when the permission check fails.
        val startGuideAction = {
            val provider = findGuideListener(info.position)
            if (provider != null) {
                startGuideAnimator(provider, info)
            } else {
                // With no empty seat, a no-empty-position tip event is reported and no guide
                // starts.
                GuestSeatEventReporter.reportNoEmptyPositionTips(
                    info.user,
                    false,
                    info.message as? AgreeApplyGuideMessage?,
                    info.extraInfo?.requestId,
                    info.extraInfo?.triggerType,
                    linkMicId = info.extraInfo?.linkMicId
                )
            }
        }
        Logger.info(
            TAG,
            "startGuideAnimatorIfHasEmptyMicPos, pos=${info.position} startime=${info.startTime}"
        )
        // The guide starts if either permission check passes, and returns without reporting only
        // when both fail.
        if (!GuestPermissionUtils.canPermitGuest() && !AnchorRoleHelper.hasPermission()) {
            Logger.info(TAG, "startGuideAnimatorIfHasEmptyMicPos, has not Permission too permit User")
            return
        }
        startGuideAction()
    }

    fun stopCurrentGuideAnimator(user: Long?, source: String) {
        Logger.info(TAG, "stop CurrentGuideAnimator,source=$source, needStopUserId=$user, currentShowGuideUserId = ${getCurrentGuideUserId()}")
        // A stop request for a user other than the one shown is ignored; for example, stopping
        // user 7 while user 9 is guided does nothing. Null matches null, so stopping with no guide
        // shown only clears state.
        if (user == getCurrentGuideUserId()) {
            // The result is reported from the task's request before cancel, so the reported info
            // matches the guide that was shown.
            guideTask?.getRunnable()?.let {
                reportGuideResult(it, source)
            }
            guideTask?.cancel()
            guideTask = null
            currentGuideUser = null
        }
    }


    /**
     * Ends the current guide with reason OTHER and removes the listeners added in init and by
     * statusManager; the helper is not meant to be used after this.
     */
    fun release() {
        stopCurrentGuideAnimator(getCurrentGuideUserId(), GuideEndReason.OTHER.reason)
        dataChannel?.VF2(this@AgreeApplyGuideHelper)
        dataChannel?.cd0(MessageManagerKey::class.java)?.removeMessageListener(messageListener)
        // Dropping the provider makes the non-dynamic seat search return null afterwards.
        this.guideViewsProvider = null
        // detach the status manager from every source it listens to and drop its state
        LiveInteractServices.getMultiGuestV3Service().removeStatusListener(statusManager.multiGuestListener)
        LinkServiceProvider.getLinkService()?.removeLinkListener(statusManager.linkServiceListener)
        AnchorRoleHelper.unregister(statusManager.roleListener)
        statusManager.handlers.clear()
        statusManager.userStatuses.clear()
        LiveInteractServices.getMultiGuestV3Service().removeListener(windowListener)
        // Mirrors the flag check in init that decided whether liveWindowListener was added.
        if (LinkAudienceFeatureManager.enableDynamicResource()) {
            LinkMicManager.getInstance().removeLayoutListener(liveWindowListener)
        }
        AnchorRoleHelper.unregister(guideLifecycleListener)
    }

    companion object {
        private const val TAG = "AgreeApplyGuideHelper"

        /**
         * Missing or non-numeric identities map to Int.MAX_VALUE, so minByOrNull picks them only
         * when nothing numeric exists.
         */
        private fun positionOf(element: NoGuestBizViewElement): Int =
            element.window.posIdentity?.value?.toIntOrNull() ?: Int.MAX_VALUE

    }
}
