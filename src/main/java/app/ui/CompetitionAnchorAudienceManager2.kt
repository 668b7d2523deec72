/*
 * Coordinates a competition session in a live room for either the host or an audience member, with
 * the role taken from the data channel's anchor flag. The constructor builds a main engine,
 * message manager and state tracker around the widget's data channel, and registers listener
 * adapters that call back into this class. Callers then feed it icon and guide clicks, link-mic
 * user-list changes, disconnects and competition messages. Some of these go to both engines, while
 * others pick the rematch engine when it exists or has entered a status above NONE, and fall back
 * to the main engine. UI work goes to the interactive-mode component manager or to the component
 * delegate, depending on a per-role setting. destroyManager ends the round, drops every engine and
 * clears the shared countdown, count-up and service bindings set up in the constructor.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationListSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAnchorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAudienceSetting
import com.bytedance.android.livesdk.model.message.CompetitionMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils

class CompetitionAnchorAudienceManager2(private val widget: MatchBaseWidget) : TrackingMarker {
    /**
     * Only created when isCompetitionEnabled() is true at construction; otherwise it stays null
     * and every call on it is skipped.
     */
    private var newComponentManager: InteractiveModeComponentManager? = null
    private var componentDelegate: CompetitionComponentManagerDelegate

    private var roomStateTracker: CompetitionStateFactory? = null

    private var messageManager: CompetitionMessageManager? = null
    private var mainEngine: CompetitionSession? = null
    private var rematchEngine: RematchEngine? = null
    /**
     * Not read anywhere in this class.
     */
    private var rematchBizState: MultiMatchAnchorLauncher? = null
    private var sequenceHelper: TakeTheStageSequenceHelper

    /**
     * True for the host side; it selects the setting used by isCompetitionEnabled, the monitor
     * type in dispatchMessage, and the mute/scale reset in destroyManager.
     */
    private var anchorFlag: Boolean
    private var dataChannel: DataChannel? = null
    /**
     * Shared with mainEngine at construction and reset in destroyManager; its bizType is read by
     * onClickRematch and onLinkMicFinish.
     */
    private var model: CompetitionModel
    private var engineEventListener: CompetitionAnchorAudienceManager
    /**
     * Bound to the main looper. Its queue is emptied in destroyManager.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())

    private var dataEventListener: CompetitionRoomListener
    private var sceneEventListener: ClickListenerAdapter3

    init {
        dataChannel = widget.provideDataChannel()
        anchorFlag = if (dataChannel != null) dataChannel?.isAnchor() ?: false else false
        sequenceHelper = TakeTheStageSequenceHelper()
        componentDelegate = CompetitionComponentManagerDelegate(widget)
        // The model is built with the room from provideDataChannel() and the anchor flag as first
        // computed above.
        model = CompetitionModel(InviteSource.INITIALIZE, anchorFlag, widget.provideDataChannel().getRoom())

        engineEventListener = CompetitionAnchorAudienceManager(this)
        // dataChannel and anchorFlag are set again from widget.dataChannel, and every later step
        // in this block uses these values.
        val channel = widget.dataChannel
        dataChannel = channel
        anchorFlag = channel.isAnchor()
        // The take-the-stage sequence helper is marked initialized only on the host side.
        sequenceHelper.initialized = anchorFlag
        
        if (isCompetitionEnabled()) {
            newComponentManager = InteractiveModeComponentManager()
            Logger26.info(TAG, "New InteractiveModeComponentManager initialized for Competition")
        } else {
            Logger26.info(TAG, "Competition new component disabled by experiment")
        }
        
        roomStateTracker = CompetitionStateFactory(anchorFlag)
        // Binds this manager to the room in the shared service; destroyManager undoes this with
        // unbind().
        LiveInteractServices.getInstance().bind(channel.getRoom(), this)
        messageManager = CompetitionMessageManager(channel)
        messageManager?.bindDataChannel(channel)
        // roomStateTracker was just assigned, so this block runs and mainEngine is a RematchEngine
        // that shares engineEventListener, the state tracker and model.
        roomStateTracker?.let {
            mainEngine = RematchEngine(
                anchorFlag,
                channel.getRoom(),
                channel,
                false,
                engineEventListener,
                it,
                CoordinatorRegistryImpl,
                model
            )
        }

        // The message handler is attached only after mainEngine exists, so messages routed back
        // through this class have an engine to reach.
        messageManager?.messageHandler = CompetitionMessageHandler(this)

        // CountDownManager2 and CountUpManager hold the channel at object level, not per instance,
        // which is why destroyManager nulls them.
        CountDownManager2.dataChannel = widget.dataChannel
        CountUpManager.dataChannel = CountDownManager2.dataChannel
        dataEventListener = CompetitionRoomListener(this)
        // The room and click listeners wrap this manager, so component events come back through
        // its public methods.
        componentDelegate.setRoomListener(dataEventListener)
        sceneEventListener = ClickListenerAdapter3(this)
        componentDelegate.setClickListener(sceneEventListener)

        Logger26.info(
            TAG,
            "init isAnchor=$anchorFlag, dataChannel=$dataChannel, mainEngine=$mainEngine"
        )
    }

    // 获取当前 biz 状态
    fun getCurrentBizStatus(
        isRematch: Boolean
    ): CompetitionStatus {
        // Returns NONE rather than null when the requested engine is missing, and logs a warning
        // so the gap shows up in logs.
        return if (isRematch) {
            if (rematchEngine == null) {
                Logger26.warn(TAG, "getCurrentBizStatus, isRematch=true but rematchEngine isNull")
            }
            rematchEngine?.getEnteredStatus() ?: CompetitionStatus.NONE
        } else {
            if (mainEngine == null) {
                Logger26.warn(TAG, "getCurrentBizStatus, isRematch=false but mainEngine isNull")
            }
            mainEngine?.getEnteredStatus() ?: CompetitionStatus.NONE
        }
    }

    /**
     * Returns null when the requested engine is missing. The main engine supplies
     * getCompetitionInfo() and the rematch engine supplies bizInfo.
     */
    fun getCurrentModel(isRematch: Boolean): CompetitionModel? {
        return if (!isRematch) {
            if (mainEngine == null) {
                Logger26.warn(TAG, "getCurrentModel, isRematch=false but mainEngine isNull")
            }
            mainEngine?.getCompetitionInfo()
        } else {
            if (rematchEngine == null) {
                Logger26.warn(TAG, "getCurrentModel, isRematch=true but rematchEngine isNull")
            }
            rematchEngine?.bizInfo
        }
    }

    // 判断是否能处理 battle 信息
    fun handleBattleInfo(info: CompetitionInfoResult): Boolean {
        // The scene comes from a fixed code, not from the info, so every call is treated as the
        // same scene.
        val scene = BattleInfoSceneMapper.fromCode(0)
        Logger26.info(TAG, "Audience handle battleInfo scene = $scene")
        // canHandle is null when there is no mainEngine. isTrue() on it decides both whether the
        // event is forwarded and the return value.
        val canHandle = mainEngine?.canHandle(info, scene)
        if (canHandle.isTrue()) {
            if (isCompetitionEnabled()) {
                newComponentManager?.onAudienceInfo(CompetitionEvent(info), scene)
            } else {
                componentDelegate.onLinkEvent(info, scene)
            }
        }
        return canHandle.isTrue()
    }

    /**
     * Read again on every call rather than cached, so each caller picks the new-component path or
     * the delegate path from the current setting value.
     */
    fun isCompetitionEnabled(): Boolean {
        return if (anchorFlag) {
            LiveInteractionNewComponentAnchorSetting.isCompetitionEnabled()
        } else {
            LiveInteractionNewComponentAudienceSetting.isCompetitionEnabled()
        }
    }

    fun onIconClick(clickFrom: String, bizType: BizType3) {
        Logger26.info(
            TAG,
            "onIconClick, mainEngine is null = ${mainEngine == null}, clickFrom = $clickFrom, bizType=$bizType"
        )
        // A missing rematch engine counts as NONE, so the click goes to mainEngine unless the
        // rematch engine has entered a later status.
        val currentBizState = rematchEngine?.getEnteredStatus() ?: CompetitionStatus.NONE
        if (currentBizState > CompetitionStatus.NONE) {
            rematchEngine?.startMatch(bizType, clickFrom)
        } else {
            mainEngine?.startMatch(bizType, clickFrom)
        }
    }

    fun onGuideClick(
        bizType: BizType3,
        noticeType: Int
    ) {
        Logger26.info(
            TAG,
            "onGuideClick, mainEngine is null = ${mainEngine == null}, noticeType = $noticeType, bizType=$bizType"
        )
        // Same routing as onIconClick: the rematch engine only takes the update once its entered
        // status is above NONE.
        val currentBizState = rematchEngine?.getEnteredStatus() ?: CompetitionStatus.NONE
        if (currentBizState > CompetitionStatus.NONE) {
            rematchEngine?.updateBizState(bizType, noticeType)
        } else {
            mainEngine?.updateBizState(bizType, noticeType)
        }
    }

    fun onClickRematch(clickFrom: String) {
        val bizType = model.bizType
        Logger26.info(
            TAG,
            "onClickRematch, mainEngine = ${mainEngine?.hashCode()}, bizType=$bizType"
        )
        // rematchClicked is set before dispatchBizEvent so the engine sees the flag while handling
        // the event. The click is reported below even when there is no rematch engine.
        rematchEngine?.let {
            it.rematchClicked = true
            it.dispatchBizEvent(bizType, clickFrom)
        }
        AnchorTakeStageMonitor().report("rematch_click")
    }

    fun destroyManager() {
        Logger26.info(TAG, "CompetitionAnchorAudienceManager_onDestroy")
        Logger26.warn(TAG, "detachInternal, source=onDestroy")
        // The source is always "onDestroy" here, so the biz-type-change id is never picked
        val roundId = if ("onDestroy" == "onBizTypeChange") {
            TerminalBizType.TERMINAL_BIZ_TYPE_CHANGE.type
        } else {
            205L
        }
        // Both engines get the round id before the component delegate is told the link ended, so
        // they share the same terminal id.
        mainEngine?.setRoundId(roundId)
        rematchEngine?.setRoundId(roundId)
        componentDelegate.onLinkEnd(roundId, null)
        // The main engine is told to go to NONE with the unload source while it is still
        // referenced, before the fields are nulled below.
        mainEngine?.shouldHandleMessage(
            CompetitionStatus.NONE,
            InviteSource.MATCH_MANAGER_UNLOAD,
            null,
            null
        )
        if (anchorFlag) {
            Logger26.info(TAG, "destroyTerminate, SOURCE = onDestroy")
            // On the host side, the link room scale is reset only when the DataChannelKeyMuted
            // value from cd0 is not true. SS0 is then called with false for that key either way.
            if (!dataChannel?.cd0(DataChannelKeyMuted::class.java).isTrue()) {
                LiveInteractServices.getMultiHostService().linkSession?.linkRoomState?.setScale(
                    0f,
                    0,
                    true
                )
            }
            dataChannel?.SS0(DataChannelKeyMuted::class.java, false)
        }
        // Tears down whichever UI path isCompetitionEnabled currently selects.
        if (isCompetitionEnabled()) {
            newComponentManager?.destroy()
        } else {
            componentDelegate.onUnload()
        }
        messageManager?.destroy()
        mainEngine = null
        rematchEngine = null
        roomStateTracker = null
        messageManager = null
        dataChannel = null
        // The engines and channel references are dropped first. The model is then reset with the
        // end-all source, and removeCallbacksAndMessages(null) empties the handler's queue.
        model.reset(InviteSource.END_ALL_RESET.source)
        handler.removeCallbacksAndMessages(null)
        // The count managers are shared objects, so their timers and channel are cleared here to
        // keep nothing tied to this manager.
        CountDownManager2.clear("detach")
        CountDownManager2.dataChannel = null
        CountUpManager.clearCountUp("detach")
        CountUpManager.dataChannel = null
        LiveInteractServices.getInstance().unbind()
    }

    fun setInteractive(isEnable: Boolean) {
        rematchEngine?.setEnabled(isEnable)
        mainEngine?.setEnabled(isEnable)
    }

    fun dispatchUserListChange(
        newList: MutableList<MatchUser>,
        oldList: MutableList<MatchUser>?,
        message: CustomLinkMessage?
    ) {
        // Both engines see every user-list change, the rematch engine first. The old list may be
        // null.
        Logger26.warn(TAG,"oldList = ${oldList?.size}, newList = ${newList.size}")
        rematchEngine?.onLinkMessage(newList, oldList, message)
        mainEngine?.onLinkMessage(newList, oldList, message)
        if (isCompetitionEnabled()) {
            newComponentManager?.onUserListChange(newList, oldList)
            val latestLinkedUserList = LiveInteractServices.getMultiHostService().linkedUsers
            Logger26.info(TAG, "dispatchOnUserListChange latestLinkedUserList:${latestLinkedUserList.map { it.uid }}, oldList:${sequenceHelper.performSequence.map { it.uid }}")
            // The performed sequence shrinks only when more than one user is still linked and
            // fewer remain than it holds. For example, a sequence of 4 with 3 linked users is
            // updated, while 1 linked user leaves it unchanged.
            if (latestLinkedUserList.size > 1 && latestLinkedUserList.size < sequenceHelper.performSequence.size) {
                sequenceHelper.updateLinkMicSequence(latestLinkedUserList)
            }
            // The gift tray size is recomputed after each list change on the new-component path.
            TakeStageGiftUtil.changeGiftTraySize(dataChannel)
        } else {
            componentDelegate.onLinkMessage(newList, oldList, message)
        }
    }

    fun onLinkMicFinish(
        finishReason: Int,
        detailedCode: Int,
        reason: AbnormalDisconnectReason?
    ) {
        Logger26.warn(
            TAG,
            "onLinkMicFinish, mainEngine=${mainEngine?.hashCode()}, finishReason=$finishReason, detailedCode=$detailedCode"
        )
        // Both engines get the disconnect before the host count is checked.
        rematchEngine?.onAbnormalDisconnect(finishReason, detailedCode, reason)
        mainEngine?.onAbnormalDisconnect(finishReason, detailedCode, reason)
        val linkedHosts = LiveInteractServices.getMultiHostService().getLinkedHosts(true)
        // When fewer than two hosts remain linked and a valid biz type is set, the round is ended
        // with a fixed round id on both engines and on the active UI path. Otherwise only the
        // engines are told.
        if (linkedHosts.size < 2 && model.bizType.isValid()) {
            Logger26.warn(TAG, "onLinkMicFinish -->$finishReason")
            rematchEngine?.setRoundId(203L)
            mainEngine?.setRoundId(203L)
            if (isCompetitionEnabled()) {
                newComponentManager?.destroy()
            } else {
                componentDelegate.onLinkEnd(
                    203L, reason
                )
            }
        }
    }

    /**
     * Calls release() on both engines but keeps their references, unlike destroyManager.
     */
    fun pauseCompetition() {
        rematchEngine?.release()
        mainEngine?.release()
    }


    /**
     * Handled in two passes: the first routes the message to the engines, and the second only
     * reports monitoring events.
     */
    fun dispatchMessage(message: CompetitionSession2) {
        when (message) {
            is CompetitionInviteMessage,
            is WithdrawMessage,
            is ReconnectedSession2,
            is RejectMessage,
            is CompetitionRestartState -> {
                // Invite, withdraw, reconnect, reject and restart messages go to exactly one
                // engine: the rematch engine if it exists, else the main engine.
                if (rematchEngine == null) {
                    mainEngine?.onMessageHandled(message)
                } else {
                    rematchEngine?.onMessageHandled(message)
                }
            }
            is CompetitionSettlementEndMessage -> {
                // A cut-short settlement reaches both engines and then drops the rematch engine,
                // so later messages in the first group go back to mainEngine.
                if (message.reason == SettleType.CUTSHORT) {
                    mainEngine?.onMessageHandled(message)
                    rematchEngine?.onMessageHandled(message)
                    rematchEngine = null
                } else {
                    mainEngine?.onMessageHandled(message)
                }
            }
            is CompetitionFinishMessage -> {
                mainEngine?.onMessageHandled(message)
            }
        }

        when (message) {
            is CompetitionInviteMessage -> {
                val monitor = AnchorTakeStageMonitor()
                monitor.bindMessage(message)
                BaseMatchMonitor.logMatchType(monitor, message.extra.type)
                monitor.addParam("invitee", "role_type", true)
                if (message.payload is CompetitionMessage) {
                    val delay = BaseMatchMonitor.getCompetitionDelay(message)
                    monitor.eventBuilder.put("invite_message_fetch_cost", delay, true)
                }

                val trackingModel =
                    LiveInteractServices.getInstance().getCompetitionModel(false)?.trackingModel
                // rematch_count also updates the shared tracking model. A rematch invite adds 1 to
                // finishTime (2 becomes 3), any other invite resets it to 0, and the new value is
                // reported.
                val rematchCount = when (message) {
                    is CompetitionInviteMessage -> {
                        monitor.eventBuilder.put("action_by_userId", message.inviteUid, true)
                        trackingModel?.run {
                            finishTime =
                                if (message.inviteType.isRematch) finishTime + 1L else 0L
                            finishTime
                        }
                    }
                    else -> trackingModel?.finishTime
                }
                monitor.eventBuilder.put("rematch_count", rematchCount, true)
                monitor.report("invite_message")
            }

            is WithdrawMessage,
            is RejectMessage,
            is ReconnectedSession2 -> {
            }
            is CompetitionRestartState -> {
                // The host records the fetch delay and the inviting user. The audience reports
                // only the bound message.
                if (anchorFlag) {
                    val monitor = AnchorTakeStageMonitor()
                    if (message.payload is CompetitionMessage) {
                        val delay = BaseMatchMonitor.getCompetitionDelay(message)
                        monitor.eventBuilder.put("open_message_fetch_cost", delay, true)
                    }
                    when (message) {
                        is CompetitionRestartState -> {
                            monitor.eventBuilder.put("action_by_userId", message.inviteUid, true)
                        }
                    }
                    monitor.bindMessage(message)
                    monitor.report("open_message")
                } else {
                    val monitor = AudienceTakeStageMonitor()
                    monitor.bindMessage(message)
                    monitor.report("open_message")
                }
            }
            is CompetitionSettlementEndMessage -> {
                if (anchorFlag) {
                    // Only the host reports a cut-short settlement. The audience reports nothing
                    // for it.
                    when (message.reason) {
                        SettleType.CUTSHORT -> {
                            val monitor = AnchorTakeStageMonitor()
                            monitor.bindMessage(message)
                            monitor.report("cut_short_message")
                        }
                        else -> {
                            val monitor = AnchorTakeStageMonitor()
                            monitor.bindMessage(message)
                            when (message) {
                                is CompetitionSettlementEndMessage -> {
                                    monitor.addParam(
                                        message.result.string, "result", true
                                    )
                                    // A LinkedHashMap keeps teamScores in arrival order. If a
                                    // teamId repeats, its last score is kept before the map is
                                    // serialised to JSON.
                                    val map = LinkedHashMap<Any, Any>()
                                    for (userScoreInfo in message.teamScores) {
                                        map[userScoreInfo.teamId] = userScoreInfo.score
                                    }
                                    monitor.eventBuilder.put(
                                        "scores", GsonProtectorUtils.toJson(GsonProvider.gson, map), true
                                    )
                                }
                            }
                            // One settlement produces two events from the same monitor and
                            // parameters.
                            monitor.report("battle_finish_message")
                            monitor.report("settlement_message")
                        }
                    }
                } else {
                    when (message.reason) {
                        SettleType.CUTSHORT -> {

                        }
                        else -> {
                            val monitor = AudienceTakeStageMonitor()
                            monitor.bindMessage(message)
                            when (message) {
                                is CompetitionSettlementEndMessage -> {
                                    monitor.addParam(
                                        message.result.string, "result", true
                                    )
                                    val map = LinkedHashMap<Any, Any>()
                                    for (userScoreInfo in message.teamScores) {
                                        map[userScoreInfo.teamId] = userScoreInfo.score
                                    }
                                    monitor.eventBuilder.put(
                                        "scores", GsonProtectorUtils.toJson(GsonProvider.gson, map), true
                                    )
                                }
                            }
                            monitor.report("battle_finish_message")
                            monitor.report("settlement_message")
                        }
                    }
                }
            }

            is CompetitionFinishMessage -> {
                // The event name is the same for both roles; only the monitor type differs.
                if (anchorFlag) {
                    val monitor = AnchorTakeStageMonitor()
                    monitor.bindMessage(message)
                    monitor.report("punish_finish_message")
                } else {
                    val monitor = AudienceTakeStageMonitor()
                    monitor.bindMessage(message)
                    monitor.report("punish_finish_message")
                }
            }
        }

    }


    /**
     * Only the main engine records status actions. The rematch engine is not told.
     */
    fun dispatchRecordEvent(action: CompetitionAction) {
        mainEngine?.setStatusInfo(action)
    }


    fun onMatchStart(params: OpenInteractEntranceParams) {
        // The guide type depends only on whether the entrance was opened as a rematch.
        val pkGuideType = if (params.isRematch) PkGuideType.PK_REMATCH.value else PkGuideType.OTHER_VALUE.value
        // For take-the-stage, the stored duration is set to the first configured duration. The
        // active session's competition info is marked ready before the match starts.
        if (params.matchType == MatchType.MATCH_TYPE_TAKE_THE_STAGE) {
            SettingsHolder9.takeStageDurationSetting.set(
                LiveCoHostTakeTheStageDurationListSetting.firstDuration
            )
            val competitionSession = rematchEngine ?: mainEngine
            competitionSession?.getCompetitionInfo()?.let {
                it.isReady = true
            }
        }

        // Prefers the rematch engine and returns quietly when neither engine exists.
        val session = rematchEngine ?: mainEngine ?: return
        session.startMatch(BizType3.fromTakeStageProtoType(params.matchType), pkGuideType)
    }

    fun onLeaveLinkMic(leaveReason: Long, linkMicId: String?) {
        Logger26.warn(TAG, "leaveReason=$leaveReason, linkMicId=$linkMicId, hostsize=${LiveInteractServices.getMultiHostService().getLinkedHosts(true).size}")
        // Both engines and the component delegate receive the same leave reason and link-mic id.
        // The id may be null.
        rematchEngine?.setCompetitionId(leaveReason, linkMicId)
        mainEngine?.setCompetitionId(leaveReason, linkMicId)
        componentDelegate.onRoomInfo(leaveReason, linkMicId)
    }

    /**
     * A null response is ignored. The rule URL and gift modes are written to the shared static
     * model only while mainEngine has competition info, and a null gift mode becomes an empty
     * list.
     */
    fun applyPrepareResponse(response: MultiMatchPrepareResponse?) {
        if (response == null) {
            return
        }
        mainEngine?.getCompetitionInfo()?.let {
            CompetitionModelStatic.ruleGuideUrl = response.ruleGuideUrl
            CompetitionModelStatic.giftModes = response.giftMode ?: emptyList()
        }
    }

    companion object {
        private const val TAG = "CompetitionAnchorAudienceManager"
    }
}
