/*
 * Runs the battle phase of a multi-host match on the host side. It takes battle, armies and
 * AI-commentary messages through onPayload and folds them into a cached LiveMatchModel. It turns
 * quit requests, host departures and disconnects into finish or punish-finish requests, and sends
 * tracking and report events along the way. The cached matchModel is set by updateMatchModel and
 * onMatchModelChanged and read by many handlers, which fall back to the room owner id or 0 when it
 * is null. Quit flows share the isQuitting flag and the model's onQuitFinished and isQuitTurnedOff
 * fields, which handleDeclineQuitMsg resets. A departure posts pollTask on the main-looper handler
 * one second later, and onTriggerAction removes it.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyArmiesMessageBlockSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchTimeOptSetting
import com.bytedance.android.livesdk.model.message.BattleAICommentaryMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import kotlin.math.max

/**
 * The base class gets the state, controller, callback and opening message unchanged. Implementing
 * MatchModelListener lets onMatchModelChanged replace the cached model.
 */
class BattleContext(
    state: BattleState,
    matchController: MatchController,
    livingMatchCallback: HandleLivingMatchCallback,
    linkMicBattleMessage: LinkMicBattleMessage
) :
    BaseMultiMatchState<BattleActionPort>(
        state,
        matchController,
        livingMatchCallback,
        linkMicBattleMessage
    ), MatchModelListener {

    /**
     * JvmStatic helpers that take the context as an argument, so coordinator callbacks and
     * instance handlers reach the same quit and finish logic.
     */
    companion object {
        @JvmStatic
        fun getMinUserCount(): Int {
            // The smallest linked-host count that keeps a multi-host battle going: 2 with the
            // drop-off setting on, otherwise 3. onUserLeft, onHostListChanged and onDisconnect
            // compare the live host list against it.
            return if (LiveMatchDropOffSetting.isEnable) 2 else 3
        }

        @JvmStatic
        fun buildUserArmiesMap(linkMicBattleMessage: LinkMicBattleMessage): Map<Long, BattleUserArmies> {
            // Returns an empty map when user armies are disabled or the message carries no armies.
            // Wrappers without a userId or userArmies are skipped. When a userId repeats, each put
            // overwrites the last, so the last wrapper's armies stay.
            val userArmiesMap = HashMap<Long, BattleUserArmies>()
            // 判断是否需要返回用户收益结构
            if (BattleStateUtils.isUserArmiesEnabled()) {
                val armiesWrappers = linkMicBattleMessage.armies
                armiesWrappers?.forEach {
                    val userId = it.userId
                    if (userId != null && it.userArmies != null) {
                        it.userArmies?.let { armies ->
                            userArmiesMap[userId] = armies
                        }
                    }
                }
            }
            return userArmiesMap
        }

        @JvmStatic
        @JvmOverloads
        fun quitMatch(
            multiMatchState: BattleContext,
            finishBlock: ((leaveOrFinishReason: Int?) -> Unit)? = null,
            cancelBlock: (() -> Unit)? = {},
            quitFrom: String? = null
        ) {
            val model = multiMatchState.matchModel

            // When the model has isQuitTurnedOff set (handleDeclineQuitMsg sets it for action 10),
            // only DISCONNECT is tracked and the isQuitting guard below is skipped. Quitting then
            // goes ahead even if isQuitting is still true.
            if (model != null && model.isQuitTurnedOff) {
                MatchTracker.trackQuitMode(OpenMode.DISCONNECT)
            } else if (multiMatchState.isQuitting) {
                MatchTracker.trackQuitMode(OpenMode.WAITINGFORQUIT)
                ToastUtils.showTextToast(DisplayUtils.getString(R.string.vtg))
                return
            }
            // 0: 对战阶段退出, 1: 惩罚阶段退出
            var leaveOrFinishReason = 0
            // The reason stays 0 for any state other than PUNISH_START. A quit from a settle or
            // end state is therefore reported as "disconnect_pk".
            when (multiMatchState.battleStateHolder?.getCurrentState()) {
                BattleState.MATCH_START -> leaveOrFinishReason = 0
                BattleState.PUNISH_START -> leaveOrFinishReason = 1
                else -> {}
            }
            // Only an external quit carries reason code 3. It is passed on to
            // requestFinishOrPunish, where only the punish branch uses it.
            val reasonCode = if (quitFrom == "external") 3 else null
            MatchTracker.trackQuitMode(OpenMode.DISCONNECT)
            // Direct path with no dialog. It applies during punishment in a 3- or 4-host battle,
            // or in any 1v1, when the own team has exactly one member. The punish finish is then
            // requested for the own anchor with source 211. cancelBlock is stored as
            // onQuitFinished before the request is sent.
            if (multiMatchState.battleStateHolder?.getCurrentState() == BattleState.PUNISH_START) {
                if (multiMatchState.getHostCount() == 4 || multiMatchState.getHostCount() == 3 ||
                    multiMatchState.battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1V1
                ) {
                    if (multiMatchState.isTeamOnlyOneAnchor(multiMatchState.matchModel?.getSelfTeamId())) {
                        val currentModel = multiMatchState.matchModel
                        currentModel?.onQuitFinished = cancelBlock
                        // A null model gives a null team id, which makes isTeamOnlyOneAnchor
                        // false. So on this path the model is present and the 0L fallback for
                        // selfAnchorId is not used.
                        requestFinishOrPunish(
                            multiMatchState,
                            currentModel?.selfAnchorId ?: 0L,
                            211,
                            reasonCode = reasonCode
                        )
                        return
                    }
                }
            }
            val matchType = multiMatchState.battleStateHolder?.getMatchType()
            // Second bypass. During punishment, a 2v2 or 1vN quit that comes from outside goes
            // straight to the punish-finish request, whatever the host count or team size.
            if (multiMatchState.battleStateHolder?.getCurrentState() == BattleState.PUNISH_START &&
                (matchType == MatchType.MATCH_TYPE_2V2 || matchType == MatchType.MATCH_TYPE_1VN) &&
                quitFrom == "external"
            ) {
                // 惩罚期间 2v2 和 1vN 从外部退出时不需要弹窗确认，直接走退出逻辑
                Logger.d(
                    "MultiMatchStateMatching",
                    "handleQuitMatch: quitFrom $quitFrom, bypassing approval logic"
                )
                val currentModel = multiMatchState.matchModel
                currentModel?.onQuitFinished = cancelBlock
                requestFinishOrPunish(
                    multiMatchState,
                    currentModel?.selfAnchorId ?: 0L,
                    211,
                    reasonCode = reasonCode
                )
                return
            }
            // Every other case opens the confirmation dialog.
            Logger.d(
                "MultiMatchStateMatching",
                "handleQuitMatch: quitFrom $quitFrom, showing approval dialog"
            )
            // The dialog lambda passes the phase code computed above to finishBlock. finishBlock
            // defaults to null, so the default overload only shows the dialog and sends the
            // report.
            multiMatchState.getCoordinator()?.showQuitDialog {
                finishBlock?.invoke(leaveOrFinishReason)
            }
            // The rest only builds and sends "livesdk_pk_disconnect_show". The multi-host branch
            // returns after its own report, so exactly one of the two report calls runs.
            val requestType = leaveOrFinishReason
            val isMultiHost = BattleStateUtils.isMultiHost()
            val team = multiMatchState.matchModel?.teamUsersInfo
            // LinkedHashMap keeps insertion order. A later assignment to the same key, such as
            // pk_inviter_id, replaces the earlier value.
            val reportParams: HashMap<String, String> = LinkedHashMap()
            BattleReporter.fillBaseParams(reportParams)
            BattleReporter.appendMatchParams(reportParams)
            BattleReporter.appendInviteParams(reportParams, isMultiHost)
            reportParams["pk_time"] = LiveInteractBattleDurationSetting.value.toString()
            reportParams["request_type"] = if (requestType == 0) "disconnect_pk" else "disconnect_punish"
            BattleReporter.appendExtraParams(reportParams, false)
            BattleReporter.appendRoomParams(reportParams, false)
            MatchV3ReportInfoUtil.appendLogInfo(
                reportParams,
                LiveInteractServices.reportService().getLogInfoService().getEnterFrom(),
                LiveInteractServices.reportService().getLogInfoService().getEnterMethod(),
                LiveInteractServices.reportService().getLogInfoService().getInviteSource(),
                LiveInteractServices.reportService().getLogInfoService().getActionType()
            )
            MatchV3ReportInfoUtil.appendExtraInfo(reportParams)
            reportParams["invitee_list"] = BattleReporter.commonParams["invitee_list"] ?: ""
            // Per-member ids are written only for the team whose id matches the battle service's
            // self team id. The current anchor goes to pk_inviter_id and each other member to
            // pk_invitee_id, so with several teammates the last one written stays.
            if (isMultiHost) {
                team?.forEach { info ->
                    val battleInfo = LiveInteractServices.battleService().getBattleInfo(false)
                    if (battleInfo != null && info.teamId == battleInfo.getSelfTeamId()) {
                        info.userIds?.forEach { userId ->
                            if (userId == BattleReporter.currentAnchorId()) {
                                reportParams["pk_inviter_id"] = BattleReporter.currentAnchorId().toString()
                            } else {
                                reportParams["pk_invitee_id"] = userId.toString()
                            }
                        }
                    }
                }
                BattleReporter.appendTeamParams(team, reportParams)
                if (!MatchV3ReportInfoUtil.hasInviteInfo) {
                    MatchReportInfoHelper.fillInviteSource(
                        reportParams,
                        LiveInteractServices.reportService().getLogInfoService().getInviteSource(),
                        false
                    )
                }
                // This overwrites the pk_inviter_id set in the loop with the common value, or "0"
                // when that is absent. Only the loop's pk_invitee_id survives.
                val inviterId = BattleReporter.commonParams["pk_inviter_id"] ?: "0"
                reportParams["pk_inviter_id"] = inviterId
                // Example: pk_invitee_list "11,22,x,33" with inviter "22" gives "11,33".
                // Non-numeric entries are dropped, and a missing list becomes an empty string.
                val inviterUid = inviterId.toLongOrNull() ?: 0L
                // 被邀请列表中去掉邀请者
                val inviteeList = BattleReporter.commonParams["pk_invitee_list"]
                    ?.split(",")
                    ?.mapNotNull { it.toLongOrNull() }
                    ?.filter { it != inviterUid }
                    ?.joinToString(",")
                reportParams["pk_invitee_list"] = inviteeList ?: ""
                // A cached sub_match_type wins. Only when it is absent is one derived from the
                // service match type and the current linked-host count.
                val subMatchType = BattleReporter.commonParams["sub_match_type"]
                    ?: MatchType.getSubMatchType(
                        LiveInteractServices.battleService().getMatchType(),
                        LiveInteractServices.linkMicService().getLinkedHosts(true).size
                    )
                BattleReporter.reportEvent(
                    "livesdk_pk_disconnect_show",
                    reportParams,
                    subMatchType
                )
                return
            }
            // The 1v1 path copies inviter and invitee straight from the common parameters (empty
            // when missing) and reports with the fixed type "1v1".
            reportParams["pk_inviter_id"] = BattleReporter.commonParams["pk_inviter_id"] ?: ""
            reportParams["pk_invitee_id"] = BattleReporter.commonParams["pk_invitee_id"] ?: ""
            if (!MatchV3ReportInfoUtil.hasInviteInfo) {
                MatchReportInfoHelper.fillInviteSource(
                    reportParams,
                    LiveInteractServices.reportService().getLogInfoService().getInviteSource(),
                    false
                )
            }
            BattleReporter.reportOneVsOneEvent("livesdk_pk_disconnect_show", reportParams, "1v1")
        }

        /**
         * leaveOrFinishReason is used only by the match-phase finish. onPunishFinished and
         * reasonCode are used only by the punish-phase finish.
         */
        @JvmStatic
        @JvmOverloads
        fun requestFinishOrPunish(
            multiMatchState: BattleContext,
            quitUid: Long,
            leaveOrFinishSource: Int,
            leaveOrFinishReason: Long = -1,
            onPunishFinished: (() -> Unit)? = {},
            reasonCode: Int? = null
        ) {
            Logger.w(
                "MultiMatchStateMatching",
                "request finish or punish finish, quitUid = $quitUid, source = $leaveOrFinishSource, leaveOrFinishReason = $leaveOrFinishReason"
            )
            // The branch is chosen from the context's own state property, not from
            // battleStateHolder's current state. Any state other than MATCH_START or PUNISH_START
            // sends nothing, leaving only the warning log.
            when (multiMatchState.state) {
                BattleState.MATCH_START -> {
                    // Both branches pass isLeave as true, the context as the host-state callback,
                    // and the coordinator as propagator.
                    MatchFinisher.requestFinish(
                        hostStateCallback = multiMatchState,
                        coPropagator = multiMatchState.getCoordinator(),
                        leaveOrFinishRequestSource = leaveOrFinishSource,
                        isLeave = true,
                        quitID = quitUid,
                        leaveOrFinishReason = leaveOrFinishReason
                    )
                }

                BattleState.PUNISH_START -> {
                    MatchPunishFinisher.requestPunishFinish(
                        multiMatchState,
                        multiMatchState.getCoordinator(),
                        leaveOrFinishSource,
                        true,
                        quitUid,
                        onPunishFinished,
                        reasonCode
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Bound to the main looper, so pollTask and the delayed drop-off toast posted through it run
     * on the UI thread.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Posted one second after each onUserLeft and removed in onTriggerAction. It is built with
     * this context and the controller.
     */
    val pollTask = UserLeftTask(this, matchController)

    var isSettling: Boolean = false
    var hasPendingArmies = false
    var isMatchActive = false
    /**
     * quitMatch reads this flag to refuse a second quit. handleDeclineQuitMsg clears it.
     */
    var isQuitting = false
    /**
     * Holds the creation time, log id and message id of the last armies message applied during
     * MATCH_START.
     */
    var messageInfo: MatchMessageInfo? = null

    /**
     * Null until onMatchModelChanged or updateMatchModel sets it. Readers fall back to the room
     * owner id or 0 while it is null.
     */
    var matchModel: LiveMatchModel? = null

    override fun onEnter(source: String?) {
        // Non-anchor clients return before super.onEnter, so neither the base entry work nor the
        // coordinator callbacks are set up for them.
        if (CommonExt.isNotTrue(battleStateHolder?.isAnchor())) {
            return
        }
        super.onEnter(source)
        bindCoordinatorCallbacks()
    }

    fun getRemainingMatchSeconds(): Long {
        // Without a battle setting, the full configured duration is returned and no elapsed time
        // is subtracted.
        val setting = matchModel?.battleSetting
        return if (setting == null) {
            Logger.w(
                "MultiMatchStateMatching",
                "getMatchModel setting is null "
            )
            LiveInteractBattleDurationSetting.value
        } else {
            // 时间无效时用当前时间
            val currentTimeMs =
                (if (MatchTimeOptSetting.audienceStartTimeOptEnabled) ClockUtil.now() else TimeUtils.now()).let {
                    // The clock is picked by the audience start-time setting. A reading of 0 or
                    // less falls back to the system clock.
                    if (it <= 0) System.currentTimeMillis() else it
                }
            // Elapsed time is clamped at 0 when the start lies in the future, then truncated to
            // whole seconds; remainingSec actually holds elapsed seconds. Example: duration 300,
            // startTimeMs 10000, now 75500 gives 65500 ms, then 65 s, then a result of 235. Once
            // elapsed time passes the duration the result turns negative; no lower bound is
            // applied.
            val elapsedMs = max(0L, currentTimeMs - setting.startTimeMs)
            val remainingSec = (elapsedMs / 1000) // 转换为秒
            setting.duration - remainingSec
        }.also {
            Logger.i(
                "MultiMatchStateMatching",
                "getMatchRemainSecond, remainSecond  = $it"
            )
        }
    }

    fun bindCoordinatorCallbacks() {
        // The first callback sends the coordinator's quit into quitMatch with its quitFrom value.
        // The second forwards host counts. The rematch flag is false when there is no holder.
        getCoordinator()?.bindCallbacks(
            { quitFrom: String? ->
                quitMatch(this, quitFrom = quitFrom)
            },
            { hostCount: Int? ->
                updateCoordinatorCount(hostCount)
            },
            battleStateHolder?.isRematch() ?: false
        )
    }

    fun notifyTeamMatchState() {
        // With the link-quit path enabled, the link quit manager performs the hang-up. Otherwise
        // only 2v2 and 1vN battles broadcast a team change with uid 0, and other match types do
        // nothing.
        if (
            FeatureGate.isEnabled() &&
            BattleStateUtils.isLinkQuitEnabled()
        ) {
            LiveInteractServices.linkMicService().getLinkQuitManager()
                ?.quit(LinkQuitSource.RESULT_FROM_ACTION_HUNG_UP)
        } else if (battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_2V2 || battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1VN) {
            TeamMatchNotifier.notifyTeamChanged(0L, matchModel?.teamInfos)
        }
    }

    override fun onTriggerAction(source: InviteSource) {
        getCoordinator()?.dismissPanel()
        // Cancels the delayed pollTask from onUserLeft if it has not run yet.
        handler.removeCallbacks(pollTask)
    }

    override fun onPayload(message: BaseMessage?) {
        if (message is LinkMicBattleMessage) {
            // Action 8 drives the quit-request panel. Actions 9 and 10 both go to
            // handleDeclineQuitMsg, with 10 marking cut-short. Other actions go on to the type
            // check below.
            when (message.action) {
                8 -> {
                    val json = JSONObject()
                    MatchTracker.appendMessageInfo(message, json)
                    JsonUtils.putLong("battle_id", message.battleId, json)
                    MatchTracker.appendCommonParams(json, false)
                    // The quit_message monitor fires for every action-8 message, including ones
                    // for another battle, which then stop at the isCurrentBattle check.
                    MatchTracker.monitor(
                        "quit_message", json, JSONObject(), JSONObject(), true,
                        LiveInteractServices.battleService().getMatchType()
                    )

                    if (BattleInfoOwner.isCurrentBattle(this, message.battleId)) {
                        val userId = message.actionByUserId
                        // The requesting host is looked up among linked hosts by actionByUserId. A
                        // host that is no longer linked gives null, which is still passed to the
                        // panel.
                        val anchor = LiveInteractServices.linkMicService()
                            .getLinkedHosts(true)?.firstOrNull {
                                it.userId == userId
                            }
                        // Accepting the panel requests finish or punish finish for the requesting
                        // host with source 211, the same source quitMatch uses for its own direct
                        // quit.
                        getCoordinator()?.showQuitRequestPanel(anchor) {
                            requestFinishOrPunish(this, message.actionByUserId, 211)
                        }
                        val panelJson = JSONObject()
                        MatchTracker.appendCommonParams(panelJson, false)
                        MatchTracker.monitor(
                            "quit_panel_show", panelJson, JSONObject(), JSONObject(), true,
                            LiveInteractServices.battleService().getMatchType()
                        )
                        // The phase follows state order. States from MATCH_START up to
                        // SETTLE_START count as match phase (0), states from PUNISH_START up to
                        // DRAW as punish phase (1), and anything else as 0. This depends on
                        // BattleState values comparing in that order.
                        val currentState = battleStateHolder?.getCurrentState() ?: BattleState.NONE
                        // 0: 对战阶段, 1: 惩罚阶段
                        val championTeamId =
                            if (currentState >= BattleState.MATCH_START && currentState < BattleState.SETTLE_START) {
                                0
                            } else if (currentState >= BattleState.PUNISH_START && currentState < BattleState.DRAW) {
                                1
                            } else {
                                0
                            }
                        val team = matchModel?.teamUsersInfo?.toMutableList()
                        if (championTeamId == 0) {
                            battleStateHolder?.getDataChannel()?.get(BattleTimeLeftChannel::class.java)
                            LiveInteractBattleDurationSetting.value
                        } else {
                            battleStateHolder?.getDataChannel()?.get(BattlePunishTimeLeftChannel::class.java)
                            LiveInteractBattlePunishDurationSetting.value
                        }

                        val isMatchPhase = championTeamId == 0
                        // Builds "livesdk_pk_disconnect_received" much like quitMatch builds the
                        // show event, with request_type taken from the phase above. The invite
                        // parameters always use the multi-host form here.
                        val reportParams: HashMap<String, String> = LinkedHashMap()
                        BattleReporter.fillBaseParams(reportParams)
                        BattleReporter.appendMatchParams(reportParams)
                        BattleReporter.appendTeamParams(team, reportParams)
                        BattleReporter.appendInviteParams(reportParams, true)
                        BattleReporter.appendRoomParams(reportParams, false)
                        reportParams["pk_time"] = LiveInteractBattleDurationSetting.value.toString()
                        reportParams["request_type"] = if (isMatchPhase) "disconnect_pk" else "disconnect_punish"
                        MatchV3ReportInfoUtil.appendLogInfo(
                            reportParams,
                            LiveInteractServices.reportService().getLogInfoService().getEnterFrom(),
                            LiveInteractServices.reportService().getLogInfoService().getEnterMethod(),
                            LiveInteractServices.reportService().getLogInfoService().getInviteSource(),
                            LiveInteractServices.reportService().getLogInfoService().getActionType()
                        )
                        reportParams["invitee_list"] = BattleReporter.commonParams["invitee_list"] ?: ""
                        team?.forEach { info ->
                            val battleInfo = LiveInteractServices.battleService().getBattleInfo(false)
                            if (battleInfo != null && info.teamId == battleInfo.getSelfTeamId()) {
                                info.userIds?.forEach { uid ->
                                    if (uid == BattleReporter.currentAnchorId()) {
                                        reportParams["pk_invitee_id"] = BattleReporter.currentAnchorId().toString()
                                    } else {
                                        reportParams["pk_inviter_id"] = uid.toString()
                                    }
                                }
                            }
                        }
                        // The common inviter value replaces whatever the team loop wrote for
                        // pk_inviter_id.
                        reportParams["pk_inviter_id"] = BattleReporter.commonParams["pk_inviter_id"] ?: ""
                        BattleReporter.appendExtraParams(reportParams, false)
                        val balanceType = BattleReporter.commonParams["sub_match_type"]
                            ?: MatchType.getSubMatchType(
                                LiveInteractServices.battleService().getMatchType(),
                                LiveInteractServices.linkMicService().getLinkedHosts(true).size
                            )
                        BattleReporter.reportEvent(
                            "livesdk_pk_disconnect_received",
                            reportParams,
                            balanceType
                        )
                    }
                }

                9 -> {
                    handleDeclineQuitMsg(message, isCutShort = false)
                }

                10 -> {
                    handleDeclineQuitMsg(message, isCutShort = true)
                }

                else -> {}
            }
        }
        // A second dispatch by message type, separate from the action switch above.
        when (message) {
            is LinkMicBattleArmiesMessage -> {
                // Stale-message guard. When the model has a non-zero battle id and the message
                // belongs to another battle, the armies are dropped and only a score_not_add_issue
                // monitor with both ids is sent. With no model the id comparison is true, so the
                // check then depends on isCurrentBattle alone. A model id of 0 accepts every
                // message.
                if (battleStateHolder?.getMatchModel()
                        ?.battleId != 0L && !BattleInfoOwner.isCurrentBattle(this, message.battleId)
                ) {
                    val sendJson = JSONObject()
                    JsonUtils.putLong("battle_id", message.battleId, sendJson)
                    JsonUtils.putLong(
                        "current_battle_id",
                        LiveInteractServices.battleService().getBattleInfo(false)?.getBattleId() ?: 0L,
                        sendJson
                    )
                    JsonUtils.putString("sub_type", "battle_id_invalid", sendJson)
                    MatchTracker.monitor(
                        "score_not_add_issue",
                        sendJson,
                        JSONObject(),
                        JSONObject(),
                        true,
                        LiveInteractServices.battleService().getMatchType()
                    )
                } else {
                    Logger.d(
                        "MultiMatchStateMatching",
                        "onArmies Message"
                    )
                    // Opt-out updates are applied in any state. Effect-only updates are ignored
                    // when the block setting is on. All other armies are applied only during
                    // MATCH_START and dropped otherwise.
                    if (message.triggerReason == TriggerReason.OPT_OUT_UPDATE.value) {
                        BattleStateUpdater.updateArmies(
                            this,
                            message.teamArmies ?: emptyList(),
                            message.armies,
                            message.fromUserId,
                            message.giftId
                        )
                        updateEnigmaExtraInfo(message.enigmaBattleExtraInfo)
                    } else if (LiveCoHostIcyArmiesMessageBlockSetting.isEnable &&
                        message.triggerReason == TriggerReason.UPDATE_EFFECT.value
                    ) {
                        Logger.d(
                            "MultiMatchStateMatching",
                            "only update effect when triggerReason=UPDATE_EFFECT(5)"
                        )
                    } else if (state == BattleState.MATCH_START) {
                        matchModel?.messageIdMap ?: LinkedHashMap<Any, Any>()
                        // Records which message produced the current armies before applying them.
                        messageInfo = MatchMessageInfo(
                            message.baseMessage.createTime,
                            message.logId,
                            message.getMessageId()
                        )
                        BattleStateUpdater.updateArmies(
                            this,
                            message.teamArmies ?: emptyList(),
                            message.armies,
                            message.fromUserId,
                            message.giftId
                        )
                        updateEnigmaExtraInfo(message.enigmaBattleExtraInfo)
                    }
                }
            }

            is BattleAICommentaryMessage -> {
                val isAnchor = AppThreadUtils.isTrue(
                    battleStateHolder?.isAnchor()
                )

                // AI commentary needs the data channel. Without one, the message is only logged
                // and dropped.
                val dataChannel = battleStateHolder?.getDataChannel()
                if (dataChannel != null) {
                    // Locking on the queue manager object makes the validity check, discard, offer
                    // and consume one unit for any other code that locks the same object.
                    synchronized(AICommentaryQueueManager) {
                        // 构造基础数据结构
                        val commentaryQueueData = AICommentaryQueueData(
                            message = message,
                            dataChannel = dataChannel,
                            isAnchor = isAnchor
                        ).apply {
                            // 增加收到消息埋点
                            receiveTimeMs = ClockUtil.now()
                            createTime = message.baseMessage.createTime
                        }

                        // 消息是否是真正要处理的消息
                        val isConsumeMessage = AICommentaryQueueManager.isMessageValid(commentaryQueueData)
                        // Only a message that isMessageValid accepts touches the queue. Others are
                        // dropped with no report.
                        val queue = AICommentaryQueueManager.queue
                        Logger.d(
                            "AICommentaryQueueManager",
                            "addMessage: queue.size ${queue.size} isConsuming: ${AICommentaryQueueManager.isConsuming}, isAnchor $isAnchor, isMessageValid $isConsumeMessage"
                        )
                        // 校验消息体有效性
                        if (isConsumeMessage) {
                            // 丢弃未播报的旧消息
                            if (queue.isNotEmpty()) {
                                // The newest message wins. Only the old head is reported as
                                // discarded, and the rest are cleared without a report, so after
                                // the offer the queue holds exactly this message when consume
                                // starts.
                                queue.poll()?.let { discarded ->
                                    BattleReporter.reportCommentary(
                                        "block",
                                        discarded,
                                        true,
                                        "discard",
                                        null
                                    )
                                }
                                queue.clear()
                            }
                            // 添加队列数据
                            queue.offer(commentaryQueueData)
                            AICommentaryQueueManager.consume()
                        }
                    }
                    return
                }
                Logger.i(
                    "MultiMatchStateMatching",
                    "onAICommentaryMessage: data channel is null isAnchor $isAnchor"
                )
            }
        }
    }

    fun onMatchingEnd(from: InviteSource) {
        // Returns at once when already at MATCH_END, so a repeated end trigger sends no second set
        // of reports.
        if (battleStateHolder?.getCurrentState() == BattleState.MATCH_END) {
            return
        }
        // A case-sensitive substring test. A source containing "cut_short" or "list_change" is
        // tracked as "cut_short", anything else as "normal". For example,
        // "punish_cut_short_request" gives "cut_short".
        val reason =
            if (!from.source.contains("cut_short", false) &&
                !from.source.contains("list_change", false)
            ) {
                "normal"
            } else {
                "cut_short"
            }
        MatchTracker.trackMatchingEndReason(reason, true)
        val isMultiHost = BattleStateUtils.isMultiHost()
        val attempt = matchModel?.teamUsersInfo
        val subMatchType = MatchType.getSubMatchType(
            battleStateHolder?.getMatchType() ?: MatchType.MATCH_TYPE_INDIVIDUAL,
            LiveInteractServices.linkMicService().getLinkedHosts(true).size
        )
        // Both event names carry the source. For example, source "timeout" gives
        // "matching_end_timeout" here and "matching_timeout" in the info report.
        BattleReporter.reportMatchingEnd(subMatchType, "matching_end_${from.source}", attempt, isMultiHost, false)
        BattleReporter.reportMatchingInfo(
            BattleStateUtils.isMultiHost(),
            matchModel?.teamUsersInfo,
            null,
            battleStateHolder?.getRoomInfo(),
            "matching_${from.source}"
        )
        MatchV3ReportInfoUtil.resetMatchInfo()
        MatchTracker2.onMatchingFinished(from.source)
        MatchTracker.trackMatchingFinish(
            from.source,
            battleStateHolder?.getMatchType() ?: MatchType.MATCH_TYPE_1VN
        )
        // The panel is dismissed before moving to MATCH_END with no extra data.
        getCoordinator()?.dismissPanel()
        moveToMatchEnd(null, from)
    }

    fun isTeamOnlyOneAnchor(teamId: Long?): Boolean {
        // True only when the team id is non-null and non-zero, the team is in teamListLiveData's
        // current value, and its member list has exactly one entry. Any missing piece gives false.
        return teamId != null &&
            teamId != 0L &&
            matchModel?.teamListLiveData?.value
                ?.firstOrNull { it.teamId == teamId }
                ?.members
                ?.let {
                    it.size == 1
                } ?: false
    }

    fun onMatchStartToSettle(inviteSource: InviteSource) {
        // Only a non-rematch battle still in MATCH_START moves to SETTLE_START. In any other case
        // the call does nothing.
        if (CommonExt.isNotTrue(battleStateHolder?.isRematch()) &&
            battleStateHolder?.getCurrentState() == BattleState.MATCH_START
        ) {
            moveToState(BattleState.SETTLE_START, inviteSource, null, null)
        }
    }

    fun updateCoordinatorCount(userCount: Int?) {
        // A null count is ignored.
        userCount?.let {
            getCoordinator()?.updateHostCount(it)
        }
    }

    fun updateMatchSettings(linkMicMessage: LinkMicBattleMessage) {
        // Passes the battle setting on to updateMatchModel. extraDurationSecond goes in as
        // remainSecond, which updateMatchModel adds on top of the computed remaining seconds.
        val inviteType = linkMicMessage.battleSetting.inviteType
        val leagueInfo = linkMicMessage.leagueInfoMap
        val leagueScore = linkMicMessage.leagueScoreInfoMap
        val setting = linkMicMessage.battleSetting
        val maxDmDuration = setting?.extraDurationSecond
        val matchType = setting?.battleType
        val channelId = setting?.channelId
        val startTimeMs = setting?.startTimeMs
        updateMatchModel(
            inviteType,
            leagueInfo,
            leagueScore,
            linkMicMessage,
            remainSecond = maxDmDuration,
            matchType = matchType,
            channelId = channelId,
            startTimeMs = startTimeMs
        )
    }

    override fun onMatchModelChanged(matchModel: LiveMatchModel?) {
        // Replaces the cache on every change, including with null.
        this.matchModel = matchModel
    }

    override fun onUserLeft(leaveReason: Long, linkMicId: String?) {
        // In 1v1 the leaving host is the rival. Otherwise it is the last linked host whose
        // linkMicId matches, or 0 when none matches.
        val leaveUid = if (battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1V1) {
            matchModel?.getRivalAnchorId() ?: 0L
        } else {
            var uid = 0L
            matchModel?.linkedHosts?.forEach {
                if (it.linkMicId == linkMicId) {
                    uid = it.userId
                }
            }
            uid
        }
        // The host list is read before handleHostLeft runs. This same snapshot decides the branch
        // below and is pushed into the model.
        val hosts = LiveInteractServices.linkMicService().getLinkedHosts(true)
        val belongTeam = matchModel?.modelUpdater?.getTeamIdOf(leaveUid)
        // Team size is checked before the hosts are updated, so a leaving host who was the only
        // member of a team reads as true here.
        val isOnlyOneAnchor = isTeamOnlyOneAnchor(belongTeam)
        Logger.d(
            "MultiMatchStateMatching",
            "onUserLeft , leaveReason = $leaveReason , leaveUid =- $leaveUid, belongTeam = $belongTeam, isTeamOnlyOneAnchor = $isOnlyOneAnchor, linkMicId = $linkMicId"
        )
        // Passes source 212 to handleHostLeft. That method requests finish or punish at once in
        // 1v1 and otherwise asks the coordinator.
        handleHostLeft(212, leaveUid, leaveReason)
        // 团队赛中整队只剩一人离开时, 不转为多人混战
        if (hosts.size >= getMinUserCount() &&
            !(AppThreadUtils.isTrue(isOnlyOneAnchor) &&
                (battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_2V2 ||
                    battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1VN))
        ) {
            // The battle continues when the host count meets the minimum, unless in 2v2 or 1vN the
            // leaver was a team's only member. Example with drop-off off (minimum 3): 3 hosts left
            // after a 1vN solo-team departure goes to the else branch; 3 hosts left in any other
            // case continue here.
            Logger.w(
                "MultiMatchStateMatching",
                "update Armies when UserLeft, leaveReason = $leaveReason,linkmicId = $linkMicId"
            )
            matchModel?.modelUpdater?.let {
                it.updateHosts(hosts)
                it.notifyHostsChanged()
            }
            val setting = LiveMatchDropOffSetting
            // With drop-off enabled, the continue toast is delayed by the setting's delay through
            // the main-looper handler. Otherwise it shows at once.
            if (setting.isEnable) {
                HandlerUtils.postDelayed(setting.toastDelayTimeMs, handler, Runnable {
                    ToastUtils.showToast(R.string.vsv)
                })
            } else {
                ToastUtils.showToast(R.string.vsv)
            }
            // Armies are refreshed for the self team id, or for the room owner id when no model is
            // cached.
            val model = matchModel
            val coHostId = if (model != null) {
                model.getSelfTeamId()
            } else {
                battleStateHolder?.getRoomInfo()?.owner?.id ?: 0L
            }
            BattleStateUpdater.refreshArmies(this, coHostId, 0L, 0L)
            if (AppThreadUtils.isTrue(matchModel?.isTeamMatch)) {
                TeamMatchNotifier.notifyTeamChanged(leaveUid, matchModel?.teamInfos)
            }
            val json = JSONObject()
            MatchTracker.appendCommonParams(json, false)
            MatchTracker.monitor(
                "transfer_to_1v1v1", json, JSONObject(), JSONObject(), true,
                MatchType.MATCH_TYPE_INDIVIDUAL
            )
            Logger.d("MatchTracking2", "update when UserListChanged")
            BattleReporter.fillBaseParams(LinkedHashMap())
        } else {
            // With too few hosts or an emptied team, a different toast is shown, but the model
            // still receives the new host list.
            ToastUtils.showToast(R.string.vsw)
            matchModel?.modelUpdater?.let {
                it.updateHosts(hosts)
                it.notifyHostsChanged()
            }
        }
        // Both branches end by dismissing the panel and scheduling pollTask one second later.
        getCoordinator()?.dismissPanel()
        HandlerUtils.postDelayed(1000L, handler, pollTask)
    }

    override fun onHostListChanged(currentList: List<*>?, previousList: List<*>?) {
        val hosts = LiveInteractServices.linkMicService().getLinkedHosts(true)
        Logger.d(
            "MultiMatchStateMatching",
            "on host list changed coHost User list size, numHost = ${hosts.size}"
        )
        TimelineLogger.logEvent("LiveMatchNumHostDidChangeEvent", null, System.currentTimeMillis(), false)
        // The rematch button gets the current host count on every change, before any role check.
        battleStateHolder?.getDataChannel()
            ?.put(RematchButtonUpdateEvent::class.java, RematchButtonInfo(hostCount = hosts.size))
        // Only non-anchor clients rebuild hosts and armies here, and only while the host count
        // meets the minimum.
        if (CommonExt.isNotTrue(battleStateHolder?.isAnchor()) && hosts.size >= getMinUserCount()) {
            Logger.w(
                "MultiMatchStateMatching",
                "on host list changed coHost User list size  = ${hosts.size}"
            )
            matchModel?.modelUpdater?.let {
                it.updateHosts(hosts)
                it.notifyHostsChanged()
            }
            val model = matchModel
            val coHostId = if (model != null) {
                model.getSelfTeamId()
            } else {
                battleStateHolder?.getRoomInfo()?.owner?.id ?: 0L
            }
            BattleStateUpdater.refreshArmies(this, coHostId, 0L, 0L)
        }
    }

    fun moveToEndOnAnchorSide(source: String, isCutShort: Boolean) {
        val isEnded = battleStateHolder?.getCurrentState() == BattleState.MATCH_END
        Logger.d(
            "MultiMatchStateMatching",
            "anchor side move to End,source = $source ,iscutShort = $isCutShort"
        )
        // The panel is dismissed even when the state is already MATCH_END, before the early
        // return.
        getCoordinator()?.dismissPanel()
        if (isEnded) {
            return
        }
        val endSource: InviteSource
        val endType: PunishEndType
        // Known sources map to an end source and a punish end type. "punish_finish_msg" depends on
        // whether a cut-short was requested: if so, isCutShort picks positive or negative over; if
        // not, it is a countdown time-out.
        when (source) {
            "punish_request" -> {
                endSource = InviteSource.MATCH_END_FINISH_SOURCE_PUNISH_FINISH_REQUEST
                endType = PunishEndType.TIME_OUT
            }

            "punish_cut_short_request_negative" -> {
                endSource = InviteSource.MATCH_END_FINISH_SOURCE_PUNISH_CUT_SHORT_REQUEST_NEGATIVE
                endType = PunishEndType.NEGATIVE_OVER
            }

            "cut_short_request" -> {
                endSource = InviteSource.MATCH_END_FINISH_SOURCE_PUNISH_CUT_SHORT_REQUEST
                endType = PunishEndType.POSITIVE_OVER
            }

            "punish_finish_msg" -> {
                if (matchModel?.hasCutShortRequest == true) {
                    endSource = InviteSource.MATCH_END_FINISH_SOURCE_PUNISH_FINISH_MESSAGE
                    endType = if (isCutShort) PunishEndType.POSITIVE_OVER else PunishEndType.NEGATIVE_OVER
                } else {
                    endSource = InviteSource.MATCH_END_PUNISH_COUNTDOWN
                    endType = PunishEndType.TIME_OUT
                }
            }

            else -> {
                // Unknown sources end the match as a negative action and skip the punish-end
                // report.
                MatchTracker.trackEndSource(
                    if (source == "punish_cut_short_request_negative") "cut_short_request" else source
                )
                moveToMatchEnd(null, InviteSource.RESULT_FROM_NEGATIVE_ACTION)
                return
            }
        }
        BattleReporter.reportPunishEnd(
            matchModel?.teamUsersInfo,
            !BattleStateUtils.isUserArmiesEnabled(),
            endType
        )
        // The tracked source folds "punish_cut_short_request_negative" into "cut_short_request".
        // Every other source is tracked as given.
        MatchTracker.trackEndSource(
            if (source == "punish_cut_short_request_negative") "cut_short_request" else source
        )
        moveToMatchEnd(null, endSource)
    }

    fun handleDeclineQuitMsg(message: LinkMicBattleMessage, isCutShort: Boolean) {
        val json = JSONObject()
        MatchTracker.appendMessageInfo(message, json)
        // is_turn_off is 1 for action 10 and 0 for action 9.
        JsonUtils.putInt(if (isCutShort) 1 else 0, "is_turn_off", json)
        MatchTracker.appendCommonParams(json, false)
        MatchTracker.monitor(
            "quit_declined_message", json, JSONObject(), JSONObject(), true,
            LiveInteractServices.battleService().getMatchType()
        )
        // The model leaves the waiting state and its quit timer is cancelled. isQuitTurnedOff
        // takes the cut-short flag, which makes the next quitMatch skip its isQuitting guard.
        matchModel?.let {
            it.isQuitTurnedOff = isCutShort
            it.isWaitingQuit = false
            it.quitTimer.cancel()
        }
        getCoordinator()?.dismissPanel()
        if (AppThreadUtils.isTrue(matchModel?.isWaitingQuit)) {
            ToastUtils.showTextToast(DisplayUtils.getString(R.string.vtd))
        } else {
            ToastUtils.showTextToast(DisplayUtils.getString(R.string.vte))
        }
        // Clearing isQuitting and onQuitFinished lets a new quit start and drops the callback
        // stored by the declined attempt.
        isQuitting = false
        matchModel?.onQuitFinished = null
        val isReMatch = TeamUsersInfoChecker.isRematch(message.battleSetting?.inviteType)
        Logger.d(
            "MultiMatchStateMatching",
            "handleDeclineQuitMsg isReMatch:$isReMatch"
        )
    }

    fun reportMatchDisconnect(isLiveEnd: Boolean?, endType: PunishEndType) {
        // Adds fields to the disconnect event. These are the invite request origin (only when
        // non-empty), is_live_end as "1" or "0", the extended connection time (0 when absent), and
        // the self team's host rank.
        val params: HashMap<String, String> = LinkedHashMap()
        val requestFrom = LiveInteractServices.reportService().getLogInfoService()
            .getInviteRequestInfo()?.requestFrom
        if (CommonExt.isNotNullOrEmpty(requestFrom)) {
            params["cohost_invite_request_from"] = requestFrom ?: ""
        }
        params["is_live_end"] = if (AppThreadUtils.isTrue(isLiveEnd)) "1" else "0"
        val extendTime = battleStateHolder?.getDataChannel()
            ?.get(BattleTimeLeftChannel::class.java)?.extendConnectionTime ?: 0L
        params["item_extend_connection_time"] = extendTime.toString()
        val model = matchModel
        val teamArmies = model?.teamArmies
        val selfTeamId = if (model != null) {
            model.getSelfTeamId()
        } else {
            battleStateHolder?.getRoomInfo()?.owner?.id ?: 0L
        }
        // The rank comes from the team-armies entry whose teamId equals the self team id. A self
        // team id of 0, or no matching entry, gives 0.
        val individualRank = teamArmies
            ?.firstOrNull { it.teamId != null && it.teamId == selfTeamId && selfTeamId != 0L }
            ?.hostRank?.toLong() ?: 0L
        params["individual_rank"] = individualRank.toString()
        BattleReporter.reportDisconnectEvent(
            matchModel?.teamUsersInfo,
            !BattleStateUtils.isUserArmiesEnabled(),
            endType,
            battleStateHolder?.getDataChannel(),
            params
        )
    }

    override fun onLinkFailed(miniAppInvokeReason: Int, isFromFreeGift: Boolean) {
        super.onLinkFailed(miniAppInvokeReason, isFromFreeGift)
        // The base handler runs first. The toast then depends on whether the current match type is
        // a match.
        if (LiveInteractServices.battleService().getMatchType().isMatch()) {
            ToastUtils.showToast(
                R.string.ooc
            )
        } else {
            ToastUtils.showToast(
                R.string.urc
            )
        }
    }

    override fun onDisconnect(leaveOrFinishSource: Int, detailCode: Int, abnorReason: AbnormalDisconnectReason?) {
        Logger.d(
            "MultiMatchStateMatching",
            "onLinkmicFinish, finishReason = $leaveOrFinishSource ,detailCode = $detailCode , abnorReason = $abnorReason"
        )
        // In 1v1 the rival is treated as the one leaving. Otherwise the current user is.
        val leftAnchorId = if (battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1V1) {
            matchModel?.getRivalAnchorId() ?: 0L
        } else {
            UserService.getInstance().user()?.getCurrentUserId() ?: 0L
        }
        // Uses source 103 with the disconnect source as the reason. When the others-disabled
        // drop-off mode is on, handleHostLeft goes ahead for this source only when the reason is
        // 1.
        handleHostLeft(103, leftAnchorId, leaveOrFinishSource.toLong())
        // Below the minimum host count, only the panel is dismissed. At or above it, armies are
        // refreshed for the self team, or for the room owner when no model is cached.
        if (LiveInteractServices
                .linkMicService()
                .getLinkedHosts(true).size < getMinUserCount()
        ) {
            getCoordinator()?.dismissPanel()
            return
        }

        val coHostId = if (matchModel != null) matchModel?.getSelfTeamId()
            ?: 0L else battleStateHolder?.getRoomInfo()?.owner?.id
            ?: 0L

        BattleStateUpdater.refreshArmies(
            this, coHostId, 0L, 0L
        )
    }

    fun handleHostLeft(
        leaveOrFinishSource: Int,
        leftAnchorId: Long,
        leaveOrFinishReason: Long
    ) {
        // Playing method sent to the coordinator: 1 in MATCH_START, 2 in PUNISH_START, 0
        // otherwise. It is computed before the branch, but only the multi-host path uses it.
        val playingMethod = if (battleStateHolder?.getCurrentState() == BattleState.MATCH_START) {
            1
        } else if (battleStateHolder?.getCurrentState() == BattleState.PUNISH_START) {
            2
        } else {
            0
        }
        val sourceText = MatchTracker.getLeaveSourceText(leaveOrFinishSource, leaveOrFinishReason)
        // A 1v1 battle skips the coordinator and requests finish or punish at once for the left
        // anchor.
        if (battleStateHolder?.getMatchType() == MatchType.MATCH_TYPE_1V1) {
            requestFinishOrPunish(
                this,
                leftAnchorId,
                leaveOrFinishSource,
                leaveOrFinishReason
            )
        } else {
            Logger.d(
                "MultiMatchStateMatching",
                "doOnHostLeft: leaveSource $leaveOrFinishSource, leftAnchorId $leftAnchorId, leaveOfFinishReason $leaveOrFinishReason, leaveOrFinishRequestSource $sourceText"
            )
            // 开关开启时, 只处理自己离开且是取消的情况
            if (LiveMatchDropOffSetting.battleFinishDisabledForOthers()) {
                // With the setting on, a non-zero id other than the current user returns, and
                // source 103 returns unless the reason is 1. An id of 0 passes the first check,
                // and source 212 passes the second.
                val ownerId = leftAnchorId
                val currentUserId = UserService.getInstance().user()?.getCurrentUserId() ?: 0
                if (ownerId != 0L &&
                    ownerId != currentUserId
                ) {
                    return
                }
                if (leaveOrFinishSource == 103 && leaveOrFinishReason != 1L) {
                    return
                }
            }
            // The coordinator gets the battle and interact ids (0 with no model) and a confirm and
            // a cancel callback. Both callbacks carry the reason and the left anchor id; only
            // confirm also carries the playing method.
            val coordinator = getCoordinator()
            val model = matchModel
            val battleId = model?.battleId ?: 0L
            val interactId = model?.getInteractId() ?: 0L
            Logger.w("MultiMatchStateMatching", "coordinator is $coordinator")
            coordinator?.requestHostLeft(
                battleId,
                interactId,
                leftAnchorId,
                playingMethod,
                sourceText,
                HostLeftConfirmCallback(this, leaveOrFinishReason, leftAnchorId, playingMethod),
                HostLeftCancelCallback(this, leaveOrFinishReason, leftAnchorId)
            )
        }
    }

    fun updateMatchModel(
        inviteType: Int?,
        leagueInfo: Map<Long, GiftGalleryBadgeInfo>,
        leagueScore: Map<Long, LeagueScoreInfo>,
        linkMicMessage: LinkMicBattleMessage?,
        linkMicModel: BattleInfoResponse? = null,
        remainSecond: Long? = null, // 额外的时长, 单位秒
        matchType: Int? = null,
        channelId: Long? = null,
        startTimeMs: Long? = null
    ) {
        // The rematch flag is only logged here.
        val isFromReMatch = TeamUsersInfoChecker.isRematch(inviteType)
        Logger.d(
            "MultiMatchStateMatching",
            "handleOpenMsg  isFromReMatch source:$isFromReMatch"
        )
        Logger.d(
            "MultiMatchStateMatching",
            "updateMatchModel, messageId:${linkMicMessage?.getMessageId()} leagueInfo = $leagueInfo, leagueScore = $leagueScore"
        )
        // League, enigma and anchor-match settings are applied before the model update. When no
        // BattleInfoResponse is given, they receive null.
        BattleInfoOwner.updateLeagueInfo(leagueInfo, leagueScore)
        updateEnigmaSetting(linkMicModel?.enigmaBattleSetting)
        updateEnigmaExtraInfo(linkMicModel?.enigmaBattleExtraInfo)
        updateAnchorMatchSettings(linkMicModel?.anchorMatchSettings)
        // 房间信息中没有主播时从 DataChannel 中的房间获取
        val anchorId = battleStateHolder?.getRoomInfo()?.owner?.id
            ?: battleStateHolder?.getDataChannel()?.let { CommonExt.getRoom(it) }?.owner?.id
        Logger.w(
            "MultiMatchStateMatching",
            "RoomInfo = " + battleStateHolder?.getRoomInfo()?.owner
        )
        // The owner id comes from the holder's room, or from the data channel's room when that has
        // no owner. An anchor whose owner id is exactly 0 uses the logged-in user's id instead. A
        // null id stays null and becomes 0 in the update call.
        val currentUserId =
            if (AppThreadUtils.isTrue(battleStateHolder?.isAnchor()) && anchorId != null && anchorId == 0L) {
                UserService.getInstance().user()?.getCurrentUserId()
            } else {
                anchorId
            }
        Logger.d(
            "MultiMatchStateMatching",
            "current Anchor Id = $currentUserId"
        )
        // Enigma id, version and state are zeroed before update, so update starts from cleared
        // enigma fields.
        battleStateHolder?.getMatchModel()?.modelUpdater?.let { updater ->
            Logger.i("MatchModelUpdater", "clearEnigmaInfo: ")
            updater.model.enigmaInfoId = 0L
            updater.model.enigmaInfoVersion = 0L
            updater.resetEnigmaState()
            updater.update(linkMicMessage, linkMicModel, currentUserId ?: 0L)
        }
        Logger.w(
            "MultiMatchStateMatching",
            "getMatchModel setting =isRematch =  ${
                battleStateHolder?.isRematch()
            }, setting isnull = ${battleStateHolder?.getMatchModel()?.battleSetting}"
        )
        // getRemainingMatchSeconds reads the cached matchModel field, which this method reassigns
        // only at the end, and the extra seconds are added on top. Example: 235 remaining plus 30
        // extra stores 265 as matchRemainSeconds.
        val defaultMaxDmSecond = getRemainingMatchSeconds() + (remainSecond ?: 0L)
        battleStateHolder?.setBattleType(MatchTypeResolver.resolve(matchType))

        // Stamps the holder's model. The update time is now; the channel id and start time come
        // from the arguments, or else from the link-mic channel and now. The message-id map is
        // cleared, and the cast requires it to be a HashMap instance, such as a LinkedHashMap.
        battleStateHolder?.getMatchModel()?.let {
            it.updateTimeMs = ClockUtil.now()
            it.channelId = channelId ?: LiveInteractServices.linkMicService().getChannelId()
            it.startTimeMs = startTimeMs ?: ClockUtil.now()
            it.matchRemainSeconds = defaultMaxDmSecond
            (it.messageIdMap as HashMap<*, *>).clear()
            // The holder's model becomes the cached one. When the holder has no model, the cache
            // keeps its previous value.
            matchModel = it
        }
    }
}
