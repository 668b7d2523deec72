/*
 * Drives the audience side of a battle's settlement phase. Battle messages and settlement triggers
 * go to finish, open and cut-short handlers, which update the armies and match model and then lead
 * into dealResult or endSettling. dealResult picks the host's entry from a map of team results and
 * moves the state machine to DRAW, PUNISH_START or MATCH_END through dispatchStatusUpdate. On a
 * time-over trigger the result is fetched from LinkBattleApi instead. showPunishFromBattleInfo
 * applies the response, or asks again while it lacks result data. resultRequested and retryCount
 * are shared by those two methods and limit how often the request repeats.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies

/**
 * battleInfo is a snapshot supplied at construction; onSettlementTrigger applies it for
 * non-timeout triggers and endSettling forwards it with MATCH_END.
 */
class AudienceBattleSettlement(
    state: BattleState,
    stateHolder: BattleStateHolder,
    reporter: EventReporter19,
    message: LinkMicBattleMessage?,
    val battleInfo: BattleInfoResponse?
) : BattleContext(state, stateHolder, reporter, message) {

    /**
     * Set by the first request actually sent; until then every requestSettlementInfo call reloads
     * retryCount from the setting.
     */
    var resultRequested = false
    /**
     * Decremented on every sent request, so it can drop below zero; only its sign is checked
     * afterwards.
     */
    var retryCount = 0

    override fun onTriggerAction(source: InviteSource) {
        super.onTriggerAction(source)
        // The base class handles the trigger first, then every pending callback and message on the
        // inherited handler is dropped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPayload(message: ChatMessage2) {
        if (message !is LinkMicBattleMessage) return
        // Battle message actions: 4 = open, 5 = finish, 6 = cut short
        when (message.action) {
            5 -> {
                handleFinishMessage(message)
            }
            4 -> {
                handleOpenMessage(message)
            }
            6 -> {
                postCutShortEvent(message)
            }
            else -> {
                // Non-battle messages already returned above; only unlisted battle actions reach
                // the base class.
                super.onPayload(message)
            }
        }
    }

    override fun onSettlementTrigger(source: InviteSource) {
        Logger.info("MultiMatchStateSettlingAudience", "fromSource = $source")
        // A time-over trigger ignores both the stored battleInfo and lastMessage and fetches the
        // result from the server.
        if (source == InviteSource.TIME_OVER_SETTLEMENT) {
            requestSettlementInfo()
            return
        }
        val info = battleInfo
        if (info != null) {
            showPunishFromBattleInfo(info, source)
        }
        // When both exist, the battleInfo result is applied first, then the last finish or
        // cut-short message is replayed.
        lastMessage?.let { msg ->
            if (msg.action == 5) {
                handleFinishMessage(msg)
            }
            if (msg.action == 6) {
                postCutShortEvent(msg)
            }
        }
    }

    private fun handleOpenMessage(message: LinkMicBattleMessage) {
        val isInviteType = InviteTypeChecker.isInviteType(message.battleSetting?.inviteType)
        // Multi-team only when battleType is non-zero and differs from the 1v1 type, so 0 counts
        // as not multi-team.
        val isMultiTeam = message.battleSetting.battleType != 0 && message.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type
        BattleReporter.reportSettingOpen(isMultiTeam, matchModel?.teamUserIds, null, stateHolder?.roomInfo, "setting_open_message")
        EventTracker19.trackSettlement()
        if (isInviteType) {
            AnimationStateStore.setAnimationFlag(1, false)
            MatchTracker.trackPunish("normal", isMultiTeam)
        }
        AnimationStateStore.updateAnimation("open_message", isMultiTeam, isInviteType)
        CohostEventReporter.report("match_open_message")
        updateMatchSettings(message)
        // Runs last, after updateMatchSettings, and hands control to the match-start state with
        // OPEN_MESSAGE_IN_PUNISH.
        BaseMultiMatchState.enterMatchStartState(this, message, null, InviteSource.OPEN_MESSAGE_IN_PUNISH, 2)
    }

    fun handleFinishMessage(message: LinkMicBattleMessage) {
        // Clears the flag that postCutShortEvent sets to true.
        matchModel?.cutShortHandled = false
        MatchTracker.trackFinishMessage(message)
        message.teamBattleResult?.let { teamResult ->
            ArmiesFallbackReporter.report(stateHolder?.dataChannel, teamResult, messageInfo, ArmiesReportSource.MSG_FINISH, false)
        }
        val usersArmiesMap = BattleContext.buildUserArmiesMap(message)
        BattleStateUpdater.updateArmies(this, message.teamArmies ?: emptyList(), usersArmiesMap, 0L, 0L, false, 28)
        updateEnigmaSetting(message.enigmaBattleSetting)
        matchModel?.apply {
            this.battleCombos = message.battleCombos
            // Punish duration comes from the setting, not from the message.
            this.punishDuration = LiveInteractBattlePunishDurationSetting.INSTANCE.value
        }
        val rawResult = BattleResultMapper.toTeamResultMap(message)
        // A missing battle status becomes -1, which never matches the status-2 branch in
        // dealResult, so this path cannot end settling there.
        dealResult("finish_msg", InviteSource.RESULT_FROM_FINISH_MESSAGE, rawResult, message.battleSetting?.status ?: -1)
    }

    fun postCutShortEvent(message: LinkMicBattleMessage?) {
        message?.let { msg ->
            val rawResult = BattleResultMapper.toTeamResultMap(msg)
            var hostUserId = matchModel?.hostUserId
            // The owner fallback runs only when the model holds 0; a null model leaves hostUserId
            // null and the lookup below finds nothing. Example: owner found in team 3 gives key 3;
            // a team without teamId gives 1.
            if (hostUserId == 0L) {
                // Fall back to the team that contains the room owner
                rawResult.values.forEach { result ->
                    result.teamUsers?.forEach { user ->
                        if (user.userId == stateHolder?.roomInfo?.owner?.id) {
                            // If several teams contain the owner, the last one scanned wins.
                            hostUserId = result.teamId ?: 1L
                        }
                    }
                }
            }
            val result = rawResult[hostUserId]
            Logger.error("MultiMatchStateSettlingAudience", "post MatchCutShortEvent currentResult = $result")
            // A missing result is shown as UI state 2, the value dealResult treats as a draw.
            armiesView?.setBattleUiState(result?.result ?: 2)
        }
        // These two steps run even when message is null.
        matchModel?.cutShortHandled = true
        endSettling("cut_short_msg", InviteSource.RESULT_FROM_CUT_SHORT_MESSAGE)
    }

    /**
     * Example: host 100 with {100: result 0, 200: result 1} stores 200's entry as the opponent
     * map, publishes isWin true and dispatches PUNISH_START. If 100's result is 2 it dispatches
     * DRAW instead. Battle status 2 ends settling only when the host result is not 2.
     */
    fun dealResult(eventType: String, source: InviteSource, rawResult: Map<Long, BattleTeamResult>, battleStatus: Int) {
        val model = matchModel
        val hostUserId = if (model == null) stateHolder?.roomInfo?.owner?.id else model.hostUserId
        // A zero host id is only tracked as an error; processing continues with 0 as the key.
        if (hostUserId != null && hostUserId == 0L) {
            MatchTracker.trackError("uid_error", false)
        }
        // The lookup runs before the empty check; an empty map returns right after with nothing
        // stored.
        val teamResult = rawResult[hostUserId]
        if (rawResult.isEmpty()) return
        // Results that arrive once the state has reached PUNISH_START or later are dropped before
        // anything is stored or dispatched.
        if ((stateHolder?.matchState ?: BattleState.NONE) >= BattleState.PUNISH_START) {
            Logger.error("MultiMatchStateSettlingAudience", "dealResult, Battle state is ${stateHolder?.matchState}")
            return
        }
        if (!Room.isValid(stateHolder?.roomInfo)) {
            Logger.error("MultiMatchStateSettlingAudience", "dealResult, room is not valid, return")
            return
        }
        val opponentResult = rawResult.filterKeys { it != hostUserId }
        matchModel?.scoreBoard?.updateScores(rawResult)
        // Only these two exact event types override the caller's source; "room_enter_battle_info"
        // keeps the source passed in.
        val actualSource = when (eventType) {
            "finish_msg" -> InviteSource.RESULT_FROM_FINISH_MESSAGE
            "battle_info" -> InviteSource.RESULT_FROM_BATTLE_INFO
            else -> source
        }
        // Results are stored on the shared holder before any dispatch, including on the draw and
        // end paths.
        BattleResultHolder.teamResult = teamResult
        BattleResultHolder.resultMap = opponentResult
        if (teamResult?.result == 2) {
            dispatchStatusUpdate(BattleState.DRAW, actualSource, null, null)
            return
        }
        // The type passed contains "cut_short", so endSettling tracks the punishment as cut_short.
        if (battleStatus == 2) {
            endSettling("finish_cut_short", actualSource)
            MatchTracker.trackError("opposite_leave", false)
            return
        }
        // Only result 0 counts as a win. A missing host entry publishes false but still dispatches
        // PUNISH_START.
        val isWin = teamResult != null && teamResult.result == 0
        stateHolder?.dataChannel?.nU(BattleIsCurrentWinChannel::class.java, isWin)
        dispatchStatusUpdate(BattleState.PUNISH_START, actualSource, null, null)
    }

    /**
     * Example with finishRetryCount 2: the first call loads 2, sends and leaves 1; the second
     * sends and leaves 0; the third returns. With 0, one request is still sent and the count drops
     * to -1.
     */
    fun requestSettlementInfo() {
        if (!resultRequested) {
            retryCount = LiveMatchAudienceCheckBattleInfoSetting.INSTANCE.finishRetryCount
        }
        // The retry count is read from the setting before the first request. No request is sent
        // without a positive match id, or once the retries after the first request are used up.
        if ((matchModel?.matchId ?: 0L) <= 0L || (resultRequested && retryCount <= 0)) {
            return
        }
        resultRequested = true
        // Both are updated before the call is made, so a repeat from showPunishFromBattleInfo sees
        // the reduced count.
        retryCount--
        val channelId = ServiceLocator7.currentSession().channelId.toLong()
        val matchId = matchModel?.matchId ?: 0L
        MatchTracker.setResultSource("audience_result")
        val roomId = stateHolder?.roomInfo?.id ?: 0L
        val ownerId = stateHolder?.roomInfo?.ownerUserId ?: 0L
        
        // Success feeds showPunishFromBattleInfo with RESULT_FROM_BATTLE_INFO; failure only logs
        // and does not retry.
        ServiceLocator12.get().getService(LinkBattleApi::class.java).getInfo(
            roomId,
            channelId,
            matchId,
            ownerId,
            BattleInfoScene.BATTLE_INFO_SCENE_FINISH.type
        ).mapResponse(ResponseMapper2()).subscribe(
            { info -> showPunishFromBattleInfo(info, InviteSource.RESULT_FROM_BATTLE_INFO) },
            { throwable -> showSettlementFromThrowable(throwable) }
        )
    }

    private fun showSettlementFromThrowable(throwable: Throwable) {
        Logger.error("MultiMatchStateSettlingAudience", "match settlement, error = $throwable")
    }

    private fun showPunishFromBattleInfo(info: BattleInfoResponse, source: InviteSource) {
        // The setting value is used only for tracking below; the gate uses the inherited
        // punishDurationMillis.
        val duration = LiveInteractBattlePunishDurationSetting.INSTANCE.value
        val punishDuration = punishDurationMillis
        val isInviteType = InviteTypeChecker.isInviteType(info.setting?.inviteType)
        Logger.info("MultiMatchStateSettlingAudience", "get from battleInfo,punish duration = $punishDuration")
        // With no positive punish duration the response is only logged and nothing is updated.
        if (punishDuration > 0) {
            AnimationStateStore.updateAnimation("room_enter", MatchTypeHelper.isMultiHost(), isInviteType)
            BattleReporter.lastReportTime = TimeProvider.now()
            MatchGuestTracker.reset()
            matchModel?.punishDuration = punishDuration
            val teamList = ArrayList<BattleTeamUserArmies>()
            // Only the map's values are kept, in its iteration order.
            info.teamArmies?.let { teamArmies ->
                teamArmies.forEach { entry ->
                    teamList.add(entry.value)
                }
                Logger.warn("MultiMatchStateSettlingAudience", "updateUserArmies result = $teamList")
            }
            BattleStateUpdater.updateArmies(this, teamList, info.armies ?: emptyMap(), 0L, 0L, false, 28)
            updateEnigmaSetting(info.enigmaBattleSetting)
            updateEnigmaExtraInfo(info.enigmaBattleExtraInfo)
            updateAnchorMatchSettings(info.anchorMatchSettings)
            matchModel?.apply {
                this.battleCombos = info.battleCombos
                this.battleFeatureFlags = info.battleFeatureFlags
            }
            // True when team armies or team results are missing; the next line makes the same
            // check for per-user armies and results.
            val hasTeamArmies = info.teamArmies.isNullOrEmpty() || info.teamBattleResult.isNullOrEmpty()
            val hasArmiesResult = info.armies.isNullOrEmpty() || info.resultMap.isNullOrEmpty()
            // The server is asked again only when both forms are incomplete, and retryCount limits
            // this. Armies and settings are already applied above, but dealResult is skipped.
            if (hasTeamArmies && hasArmiesResult) {
                requestSettlementInfo()
                Logger.warn("MultiMatchStateSettlingAudience", "audienceSyncBattleInfo, $info")
                return
            }
            val rawResult = BattleResultMapper.toTeamResultMap(info)
            // A missing status defaults to 2 here, so such a response ends settling in dealResult
            // unless the host result is a draw.
            dealResult("room_enter_battle_info", source, rawResult, info.setting?.status ?: 2)
            val is1v1 = info.setting != null && info.setting?.battleType == MatchType.MATCH_TYPE_1V1.type
            BattleReporter.reportSettling(getSubMatchType(), "settling_battle_info_${source.source}", matchModel?.teamUserIds, !is1v1, true)
            MatchTracker.trackBattleInfo(duration, info.battleId?.toLong() ?: 0L, matchModel?.teamUserIds?.let { ArrayList(it) }, MatchTypeHelper.getBattleInfoSceneType(source), teamList, false)
            MatchTracker.trackRoundEnd(matchModel?.matchId ?: 0L, ServiceLocator7.getInstance().getSession().channelId, 2, null, null)
            MatchTracker.trackBattleStart(matchModel?.matchId ?: 0L, ServiceLocator7.getInstance().getSession().channelId, false, 2, false, false, null)
        } else {
            Logger.warn("MultiMatchStateSettlingAudience", "shouldn't be here,$info")
        }
    }

    fun endSettling(type: String, source: InviteSource) {
        // For example, "cut_short_msg" and "finish_cut_short" count as manual ends. "battle_info"
        // does not, and it also skips the reports below.
        val isManualEnd = type.contains("cut_short") || type.contains("list_change")
        MatchTracker.trackPunish(if (isManualEnd) "cut_short" else "normal", MatchTypeHelper.isMultiHost())
        if (type != "battle_info") {
            val isMultiHost = MatchTypeHelper.isMultiHost()
            BattleReporter.reportSettling(getSubMatchType(), "settling_end_$type", matchModel?.teamUserIds, isMultiHost, false)
            val isMultiHostForOpen = MatchTypeHelper.isMultiHost()
            BattleReporter.reportSettingOpen(isMultiHostForOpen, matchModel?.teamUserIds, null, stateHolder?.roomInfo, "settling_end_$type")
            EventTracker19.trackSettlement()
            AnimationStateStore.markSettling(type)
            MatchTracker.trackEnd(type, stateHolder?.matchType ?: MatchType.MATCH_TYPE_1VN)
        }
        // MATCH_END is dispatched for every type, with the last message and the construction-time
        // battleInfo.
        dispatchStatusUpdate(BattleState.MATCH_END, source, lastMessage, battleInfo)
    }

    /**
     * Prefers a non-blank sub_match_type already in the reporter params. Otherwise it builds a
     * name from the match type and the current guest count, using INDIVIDUAL when the match type
     * is unknown.
     */
    fun getSubMatchType(): String {
        val subMatchType = BattleReporter.params["sub_match_type"] as CharSequence?
        return if (!subMatchType.isNullOrBlank()) {
            BattleReporter.params["sub_match_type"] as String? ?: ""
        } else {
            val matchType = stateHolder?.matchType ?: MatchType.MATCH_TYPE_INDIVIDUAL
            val guestCount = ServiceLocator7.currentSession().getGuestList(true).size
            MatchType.Companion.getMatchTypeNameWithCount(matchType, guestCount)
        }
    }
}
