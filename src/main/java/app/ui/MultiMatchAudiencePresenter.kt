/*
 * Drives the audience-side match view of a multi-host live room, in one of two modes chosen by
 * battleEnabled: battle messages or competition messages. attachView snapshots the room, registers
 * message, layout and event observers, and computes enterRoomInitLimit, the number of linked
 * windows to wait for. onWindowStateChanged counts linked-window callbacks against that limit and
 * then calls initAndCheckBattleInfo, either directly or through a posted runnable. That method
 * validates the room's battle info and either hands it to the view or starts a retry chain through
 * retryCheckBattleInfo. attachView must run first because it sets currentRoom and mainHandler, and
 * detachView removes the registrations and clears the per-attach state.
 */
package app.ui

import runnables.BattleCheckRunnable
import runnables.LayoutCheckRunnable
import runnables.PresenterRunnable
import android.os.Looper
import com.bytedance.android.live.gift.SendGiftSuccessEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleLikeScoreCompensationEvent
import com.bytedance.android.live.liveinteract.multihost.core.model.NewLayoutWindowStateChangeMessage
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.android.live.liveinteract.multimatch.event.MultiMatchAudienceWindowDidChangedEvent
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.BattleIdentifyTimeOutCheckBattleInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchTimeOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

/**
 * battleEnabled is fixed at construction and selects the mode: with true, only battleInfo is used
 * and competitionInfo is ignored; with false, battle info is never applied and only
 * competitionInfo reaches the view.
 */
class MultiMatchAudiencePresenter(val battleEnabled: Boolean) : BasePresenter2<CompetitionCallbacks>() {

    private val TAG = "MultiMatchAudiencePrese"

    private var attachedView: CompetitionCallbacks? = null
    /**
     * Room snapshot taken in attachView; initAndCheckBattleInfo sets it to null once it has
     * consumed or rejected it, so later calls fall through to the "link_mic empty" branch instead
     * of reapplying old data.
     */
    private var currentRoom: Room? = null
    /**
     * Number of StateLinked window callbacks in the current round; reset to 0 when it equals the
     * reported window count, and on detach.
     */
    private var callbackCount = 0
    /**
     * Remaining delayed battle-info checks; loaded from the enter-retry-count setting before each
     * retry chain and decremented once per scheduled check.
     */
    private var retryCount: Int = 0

    /**
     * Linked-window threshold that gates initialization, recomputed in attachView and on every
     * linked-window callback.
     */
    private var enterRoomInitLimit: Int = 1

    init {
        BoundedCache<Any>(2)
    }

    /**
     * -1 until the first linked-window callback, which also records MatchTracker.lastSyncTime;
     * afterwards it holds the last callback's position.
     */
    private var lastChangedWindowPos: Int = -1

    private var mainHandler: BPEAHandler? = null

    /**
     * One listener instance is registered for every message type below, so the single
     * removeMessageListener call in detachView unregisters all of them.
     */
    private val messageListener = MessageDispatcher3(this, 6)
    private val layoutListener = AwS609S0100000_13(this, 73)


    override fun attachView(t: CompetitionCallbacks) {
        super.attachView(t)
        attachedView = t
        // Falls back to an empty Room, so the later reads of linkMicInfo return null instead of
        // failing on a missing room.
        currentRoom = dataChannel?.cd0(RoomChannel::class.java) ?: Room()
        mainHandler = BPEAHandler(Looper.getMainLooper())
        // Battle mode listens to four battle-related message types; competition mode listens only
        // to competition messages.
        if (battleEnabled) {
            dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
                MessageType2.LINK_MIC_BATTLE_ARMIES.getIntType(), messageListener)
            dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
                MessageType2.LINK_MIC_BATTLE.getIntType(), messageListener)
            dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
                MessageType2.PERCEPTION_MESSAGE.getIntType(), messageListener)
            dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
                MessageType2.LINK_MIC_BATTLE_NOTICE.getIntType(), messageListener)
        } else {
            dataChannel?.cd0(MessageManagerKey::class.java)?.addMessageListener(
                MessageType2.COMPETITION_MESSAGE.getIntType(), messageListener)
        }

        // The threshold starts from the linked co-host count; the room's linked users are the
        // fallback when that list is empty.
        enterRoomInitLimit = LiveInteractServices.multiHostService.linkedCoHostList().size

        //can't get linked user in co_host list, use linkUserList
        if (enterRoomInitLimit == 0) {
            currentRoom?.run {
                CohostUtils2.getLinkedUsers(this)?.let {
                    enterRoomInitLimit = it.size
                }
            }
        }

        // with three or more linked users the limit is one less than their count
        if (enterRoomInitLimit >= 3) {
            // Examples: 4 linked users give a limit of 3, and 2 linked users (or 0 with no
            // fallback data) give 1.
            enterRoomInitLimit -= 1
        } else {
            enterRoomInitLimit = 1
        }

        // The count is wrapped in a holder so that the posted LayoutCheckRunnable receives it.
        val finalWindowCount = IntHolder()
        var allUserCallbackCount = 0
        // allUserCallbackCount becomes 1 only if no window is in a non-linked state. With the
        // toggle on, a missing layout result also yields 1, and with it off, a missing layout
        // config yields 1.
        if (FeatureToggle17.isEnabled()) {
            finalWindowCount.element = LiveInteractServices.multiHostService.layoutAdapter?.buildLayoutResult()?.windows?.size ?: 0
            allUserCallbackCount = if (LiveInteractServices.multiHostService.layoutAdapter?.buildLayoutResult()?.windows
                    ?.find { it.linkState != LinkState2.StateLinked } != null) 0 else 1
        } else {
            val layoutWindows = LiveInteractServices.multiHostService.linkRoomController?.linkRoomState?.layoutConfig?.allLayoutWindows
            finalWindowCount.element = layoutWindows?.size ?: 0
            allUserCallbackCount = if (layoutWindows != null) {
                if (layoutWindows.all { it.renderState == LinkState2.StateLinked }) 1 else 0
            } else 1
        }

        // Example: with 3 linked co-hosts the limit is 2, so at least 3 windows, all linked, are
        // needed before the layout check is posted to the main thread.
        if (finalWindowCount.element >= enterRoomInitLimit + 1 && allUserCallbackCount != 0) {
            MainThreadHandler.post(LayoutCheckRunnable(this, finalWindowCount, 79))
        }
        Logger26.info(TAG, "cohost is attached = ${LiveInteractServices.multiHostService.isCoHostAttached}")
        LiveInteractServices.multiHostService.registerLayoutListener(LayoutWindowHolder::class.java, layoutListener)
        dataChannel?.apply {
            YF2(NewLayoutWindowStateChangeMessage::class.java, this@MultiMatchAudiencePresenter, AwS575S0100000_13(this@MultiMatchAudiencePresenter, 755))
        }
        dataChannel.apply {
            XF2(mView, SendGiftSuccessEvent::class.java, AwS575S0100000_13(this@MultiMatchAudiencePresenter, 756))
            XF2(mView, BattleIsCurrentWinChannel::class.java, AwS575S0100000_13(this@MultiMatchAudiencePresenter, 757))
            XF2(mView, BattleLikeScoreCompensationEvent::class.java, AwS575S0100000_13(this@MultiMatchAudiencePresenter, 758))
            XF2(mView, MultiCoHostStateChannel::class.java, AwS575S0100000_13(this@MultiMatchAudiencePresenter, 751))
        }
    }

    override fun detachView() {
        // Registrations are undone here, and callbackCount and currentRoom are cleared so that a
        // later attachView starts a fresh count with a new room snapshot.
        LiveInteractServices.multiHostService.unregisterLayoutListener(LayoutWindowHolder::class.java, layoutListener)
        dataChannel.VF2(this)
        dataChannel?.cd0(MessageManagerKey::class.java)?.removeMessageListener(messageListener)
        mainHandler?.removeCallbacks(checkRunnable)
        currentRoom = null
        callbackCount = 0
        super.detachView()
    }

    /**
     * The runnable that detachView removes from mainHandler.
     */
    private val checkRunnable = PresenterRunnable(this, 261)

    /**
     * Schedules at most one delayed BattleCheckRunnable per call, passing type through as its
     * argument. It does nothing unless a view and a lifecycle owner exist, the view is a
     * MatchAudienceWidgetV2 and retries remain. Every exit path calls MethodIDManager.LJ() when
     * the LJI check at entry returned true.
     */
    fun retryCheckBattleInfo(type: Int) {
        val methodIdEnabled = MethodIDManager.LJI(202136)
        if (mView == null) {
            if (methodIdEnabled) {
                MethodIDManager.LJ()
            }
            return
        }
        val lifeLifecycleOwner = getLifeLifecycleOwner()
        if (lifeLifecycleOwner == null) {
            if (methodIdEnabled) {
                MethodIDManager.LJ()
            }
            return
        }
        if (mView is MatchAudienceWidgetV2) {
            // The setting is scaled by 2000 ms, so a setting of 3 gives a 6000 ms delay.
            val realDuration = LiveMatchAudienceCheckBattleInfoSetting.getEnterRetryDuration() * 2000L
            Logger26.debug(TAG, buildString { append("checkBattleInfo, type = ");append(type);append(", RetryDuration = ");append(realDuration);append(", retryCount = ");append(retryCount) })
            if (retryCount != 0) {
                retryCount--
                MainThreadHandler.postDelayed(BattleCheckRunnable(type, this@MultiMatchAudiencePresenter, 13), realDuration)
            }
        }
        if (methodIdEnabled) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Sends a request only when MatchTracker has gift log entries and the match is 2v2. It queries
     * recent contribution for the current channel and round duration (0 when there is no battle
     * info), delivers the result on the main scheduler to BattleScoreCompensationConsumer and logs
     * errors through ErrorLogConsumer.
     */
    fun requestCompensate(scene: Int) {
        val giftLogMap = MatchTracker.giftLogMap
        Logger26.info("MatchCompensate", buildString { append("request Compensate isNotEmpty ");append(!giftLogMap.isEmpty());append(" scene = ") ;append(scene)})
        if (!giftLogMap.isEmpty() && LiveInteractServices.liveMatchService.matchType() == MatchType.MATCH_TYPE_2V2) {
            ServiceLocator12.instance().getService(MultiMatchApi::class.java).recentContribution(
                     LiveInteractServices.multiHostService.channelId, LiveInteractServices.liveMatchService.getCurrentBattleInfo(false)?.roundDuration2 ?: 0L
                 )
                 .compose(IoMainSchedulerTransformer())
                 .subscribe(BattleScoreCompensationConsumer(this@MultiMatchAudiencePresenter), ErrorLogConsumer)

        }
    }

    /**
     * Applies the battle info from the room snapshot to the view once. Any rejection becomes a
     * needRequest code: 1 for missing link info, a channel mismatch or no battle id; 2 for an
     * ended or expired battle; 4 and 5 for individual battles without armies or results. In battle
     * mode a nonzero code starts a retry chain.
     */
    fun initAndCheckBattleInfo(from: String) {
        val battleId = currentRoom?.linkMicInfo?.battleInfo?.battleId
        Logger26.warn(TAG, buildString { append("matchService.isBattling() = ");append(LiveInteractServices.liveMatchService.isBattling());append("battle_id ");append(battleId);append(" BattleDataHolder.isThisBattleEndedOnAudienceSide(battleId).isTrue() = ");append(BattleResultHolder.isBattleEnded(battleId).isTrue()) })
        // When the service is already battling but the snapshot has no usable battle (no room or
        // info, no setting, status other than 1, no or zero id, or an id already marked as ended),
        // the match view is destroyed and nothing else runs.
        if (LiveInteractServices.liveMatchService.isBattling() && (currentRoom?.linkMicInfo?.battleInfo.let {
            val battleSetting = it?.setting
            currentRoom == null ||
                    it == null ||
                    battleSetting == null ||
                    battleSetting.status != 1 ||
                    battleId == null || battleId == 0L ||
                    currentRoom == null ||
                    BattleResultHolder.isBattleEnded(battleId).isTrue()
        })) {
            mView?.destroyMatchView()
            Logger26.warn(TAG, "onCoHostWindowRecreated")
            return
        }

        currentRoom?.run {
            this.linkMicInfo?.let { link_mic ->
                if (link_mic.battleInfo != null && battleEnabled) {
                    //匹配
                    Logger26.info(TAG, buildString { append("init and check battleInfo from = ");append(from) })
                    // needRequest is 0 when the info was applied or when there is no view, because
                    // of the trailing "?: 0".
                    val needRequest = mView?.let {
                        currentRoom?.linkMicInfo ?: return@let run {
                            Logger26.warn(TAG, "link co_host; link_mic empty")
                            1
                        }
                        val roomBattleInfo = currentRoom?.linkMicInfo?.battleInfo ?: return@let run {
                            Logger26.warn(TAG, "link match; battle_info empty");
                            2
                        }
                        roomBattleInfo.run {
                            // Battle info from another channel than the live match helper's
                            // current channel is treated like missing data and gets code 1.
                            if (this.channelId == null || this.channelId != LiveInteractServices.liveMatchHelper.externalService().channelId) {
                                Logger26.warn(TAG, "link match; channel id changed");
                                return@let run { 1 }
                            }
                            Logger26.debug(TAG, buildString { append("initBattleInfo, info = ");append(this) })
                            // remainSecond 是匹配主阶段的剩余时间
                            val battleSetting = this.setting
                            // Without a setting, the configured battle duration is used. Otherwise
                            // the elapsed time is measured from startTimeMs: with duration 300 and
                            // a start 120000 ms ago, 120 seconds have passed and 180 remain.
                            val remainSecond = if (battleSetting == null) {
                                LiveInteractBattleDurationSetting.getValue()
                            } else {
                                val nowMs = if (MatchTimeOptSetting.getAudienceStartTimeOptEnabled()) {
                                    AudienceTimeHelper.currentTimeMillis()
                                } else {
                                    TimeUtils5.serverTimeMillis()
                                }
                                // Device time replaces the chosen clock when that clock returns 0
                                // or less, and a negative difference is clamped to 0 before the
                                // division.
                                val passedSecond = maxOf(0L, (if (nowMs <= 0L) System.currentTimeMillis() else nowMs) - battleSetting.startTimeMs) / 1000
                                battleSetting.duration - passedSecond
                            }
                            Logger26.debug(TAG, "getMatchRemainSecond, remainSecond  = $remainSecond")
                            //剩余时间  加上  额外时间秒
                            val totalRemainSecond = (this.setting?.extraDurationSecond ?: 0L) + remainSecond
                            Logger26.warn(TAG, buildString { append("RoomInfo , battleId = ");append(this@run.battleId);append(",status = ");append(this@run.setting?.status);append('}') })
                            if (this.battleId == null || this.battleId == 0L) {
                                Logger26.warn(TAG, "battleId is 0, no data")
                                return@let run { 1 }
                            } else {
                                //check this battle expired?
                                if (BattleResultHolder.isBattleEnded(this.battleId).isTrue()) {
                                    Logger26.warn(TAG, buildString { append("this room battle info expired, not correct!!!, ");append(this@run.battleId);append(", overedBattleIds = ");append(BattleResultHolder.overedBattleIds)})
                                    return@let run { 2 }
                                }
                            }
                            // Status 1 is an active battle. Individual battles must carry team
                            // armies, and an expired battle gets code 2; otherwise the service's
                            // current battle info is reset before the new data is applied.
                            if (this.setting != null && this.setting!!.status == 1) {
                                if (this.setting!!.battleType == MatchType.MATCH_TYPE_INDIVIDUAL.type) {
                                    if (this.teamArmies.isNullOrEmpty()) {
                                        Logger26.warn(TAG, "roomInfo individual match no teamArmies")
                                        return@let run { 4 }
                                    }
                                }
                                if (totalRemainSecond <= 0) {
                                    Logger26.warn(TAG, "roomInfo battle is expired ,$remainSecond")
                                    return@let run { 2 }
                                } else {
                                    //status:{
                                    // 匹配中
                                    //  MATCH_STATUS_PROCESS(1),
                                    // 已结束
                                    //  MATCH_STATUS_END(2),
                                    //  惩罚中
                                    //  MATCH_STATUS_PUNISH(3);
                                    val battleInfo = LiveInteractServices.liveMatchService.getCurrentBattleInfo(false)
                                    battleInfo?.reset()
                                }
                            }

                            // Status 3 is the punish phase, which is extended by the punish
                            // duration setting: a total of -50 with a 60-second punish period
                            // leaves 10, so the data is still accepted.
                            if (this.setting != null && this.setting!!.status == 3) {
                                val punishRemainSecond = totalRemainSecond + LiveInteractBattlePunishDurationSetting.getValue()
                                if (punishRemainSecond <= 0) {
                                    Logger26.warn(TAG, buildString { append("roomInfo battle in punish is expired, ");append(punishRemainSecond) })
                                    return@let run { 2 }
                                }
                                // An individual battle in punish needs both armies and results,
                                // because the result has to be shown.
                                if (this.setting != null && this.setting!!.battleType == MatchType.MATCH_TYPE_INDIVIDUAL.type) {
                                    val teamArmies = this.teamArmies
                                    val teamBattleResult = this.teamBattleResult
                                    if (teamArmies.isNullOrEmpty() || teamBattleResult.isNullOrEmpty()) {
                                        Logger26.warn(TAG, "roomInfo individual punish without result")
                                        return@let run { 5 }
                                    }
                                }
                                val battleInfo = LiveInteractServices.liveMatchService.getCurrentBattleInfo(false)
                                battleInfo?.clearTimers()
                            }

                            // Status 2 is rejected with code 2. Higher statuses carry a battle
                            // result, which goes to MatchTracker when there are more than two
                            // co-hosts and to ArmiesFallbackReporter otherwise.
                            if (this.setting != null) {
                                if (setting!!.status == 2) {
                                    return@let run { 2 }
                                } else if (setting!!.status >= 2) {
                                    Logger26.debug(TAG, "have Battle Result ")
                                    if (hasMultipleCoHosts()) {
                                        MatchTracker.onBattleInfo(this)
                                    } else {
                                        ArmiesFallbackReporter.reportBattleInfo(this)
                                    }
                                }
                            }

                            Logger26.info(TAG, "onWindowStateReadyWithBattleInfo called")
                            // If the view reports that it could not apply the info and the
                            // timeout-check setting is on, a retry chain of type 2 starts.
                            if (mView?.onWindowStateReady(this)?.not() == true) {
                                if (BattleIdentifyTimeOutCheckBattleInfo.getValue()) {
                                    // the view could not apply the battle info, query it actively
                                    retryCount = LiveMatchAudienceCheckBattleInfoSetting.getEnterRetryCount()
                                    retryCheckBattleInfo(2)
                                }
                            }
                            // Cleared after a successful hand-off so that later window callbacks
                            // do not apply the same snapshot again.
                            currentRoom = null
                            return@let run { 0 }
                        }
                    } ?: 0
                    // No retry starts while the service is already in a match, whatever the code.
                    if (LiveInteractServices.liveMatchService.inMatch()) {
                        Logger26.warn(TAG, buildString { append("already in Match ,current status = ");append(LiveInteractServices.liveMatchService.matchStatus(false)) })
                    } else {
                        Logger26.warn(TAG, buildString { append("needRequest = $needRequest, from = $from") })
                        // Codes 2, 4 and 5 start retry type 3 and code 1 starts type 1. The
                        // snapshot is dropped first so that the retries do not re-read stale room
                        // data.
                        if (needRequest > 0) {
                            currentRoom = null
                            this@MultiMatchAudiencePresenter.retryCount = LiveMatchAudienceCheckBattleInfoSetting.getEnterRetryCount()
                            retryCheckBattleInfo(if (needRequest != 1) 3 else 1)
                            return
                        }
                    }
                    return
                } else {
                    // Reached when there is no battleInfo or battle mode is off; competition info
                    // is forwarded only in competition mode.
                    val competitionInfo = link_mic.competitionInfo
                    if (competitionInfo == null || battleEnabled) {
                        Logger26.warn(TAG, "dispatchInfoType: Missing battleInfo and competitionInfo")
                        return
                    }
                    mView?.onCompetitionInfo(competitionInfo)
                    return
                }

            }
        } ?: run {
            // Also reached when the snapshot exists but has no linkMicInfo, since the let then
            // yields null.
            Logger26.warn(TAG, "link co_host; link_mic empty")
            return
        }
    }

    /**
     * Only StateLinked callbacks count. The limit is recomputed from the co-host list alone,
     * without the linked-user fallback used in attachView. With a limit of 1, initialization runs
     * directly on the round's first callback; otherwise a runnable is posted whenever windowSize
     * exceeds the limit and canInit is true (4 linked co-hosts give a limit of 3 and need
     * windowSize 4 or more).
     */
    fun onWindowStateChanged(state: LinkState2, pos: Int, windowSize: Int, canInit: Boolean) {
        if (state == LinkState2.StateLinked) {
            enterRoomInitLimit = LiveInteractServices.multiHostService.linkedCoHostList().size
            if (enterRoomInitLimit >= 3) {
                enterRoomInitLimit -= 1
            } else {
                enterRoomInitLimit = 1
            }
            ++callbackCount
            Logger26.info(TAG, buildString { append("windowStateChangeMessageSubscriber, currentCallBackCount = ");append(callbackCount);append(", enterRoomInitLimit = ");append(enterRoomInitLimit);append(", lastChangedWindowPos = ");append(lastChangedWindowPos);append(" , allUserCount = ");append(windowSize) })
            if (lastChangedWindowPos == -1) {
                MatchTracker.lastSyncTime = TimeUtils5.currentTime()
            }
            if (enterRoomInitLimit == 1) {
                if (callbackCount == enterRoomInitLimit) {
                    initAndCheckBattleInfo("enterLimit == 1")
                }
            } else {
                if (windowSize >= enterRoomInitLimit + 1 && canInit) {
                    MainThreadHandler.post(PresenterRunnable(this, 260))
                }
            }

            lastChangedWindowPos = pos
            Logger26.info(TAG, buildString { append("currentCallbackCount = ");append(callbackCount);append(" and windowSize = ");append(windowSize) })

            //所有人的callback回调已经完成
            if (callbackCount == windowSize) {
                dataChannel?.bG2(MultiMatchAudienceWindowDidChangedEvent::class.java)
                callbackCount = 0
            }
        }
    }

    /**
     * Updates each team user's window score for the given side and logs a warning when no window
     * is found; a missing userId looks up window 0 and a missing score shows as 0. Nothing happens
     * unless the view is a MatchAudienceWidgetV2 and the list is non-null.
     */
    fun showHostsArmies(teamUsers: List<BattleTeamUser>?, isAnchorSide: Boolean) {
        if (mView is MatchAudienceWidgetV2 && teamUsers != null) {
            teamUsers.forEach { teamUser ->
                val widget: MatchBaseWidget? = if (mView is MatchAudienceWidgetV2) {
                    mView as MatchBaseWidget?
                } else {
                    null
                }
                widget?.getWindowView(teamUser.userId ?: 0)?.run {
                    this.updateHostScore(teamUser.score
                        ?: 0, isAnchorSide, 0, LiveInteractServices.liveMatchService.matchType(), teamUser.enigmaScore)
                } ?: Logger26.warn(TAG, buildString { append("showHostsArmies widget is null! teamUsers = ");append(teamUsers) })
            }
            // cache the armies of this side
            BattleResultHolder.battleArmies[isAnchorSide] = teamUsers
        }
    }


    /**
     * True only when the co-host list from coHostList(true) has more than two entries, which
     * decides where battle results are reported.
     */
    private fun hasMultipleCoHosts(): Boolean {
        return LiveInteractServices.multiHostService.coHostList(true).size > 2
    }
}
