/*
 * Base behaviour shared by the quick co-host states: each state carries its status, the pairing
 * context and an optional payload, and most lifecycle hooks are empty so subclasses override only
 * what they need. Leaving matchmaking funnels through exitMatchPool, which sends the tracking
 * event and then issues the server cancel request asynchronously, keeping the subscription in the
 * shared disposable bag. The team-pair and quick-battle exit paths each check the current scene,
 * optionally call exitMatchPool, and then ask the context to move to NONE. Random-match link
 * messages are tracked, validated and, only in the WAITED state, turned into a paired event.
 * Whether a transition is allowed is decided by the coordinator that the context's factory returns
 * for the current status.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.cohost.remote.api.BizExtra
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils

abstract class QuickCoHostStateBase<COORDINATOR : SeiBase>(
    override val status: CoHostStatus,
    val context: PairContext,
    val payload: Any?
) : QuickCoHostState<COORDINATOR> {
    /**
     * The bag is created lazily on first access; exitMatchPool adds every cancel subscription to
     * it, so all of them share one owner.
     */
    val disposables: Lazy<DisposableBag> = lazy { DisposableBag() }

    // Leaves the random match pool on the server and reports the cancellation.
    fun exitMatchPool(
        isMatchSuccess: Boolean = false,
        innerChannelId: Long = LiveInteractServices.getMultiHostService().innerChannelId,
        groupChannelId: Long = LiveInteractServices.getMultiHostService().channelId,
        exitType: CoHostAction = CoHostAction.UNKNOWN,
        exitReason: Int? = null,
        battleGamePlayContent: BattleGamePlayContent? = null,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {},
        callback: ResultCallback<ExitResult>? = null
    ) {
        // Room id and user id fall back to 0, and secUid to an empty string, when the data channel
        // or the stored room or user is absent; the request is still sent with those values.
        val dataChannel = this.context.getDataChannel()
        val roomId: Long = (dataChannel?.get(RoomChannel::class.java) as Room?)?.id ?: 0L
        val userId: Long = (dataChannel?.get(RoomUserChannel::class.java) as User?)?.id ?: 0L
        val secUid: String = (dataChannel?.get(RoomUserChannel::class.java) as User?)?.secUid ?: ""
        val startParams: StartQuickCoHostParams? = this.context.getSessionData().startParams
        // Start params take priority for the auto-match scene; without them the scene is derived
        // from the context's co-host scene.
        val autoMatchScene: Int = startParams?.autoMatchScene
            ?: AutoMatchScenes.fromCoHostScene(this.context.getCoHostScene())
        // Only the CO_HOST_CONNECTED exit type marks the cancel as happening while connected.
        val isCoHostConnected = exitType == CoHostAction.CO_HOST_CONNECTED
        // The consumers get reasonValue, with null mapped to 0, while the request itself receives
        // the raw, possibly null, exitReason.
        val reasonValue: Int = exitReason ?: 0
        val bizExtraStr: String?
        if (battleGamePlayContent != null) {
            val battleId = battleGamePlayContent.battleId
            val inviters = ArrayList<BattleGamePlayContent.TeamUser.UserInfo>()
            for (teamUser in battleGamePlayContent.teamMember) {
                for (info in teamUser.userInfoList) {
                    if (info.invitationRole == 1) {
                        inviters.add(info)
                    }
                }
            }
            val inviterId: Long? = inviters.firstOrNull()?.userId
            val invitees = ArrayList<BattleGamePlayContent.TeamUser.UserInfo>()
            for (teamUser in battleGamePlayContent.teamMember) {
                for (info in teamUser.userInfoList) {
                    if (info.invitationRole == 2) {
                        invitees.add(info)
                    }
                }
            }
            val inviteeId: Long? = invitees.firstOrNull()?.userId
            val extra = BizExtra(battleId, inviterId, inviteeId)
            bizExtraStr = GsonProtectorUtils.toJson(GsonProvider.defaultGson, extra)
        } else {
            bizExtraStr = null
        }
        LiveLogger.debug("QuickCoHostStateBase", "exitMatchPool quickCoHostType = " + this.context.getCoHostScene())
        LiveLogger.debug(
            "QuickCoHostStateBase",
            "exitMatchPool userId = " + userId + " current status = " + this.status + " innerChannelId = " +
                innerChannelId + " groupChannelId = " + groupChannelId + ", isMatchSuccess = " + isMatchSuccess +
                ", autoMatchScene = " + autoMatchScene + ", exitType = " + exitType + ", exitReason=" + exitReason
        )
        LiveLogger.debug(
            "QuickCoHostStateBase",
            "exitMatchPool battleGamePlayContent=" + battleGamePlayContent + ". bizExtraStr:" + bizExtraStr
        )
        // The cancel event is tracked and sent before the request is made, so it is recorded
        // whatever the server answers.
        val tracker = AutoMatchTrackerProvider.get()
        val isSceneTwo = autoMatchScene == 2
        tracker.putParam(if (isMatchSuccess) 1 else 0, "is_match_success", true)
        tracker.markEnd()
        // The request-scene parameter is computed from the scene value and from whether that value
        // equals 2.
        tracker.putParam(AutoMatchEventTracker.requestSceneValue(autoMatchScene, isSceneTwo), "auto_match_request_scene", true)
        tracker.send("auto_match_cancel")
        // The request runs through IoMainTransformer. The success and error consumers both get the
        // tracker, this state and reasonValue, and are the place where onSuccess, onFailure or the
        // callback gets answered.
        val disposable = ApiProvider.create(CoHostApi::class.java)
            .randomLinkMicCancelMatch(
                roomId, innerChannelId, autoMatchScene, groupChannelId, isCoHostConnected, userId, secUid,
                exitReason, startParams?.matchExtra, bizExtraStr
            )
            .compose(IoMainTransformer())
            .subscribe(
                CancelMatchSuccessConsumer(onSuccess, callback, tracker, isMatchSuccess, autoMatchScene, this, reasonValue),
                CancelMatchErrorConsumer(onFailure, callback, tracker, autoMatchScene, this, reasonValue),
                CompletionAction(this, 22)
            )
        // Keeping the subscription in the bag ties the request's lifetime to whatever disposes
        // that bag.
        disposables.value.add(disposable)
    }

    override fun handleLinkMessage(message: LinkMessage) {
    }

    override fun handleSecondaryMessage(message: LinkMessage) {
    }

    override fun onCancel() {
    }

    /**
     * Team-pair exit: states outside the TEAM_PAIR scene, or states that are not team-pair
     * capable, only log and return without any transition.
     */
    final override fun quitQuickCoHostForTeamPair(source: CoHostAction) {
        val linkContext = this.context.getCoHostScene()
        if (linkContext != CoHostScene.TEAM_PAIR) {
            LiveLogger.error(
                "QuickCoHostStateBase",
                "quitQuickCoHostForTeamPair, quick cohost type is " + linkContext + ". exitType=" + source
            )
            return
        }
        if (!isTeamPairCapable()) {
            LiveLogger.warn(
                "QuickCoHostStateBase",
                "quitQuickCoHostForTeamPair, status=" + this.status + ". exitType=" + source
            )
            return
        }
        // Sync-state, timeout and the one-vs-one battle button skip the server cancel; every other
        // source leaves the match pool first.
        val flag = source != CoHostAction.TEAM_PAIR_SYNC_STATE &&
            source != CoHostAction.TEAM_PAIR_TIMED_OUT &&
            source != CoHostAction.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED
        LiveLogger.info("QuickCoHostStateBase", "quitQuickCoHostForTeamPair, exitType=" + source + ". needToExitMatchPool=" + flag)
        if (flag) {
            // The stop button sends exit reason 1; all other sources that reach here send 0.
            val exitReason = if (source == CoHostAction.TEAM_PAIR_STOP_BUTTON_CLICKED) 1 else 0
            exitMatchPool(isMatchSuccess = false, exitType = source, exitReason = exitReason)
        }
        // Each known team-pair source maps to its own fail reason; any other source becomes
        // UNKNOWN.
        val failReason = when (source) {
            CoHostAction.TEAM_PAIR_STOP_BUTTON_CLICKED -> AutoMatchFailReason.TEAM_PAIR_STOP_BUTTON_CLICKED
            CoHostAction.TEAM_PAIR_SYNC_STATE -> AutoMatchFailReason.TEAM_PAIR_EXIT_STATE
            CoHostAction.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED -> AutoMatchFailReason.TEAM_PAIR_BATTLE_BUTTON_CLICKED
            CoHostAction.TEAM_PAIR_TIMED_OUT -> AutoMatchFailReason.TEAM_PAIR_TIMED_OUT
            else -> AutoMatchFailReason.UNKNOWN
        }
        LiveLogger.info(
            "QuickCoHostStateBase",
            "quitQuickCoHostForTeamPair, transit to NONE from " + this.context.getCurrentStatus() + ". exitType=" + source
        )
        // The transition happens right away, without waiting for the asynchronous cancel request
        // to finish.
        transitToStatus(CoHostStatus.NONE, null, failReason)
    }

    override fun onAction(message: MHJoinMessage) {
    }

    override fun onDestroy() {
    }

    override fun onQuickCoHostFinish(errorCode: Int?, action: CoHostAction, stageInfo: BattleGamePlayContent?) {
    }

    override fun onEnter() {
    }

    /**
     * A null message is ignored without tracking.
     */
    override fun handleRandomMatchMessage(message: LinkMessage?) {
        if (message != null) {
            val tracker = AutoMatchTrackerProvider.get()
            val randomMatchContent: LinkerRandomMatchContent = message.randomMatchContent
            // The cross-arc flag is 1 whenever the match content has a non-zero inner channel id,
            // otherwise 0.
            val isCrossArcActive = if (randomMatchContent.innerChannelId != 0L) 1 else 0
            val sessionId = this.context.getSessionId()
            val matchId: String = randomMatchContent.matchId ?: ""
            val rivalUserId: Long = randomMatchContent.user?.id ?: 0L
            val sourceType: Int = randomMatchContent.sourceType.toInt()
            val cost: Long = SystemClock.uptimeMillis() - 0L
            MapUtils.put(tracker.metrics, "cost", cost, true)
            MapUtils.put(tracker.params, "session_id", sessionId, true)
            MapUtils.put(tracker.params, "match_id", matchId, true)
            MapUtils.put(tracker.params, "rival_user_id", rivalUserId, true)
            MapUtils.put(tracker.params, "source_type", sourceType, true)
            tracker.putParam(isCrossArcActive, "is_cross_arc_active", true)
            tracker.send("auto_match_msg")
            val targetMatchId: String = randomMatchContent.matchId ?: ""
            val roomId = randomMatchContent.roomId
            val targetUserId: Long = randomMatchContent.user?.id ?: 0L
            // A zero target room, a zero target user or a zero current room makes the content
            // invalid; this is reported to the tracker and the message is dropped.
            if (roomId == 0L || targetUserId == 0L || RoomContext.currentRoomId() == 0L) {
                LiveLogger.error(
                    "QuickCoHostStateBase",
                    "targetRoomId = " + roomId + " targetUserId = " + targetUserId + " current roomId = " +
                        RoomContext.currentRoomId() + " ignore quick pair message"
                )
                tracker.reportFailure(QuickPairFilterReason.RANDOM_MATCH_CONTENT_INVALID.type, targetUserId, this.context.getSessionId(), targetMatchId)
                return
            }
            // Pairing is accepted only in WAITED. Even then it is filtered out when the multi-host
            // service reports more than one linked user.
            if (this.status == CoHostStatus.WAITED) {
                if (LiveInteractServices.getMultiHostService().getLinkedUsers(true).size > 1) {
                    LiveLogger.error(
                        "QuickCoHostStateBase",
                        " receive quick pair message when linked, linked user list = " +
                            LiveInteractServices.getMultiHostService().getLinkedUsers(true)
                    )
                    tracker.reportFailure(QuickPairFilterReason.QUICK_PAIR_FILTER_WHEN_LINKED.type, targetUserId, this.context.getSessionId(), targetMatchId)
                    return
                }
                // The paired event records that it came from a link message and carries the
                // server's paired time. It is delivered through the quick co-host service, which
                // is cast to its internal interface.
                val pairEvent = QuickPairEvent()
                pairEvent.source = PairSource.LINK_MSG
                pairEvent.pairedTime = message.randomMatchContent.pairedTime
                (ServiceManager.getService(IQuickCoHostService::class.java) as QuickCoHostServiceInternal).notifyPaired(pairEvent)
                MapUtils.put(tracker.params, "rival_user_id", targetUserId, true)
                tracker.send("auto_match_msg_succeed")
                return
            }
            // Any status other than WAITED is reported as a wrong-state filter, and nothing else
            // happens.
            LiveLogger.error(
                "QuickCoHostStateBase",
                "current status = " + this.status + ", receive quick pair message in wrong state"
            )
            tracker.reportFailure(QuickPairFilterReason.QUICK_LINK_MIC_STATE_WRONG.type, targetUserId, this.context.getSessionId(), targetMatchId)
        }
    }

    override fun onTransition(fromStatus: EntranceType, toStatus: StartQuickCoHostParams) {
    }

    override fun onInvite() {
    }

    override fun onPause() {
    }

    override fun onLinkListChanged(source: String, list: List<*>) {
    }

    override fun onUpdate(actionCode: MHJoinMessage) {
    }

    override fun setStep(info: StartQuickCoHostParams) {
    }

    /**
     * Quick-battle exit: outside the QUICK_BATTLE scene the callback, if any, gets result code 1
     * and no transition happens. Otherwise the callback is handed to exitMatchPool, so the cancel
     * request's consumers answer it.
     */
    final override fun onExitWithCallback(action: CoHostAction, callback: ResultCallback<ExitResult>?) {
        val linkContext = this.context.getCoHostScene()
        if (linkContext != CoHostScene.QUICK_BATTLE) {
            LiveLogger.error("QuickCoHostStateBase", "quitQuickCoHostForQuickBattle, quick cohost type is " + linkContext + ". exitType=" + action)
            if (callback != null) {
                callback.onResult(1, "quick battle is not running", null)
            }
            return
        }
        exitMatchPool(isMatchSuccess = false, exitType = action, exitReason = 1, callback = callback)
        LiveLogger.info(
            "QuickCoHostStateBase",
            "quitQuickCoHostForQuickBattle, transit to NONE from " + this.context.getCurrentStatus() + ". exitType=" + action
        )
        // As in the team-pair path, the move to NONE is requested without waiting for the cancel
        // request to finish.
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.QUICK_BATTLE_STOP_BUTTON_CLICKED)
    }

    final override fun onPrepared() {
    }

    override fun onTransitionDelayed(fromStatus: EntranceType, toStatus: StartQuickCoHostParams) {
    }

    override fun onReset() {
    }

    override fun onResume() {
    }

    override fun onRetry() {
    }

    override fun onExitWithCallbackAsync(action: CoHostAction, callback: ResultCallback<ExitResult>?) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onError(message: MHJoinReplyMessage) {
    }

    override fun onFinish(action: CoHostAction) {
    }

    override fun onTimeout() {
    }

    /**
     * A move is allowed only when the coordinator for the current status lists the target. With no
     * coordinator the set is empty, so the answer is false; the tag is not consulted.
     */
    final override fun canTransition(params: CoHostStatus, tag: AutoMatchFailReason): Boolean {
        val acceptable: Set<CoHostStatus> = getCoordinator()?.getAcceptableStatuses() ?: emptySet()
        return acceptable.contains(params)
    }

    @Suppress("UNCHECKED_CAST")
    fun getCoordinator(): COORDINATOR? {
        val coordinator = synchronized(this) {
            this.context.getCoordinatorFactory().getCoordinator(this.status, this.context)
        }
        return coordinator as COORDINATOR?
    }

    /**
     * By default only QuickCoHostNoneState is not team-pair capable; subclasses may narrow this
     * further.
     */
    open fun isTeamPairCapable(): Boolean {
        return this !is QuickCoHostNoneState
    }

    /**
     * Returns whatever the context's transit reports, so callers learn whether the move was
     * applied.
     */
    fun transitToStatus(targetStatus: CoHostStatus, transitionTag: Any?, failReason: AutoMatchFailReason): Boolean {
        return this.context.transit(targetStatus, transitionTag, failReason)
    }

    override fun onRelease() {
    }
}
