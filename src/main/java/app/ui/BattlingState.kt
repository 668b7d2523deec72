/*
 * Drives the battling phase of a multi-host match. On entry it cancels any running timers, then
 * seeds the battle from the open message or the battle-info response it was given, and each path
 * ends in startBattle. startBattle works out the remaining seconds, starts the countdown that
 * publishes the time left on the controller's data channel, and posts a delayed runnable on a
 * main-looper handler. It then records tracking data and pushes the team armies to the view.
 * Battle messages with action 5 or 6 move the match to settlement once the room check accepts
 * their battle id.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeCardSentEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBattleStartTimeTrackingFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCountDownOptSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import org.json.JSONObject
import java.util.ArrayList

/**
 * When both battleMessage and battleInfoResponse are non-null, onEnter runs the message path first
 * and the battle-info path second. The second startBattle call then cancels and restarts the
 * countdown the first one began.
 */
class BattlingState(
    matchState: BattleState,
    matchController: MatchController,
    eventReporter: EventReporter,
    battleMessage: LinkMicBattleMessage?,
    val battleInfoResponse: BattleInfoResponse?
) :
    MultiMatchingState(matchState, matchController, eventReporter, battleMessage) {
    /**
     * Disposed by cancelTimers and onExit, and only while it does not report itself disposed.
     */
    var timerDisposable: Disposable? = null
    /**
     * Created by the first startCountDown call and reused afterwards. Later calls cancel it before
     * installing a new task and starting it again.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Builds the match-type name used as a reporting key from the controller's match type and the
     * participant count. Example: two teams of 2 members give 4. A null controller falls back to
     * the individual match type.
     */
    fun getBattlingStateKey(): String {
        Logger.e(
            TAG,
            "linkedList = ${ServiceLocator.getMultiHostService().getLinkedList(true).size} and listSize = ${ServiceLocator.getMultiHostService().getList().size}"
        )
        // Falls back to the linked list size when the model holds no members
        val retry = matchModel?.teamArmiesList?.value?.sumBy {
            // A team whose member list is null counts as 0 members.
            it.members?.size ?: 0
        }?.takeIf { it != 0 } ?: ServiceLocator.getMultiHostService().getLinkedList(true).size
        Logger.e(TAG, "retry , linked size from model = ${retry}")
        return MatchType.getMatchTypeName(matchController?.matchType ?: MatchType.MATCH_TYPE_INDIVIDUAL, retry)
    }

    /**
     * Holds the battle id last reported. setupWithBattleInfo compares against it so the show event
     * is not sent twice for one battle.
     */
    var battleId: Long = 0

    /**
     * Bound to the main looper, so countDownRunnable runs on the main thread.
     */
    val battleHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Posted one second into the battle. It hands the match model to the crazy-match service and
     * does nothing when the model is null.
     */
    val countDownRunnable = Runnable {
        matchModel?.apply {
            ServiceLocator.getCrazyMatchService().tryTriggerCrazyTime(this)
        }
    }

    /**
     * Can be called repeatedly. Cancel is skipped for a null timer, and dispose runs only while
     * isDisposed is not true.
     */
    fun cancelTimers() {
        countDownTimer?.cancel()
        if (BoolHelper.isNotTrue(timerDisposable?.isDisposed)) {
            timerDisposable?.dispose()
        }
    }

    /**
     * Timers are cancelled before either setup path so a countdown left from an earlier entry
     * stops first. The listener given to YF2 for BattleItemExtraTimeCardSentEvent has an empty
     * body.
     */
    override fun onEnter(inviteSource: InviteSource) {
        Logger.i(TAG, "state did enter $currentState")
        AppThreadUtils.assertMainThread(matchController?.isAnchor())
        cancelTimers()
        setupWithMessage()
        setupWithBattleInfo(inviteSource)
        matchController?.dataChannel?.YF2(
            BattleItemExtraTimeCardSentEvent::class.java,
            this,
            {
            })
        ServiceLocator.getMatchAICommentaryService()
            .GT0(matchController?.dataChannel)
    }


    /**
     * The delayed runnable is removed first so it cannot fire after the state is left. The timers
     * are then stopped, and this state is passed to VF2.
     */
    override fun onExit(inviteSource: InviteSource) {
        battleHandler.removeCallbacks(countDownRunnable)
        if (BoolHelper.isFalse(timerDisposable?.isDisposed)) {
            timerDisposable?.dispose()
        }
        cancelTimers()
        matchController?.dataChannel?.VF2(this)
    }

    /**
     * Only LinkMicBattleMessage is handled after the base class, and actions other than 5 and 6
     * are ignored. Both actions lead to settlement with different invite sources. Both stop when
     * handleCurrentlyRoomId rejects the battle id.
     */
    override fun handleOpenMessage(message: BaseMessage) {
        super.handleOpenMessage(message)
        when (message) {
            is LinkMicBattleMessage -> {
                when (message.action) {
                    5 -> {
                        // Tracking runs before the room check, so it happens even when the message
                        // is rejected.
                        MatchTracker.onUserScopeResolve(message)
                        if (!MatchStateManager.handleCurrentlyRoomId(this, message.battleId)) return
                        transitionToSettle(
                            message,
                            inviteSource = InviteSource.SETTLE_FINISH_MESSAGE_AUDIENCE
                        )
                    }
                    6 -> {
                        // The cut_short_message report is built and sent before the room check
                        // below. It is therefore sent even when that check returns early.
                        val params = JSONObject()
                        MatchTracker.putMessageParams(message, params)
                        JsonHelper.put("battle_id", message.battleId, params)
                        MatchTracker.putCommonParams(params, false)
                        MatchTracker.resolveUserScope(
                            "cut_short_message",
                            params,
                            JSONObject(),
                            JSONObject(),
                            matchType = MatchTypeResolver.resolve(message.battleSetting?.battleType)
                        )
                        if (!MatchStateManager.handleCurrentlyRoomId(this, message.battleId)) return
                        transitionToSettle(
                            message,
                            inviteSource = InviteSource.SETTLE_CUT_SHORT_MESSAGE_AUDIENCE
                        )
                    }
                }
            }
        }

    }

    /**
     * Refreshes each team in the model on the armies view. The first argument is the team's
     * duration when the host app enables increasing the score from the start, otherwise its rank.
     * The third argument is true only when the model's battleTime is non-null and equals the team
     * id.
     */
    override fun onFinish() {
        val battleTime = matchModel?.battleTime
        Logger.i(TAG, "MultiMatch State Battling audience cohost window recreated ")
        matchModel?.teamArmiesList?.value?.forEach {
            Logger.i(
                TAG,
                "update hostArmies, $it, user name = ${it.teamId},  rank = ${it.rank}"
            )
            armiesView?.updateTeamMembers(
                if (ServiceLocator.getHostAppContext()
                        .isHostBackPkStartIncreaseScoreEnable()
                ) it.duration else it.rank,
                it.members,
                battleTime != null && it.teamId == battleTime,
                true
            )
        }
    }

    /**
     * The total is the base seconds plus both extra amounts. Example: timeSecond 300, addExtraTime
     * 10 and extraTime 0 give 310, of which 10 are extra. When the total is 0 or less, nothing is
     * published or started and battleTimeLeft keeps its old value.
     */
    fun startCountDown(timeSecond: Long, addExtraTime: Long, extraTime: Long) {
        Logger.d("MultiMatchStateMatching", "BattleCountDown, timeSecond = $timeSecond and extraTime = $addExtraTime")
        val totalExtraTime = extraTime + addExtraTime
        val realTimeSecond = timeSecond + totalExtraTime
        if (realTimeSecond <= 0) return
        matchModel?.battleTimeLeft = realTimeSecond
        val leftTimeData = LeftTimeData(realTimeSecond, totalExtraTime)
        Logger.i(
            "MultiMatchStateMatching",
            "BattleCountDown, realTimeSecond = $realTimeSecond addExtraTime = $addExtraTime totalExtraTime = $totalExtraTime lastExtra = $extraTime lastLeftTime = $timeSecond"
        )
        // Example: with the setting at 300, timeSecond 300 and no added extra, LeftTimeData(299,
        // 0) is published while the timer still starts from 300.
        val battleLeftTime = LiveInteractBattleDurationSetting.getValue()
        if (battleLeftTime == timeSecond && addExtraTime == 0L) {// full configured duration without extra time: publish one second less
            matchController?.dataChannel?.nU(
                BattleTimeLeftChannel::class.java,
                LeftTimeData(timeSecond - 1, 0L)
            )
        } else {
            matchController?.dataChannel?.nU(
                BattleTimeLeftChannel::class.java,
                leftTimeData
            )
        }
        // On later calls the running timer is cancelled and the subscription disposed before the
        // new task is installed.
        if (countDownTimer == null) {
            countDownTimer = CountDownTimer()
        } else {
            cancelTimers()
        }
        countDownTimer?.run {
            // The task gets the same LeftTimeData that the else branch publishes, plus the total
            // extra seconds. Ticks come at the interval read from LiveMatchCountDownOptSetting.
            activeTask = MatchingCountDown(this@BattlingState, leftTimeData, totalExtraTime)
            start(
                realTimeSecond,
                LiveMatchCountDownOptSetting.getRefreshIntervalMs()
            )
        }
    }

    /**
     * Does nothing when no open message was given. A failure inside the try is logged and
     * swallowed, so the anchor info, battle id, show event and startBattle below still run.
     */
    private fun setupWithMessage() {
        battleMessage?.let {
            Logger.d(
                TAG,
                "handleOpenMessage, info = ${it.messageId}, CurrentState = ${currentState}"
            )
            val isInvite = InviteTypeChecker.isInteractiveScenarioWithPreTiming(
                it.battleSetting?.inviteType
            )
            // Any battle type other than 1v1 counts as mixed, including a null setting.
            val isMixByMatch = it.battleSetting?.battleType != MatchType.MATCH_TYPE_1V1.type
            if (isInvite) {
                AnimationStateStore.updateState(1, false)
                MatchTracker.reportInviteStart("normal", isMixByMatch)
            }
            try {
                AnimationStateStore.setAnimationStartState("open_message", isMixByMatch, isInvite)
                MatchTraceMarker.mark("match_open_message")
                // A new model is set only when the current item id differs from this battle id, so
                // re-entering the same battle keeps the existing data.
                if (matchModel?.itemId != it.battleId) {
                    matchController?.setMatchData(
                        LiveMatchModel(
                            InviteSource.OPEN_MESSAGE_AUDIENCE,
                            false,
                            matchController?.roomInfo
                        )
                    )
                }
                updateMatchSettings(it)
                MatchTracker.onOpenMessage(it)
            } catch (ex: Exception) {
                Logger.e(TAG, "handleOpenMessage occurs exceptions, message = $ex")
            }
            // Only anchors with both a user id and user info reach the map, so the 0L and empty
            // BattleUserInfo defaults are never used. A duplicate user id keeps its last entry. A
            // null anchor list skips updateAnchorInfo.
            it.anchorInfo?.filter { item -> item.userId != null && item.userInfo != null }?.let { list ->
                list.associateBy({ it.userId ?: 0L }, { it.userInfo ?: BattleUserInfo() })
            }?.run {
                MatchStateManager.updateAnchorInfo(this)
            }
            // Stored before the show event is sent. A following setupWithBattleInfo call with the
            // same id therefore does not report again.
            battleId = it.battleId
            BattleReporter.sendShowCohostBattleEvent(
                getBattlingStateKey(),
                "battling_open_message",
                matchModel?.itemTagList,
                isMixByMatch,
                true
            )
            val finalExtraTime = it.battleSetting?.extraDurationSecond ?: 0L
            val userArmies = MultiMatchingState.buildUserArmiesMap(it)
            // Passes the fixed UI state 10. Missing team armies become an empty list, and missing
            // extra seconds become 0.
            startBattle(
                10,
                finalExtraTime,
                it.teamArmies ?: mutableListOf(),
                userArmies,
                true
            )
        }
    }

    /**
     * Does nothing without a battle info response. Match data is replaced only when the model's
     * item id differs from the response's battle id.
     */
    private fun setupWithBattleInfo(inviteSource: InviteSource) {
        battleInfoResponse?.let {
            val isInvite = InviteTypeChecker.isInteractiveScenarioWithPreTiming(it.setting?.inviteType)
            if (matchModel?.itemId != it.battleId) {
                matchController?.setMatchData(
                    LiveMatchModel(
                        inviteSource, false, matchController?.roomInfo
                    )
                )
            }
            onBattleInfoSetup(it)
            // When enabled, the model's start time comes from the response's setting, or from the
            // current clock when the setting has none.
            if (LiveMatchBattleStartTimeTrackingFixSetting.INSTANCE.isEnable) {
                matchModel?.apply {
                    encodedTimeOfEndTime = ClockUtil.getClockTimeMS()
                    goodEndTime = it.setting?.startTimeMs ?: ClockUtil.getClockTimeMS()
                }
            }
            // Unlike the message path, battle type 0 also counts as not mixed. A null setting
            // yields true, because null differs from both values.
            val isMixByMatch =
                it.setting?.battleType != 0 && it.setting?.battleType != MatchType.MATCH_TYPE_1V1.type
            // Reports only a non-zero id that differs from the one already stored. After
            // setupWithMessage has stored the same id, nothing is sent.
            if (battleId != it.battleId && it.battleId != 0L) {
                battleId = it.battleId ?: 0L
                BattleReporter.sendShowCohostBattleEvent(
                    getBattlingStateKey(),
                    "battling_battle_info_${inviteSource.source}",
                    matchModel?.itemTagList,
                    isMixByMatch,
                    true
                )
            }
            AnimationStateStore.setAnimationStartState("room_enter", isMixByMatch, isInvite)
            val battleTime = it.setting?.extraDurationSecond ?: 0L
            // Flattens the response's team armies map into a list of its values, in the map's
            // iteration order.
            val userArmies = mutableListOf<BattleTeamUserArmies>().apply {
                it.teamArmies?.let { armies ->
                    armies.forEach { entry ->
                        add(entry.value)
                    }
                }
            }
            // The local list named userArmies fills the teamArmies parameter, and the response's
            // armies fill the per-user map.
            startBattle(
                MatchStateUtils.getSourceAudienceState(inviteSource),
                battleTime,
                userArmies,
                it.armies,
                false
            )
        }
    }

    /**
     * Shared tail of both setup paths. Example: left time 5 and extra 3 start an 8-second
     * countdown and post the runnable after 1000 ms. Left time 1 with no extra starts a 1-second
     * countdown but posts nothing.
     */
    fun startBattle(
        uiState: Int,
        extraTime: Long,
        teamArmies: List<BattleTeamUserArmies>,
        userArmies: Map<Long, List<BattleUsersRankInfo>>?,
        fromOpenMessage: Boolean
    ) {
        btrace("match_prepare")
        val leftTime = getLeftTimeSecond()
        startCountDown(leftTime, extraTime, 0)
        if (leftTime + extraTime > 1) {
            ViewUtils.postDelayed(1000L, battleHandler, countDownRunnable)
        }
        // The remaining seconds plus the extra seconds, passed as the end time to resolveBattle.
        val endTime = getLeftTimeSecond() + extraTime
        val channelId = ServiceLocator.getLiveMatchHelper().getRoomManager().getChannelId()
        val matchRecordId = matchModel?.itemId ?: 0L
        MatchTracker.resolveMeta(
            matchRecordId,
            channelId,
            3,
            null,
            matchController?.matchType ?: MatchType.MATCH_TYPE_2V2
        )
        MatchTracker.resolveUid(
            matchRecordId,
            channelId,
            false,
            3,
            fromOpenMessage,
            false,
            matchController?.matchType ?: MatchType.MATCH_TYPE_2V2
        )
        MatchTracker.resolveBattle(
            endTime,
            matchRecordId,
            matchModel?.itemTagList?.let { ArrayList(it) },
            uiState,
            teamArmies,
            true
        )
        val startTimeMs = matchModel?.battleSetting?.startTimeMs ?: 0L
        MatchTracker.battleStartTime = TimeUtils.currentTimeMs()
        MatchTracker.battleLeftTime = startTimeMs
        // messageInfo is cleared before the armies are applied. A null user map becomes empty, so
        // updateArmies always receives a map.
        messageInfo = null
        updateArmies(
            teamArmies,
            userArmies ?: emptyMap()
        )
    }

    companion object {
        const val TAG = "MultiMatchStateBattling"
    }
}
