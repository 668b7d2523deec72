/*
 * Receives live battle messages and turns them into match UI and state updates. onCreate
 * subscribes to six message types and to downgrade changes, and onDestroy undoes both. onMessage
 * drops stale messages, then routes each type to a handler, most of them posted to the main
 * thread. Armies (score) messages either go straight to the listener or, in degraded mode, are
 * held in pendingArmies so a timed looper can dispatch them. lastArmies links these paths:
 * handleArmies sets it, and both the backwards-score check and dispatchArmies compare against it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpRightListChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.BattleAICommentaryMessage
import com.bytedance.android.livesdk.model.message.BattleGameplayMessage
import com.bytedance.android.livesdk.model.message.CompetitionContributorMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleNoticeMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattlePunishFinishMessage
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.BaseMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import org.json.JSONObject

class MatchMessageManager(val dataChannel: DataChannel?) : OnMessageListener,
    DowngradeListener {

    /**
     * Computed once at construction from the constructor's data channel, so a later room change is
     * not seen. A null result makes the age check in onMessage compare against 0.
     */
    val room = dataChannel?.cd0(RoomChannel::class.java) as Room?
    var lastArmies: LinkMicBattleArmiesMessage? = null
    /**
     * Created lazily on the first degraded start and then reused; only its controller is restarted
     * or cancelled.
     */
    var armiesLooper: ArmiesLooper? = null

    @Volatile
    var pendingArmies: LinkMicBattleArmiesMessage? = null

    override fun onDowngradeChanged() {
        Logger.w(TAG, "downgrade changed")
        // Restarts the looper only while a match is active and the strategy is now degraded.
        // Leaving degraded mode does not cancel a running looper here.
        if (LiveInteractServices.getLiveMatchService().isMatchActive() && MatchDegradeHelper.strategy.isDegraded()) {
            Logger.w(TAG, "reStart Armies looper")
            val startTime =
                requireNotNull(LiveInteractServices.getLiveMatchService().getBattleInfo(false)?.getStartTime2())
            startArmiesLooper(startTime)
        }
    }

    /**
     * Dispatches the pending armies message unless it is the one already handled.
     */
    fun dispatchArmies() {
        // Read the volatile field once so the null check and the dispatch see the same message.
        val armies = pendingArmies
        // Skips a repeat dispatch of the message handleArmies last delivered. This method does not
        // update lastArmies, so a message dispatched here stays eligible on later ticks.
        if (armies == null || armies == lastArmies) return
        Logger.d(TAG, "dispatch armies message, $armiesListener")
        armiesListener?.handleArmies(armies)
    }

    /**
     * Must remove exactly the six types onCreate added, or the message manager keeps a reference
     * to this object. It uses the constructor's channel, not the one passed to onCreate.
     */
    fun onDestroy() {
        val messageManager =
            dataChannel?.cd0(MessageManagerKey::class.java) as IMessageManager?
        messageManager?.run {
            val battleType = app.ui.MessageType2.LINK_MIC_BATTLE.intType
            removeMessageListener(battleType, this@MatchMessageManager)
            val armiesType = app.ui.MessageType2.LINK_MIC_BATTLE_ARMIES.intType
            removeMessageListener(armiesType, this@MatchMessageManager)
            val punishFinish = app.ui.MessageType2.LINK_MIC_BATTLE_PUNISH_FINISH.intType
            removeMessageListener(punishFinish, this@MatchMessageManager)
            val gamePlay = app.ui.MessageType2.BATTLE_GAMEPLAY_MESSAGE.intType
            removeMessageListener(gamePlay, this@MatchMessageManager)
            val competitionContributor =
                app.ui.MessageType2.COMPETITION_CONTRIBUTOR_MESSAGE.intType
            removeMessageListener(competitionContributor, this@MatchMessageManager)
            val battleAICommentary =
                app.ui.MessageType2.BATTLE_A_I_COMMENTARY_MESSAGE.intType
            removeMessageListener(battleAICommentary, this@MatchMessageManager)
        }
        // Also stops looper ticks, so no dispatchArmies runs after teardown.
        MatchDegradeHelper.listeners.remove(this)
        armiesLooper?.controller?.cancel()
    }

    fun onCreate(dataChannel: DataChannel?) {
        // A mismatched channel is only logged. Registration still goes ahead on the passed-in
        // channel, which onDestroy will not clean up.
        if (this.dataChannel != dataChannel) {
            Logger.w(TAG, " onCreate -> data channel error")
        }
        val messageManager =
            dataChannel?.cd0(MessageManagerKey::class.java) as IMessageManager?
        messageManager?.run {
            val battleType = app.ui.MessageType2.LINK_MIC_BATTLE.intType
            addMessageListener(battleType, this@MatchMessageManager)
            val armiesType = app.ui.MessageType2.LINK_MIC_BATTLE_ARMIES.intType
            addMessageListener(armiesType, this@MatchMessageManager)
            val punishFinish = app.ui.MessageType2.LINK_MIC_BATTLE_PUNISH_FINISH.intType
            addMessageListener(punishFinish, this@MatchMessageManager)
            val gamePlay = app.ui.MessageType2.BATTLE_GAMEPLAY_MESSAGE.intType
            addMessageListener(gamePlay, this@MatchMessageManager)
            val competitionContributor =
                app.ui.MessageType2.COMPETITION_CONTRIBUTOR_MESSAGE.intType
            addMessageListener(competitionContributor, this@MatchMessageManager)
            val battleAICommentary =
                app.ui.MessageType2.BATTLE_A_I_COMMENTARY_MESSAGE.intType
            addMessageListener(battleAICommentary, this@MatchMessageManager)
        }
        // Registers for onDowngradeChanged callbacks; onDestroy removes it from the same listeners
        // collection.
        MatchDegradeHelper.addListener(this)
    }

    /**
     * second is handed to the looper controller as its first argument, with the strategy's armies
     * interval in milliseconds as its second. When the strategy is not degraded, nothing happens.
     */
    fun startArmiesLooper(second: Long) {
        Logger.d(TAG, "will start Armies looper, second = $second")
        if (MatchDegradeHelper.strategy.isDegraded()) {
            if (armiesLooper == null) {
                armiesLooper = ArmiesLooper()
            }
            // Clears any held message so the new looper does not dispatch scores from before this
            // start.
            pendingArmies = null
            armiesLooper?.let { looper ->
                looper.controller.cancel()
                val controller = looper.controller
                controller.callback = {
                    dispatchArmies()
                }
                controller.start(second, MatchDegradeHelper.strategy.getArmiesIntervalMs())
            }
        }
    }

    override fun onMessage(message: IMessage?) {
        if (message == null) return
        if (message is LinkMicBattleNoticeMessage && message.ignored) return
        Logger.i(TAG, "onMessage, messageId = ${message.messageId} " + "messageType is = ${message.intType}")
        if (message is BaseMessage) {
            // Treats a message as old if its create time is earlier than the room's current time;
            // a missing create time counts as 0. For example, createTime 1000 against nowTime 1500
            // is dropped.
            if ((message.baseMessage?.createTime ?: 0L) < (room?.nowTime ?: 0L)) {
                Logger.w(TAG, "onMessage, return message is old")
                return
            }
        }
        when (message) {
            is LinkMicBattleMessage -> {
                runOnMainThread { onBattleStateChanged(message.battleInfo.battleState, message.battleInfo.punishTimeInfo) }
            }

            is LinkMicBattleArmiesMessage -> {
                // is1v1 is true only when the match type is neither MATCH_TYPE_1V1 nor UNKNOWN. It
                // picks the team-score comparison below and the reporter used in handleArmies.
                val is1v1 = LiveInteractServices.getLiveMatchService()
                    .getMatchType() != MatchType.MATCH_TYPE_1V1 && LiveInteractServices.getLiveMatchService().getMatchType() != MatchType.UNKNOWN
                // Outside degraded mode, every armies message goes to handleArmies on the main
                // thread without the backwards-score check.
                if (!MatchDegradeHelper.strategy.isDegraded()) {
                    runOnMainThread { handleArmies(message, is1v1) }
                    return
                }
                // Skip updates of the same battle whose scores would go backwards
                lastArmies?.let { last ->
                    if (message.battleId == last.battleId) {
                        var flag = true
                        // Team mode rejects the message if any team with the same teamId had a
                        // higher total before. For example, team 2 at 120 last time and 100 now
                        // sets flag to false and drops the message.
                        if (is1v1) {
                            message.teamArmies?.forEach { teamArmy ->
                                lastArmies?.teamArmies?.forEach {
                                    if (it.teamId == teamArmy.teamId && it.teamTotalScore > teamArmy.teamTotalScore) {
                                        flag = false
                                    }
                                }
                            }
                        } else {
                            // Per-key mode compares host scores, and a key absent from lastArmies
                            // counts as 0. For example, old 50 and new 40 for the same key drops
                            // the message, while a new key always passes.
                            message.armies?.forEach {
                                val old = lastArmies?.armies?.get(it.key)?.hostScore ?: 0L
                                if (old > it.value.hostScore) flag = false
                            }
                        }
                        if (!flag) {
                            Logger.d(
                                TAG, "no need update score"
                            )
                            return
                        }
                    }
                }
                // The accepted message is stored for the looper. Only when the current user sent
                // it is it also handled at once, on the calling thread.
                pendingArmies = message
                val roomId = UserService.getInstance().user().getCurrentUserId()
                if (roomId == message.fromUserId) {
                    handleArmies(message, is1v1)
                }
            }

            is LinkMicBattlePunishFinishMessage -> {
                runOnMainThread { handlePunishFinish() }
            }

            is BattleGameplayMessage -> {
                runOnMainThread { handleGamePlayMessage(message) }
            }

            is BattleAICommentaryMessage -> {
                runOnMainThread { handleAICommentaryMessage(message) }
            }

            is CompetitionContributorMessage -> {
                // The round-duration value is compared with each teamId below. A null value sends
                // every team to the right list.
                val currentRound =
                    LiveInteractServices.getLiveMatchService().getBattleInfo(false)
                        ?.getRoundDuration()
                message.teamInfos.forEach {
                    // Turns each contributor into a BattleUserArmy. A missing user gives userId 0
                    // and empty strings.
                    val armies = arrayListOf<BattleUserArmy>().also { myList ->
                        it.contributors.forEach { army ->
                            BattleUserArmy().apply {
                                userId = army.user?.userId ?: 0
                                score = army.score
                                nickname = army.user?.nickname.orEmpty()
                                avatarThumb = army.avatar
                                userIdStr = army.user?.userIdStr.orEmpty()
                                myList.add(this)
                            }
                        }
                    }
                    if (currentRound != null && currentRound == it.teamId) {
                        // Works on a copy of the stored collection so the stored value is not
                        // changed in place before it is written back.
                        val teamMvpLeftList =
                            (dataChannel?.cd0(BattleMvpLeftListChannel::class.java) as Collection<BattleUserArmy>?)
                                ?.let { d ->ArrayList(d)}

                        // associateBy keeps the last contributor for a repeated userId. Only users
                        // already in the list are replaced; new contributors are not appended. For
                        // example, list [A:5, B:3] with contributors [B:9, C:4] becomes [A:5,
                        // B:9].
                        val armiesMap = armies.associateBy { it.userId }
                        teamMvpLeftList?.forEachIndexed { index, battleUserArmy ->
                            val newData = armiesMap[battleUserArmy.userId]
                            newData?.let {
                                teamMvpLeftList[index] = it
                            }
                        }
                        // A null list (no stored value) is still written back as null.
                        dataChannel?.nU(BattleMvpLeftListChannel::class.java, teamMvpLeftList)
                    } else {
                        val teamMvpRightList =
                            (dataChannel?.cd0(BattleMvpRightListChannel::class.java) as Collection<BattleUserArmy>?)
                                ?.let { d ->ArrayList(d)}

                        // Same merge-by-userId rule as the left list: existing entries are
                        // replaced, order is kept, unknown users are ignored.
                        val armiesMap = armies.associateBy { it.userId }
                        teamMvpRightList?.forEachIndexed { index, battleUserArmy ->
                            val newData = armiesMap[battleUserArmy.userId]
                            newData?.let {
                                teamMvpRightList[index] = it
                            }
                        }
                        dataChannel?.nU(BattleMvpRightListChannel::class.java, teamMvpRightList)
                    }

                }
            }

            else -> {
                Logger.w(
                    TAG,
                    "mMessageReceiver-> receive message is not support, please ensure handle this message callback"
                )
            }
        }
    }

    private fun handlePunishFinish() {
        hideLinkMicGuestView()
    }

    private fun handleAICommentaryMessage(message: BaseMessage) {
        // The cast throws ClassCastException for any other type; the only caller passes a
        // BattleAICommentaryMessage.
        val mvpAI = message as BattleAICommentaryMessage
        val payload = CommentaryAIModel().apply {
            this.mvpAI = mvpAI
            tagType = mvpAI.commentaryInfo?.commentaryScene?.value
            seqTagType = mvpAI.commentaryInfo?.commentaryScene?.value
            status = 1
            healthStatus = 2
        }
        // Only CommentaryAIBizPlugin instances whose engineType3 is COMMENTARY_AI get the payload.
        // Every AudiencePlugin gets the raw message no matter what its engine type is.
        matchPlugins.filterIsInstance<CommentaryAIBizPlugin>().forEach {
            if (it.engineType3 == EngineType.Companion.COMMENTARY_AI) {
                it.notifyData(payload)
            }
        }
        matchPlugins.filterIsInstance<AudiencePlugin>().forEach {
            it.handleMessage(message)
        }
        // Voice mode, any scene value other than 3, and a null or zero team all stop here, after
        // the plugins have already been notified.
        if (App.videoLiveMode == VideoLiveMode.LiveMode_VOICE) return
        if (mvpAI.commentaryInfo?.commentaryScene?.value != 3) return
        val team = mvpAI.highLightInfo?.teamId
        if (team == null || team == 0L) return
        dataChannel?.nU(
            BattleTeamMvpDataChannel::class.java,
            BattleTeamMvpInfo(
                team,
                mvpAI.commentaryInfo?.userId?.toString()?.toLongOrNull(),
                mvpAI.highLightInfo?.songName,
            )
        )
    }

    private fun handleGamePlayMessage(message: BaseMessage) {
        // Writes false to the gameplay channel before any plugin sees the message, then passes the
        // message to every plugin in matchPlugins.
        dataChannel?.nU(BattleGameplayDataChannel::class.java, false)
        matchPlugins.forEach {
            it.updateGamePlay(message)
        }
    }

    private fun hideLinkMicGuestView() {
        // The control dialog channel is also set to false, but only in voice mode.
        dataChannel?.nU(BattlePkResultDataChannel::class.java, false)
        if (App.videoLiveMode == VideoLiveMode.LiveMode_VOICE) {
            dataChannel?.nU(ControlDialogChannel::class.java, false)
        }
    }

    /**
     * Reports and de-duplicates only when the current user sent the message. The distinct-key set
     * gets the log id for gift-driven updates (giftId not 0, source 1) and otherwise a
     * "round-or-battle-key,userId" string (source 2). The listener is notified for every message,
     * and lastArmies is then updated.
     */
    fun handleArmies(message: LinkMicBattleArmiesMessage, is1v1: Boolean) {
        if (is1v1) {
            val manager = MatchTracker.instance
            val roomId = UserService.getInstance().user().getCurrentUserId()
            if (roomId == message.fromUserId) {
                val distinctId =
                    "${LiveInteractServices.getLiveMatchService().getBattleInfo(false)?.getRoundDuration2()},${roomId}"
                if (message.giftId != 0L) {
                    MatchTracker.eventKeys.add(message.logId)
                } else {
                    MatchTracker.eventKeys.add(distinctId)
                }
                val metricsExtra = JSONObject().apply {
                    JsonUtils.putLong("battle_id", message.battleId, this)
                    JsonUtils.putLong("user_id", roomId, this)
                    JsonUtils.putString("distinct_key", distinctId, this)
                    JsonUtils.putInt(if (message.giftId != 0L) 1 else 2, "source", this)
                    JsonUtils.putString("log_id", message.logId, this)
                    JsonUtils.putInt(message.triggerReason, "trigger_reason", this)
                }
                val params = metricsExtra
                val category = params
                val metrics = metricsExtra
                val matchType = LiveInteractServices.getLiveMatchService().getMatchType()
                manager.reportEvent(
                    "battle_score_update_msg_receive_self", category, metrics, matchType = matchType
                )
            }
        } else {
            val manager = ArmiesFallbackReporter.instance
            val roomId = UserService.getInstance().user().getCurrentUserId()
            if (roomId == message.fromUserId) {
                // In this branch the key uses BattleResultHolder's battle key in place of the
                // round value.
                val distinctId = "${BattleResultHolder.instance.getBattleKey()},${roomId}"
                if (message.giftId != 0L) {
                    ArmiesFallbackReporter.distinctKeys.add(message.logId)
                } else {
                    ArmiesFallbackReporter.distinctKeys.add(distinctId)
                }
                val metricsExtra = JSONObject().apply {
                    JsonUtils.putLong("battle_id", message.battleId, this)
                    JsonUtils.putLong("user_id", roomId, this)
                    JsonUtils.putString("distinct_key", distinctId, this)
                    JsonUtils.putInt(if (message.giftId != 0L) 1 else 2, "source", this)
                    JsonUtils.putString("log_id", message.logId, this)
                    JsonUtils.putInt(message.triggerReason, "trigger_reason", this)
                }
                val params = metricsExtra
                val category = params
                val metrics = metricsExtra
                // Same event name and payload as the is1v1 branch, sent through
                // ArmiesFallbackReporter with an empty JSONObject as the last argument.
                manager.report("battle_score_update_msg_receive_self", category, metrics, JSONObject())
            }
        }
        val listener = armiesListener
        listener?.handleArmies(message)
        // Updated after the listener runs, so this message becomes the baseline for the next
        // backwards-score check.
        lastArmies = message
    }

    fun onBattleStateChanged(
        battleState: BattleState, punishTimeInfo: BattleAnchorInfo2?
    ) {
        // Only MATCH_START with a positive countDown starts the looper, and countDown is passed as
        // its start value. MATCH_START with a missing or non-positive countDown leaves any running
        // looper alone.
        if (battleState == BattleState.MATCH_START) {
            Logger.w(
                TAG, "Will start Armies looper, countDown = ${punishTimeInfo?.countDown}"
            )
            if (punishTimeInfo == null || punishTimeInfo.countDown <= 0) {
                return
            }
            startArmiesLooper(requireNotNull(punishTimeInfo.countDown))
        } else {
            // Every other state cancels the looper but keeps pendingArmies and the looper instance
            // for a later restart.
            Logger.w(TAG, "cancel Armies looper")
            armiesLooper?.let {
                it.controller.cancel()
            }
        }
    }

    /**
     * A null listener makes armies delivery a no-op. handleArmies still updates lastArmies and the
     * reports still run.
     */
    var armiesListener: ArmiesListener? = null

    companion object {
        private const val TAG = "MatchMessageManager"
    }

}
