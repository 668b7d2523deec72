package app.ui

import Y.ARunnableS79S0200000_13
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.MatchPlaybookCapabilityShowEvent
import com.bytedance.android.live.liveinteract.api.PlayerCalculateFinishMessage
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAnchorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAudienceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMockRematchRecommendBattle
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class LiveMatchManager(val guestBattleApi: MatchBaseWidget): MatchWidgetDelegate, MatchController {
    override val widget: MatchBaseWidget get() = guestBattleApi

    var componentManager: MatchComponentManager? = null
    var interactiveManager: InteractiveModeComponentManager? = null
    var mainEngine: MatchEngine? = null
    var modeSelectPanelManager: MultiMatchAnchorLauncher? = null

    override fun setRematchPaused() {
        rematchEngine?.apply { isMatchPause = true }
    }
    val matchMessageManager: MatchMessageManager

    override fun onReset() {
        modeSelectPanelManager?.apply {
            BattleResultHolder.pendingBattleId?.let {
                BattleResultHolder.currentData.specificBattleId = it
                BattleResultHolder.pendingBattleId = null
            }
            BattleResultHolder.setSource(2, "backOldArch")
            this.widget.dismissTask("match_mode_select_panel", null)
        }
    }

    var rematchEngine: MatchBattleState? = null
    var dataChannel: DataChannel? = null
    val isAnchor: Boolean
    var stateFactory: LiveMatchStateFactory? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    init {
        val roomStateUpdater = RoomStateUpdater()
        dataChannel = guestBattleApi.dataChannel
        isAnchor = dataChannel.isAnchor()
        stateFactory = LiveMatchStateFactory(isAnchor,roomStateUpdater, widget = guestBattleApi)
        ServiceLocator.getLiveMatchService()
            .register(dataChannel.getRoom(), this)

        matchMessageManager = MatchMessageManager(dataChannel)
        matchMessageManager.init(dataChannel)
        stateFactory?.let {
            mainEngine = MatchBattleState(
                isAnchor,
                it,
                dataChannel, this, false)
            mainEngine?.setMatchData(BattleAnchorInfo2(InviteSource.INITIALIZE, isAnchor, dataChannel.getRoom()))
        }
        matchMessageManager.dispatcher = BattleMessageDispatcher(this)
        val coHostLinkedUserCount = ServiceLocator.getMultiHostService().onlineUsers.size
        MatchLogger.debug(
            "LiveMatchManager",
            "init isAnchor = $isAnchor dataChannel = $dataChannel matchEngine = $mainEngine " +
                    "componentManager = $componentManager coHostLinkedUserCount = $coHostLinkedUserCount"
        )

        if (LiveDirectMatchSetting.isEnabled) {
            if (!isAnchor) {
                initComponentManager()
            } else if (coHostLinkedUserCount >= 2) {
                initComponentManager()
            }
        } else {
            initComponentManager()
        }
        dataChannel?.XF2(guestBattleApi, PlayerCalculateFinishMessage::class.java, AFwS238S0000000_13.`get$arr$`(170))
        dataChannel?.YF2(MatchPlaybookCapabilityShowEvent::class.java, this, AwS575S0100000_13(this, 703))
    }

    fun destroyComponentManager() {
        MatchLogger.debug("LiveMatchManager", "destroyComponentManager")
        if (isNewComponentEnabled()) {
            interactiveManager?.clear()
            interactiveManager = null
        } else {
            componentManager?.onUnload()
            componentManager = null
        }
        MatchLogger.debug("LiveMatchManager", "InteractiveModeComponentManager destroyed")
    }

    fun initComponentManager() {
        MatchLogger.debug("LiveMatchManager", "Try to initComponentManager. matchComponentManager is null? ${componentManager == null}")
        if (isNewComponentEnabled()) {
            if (interactiveManager == null) {
                interactiveManager = InteractiveModeComponentManager()
            }
            addP0Components()
            guestBattleApi.context?.let {
                interactiveManager?.loadP0Components(guestBattleApi)
            }
        } else {
            if (componentManager == null) {
                componentManager = MatchComponentManager(guestBattleApi)
                componentManager?.matchCallback = DrawRematchListenerAlt(this)
            }
        }
    }

    fun isNewComponentEnabled(): Boolean =
        if (isAnchor) LiveInteractionNewComponentAnchorSetting.isMatchEnabled() else
            LiveInteractionNewComponentAudienceSetting.isMatchEnabled()


    fun startMainEngine() {
        mainEngine?.onEngineDisappear()
    }

    fun destroy() {
        MatchLogger.info("LiveMatchManager", "LiveMatchManager destroy")
        val matchModel = mainEngine?.getMatchData()
        val matchEngineStatus = mainEngine?.getMatchState()
        if (matchEngineStatus == BattleState.PUNISH_START && CompetitionUtils.isCurrentUserOwner()) {
            BattleReporter.reportOverResult(
                matchModel?.matchId,
                LayoutModeConfig.isMultiHostMatch(),
                if (matchModel?.isPositive.isTrue) CompetitionFinishType.POSITIVE_OVER else CompetitionFinishType.NEGATIVE_OVER
            )
        }
        mainEngine?.transitionTo(BattleState.NONE, InviteSource.MATCH_MANAGER_UNLOAD, null, null)
        if (isNewComponentEnabled()) {
            interactiveManager?.clear()
        } else {
            componentManager?.let {
                MatchLogger.debug("LiveMatchComponentManager", "onForceTerminated 205")
                it.terminateComponents()
            }
        }
        val muted = dataChannel?.cd0(DataChannelKeyMuted::class.java) as Boolean?
        if (!muted.isTrue) {
            val audienceList = ServiceLocator.getMultiHostService().audienceList
            audienceList?.linkRoomState?.setContainerAnimation(0f, 0, true)
        }
        dataChannel?.SS0(DataChannelKeyMuted::class.java, false)
        mainEngine = null
        rematchEngine = null
        stateFactory = null
        matchMessageManager.onDestroy()
        MatchLogger.info("LiveMatchManager", "reset all engine to null")
        dataChannel?.VF2(this)
        dataChannel = null
        mainHandler.removeCallbacksAndMessages(null)
        if (!LiveDirectMatchSetting.isEnabled || !isAnchor) {
            destroyComponentManager()
            ServiceLocator.getLiveMatchService().na2()
        }
    }

    fun onExit() {
        mainEngine?.onExit()
        rematchEngine?.onExit()
    }


    override fun onStatusChanged(
        matchEngine: MatchEngine,
        status: BattleState
    ) {
        when (status) {
            BattleState.MATCH_START -> {
                if (matchEngine.getUniqueId() == rematchEngine?.matchUniqueId) {
                    mainEngine?.setBattleId(201)
                    val newMainEngine = rematchEngine
                    mainEngine = newMainEngine
                    newMainEngine?.isMatchPause = false
                    MatchLogger.info("LiveMatchManager", "mainEngine model = ${mainEngine?.getMatchData()} and reMatchEngine Model = ${rematchEngine?.matchModel}")
                }
                rematchEngine = null
            }

            BattleState.PUNISH_START,
            BattleState.DRAW -> {
                if (!isAnchor) return
                val engine = MatchBattleState(
                    isAnchor,
                    requireNotNull(stateFactory),
                    dataChannel,
                    this,
                    true
                )
                MatchLogger.debug("LiveMatchManager", "create rematch Engine ,type = ${matchEngine.getMatchType()}")
                engine.initMatchType(matchEngine.getMatchType())
                engine.matchDataList = mainEngine?.getMatchDataList() ?: ArrayList()
                mainEngine?.getMatchData()?.let {
                    engine.matchDataList.add(it)
                }
                val roomInfo = mainEngine?.getRoomInfo()
                if (roomInfo != null) {
                    engine.bindRoom(roomInfo)
                }

                val matchItem =
                    BattleAnchorInfo2(
                        InviteSource.INITIALIZE_REMATCH,
                        isAnchor,
                        dataChannel.getRoom()
                    )
                matchItem.matchType = mainEngine?.getMatchType() ?: MatchType.UNKNOWN
                matchItem.lastMatchType = mainEngine?.getMatchType() ?: MatchType.UNKNOWN
                engine.setMatchData(matchItem)
                rematchEngine = engine
            }

            else -> {}
        }
    }

    override fun onRoleChanged(matchEngine: MatchEngine, matchType: MatchType) {
        MethodTraceLogger.setTag("LiveMatchManager")
        MethodTraceLogger.methodName = "engineDidSetMatchType"
        MethodTraceLogger.log("matchType = $matchType")
        if (matchEngine.isMicOpen() || matchType == MatchType.UNKNOWN) return
        if (!isNewComponentEnabled()) {
            componentManager?.matchType = matchType
            BattleResultHolder.currentMatchType = matchType
        } else {
            BattleResultHolder.currentMatchType = matchType
            interactiveManager?.setMatchType(matchType)
            addP0Components()
            if (guestBattleApi.context == null) {
                MatchLogger.warn("LiveMatchManager", "engineDidSetMatchType: widget.context is null, skip loading components")
            } else {
                interactiveManager?.loadP0Components(guestBattleApi)
            }
        }
    }

    override fun onStatusFinished(matchEngine: MatchEngine, status: BattleState) {
        when (status) {
            BattleState.NONE -> {
                mainEngine?.setMatchMuted(false)
                rematchEngine?.isMatchPause = true
                MatchLogger.info("LiveMatchManager", "did Enter status $status")
                if (isAnchor) {
                    val matchItem =
                        BattleAnchorInfo2(
                            InviteSource.INITIALIZE,
                            isAnchor,
                            dataChannel.getRoom()
                        )
                    matchItem.matchType = mainEngine?.getMatchType() ?: MatchType.UNKNOWN
                    matchEngine.setMatchData(matchItem)
                    matchEngine.setMatchType(
                        mainEngine?.getMatchType() ?: MatchType.UNKNOWN
                    )
                }
            }

            BattleState.MATCH_START -> {}
            BattleState.PUNISH_START -> {}
            BattleState.DRAW -> {}
            BattleState.MATCH_END -> {
                if (matchEngine.isMicOpen()) {
                    rematchEngine?.setMatchData(
                        BattleAnchorInfo2(
                            InviteSource.END_ALL_RESET,
                            true,
                            dataChannel.getRoom()
                        )
                    )
                } else {
                    if (rematchEngine != null && rematchEngine?.matchStatus != BattleState.NONE && rematchEngine?.matchStatus != BattleState.MATCH_END) {
                        MatchLogger.debug("LiveMatchManager", "status = $status, maineEngineStatus = ${mainEngine?.getMatchState()} rematchEngine = ${rematchEngine?.matchStatus}")
                        mainEngine?.setMatchData(rematchEngine?.matchModel)
                        val newMainEngine = rematchEngine
                        mainEngine = newMainEngine
                        newMainEngine?.isMatchPause = false
                    }
                    rematchEngine = null
                    MatchLogger.debug("LiveMatchManager", "matchEngine status = ${mainEngine?.getMatchState()} rematchEngine == ${rematchEngine == null}")
                    DirectMatchLogger.clearData(0L, true)
                }
            }
            else -> {}
        }
        if (matchEngine.isMicOpen().isNotTrue || isAnchor.isNotTrue) {
            dataChannel?.nU(BattleStateChannel::class.java, status)
        }

        if (matchEngine.isMicOpen().isTrue) {
            dataChannel?.nU(BattleReMatchStateChannel::class.java, status)
        }

        MatchLogger.info("LiveMatchManager", "engineInterface isRematch = ${matchEngine.isMicOpen()} and rematchEngine = ${rematchEngine == null} and mainStatus = ${mainEngine?.getMatchState()}")
        if (matchEngine.isMicOpen().isNotTrue) {
            MatchLogger.debug("LiveMatchManager", "component.didEnter , triggeredStatus = $status mainEngine Status = ${matchEngine.getMatchState()} matchModel is null = ${mainEngine == null || mainEngine?.getMatchData() == null}")
            if (isNewComponentEnabled()) {
                if (isAnchor && matchEngine.getMatchState() == BattleState.MATCH_START) {
                    addP1Components()
                    interactiveManager?.loadP1Components(guestBattleApi)
                }
                interactiveManager?.enterState(
                    MatchStatusMapper.toPhase(matchEngine.getMatchState()),
                    matchEngine.getMatchData()
                )
            } else {
                componentManager?.let { manager ->
                    val enteredStatus = matchEngine.getMatchState()
                    val matchModel = matchEngine.getMatchData()
                    MethodTraceLogger.setTag("LiveMatchComponentManager")
                    MethodTraceLogger.methodName = "onDidEnterStatus"
                    MethodTraceLogger.log("previousStatus = ${manager.previousStatus} enteredStatus = $enteredStatus")
                    if (manager.previousStatus == enteredStatus) {
                        MatchLogger.info("LiveMatchComponentManager", "already in ${manager.previousStatus} , not repeat enter")
                    } else {
                        manager.previousStatus = enteredStatus
                        manager.matchModel = matchModel
                        when (enteredStatus) {
                            BattleState.MATCH_START -> {
                                if (matchModel != null) {
                                    manager.onMatchStart(matchModel)
                                }
                            }
                            BattleState.PUNISH_START -> {
                                if (matchModel != null) {
                                    manager.onPunishStart(matchModel)
                                }
                                manager.afterPunishStart()
                            }
                            BattleState.DRAW -> {
                                if (matchModel != null) {
                                    manager.onDraw(matchModel)
                                }
                            }
                            BattleState.MATCH_END -> {
                                manager.terminateComponents()
                                matchModel?.modelUpdater?.let { updater ->
                                    updater.model.channelId = ServiceLocator.getMultiHostService().getChannelId()
                                    updater.model.linkedUsers = ServiceLocator.getMultiHostService().getLinkedUsers(true)
                                    updater.resetMatchModel()
                                    MatchLogger.debug("MatchModelUpdater", "resetMatchModel matchModel.gift = ${updater.model.gift}")
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            matchMessageManager.updateState(matchEngine.getMatchState(), matchEngine.getMatchData())
        }
    }

    fun addP0Components() {
        val im = interactiveManager ?: return
        if (im.p0Components.size > 0) {
            return
        }
        val components: MutableList<InteractiveComponent> = ArrayList()
        if (isAnchor) {
            components.add(ComponentAdapter(MatchStartAnimation()).apply { priority = Priority4.P0 })
        }
        if (isAnchor) {
            components.add(ComponentForwarder(MatchResultComponent()).apply { priority = Priority4.P0 })
        }
        components.add(ComponentWrapper(MatchScoreBarComponent(widget)).apply { priority = Priority4.P0 })
        components.add(ComponentWrapper(AiCommentaryWidget(widget)).apply { priority = Priority4.P0 })
        components.add(MatchTitleComponent().apply { priority = Priority4.P0 })
        components.add(MatchLayoutControlComponent().apply { priority = Priority4.P0 })
        if (components.isNotEmpty()) {
            interactiveManager?.addComponents(components)
            MatchLogger.debug("LiveMatchManager", "initP0MatchComponents: Added ${components.size} P0 components")
        }
    }

    fun addP1Components() {
        interactiveManager ?: return
        val components: MutableList<InteractiveComponent> = ArrayList()
        if (!isAnchor) {
            components.add(ComponentAdapter(MatchStartAnimation()).apply { priority = Priority4.P1 })
        }
        components.add(ComponentAdapter(BeanGameManager(widget)).apply { priority = Priority4.P1 })
        if (!isAnchor) {
            components.add(ComponentForwarder(MatchResultComponent()).apply { priority = Priority4.P1 })
        }
        val rematchComponent = MatchRematchComponent().apply {
            listener = DrawRematchListener(this@LiveMatchManager)
        }
        components.add(ComponentForwarder(rematchComponent).apply { priority = Priority4.P1 })
        val mvpComponent = MatchContributorListComponent()
        components.add(ComponentForwarder(MvpAnimationComponent(AwS540S0100000_13(mvpComponent, 680))).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(LiveMatchEffectComponent(dataChannel)).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(MatchWinStreakComponent()).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(MatchExtraComponent()).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(MatchPersonalScoreComponent(AwS540S0100000_13(this, 679))).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(MatchBackgroundComponent()).apply { priority = Priority4.P1 })
        components.add(ComponentWrapper(mvpComponent).apply { priority = Priority4.P1 })
        components.add(InteractiveLikeComponent().apply { priority = Priority4.P1 })
        components.add(MatchGiftTrayComponent().apply { priority = Priority4.P1 })
        if (!isAnchor) {
            components.add(MatchItemComponent(dataChannel, widget).apply { priority = Priority4.P1 })
            components.add(MatchLayoutComponent().apply { priority = Priority4.P1 })
        }
        if (components.isNotEmpty()) {
            val manager = interactiveManager
            if (manager != null) {
                if (manager.p1Initialized) {
                    MatchLogger.debug("InteractiveModeComponentManager", "addP1Components, already initialized, skip")
                } else {
                    manager.p1Initialized = true
                    MatchLogger.debug("InteractiveModeComponentManager", "addP1Components, count=${components.size}")
                    for (component in components) {
                        manager.p1Components.add(component)
                    }
                    val currentMatchType = manager.currentMatchType
                    if (currentMatchType != null) {
                        for (component in components) {
                            component.onMatchTypeChanged(currentMatchType)
                        }
                    }
                }
            }
            MatchLogger.debug("LiveMatchManager", "initP1MatchComponents: Added ${components.size} P1 components")
        }
    }

    //  adjust-match  height-by-sei
    fun adjustMatchHeightBySei(topMargin: Int?, heightPx: Int?) {
        val params = widget.contentView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (params?.topMargin == topMargin && params?.height == heightPx) {
            MatchLogger.info("LiveMatchManager", "MatchSeiHeight, adjustMatch,topMargin == paramMargin && height == linkRegionHeight")
            return
        }
        MatchLogger.info("LiveMatchManager", "MatchSeiHeight, adjustMatchHeightAccordingToSei, topMarin = $topMargin, and linkRegineHeight = ${(heightPx ?: 0).px2dp()}")
        if (params != null) {
            params.apply {
                this.topMargin = topMargin ?: 130
                height = (heightPx ?: 0) + 53f.dp2px().toInt()
            }
            widget.contentView?.applyLayoutParams(params)
        }
    }

    fun adjustMatchMargins(matchLeftMargin: Int?, matchMarginRight: Int?) {
        val params = widget.contentView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (params?.leftMargin == matchLeftMargin && params?.rightMargin == matchMarginRight) {
            return
        }
        if (params != null) {
            params.apply {
                this.leftMargin = matchLeftMargin ?: 0
                this.rightMargin = matchMarginRight ?: 0
            }
            widget.contentView?.applyLayoutParams(params)
        }
    }


    fun onMatchProcessStarted(room: Room?, source: MatchCreatedSource?) {
        MatchLogger.debug("LiveMatchManager", "onMatchProcessStarted room = $room source = ${source}")
        room ?: return
        MatchLogger.info("LiveMatchManager", "new Arch match Delegate process started , source = $source, matchComponentManager = $componentManager")
        mainEngine?.bindRoom(room)
        if (!isNewComponentEnabled()) {
            componentManager?.let { componentManager ->
                MatchLogger.debug("LiveMatchComponentManager", "onMatchProcessStart")
                if (componentManager.isLoaded) {
                    componentManager.loadP1Components()
                }
            }
        } else {
            if (isAnchor) {
                addP1Components()
                if (widget.context != null) {
                    interactiveManager?.loadP1Components(guestBattleApi)
                }
            }
            interactiveManager?.let {
                val status = mainEngine?.getMatchState() ?: BattleState.NONE
                val phase = MatchStatusMapper.toPhase(status)
                it.enterState(phase, mainEngine?.getMatchData())
            }
        }
        if (isAnchor) {
            if (source == MatchCreatedSource.MATCH_CREATED_SOURCE_RESUME) {
                val isMatching = mainEngine?.isMatching()
                MatchLogger.info("LiveMatchManager", "reconnect valid  = $isMatching")
            }
        }

        MatchLogger.debug(
            "LiveMatchManager",
            "BattleDataHolder.currentData.specificGiftData = ${BattleResultHolder.currentData.specificGiftId}, " +
                    "matchEngine?.getMatchModel()?.currentGift = ${mainEngine?.getMatchData()?.currentGift}, " +
                    "matchEngine?.getMatchModel()?.specificGiftData = ${mainEngine?.getMatchData()?.getSpecificGift()}"
        )

        if ((mainEngine?.getMatchData()?.currentGift == null)) {
            mainEngine?.getMatchData()?.currentGift =
                MatchUtils.toGiftMode(BattleResultHolder.currentData.giftModeMeta)
        }
        if (mainEngine?.getMatchData()?.specificGiftId == 0L) {
            mainEngine?.getMatchData()
                ?.setSpecificGift(BattleResultHolder.currentData.specificGiftId)
        }
    }


    fun onPlayerAction(type: Long, reason: String?) {
        mainEngine?.onBattleUpdate(type, reason)
        rematchEngine?.onBattleUpdate(type, reason)
        isNewComponentEnabled()
    }


    fun handleAudienceBattleInfo(info: BattleInfoResponse, scene: Int): Boolean {
        val matchScene = BattleInfoSceneMapper.fromCode(scene)
        MatchLogger.debug("LiveMatchManager", "Audience handle battleInfo scene = $matchScene")
        val valid = mainEngine?.handleBattleResponse(info, BattleInfoSceneMapper.fromCode(scene))
        if (valid.isTrue) {
            if (isNewComponentEnabled()) {
                addP1Components()
                interactiveManager?.let { mgr ->
                    mgr.loadP1Components(guestBattleApi)
                    mgr.onAudienceInfo(MatchEvent2(info), BattleInfoSceneMapper.fromCode(scene))
                }
                interactiveManager?.let { mgr ->
                    MatchLogger.debug("InteractiveModeComponentManager", "onAudienceWindowStateReady info: $info, scene: $matchScene")
                    for (component in mgr.getComponents()) {
                        component.onAudienceWindowStateReady(info, matchScene)
                    }
                }
            } else {
                componentManager?.apply {
                    BattleInfoSceneMapper.fromCode(scene)
                    matchScoreComponent?.let { score ->
                        val highScoreConfig = info.fuzzyDisplayConfigV2
                        score.reset()
                        score.applyHighScoreConfig(highScoreConfig)
                        score.scoreView?.updateScore()
                    }
                    val highScoreConfig = info.fuzzyDisplayConfigV2
                    matchModel?.highScoreConfig = highScoreConfig
                }
                componentManager?.let { manager ->
                    MainThreadUtils.post(ARunnableS79S0200000_13(manager, info, matchScene, 78))
                }
            }
        }
        return valid.isTrue
    }

    fun notifyRematchClick(source: String?) {
        rematchEngine?.notifyRematchClick(source)
    }

    fun onImMessage(message: LinkMicBattleMessage) {
        val action = message.action
        val singleTeamPairFlow = message.battleSetting?.inviteType == 4
        if (singleTeamPairFlow && action != null && (action == 1 || action == 3 || action == 2 || action == 7)) {
            MatchLogger.debug("LiveMatchManager", "onReceiveBattleMessage, ignore team pair single room invite message: $message")
            return
        }
        if (message.action == 5) {
            message.matchPunishExtraInfo?.matchPunishEffectInfo?.let { effectInfo ->
                MatchLogger.debug("LiveMatchManager", "victoryLapEffect, message contains effect info $effectInfo")
                val currentUserId = CompetitionUtils.getCurrentUserId()
                if (effectInfo.userToEffectMap.containsKey(currentUserId)) {
                    val controller = ServiceManager.getService(IEffectService::class.java).getLiveEffectController()
                    val effectId = effectInfo.userToEffectMap[currentUserId]
                    val effectApplyValue = LiveMatchVictoryLapFunnyEffectApplySetting.getValue()
                    CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)) {
                        controller.setLoserEffect(
                            effectId,
                            effectApplyValue
                        )
                    }
                    mainEngine?.getMatchData()?.effectStruct =
                        effectInfo.effectToEffectStructMap[effectId]

                    MatchLogger.debug(
                        "LiveMatchManager",
                        "victoryLapEffect, Added effectId $effectId to match model"
                    )
                }
                val singleUserMap = effectInfo.userToEffectMap.entries.firstOrNull()
                if (singleUserMap != null) {
                    val punishAnchorId = singleUserMap.key
                    val effectId = singleUserMap.value
                    val playbook =
                        dataChannel?.cd0(ActivePlaybookChannel::class.java)
                            ?.activePlaybook
                            ?.firstOrNull()
                    val params = mutableMapOf<String, String>()
                    PlaybookEventReporter.fillCommonParams(params)
                    params["user_type"] = if (ServiceLocator.getLiveContext().isHost()) "host" else "user"
                    val currentMatchType = ServiceLocator.getLiveMatchService().getCurrentMatchType()
                    val coHostCount = ServiceLocator.getMultiHostService().getLinkedUsers(true).size
                    val subMatchType = when (currentMatchType) {
                        MatchType.MATCH_TYPE_1V1 -> "1v1"
                        MatchType.MATCH_TYPE_2V2 -> "2v2"
                        MatchType.MATCH_TYPE_INDIVIDUAL -> if (coHostCount == 3) "1v1v1v1" else "1v1v1v1v1"
                        MatchType.MATCH_TYPE_1VN -> if (coHostCount == 3) "1v2" else "1v3"
                        else -> ""
                    }
                    params["sub_match_type"] = subMatchType
                    params["punish_anchor_id"] = punishAnchorId.toString()
                    params["playbook_id"] = playbook?.playbook?.playbookId?.toString() ?: ""
                    params["play_id"] = playbook?.playId?.toString() ?: ""
                    params["effect_id"] = effectId.toString()
                    PlaybookEventReporter.sendEvent("livesdk_pk_punish_effect_show", params)
                }
            }
        }
        if (message.action == 5) {
            val mockRecommendedBattleType = LiveMockRematchRecommendBattle.getValue()
            val guideInfo =
                if (mockRecommendedBattleType != 0) CohostContentGuideInfo().apply {
                    recommendedBattleType = mockRecommendedBattleType
                } else message.matchPunishExtraInfo?.cohostContentGuideInfo
            MatchLogger.debug("LiveMatchManager", "updateContentGuideInfo, guideInfo = $guideInfo")
            mainEngine?.getMatchData()?.guideInfo = guideInfo
        }
        when (message.action) {
            1,
            2,
            3,
            4,
            7 -> {
                (rematchEngine ?: mainEngine)?.onImMessage(message)
            }

            5, 8, 9, 10 -> {
                mainEngine?.onImMessage(message)
                if (isNewComponentEnabled()) {
                    interactiveManager?.onIMMessage(message)
                } else {
                    componentManager?.onBattleMessage(message)
                }
            }

            6 -> {
                mainEngine?.onImMessage(message)
                rematchEngine?.onImMessage(message)
                rematchEngine = null
            }
        }
        GuestEventSender.main.logger("LiveMatchManager", "competition", "match").record(message)
    }


    fun getMatchData(isRematch: Boolean): BattleAnchorInfo2? {
        val engine: MatchEngine? = if (!isRematch) mainEngine else rematchEngine
        return engine?.getMatchData()
    }


    fun sendMatchEvent(matchModel: AutoMatchData) {
        mainEngine?.setStateListener(matchModel)
    }


    fun onBattleRequestEvent(event: BattleInviteRequest) {
        MatchLogger.debug("LiveMatchManager", "onBattleRequestEvent, inviteType: ${event.inviteType}, sourceType: ${event.params.sourceType}")
        mainEngine?.setLayoutListener(event)
    }

    fun updateMatchPrepareInfo(data: MultiMatchPrepareResponse?) {
        data ?: return
        mainEngine?.getMatchData()?.let { matchData ->
            matchData.ruleGuideUrl = data.ruleGuideUrl
            matchData.giftModes = data.giftMode ?: emptyList()
            matchData.recommendTeamMate = data.recommendTeamMate
        }
    }

    override fun launchAnchorPanel(panelType: MatchPanelType, source: String?) {
        modeSelectPanelManager?.launch(panelType, source)
    }

    fun onMatchListChanged(
        newList: List<MatchUser>,
        oldList: List<MatchUser>?,
        msg: CustomLinkMessage?
    ) {
        rematchEngine?.onMicListChange(newList, oldList, msg)
        mainEngine?.onMicListChange(newList, oldList, msg)
        if (isNewComponentEnabled()) {
            interactiveManager?.onUserListChange(newList, oldList)
        } else {
            val mgr = componentManager
            if (mgr != null) {
                if (newList.isNotEmpty()) {
                    if (oldList == null || newList.size != oldList.size) {
                        val userIds = mutableListOf<Long>()
                        newList.forEach {
                            userIds.add(it.userId)
                        }
                        mgr.matchScoreComponent?.onTeamListUpdated(newList)
                        val punish = mgr.punishComponent as? MatchPersonalScoreComponent
                        if (punish != null && newList.isNotEmpty()) {
                            punish.userList = newList
                        }
                        val register =
                            mgr.matchWidget.widgetCallback?.fragment
                                ?: mgr.matchWidget.view.findFragment()
                        register?.let {
                            AbilityManager.get(AbilityScopes.fromFragment(register, null), IMatchItemAbility::class.java, null)
                                ?.refreshUserIds(userIds)
                        }
                        if (LiveMatchDropOffSetting.isEnable && LayoutModeConfig.isTwoHostsInProgress() && mgr.containerMovedDown && ServiceLocator.getLiveMatchService().getBattleStatus(false) < BattleState.PUNISH_START) {
                            val audienceList = ServiceLocator.getMultiHostService()?.audienceList
                            audienceList?.linkRoomState?.setContainerAnimation(0f, 0, true)
                            mgr.containerMovedDown = false
                        }
                    }
                }
            }
        }
        val isChanged = newList.size != oldList?.size
        MatchScoreAccuracyHelper2.reportResult(isChanged)
        MatchLogger.debug("LiveMatchManager", "oldList = ${oldList?.size} and newList = ${newList.size}")
    }

    fun onMatchIconClick(mode: String?) {
        MethodTraceLogger.setTag("LiveMatchManager")
        MethodTraceLogger.methodName = "onMatchIconClick"
        MethodTraceLogger.log("matchEngine is null = ${mainEngine == null} clickFrom = $mode")
        if ((rematchEngine?.matchStatus ?: BattleState.NONE) > BattleState.NONE) {
            rematchEngine?.setTitle(mode)
        } else {
            mainEngine?.setTitle(mode)
        }
    }

    fun onLinkMicFinish(
        matchId: Int,
        linkMicId: Int,
        abnormalDisconnectReason: AbnormalDisconnectReason?
    ) {
        MatchLogger.info("LiveMatchManager", "onLinkMicFinish matchEngine null = ${mainEngine == null}")
        mainEngine?.onAbnormalDisconnect(matchId, linkMicId, abnormalDisconnectReason)
        rematchEngine?.onAbnormalDisconnect(matchId, linkMicId, abnormalDisconnectReason)
        MatchLogger.info("LiveMatchManager", "onLinkMicFinish -->$matchId")
        rematchEngine?.setBattleId(203)
        mainEngine?.setBattleId(203)
        if (isNewComponentEnabled()) {
            interactiveManager?.clear()
        } else {
            componentManager?.let {
                MatchLogger.debug("LiveMatchComponentManager", "onForceTerminated 203")
                it.terminateComponents()
            }
        }
        destroyComponentManager()
    }
}
