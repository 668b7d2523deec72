/*
 * Base class for one state of a competition's state machine; each state is built with the session
 * engine, its own status and an optional first message. Every transit helper funnels into the
 * engine's updateEnginePairStatus, while canHandleStatus lets the engine ask whether a target
 * status is in the subclass's allowedStatuses. A coordinator is created lazily from the engine's
 * factory and is notified at fixed points: onReady on enter, onMessage, onEnd before finishing,
 * onReset on force termination, onRosterUpdate and onLeave. Incoming messages and info results
 * update the shared competition model through TakeStageMessageDispatcher and may refresh the
 * engine's unique id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS44S0310000_13

/**
 * Subclasses supply allowedStatuses and override the open callbacks. Most callbacks here only log
 * or do nothing; status is set at construction and included in every log line.
 */
internal abstract class CompetitionStateBase<COORDINATOR : MatchEventHandler> constructor(
    val engine: CompetitionSession,
    final override var status: CompetitionStatus,
    val initialMessage: CompetitionMessage?
) : CompetitionCallback<COORDINATOR> {

    companion object {
        private const val TAG = "CompetitionStateBase"
    }

    /**
     * Marked volatile so a coordinator written by one thread is seen by another thread's null
     * check in the getter.
     */
    @Volatile
    private var cachedCoordinator: COORDINATOR? = null

    /**
     * The only input canHandleStatus uses. A status missing from this set makes the engine's
     * question about that status answer false.
     */
    protected abstract val allowedStatuses: Set<CompetitionStatus>

    /**
     * Built on first read from the engine's factory, passing the delegate, context, anchor flag,
     * biz type and the status at that moment. Later reads return the cached instance, so it keeps
     * the status it was created with. Creation runs inside a lock on this state object.
     */
    protected val coordinator: COORDINATOR?
        get() {
            if (cachedCoordinator == null) {
                cachedCoordinator = synchronized(this) {
                    engine.coordinatorFactory.createCoordinator(
                            engine.delegate.matchDelegate(),
                            engine.compContext,
                            engine.isAnchor,
                            engine.bizType,
                            status
                        )
                } as COORDINATOR
            }
            return cachedCoordinator
        }

    /**
     * Read through the engine's context on every access rather than cached, so it always reflects
     * the model the context currently holds.
     */
    val compInfo: CompetitionModel
        get() = engine.compContext.data.competitionModel

    /**
     * Clears the count-up and count-down timers registered under the key "<source>_<runtime class
     * name>". Because javaClass is the concrete subclass, each state clears only its own timers
     * for a given source.
     */
    protected fun reportStatusEvent(source: String) {
        CountUpManager.clearCountUp(StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append(source).append('_').append(javaClass.name)))
        CountDownManager.clearCountDown(StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append(source).append('_').append(javaClass.name)))
    }

    /**
     * 是否满足当前PK对战
     */
    protected fun isCurrentCompetition(competitionId: Long): Boolean {
        // True only when the id equals the model's current competition id. For example, 42 against
        // a current id of 42 gives true, and 41 gives false.
        return competitionId == compInfo.currentCompetitionId
    }

    /**
     * The comparison relies on CompetitionStatus ordering, so START and every later status fill
     * the tracking data. The display name and start time are written only while the name is empty,
     * so re-entering a playing state does not reset the start time. The coordinator is then told
     * it is ready, and this is also where it gets created if no earlier access built it.
     */
    override fun stateDidEnter(source: InviteSource?) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("stateDidEnter").append(", status=").append(status)
                .append(", fromSource = ").append(source)))
        val competitionModel = compInfo
        if (status >= CompetitionStatus.START) {
            val trackingModel = competitionModel.trackingModel
            if (trackingModel.matchDisplayName.isEmpty()) {
                val model = trackingModel.competitionModel
                trackingModel.matchDisplayName = BizType.getMatchDisplayName(
                    model.bizType, model.players.size)
                trackingModel.performingStartTime = TimeUtils.now()
            }
        }
        coordinator?.onReady()
    }

    /**
     * Forwards every message, including null, to the coordinator. Nothing is forwarded when the
     * coordinator is null.
     */
    override fun onReceiveMessage(message: CompetitionMessage?) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onReceiveMessage").append(", status=").append(status)
                .append(", message=").append(message)))
        coordinator?.onMessage(message)
    }

    /**
     * Single exit for all transitions. The engine receives the new status with its source, message
     * and info and performs the actual state change.
     */
    protected fun changeEngineStatus(
        newStatus: CompetitionStatus,
        inviteSource: InviteSource,
        message: CompetitionMessage?,
        info: CompetitionInfoResult?
    ) {
        engine.updateEnginePairStatus(newStatus, inviteSource, message, info)
    }

    protected fun transitToNone(source: InviteSource, message: CompetitionMessage? = null) {
        changeEngineStatus(CompetitionStatus.NONE, source, message, null)
    }

    protected fun transitToPrepare(source: InviteSource) {
        changeEngineStatus(CompetitionStatus.PREPARE, source, null, null)
    }

    /**
     * 是否邀请中
     */
    protected fun transitToInvited(source: InviteSource) {
        changeEngineStatus(CompetitionStatus.INVITED, source, null, null)
    }

    /**
     * 是否收到邀请
     */
    protected fun transitToReceived(source: InviteSource, message: CompetitionMessage) {
        changeEngineStatus(CompetitionStatus.RECEIVED, source, message, null)
    }

    /**
     * 是否接收了邀请
     */
    protected fun transitToAccepted(source: InviteSource, message: CompetitionMessage? = null) {
        changeEngineStatus(CompetitionStatus.ACCEPTED, source, message, null)
    }

    protected fun transitToStart(
        source: InviteSource,
        message: CompetitionMessage? = null,
        info: CompetitionInfoResult? = null
    ) {
        changeEngineStatus(CompetitionStatus.START, source, message, info)
    }

    protected fun transitToDraw(source: InviteSource) {
        changeEngineStatus(CompetitionStatus.DRAW, source, null, null)
    }

    /**
     * The SETTLE request goes through only when the engine is not ready and its entered status is
     * exactly START. In every other case the call is silently ignored.
     */
    protected fun transitToSettle(source: InviteSource, message: CompetitionMessage? = null) {
        if (!engine.isReady() && engine.enteredStatus == CompetitionStatus.START) {
            changeEngineStatus(CompetitionStatus.SETTLE, source, message, null)
        }
    }

    protected fun transitToPunish(
        source: InviteSource,
        info: CompetitionInfoResult? = null
    ) {
        changeEngineStatus(CompetitionStatus.PUNISH, source, null, info)
    }

    /**
     * By anchor
     */
    fun transitToFinishByAnchor(source: String, message: CompetitionMessage? = null, isCutShort: Boolean = false) {
        // The source string and isCutShort are only logged. The transition itself always uses
        // RESULT_FROM_NEGATIVE_ACTION.
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("anchor transit to finish, source = ").append(source)
                .append(", iscutShort = ").append(isCutShort)))
        // Runs before the FINISH guard, so the competition is marked as shown even when finish was
        // already entered.
        recordCompetitionShown()
        // The guard makes finishing idempotent: coordinator onEnd and the FINISH transition happen
        // once, and repeated calls after FINISH only log and record.
        if (engine.enteredStatus != CompetitionStatus.FINISH) {
            coordinator?.onEnd()
            changeEngineStatus(CompetitionStatus.FINISH, InviteSource.RESULT_FROM_NEGATIVE_ACTION, message, null)
        }
    }

    /**
     * Audience counterpart of finishing. It logs tracking events before the transition and keeps
     * the caller's source, message and info.
     */
    fun transitToFinishByAudience(
        source: InviteSource,
        message: CompetitionMessage? = null,
        info: CompetitionInfoResult? = null
    ) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("audience transit to finish, source = ").append(source)))
        recordCompetitionShown()
        if (engine.enteredStatus != CompetitionStatus.FINISH) {
            coordinator?.onEnd()
            // The connection-transform event is logged only when no punishment is pending and this
            // side is not the starter. Watch duration is logged for every non-starter.
            if (!compInfo.isPunishPending && !compInfo.isStarter) {
                PkTrackingUtil.instance.logConnectionTransform(true)
            }
            if (!compInfo.isStarter) {
                PkTrackingUtil.instance.logWatchDuration(compInfo.currentCompetitionId, engine.roomInfo)
            }
            changeEngineStatus(CompetitionStatus.FINISH, source, message, info)
        }
    }

    /**
     * Marks the current competition id as shown under the current room id. Each room gets its own
     * BoundedCache created with a bound of 20. For example, the first call for room 7 creates the
     * cache holding the entry id→true and stores it. A later call for room 7 adds to that existing
     * cache, and repeating an id simply rewrites true.
     */
    private fun recordCompetitionShown() {
        val competitionInfo = compInfo
        val roomId = CohostUtils.getCurrentRoomId()
        val competitionId = competitionInfo.currentCompetitionId

        val roomToCompetitionMap = CompetitionModelStatic.competitionCache
        val competitionMap = roomToCompetitionMap.get(roomId)

        if (competitionMap != null) {
            competitionMap.put(competitionId, true)
            return
        }
        val newCompetitionMap = BoundedCache<Long, Boolean>(20)
        newCompetitionMap.put(competitionId, true)
        roomToCompetitionMap.put(roomId, newCompetitionMap)
    }

    /**
     * Collects members of every non-empty team into an insertion-ordered map keyed by uid. A
     * repeated uid keeps its first position but holds the latest member object.
     */
    fun ensureLinkMicGuestUserId(teams: List<CompetitionTeamBase>) {
        val members = LinkedHashMap<Long, CompetitionTeamMember>()
        val startedTeams = teams.filter { it.memberList.isNotEmpty() }
        startedTeams.forEach { item -> item.memberList.forEach { members[it.uid] = it } }
        // Null when roomInfo is null. In that case no key equals it, so the owner is not excluded
        // from the pick below.
        val roomOwnerId = engine.roomInfo?.ownerUserId
        // the last positive member id that is not the room owner
        val rightUserId = members.entries
            .lastOrNull { (key, _) -> key > 0 && key != roomOwnerId }
            ?.key ?: 0L
        Logger.debug(TAG, "ensureLinkMicGuestUserIdWithTeams, rightUserId = $rightUserId")
        // Writes the guest id only when one was found and the service does not already hold a
        // positive one. For example, with uids [100 as owner, 0, 200, 300] the pick is 300; it is
        // stored only if the current guestUserId is 0 or less.
        if (rightUserId > 0 && LiveInteractService.liveMatchService().competitionExternalService.guestUserId <= 0) {
            LiveInteractService.liveMatchService().competitionExternalService.guestUserId = rightUserId
        }
    }

    /**
     * Tags the source as "setupHostListData_<source>" and rebuilds the host list model from the
     * multi-host service's current linked hosts.
     */
    protected fun setupHostListData(source: String) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("setupHostListData").append(", source=").append(source)))
        compInfo.hostListModel.setup(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setupHostListData_").append(source)),
            LiveInteractService.multiHostService().getLinkedHosts()
        )
    }

    /**
     * Inside this method, status means the parameter taken from the info result, not this state's
     * own status. START and START_FINAL_CALL lead to start, PUNISH leads to punish, SETTLE only
     * logs, and any other value finishes as audience.
     */
    protected fun transitStatusByInfoResult(
        source: String,
        status: CompetitionStatus,
        info: CompetitionInfoResult?
    ) {
        when (status) {
            CompetitionStatus.START, CompetitionStatus.START_FINAL_CALL -> {
                // Model data and the guest id are updated before the transition so the next state
                // sees current data. A null info skips the update, but the transition still runs.
                info?.let { updateDataByInfo(it);ensureLinkMicGuestUserId(info.teams) }
                transitToStart(InviteSource.AUDIENCE_BATTLE_INFO_ROOM_ENTER, null, info)
                Logger.debug(TAG, StringBuilderUtils
                    .build(StringBuilderUtils.newBuilder().append("transitStatusByInfoResult").append(", source=").append(source)
                    .append(", transit to MATCH_START")))
            }
            CompetitionStatus.SETTLE -> {
                Logger.debug(TAG, StringBuilderUtils
                    .build(StringBuilderUtils.newBuilder().append("transitStatusByInfoResult").append(", source=").append(source)
                    .append(", transit to SETTLEMENT")))
            }
            CompetitionStatus.PUNISH -> {
                info?.let { updateDataByInfo(it);ensureLinkMicGuestUserId(info.teams) }
                transitToPunish(InviteSource.AUDIENCE_BATTLE_INFO_ROOM_ENTER, info)
                Logger.debug(TAG, StringBuilderUtils
                    .build(StringBuilderUtils.newBuilder().append("transitStatusByInfoResult").append(", source=").append(source)
                    .append(", transit to PUNISH_START")))
            }
            else -> {
                //非惩罚结束，直接结束
                if (engine.enteredStatus != CompetitionStatus.NONE) {
                    transitToFinishByAudience(
                        InviteSource.AUDIENCE_BATTLE_INFO_ROOM_ENTER,
                        info = info
                    )
                    Logger.debug(TAG, StringBuilderUtils
                        .build(StringBuilderUtils.newBuilder().append("transitStatusByInfoResult").append(", source=").append(source)
                        .append(", transit to MATCH_END")))
                }
            }
        }
    }

    /**
     * The checks run in order: an invalid room only logs; PUNISH or a later status stops; an empty
     * list stops; a missing own team stops; a DRAW result leads to DRAW. After that, the isStarter
     * parameter chooses between a finish path and the punish path.
     */
    protected fun handleCompetitionResult(
        ownerTeamId: Long,
        isStarter: Boolean,
        list: List<TeamScoreInfo>
    ) {
        // 房间非法：记录日志（不终止流程）
        if (!Room.isValid(engine.roomInfo)) {
            Logger.warn(TAG, StringBuilderUtils
                .build(StringBuilderUtils.newBuilder().append("handleCompetitionResult").append(", current room is invalid")))
        }

        // 检查是否确认结束：若为惩罚或结算阶段，停止处理
        if (engine.enteredStatus >= CompetitionStatus.PUNISH) {
            Logger.warn(TAG,
            "dealResult, isEnd=true, status = ${engine.enteredStatus}"
            )
            return
        }

        // 结果无效：直接退出
        if (list.isEmpty()) {
            Logger.warn(TAG,
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleCompetitionResult").append(", result map is null or empty"))
            )
            return
        }


        // 查找本方团队积分信息
        val selfTeamScore = list.mapNotNull { scoreInfo ->
            scoreInfo.members.find { it.uid == compInfo.ownerTeamId }?.let {
                scoreInfo
            }
        }.lastOrNull()

        if (engine.enteredStatus >= CompetitionStatus.PUNISH) {
            Logger.warn("CompetitionStatePlayingBase",
            "handleCompetitionResult, return by status is punish, status=${engine.enteredStatus}"
            )
            return
        }

        // 未找到本方团队积分：退出处理
        if (selfTeamScore == null) {
            Logger.warn("CompetitionStatePlayingBase",StringBuilderUtils
                .build(StringBuilderUtils.newBuilder().append("handleCompetitionResult").append(", return by selfTeamScore == null")))
            return
        }

        // 判定最终结果：平局 → DRAW
        if (compInfo.result == MatchResult.DRAW) {
            transitToDraw(InviteSource.DRAW_FROM_FINISH_REQUEST)
            return
        }
        if (isStarter) {
            recordCompetitionShown()
            // 根据团队 ID 判断是否为正向结束（主播团队）
            val isPositiveOver = ownerTeamId == engine.roomInfo?.ownerUserId
            compInfo.trackingModel.finishType = if (isPositiveOver) BattleOverResult.POSITIVE_OVER else BattleOverResult.NEGATIVE_OVER
            // The model's own starter flag, not the parameter, decides whether the anchor or the
            // audience finish path runs.
            if (compInfo.isStarter) {
                transitToFinishByAnchor("finish_draw")
                return
            }
            transitToFinishByAudience(InviteSource.RESULT_FROM_CUT_SHORT_MESSAGE)
            return
        }
        transitToPunish(InviteSource.PUNISH_FROM_FINISH_RESPONSE)
    }

    /**
     * The dispatcher always runs first, and type-specific extras follow. For invite-state and
     * reconnected messages, only the permission whose uid matches the room owner is pushed to the
     * data channel under GiftCountKey. A null roomInfo matches no uid.
     */
    protected fun updateDataByMessage(message: CompetitionMessage) {
        TakeStageMessageDispatcher.handleMessage(message, compInfo, status,engine.dataChannel)
        if (message is CompetitionInviteStateMessage) {
            message.giftPermissions.forEach { (uid, permission) ->
                if (engine.roomInfo?.ownerUserId == uid) {
                    engine.dataChannel?.SS0(GiftCountKey::class.java, permission.type)
                }
            }
        } else if (message is ReconnectedMessage) {
            message.giftPermissions.forEach { ( uid,  permission ) ->
                if (engine.roomInfo?.ownerUserId == uid) {
                    engine.dataChannel?.SS0(GiftCountKey::class.java, permission.type)
                }
            }
            // After a reconnect or restart, the team lists may have changed, so the guest id is
            // derived again from the model's teams.
            ensureLinkMicGuestUserId(compInfo.teams)
        } else if (message is CompetitionRestartMessage) {
            ensureLinkMicGuestUserId(compInfo.teams)
        } else if (message is CompetitionScoreChangeMessage) {

        } else if (message is CompetitionSettlementStartMessage) {
            compInfo.takeStageModel.settlementStarted = true
        } else if (message is CompetitionSettlementEndMessage) {

        } else if (message is TakeStageSwitchTurnMessage) {

        } else if (message is WithdrawMessage) {

        } else if (message is CompetitionFinishMessage) {

        }
        // Runs for every message type, but the unique id changes only when the header value
        // reports itself valid.
        if (message.header.value.isValid()) {
            engine.updateUniqueId(message.header.value, "updateDataByStateFromMsg")
        }
    }

    /**
     * The unique id is refreshed only for CompetitionInfoResult on the non-starter side. Other
     * MessageBase types and the starter side update the model only.
     */
    protected fun updateDataByInfo(message: MessageBase) {
        TakeStageMessageDispatcher.handleInfo(message, compInfo,engine.dataChannel)
        if (message is CompetitionInfoResult && !compInfo.isStarter) {
            engine.updateUniqueId(message.header.value, "audienceUpdateDataByInfo")
        }
    }

    /**
     * Anchor-only. It resets SEI through AnalyticsRouter and clears the "match_info" source.
     * Non-anchors return after logging.
     */
    protected fun clearCompetitionSEI() {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils
                .newBuilder().append("clearCompetitionSEI").append(", status = ").append(status)))
        if (!engine.isAnchor) return
        AnalyticsRouter.resetSei(0L,true)
        AnalyticsRouter.clearSource("match_info")

    }

    /**
     * Logging-only default. Subclasses that need to react to SEI frames override this.
     */
    override fun onHandleSEI(seiInfo: SeiFrameInfo?) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onHandleSEI").append(", status=").append(status)
                .append(", sei=").append(seiInfo)))
    }

    override fun onClick(bizType: BizType, clickFrom: String) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onClick").append(", status=").append(status)
                .append(", clickFrom = ").append(clickFrom).append(", bizType=").append(bizType)))
    }

    override fun onClickRematch(bizType: BizType, clickFrom: String) {
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onClickRematch").append(", status=").append(status)
                .append(", bizType=").append(bizType).append(", clickFrom=").append(clickFrom)))
    }

    /**
     * The leave reason and link mic id are only logged here, at error level.
     */
    override fun onUserLeft(leaveReason: Long, linkMicId: String?) {
        Logger.error(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onUserLeft").append(", status=").append(status)
                .append(", leaveReason=").append(leaveReason).append(", linkMicId=").append(linkMicId)))
    }

    /**
     * Starters clear SEI first. Reason 201 marks the finish as a restart, with POSITIVE_OVER when
     * the restart inviter is the owner and NEGATIVE_OVER otherwise. The coordinator is reset for
     * every reason.
     */
    override fun onForceTerminated(terminateReason: Long) {
        Logger.error(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("onForceTerminated").append(", status=").append(status)
                .append(", terminateReason=").append(terminateReason).append(", engine.isRematch=")
                .append(engine.isReady())))
        if(compInfo.isStarter)clearCompetitionSEI()
        if(terminateReason == 201L) {
            compInfo.trackingModel.isFinishByRestart = true
            if(compInfo.trackingModel.restartInviterUid == compInfo.ownerUserId) {
                compInfo.trackingModel.finishType = BattleOverResult.POSITIVE_OVER
            }else{
                compInfo.trackingModel.finishType = BattleOverResult.NEGATIVE_OVER
            }
        }
        coordinator?.onReset()
    }

    /**
     * Only logs the finish reason, detailed code and abnormal-disconnect reason. No state change
     * happens here.
     */
    override fun onLinkMicFinish(
        finishReason: Int,
        detailedCode: Int,
        abnormalDisconnectReason: AbnormalDisconnectReason?
    ) {
        Logger.error(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLinkMicFinish")
                .append(", status=").append(status).append(", finishReason=").append(finishReason)
                .append(", detailedCode=").append(detailedCode).append(", abnormalDisconnectReason=")
                .append(abnormalDisconnectReason)))
    }

    /**
     * Empty defaults. Custom events, default ticks and per-second ticks are ignored unless a
     * subclass overrides them.
     */
    override fun onCustomEvent(eventCode: Int, params: Long) {
    }

    override fun onDefaultTick() {
    }

    override fun onTimeTick(second: Long) {

    }

    /**
     * Rebuilds the host list, reads the current co-host users and dispatches the host-count event
     * stamped with the current time. It then pushes a rematch-button update carrying that count,
     * and finally gives the coordinator both the new and the previous roster.
     */
    override fun onHostsListChanged(
        newList: List<MatchUser>,
        oldList: List<MatchUser>?,
        message: CustomLinkMessage?
    ) {
        Logger.error(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHostsListChanged").append(", status=").append(status)
            .append(", newList = ").append(newList).append(" , oldList = ").append(oldList)))
        setupHostListData("onHostsListChanged")
        val coHostUsers = LiveInteractService.multiHostService().getCoHostUsers(true)
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on host list changed coHost User list size, numHost = ")
            .append(coHostUsers.size)))
        EventSender.dispatchMatchEvent("LiveMatchNumHostDidChangeEvent", null, System.currentTimeMillis(), false)
        engine.dataChannel?.Py0(
            RematchButtonUpdateEvent::class.java,
            RematchButtonUpdateEventInfo(
                hostCount = coHostUsers.size
            )
        )
        if (status >= CompetitionStatus.START && status <= CompetitionStatus.DRAW) {
            if (oldList != null && compInfo.isStarter && newList.size < oldList.size) {
                newList.size
            }
        }
        coordinator?.onRosterUpdate(newList, oldList)
    }

    /**
     * Only logs that an external end was triggered. It neither ends the competition nor notifies
     * the coordinator.
     */
    override fun onEndTriggeredExternal(trigger: AwS44S0310000_13) {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onEndTriggeredExternal")
            .append(" triggered")))
    }

    override fun onReset() {

    }

    /**
     * Final, so every state handles a platform action the same way. The pending action is stored
     * on matchData before transitToInvited runs, so it is already in place when the engine
     * performs the transition.
     */
    final override fun onInitFromCompetitionAction(operationItem: OperationPlatformItem) {
        LiveInteractService.liveMatchService().competitionExternalService.reportAction(PkGuideType.COMPETITION_PLATFORM_ACTION.value)
        engine.updateUniqueId(
            BizType.fromProtoType(operationItem.typeId),
            "onInitFromCompetitionAction"
        )
        engine.matchData.pendingAction = operationItem
        transitToInvited(InviteSource.COMPETITION_PLATFORM_ACTION)
    }

    /**
     * Only logs the guest-mode change at error level.
     */
    override fun onHostWithGuestsModeChange(guestFrom0ChangeToNon0: Boolean) {
        Logger.error(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHostWithGuestsModeChange, status=").append(status)
            .append(", guestFrom0ChangeToNon0=").append(guestFrom0ChangeToNon0)))
    }

    override fun onClickGuide(bizType: BizType, noticeType: Int) {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onClickGuide").append(", status=").append(status)
            .append(", noticeType = ").append(noticeType).append(", bizType=").append(bizType)))
    }

    /**
     * Always reports the audience info result as handled. Subclasses that act on the result
     * override this.
     */
    override fun onHandleAudienceInfoResult(
        infoResp: CompetitionInfoResult?,
        type: BattleInfoScene?
    ): Boolean {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHandleAudienceInfoResult").append(", status=").append(status)
            .append(", infoResp=").append(infoResp).append(", type=").append(type)))
        return true
    }

    /**
     * Only logs the requested duration, under a fixed "onDrawCountdownStart" label. No countdown
     * is started here.
     */
    override fun startFinishCountdown(durationMs: Long) {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startFinishCountdown")
                .append(", status=").append(status).append(", source=").append("onDrawCountdownStart")
                .append(", durationMs=").append(durationMs)))
    }

    override fun onPlaceholderLeave() {
    }

    /**
     * Tells the coordinator it is leaving before the engine moves on. No call is made when the
     * coordinator is null.
     */
    override fun onStateWillLeave(source: InviteSource) {
        Logger.debug(TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("stateWillLeave").append(", status=").append(status)
            .append(", fromSource = ").append(source)))
        coordinator?.onLeave()
    }

    /**
     * Final; the decision is pure set membership, and the source is only logged. For example, with
     * allowedStatuses {START, PUNISH}, a request for DRAW returns false.
     */
    final override fun canHandleStatus(newStatus: CompetitionStatus, source: InviteSource): Boolean {
        val res = allowedStatuses.contains(newStatus)
        Logger.debug(TAG, StringBuilderUtils
            .build(StringBuilderUtils.newBuilder().append("canHandleStatus").append(", status=").append(status)
                .append(", newStatus=").append(newStatus).append(", canHandle=").append(res)
                .append(", fromSource = ").append(source)))
        return res
    }
}
