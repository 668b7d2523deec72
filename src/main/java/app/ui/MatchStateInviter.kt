/*
 * Drives the inviting side of a multi-host match. On entry it starts polling online hosts, copies
 * gift settings into the match data, registers users with the id querier for individual and 1v1
 * matches, and asks the panel callback whether to open the invite dialog. Incoming
 * LinkMicBattleMessages are then dispatched by action code into updateStatus transitions, and
 * handleBattleStart is guarded by isPreInspection. Guest, disconnect and host-list events update
 * the panel's team-pair flag. onTriggerAction cancels the polling task, and every step is skipped
 * where panelCallback or matchStateManager is null.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.battle.BattleSetting
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class MatchStateInviter(
    status: BattleState,
    stateManager: BattleStateHolder?,
    eventTracker: EventReporter?,
    triggerMessage: LinkMicBattleMessage?,
) : BaseMultiMatchState<InviterMatchCoordinator>(status, stateManager, eventTracker, triggerMessage) {

    /**
     * Polling task tagged with TAG; onEnter starts it through pollOnlineHosts and onTriggerAction
     * cancels it.
     */
    val mInviteTask = PollingTask(TAG, stateManager)

    // Set once the battle start has been handled, so it is not handled twice.
    var isPreInspection = false

    /**
     * Acts only when the setting resolves to a known type that differs from the current one. A
     * repeated message of the same type leaves the battle data and settling flag untouched.
     */
    fun applyBattleSetting(setting: BattleSetting?) {
        val type = MatchTypeResolver.resolve(setting?.battleType)
        if (type != MatchType.UNKNOWN && type != matchStateManager?.getMatchType()) {
            matchStateManager?.setMatchType(type)
            matchStateManager?.getMatchData()?.apply {
                updateBattleSetData(setting)
                // A newly applied type clears the settling flag and copies the current mic state
                // into the match data.
                updateIsSettling(false)
                micOpen = matchStateManager?.isMicOpen().orFalse()
                matchType = type
            }
        }
    }

    override fun onEnter(appearSource: InviteSource) {
        // Each poll result only invalidates this state; the value passed in is ignored.
        pollOnlineHosts(mInviteTask, TAG) { v -> invalidate() }
        MatchLogger.setTag(TAG)
        MatchLogger.event = "stateDidEnter"
        MatchLogger.log("status = $status")

        matchStateManager?.getMatchData()?.let { matchData ->
            LiveInteractServices.getLiveMatchHelper().giftModeStore.apply {
                // A null gift count from the store is stored as 0.
                matchData.giftCount = giftCount.value ?: 0
                matchData.selectedGiftMode = getSelectedGiftMode().value
            }
        }

        // For individual and 1v1 matches, each user is mapped to a single-element list holding its
        // own id. matchUsers is used first, and the multi-host online list is the fallback when it
        // is null.
        if (matchStateManager?.getMatchType() == MatchType.MATCH_TYPE_INDIVIDUAL 
            || matchStateManager?.getMatchType() == MatchType.MATCH_TYPE_1V1) {
            matchStateManager?.getMatchData()?.userIdQuerier?.let { querier ->
                (matchStateManager?.getMatchData()?.matchUsers
                    ?: LiveInteractServices.getMultiHostService().getOnlineUsers(true))
                    .forEach { value -> 
                        querier.update(value.userId, Collections.singletonList(value.userId)) 
                    }
            }
        }

        // The first flag skips the dialog and the second marks a requested invite. With no panel
        // or no pair the result is (false, true), so the dialog opens.
        val (shouldSkipInvite, requestInviting) = resolveInviteFlags(appearSource)
        
        if (!shouldSkipInvite) {
            // The active-invite flag is true only for the two JSB sources and the profile source.
            openInviteDialog(requestInviting,
                appearSource == InviteSource.SOLO_INVITER_FROM_JSB
                        || appearSource == InviteSource.AUTO_MATCH_INVITER_FROM_JSB
                        || appearSource == InviteSource.INVITER_FROM_PROFILE, appearSource)
        }
        // Link-mic is disabled on the panel only when the mic is open, but the multi-guest mic is
        // disabled in every case.
        if (matchStateManager?.isMicOpen().orFalse()) {
            panelCallback?.setLinkMicEnabled(false)
        }
        LiveInteractServices.getLiveMatchHelper().multiGuestController?.setMicEnabled(false)
    }


    override fun onMatchStart() {
        Logger20.info(TAG, "onMicRoomStart, cancel invite")
        panelCallback?.dismissPanel()
        panelCallback?.refreshPanel()
    }

    /**
     * Delegates to the panel's createMatchPair, passing property references for animation and
     * queue state plus a lambda that builds PreInspectionInfo with each null flag read as false. A
     * null result falls through to Pair(false, true).
     */
    fun resolveInviteFlags(appearSource: InviteSource): Pair<Boolean, Boolean> {
        panelCallback?.createMatchPair(::queuedPlayedAnimationsCount, ::battleCountDownStatus,
            ::battleEnemyActionQueue, ::battleEnemyMessageQueue, ::battleEnemyEffectQueue,
            {
                PreInspectionInfo(
                    this@MatchStateInviter.skipToCancel ?: false,
                    this@MatchStateInviter.skipToError ?: false,
                    this@MatchStateInviter.randomTimeout ?: false
                )
            }, appearSource, triggerMessage)?.let {
                return it
            }
        return Pair(false, true)
    }

    override fun onPayload(payload: BaseMessage?) {
        if (payload !is LinkMicBattleMessage) {
            return
        }
        // In this scope a rematch means the mic is currently open.
        val isRematch = matchStateManager?.isMicOpen().orFalse()
        when (payload.action) {
            // Stale battle ids are dropped. The move to ACCEPTED happens inside the panel's result
            // callback, so it depends on the panel invoking it.
            2 -> {
                if (!MatchStateManager.isCurrentBattle(this@MatchStateInviter, payload.battleId)) return
                panelCallback?.onMatchResultCallback(payload, isRematch) {
                    updateStatus(BattleState.ACCEPTED, InviteSource.INVITE_MESSAGE, payload, null)
                }
            }
            3 -> {
                Logger20.warn(TAG, "handleCancelMessage")
                if (!MatchStateManager.isCurrentBattle(this@MatchStateInviter, payload.battleId)) return
                panelCallback?.handleInviteAccepted(payload, isRematch)
                Logger20.info(TAG, "cancel message, isRematch = $isRematch")
                // The cancel source depends on the mic-open rematch flag.
                updateStatus(BattleState.NONE,
                        if (isRematch) InviteSource.CANCEL_MESSAGE_REMATCH else InviteSource.CANCEL_MESSAGE,
                        payload, null)
            }
            7 -> {
                // The setting is applied before any start, so the match type is current when
                // MATCH_START is entered.
                applyBattleSetting(payload.battleSetting)
                // Here the rematch flag comes from the invite type, not from the mic state.
                val isRematch = InviteTypeChecker.isRematch(payload.battleSetting?.inviteType)
                Logger20.info(TAG, "handleAcceptMsg isRematch:$isRematch")
                MatchTracker.trackAcceptMessage(payload)
                // The battle starts only when the setting status is 1, while showInvite runs in
                // either case.
                if (payload.battleSetting?.status == 1) {
                    handleBattleStart(1, payload)
                }
                panelCallback?.showInvite(payload)
            }
            1 -> {
                // The setting is applied even when the team-pair or direct-invite checks below
                // return without a status change.
                applyBattleSetting(payload.battleSetting)
                val isMeanwhile = panelCallback?.isInviteRejectable(payload).orFalse()
                Logger20.info(TAG, "receive invite ,isMeanwhile = $isMeanwhile")
                if (BattleMessageUtils.isTeamPair(payload)) {
                    Logger20.info(TAG, "receive invite, is team pair")
                    return
                }
                if (BattleMessageUtils.isInviteBattle(payload)) {
                    Logger20.info(TAG, "receive direct match invite. skip")
                    return
                }
                // A rejectable invite either auto-accepts or is shown as pending with RECEIVED.
                // Otherwise it becomes RECEIVED with INVITE_MESSAGE. For example, a rejectable
                // invite where canStartMatch is false leads to showPendingInvite and then
                // INVITER_MEANWHILE.
                if (isMeanwhile) {
                    val showAutoAccept = panelCallback?.canStartMatch(payload).orFalse()
                    Logger20.info(TAG, "showAutoAccept = $showAutoAccept")
                    if (showAutoAccept) {
                        updateStatus(BattleState.ACCEPTED, InviteSource.INVITER_MEANWHILE_AUTO_ACCEPT,
                            payload, null)
                    } else {
                        showPendingInvite(payload)
                        updateStatus(BattleState.RECEIVED, InviteSource.INVITER_MEANWHILE,
                            payload, null)
                    }
                } else {
                    updateStatus(BattleState.RECEIVED, InviteSource.INVITE_MESSAGE,
                        payload, null)
                }
            }
            4 -> {
                Logger20.info(TAG, "ACTION_OPEN with IM")
                applyBattleSetting(payload.battleSetting)
                // from = 0 always leads to MATCH_START with OPEN_MESSAGE, unless a start was
                // already handled.
                handleBattleStart(0, payload)
                panelCallback?.refreshPanel()
            }
        }
    }

    /**
     * from = 0 maps to OPEN_MESSAGE. from = 1 maps to ACCEPT_MESSAGE only when the message action
     * is 7. Any other combination records the battle and rank data but changes no status. The flag
     * is set before any work, so an action 7 start followed by an action 4 message returns early
     * with a warning.
     */
    fun handleBattleStart(from: Int, triggerMessage: LinkMicBattleMessage) {
        if (isPreInspection) {
            Logger20.warn(TAG, "handleBattleStartPreInspection: ")
            return
        }
        isPreInspection = true
        val isRematch = InviteTypeChecker.isRematch(triggerMessage.battleSetting?.inviteType)

        // The battle is recorded before the status change so that later states see it.
        AnimationStateStore.recordBattle(
            triggerMessage.battleId,
            isMultiHost,
            isRematch
        )

        MatchStateManager.updateRankInfo(triggerMessage.leagueInfoMap, triggerMessage.leagueScoreInfoMap)
        updateEnigmaSetting(triggerMessage.enigmaBattleSetting)

        if (from == 0) {
            this@MatchStateInviter.updateStatus(
                BattleState.MATCH_START,
                InviteSource.OPEN_MESSAGE,
                triggerMessage,
                null
            )
        }

        if (triggerMessage.action == 7 && from == 1) {
            this@MatchStateInviter.updateStatus(
                BattleState.MATCH_START,
                InviteSource.ACCEPT_MESSAGE,
                triggerMessage,
                null
            )
        }
    }

    override fun onGuestJoin(uid: Long, linkMicId: String?) {
        val currentListSize = LiveInteractServices.getMultiHostService()
            .getOnlineUsers(true).size
        // Null teams or null member lists count as 0. For example, teams of 2 and 1 members
        // against 4 online users is a mismatch, which triggers the update below.
        val anchorCount = matchStateManager?.getMatchData()?.teams?.value?.sumOf { it.members?.size ?: 0 }
            ?: 0
        Logger20.info(
            TAG,
            "onUserLeft $uid linkmicid = $linkMicId, currentListSize = $currentListSize anchorCount = $anchorCount"
        )
        if (anchorCount != currentListSize) {
            // An unknown mic state counts as open, which makes the team-pair flag false.
            panelCallback?.setInTeamPair(matchStateManager?.isMicOpen().orTrue().not())
            panelCallback?.refreshPanel()
        }
    }

    override fun onGuestLeave(uid: Long) {
        panelCallback?.setInTeamPair(matchStateManager?.isMicOpen().orTrue().not())
        Logger20.info(TAG, "onForceTerminated, cancel invite")
        // A guest leaving always ends the invite with NONE.
        updateStatus(BattleState.NONE, InviteSource.INVITER_LEAVE_COHOST, null, null)
    }

    override fun onDisconnect(
        finishReason: Int,
        detailedCode: Int,
        abnormalDisconnectReason: AbnormalDisconnectReason?
    ) {
        // Unlike guest leave, a disconnect clears the team-pair flag outright instead of deriving
        // it from the mic state.
        panelCallback?.setInTeamPair(false)
        panelCallback?.refreshPanel()
        Logger20.info(TAG, "onLinkMicFinish, finishReason = $finishReason, detailedCode = $detailedCode")
        updateStatus(BattleState.NONE, InviteSource.INVITER_LEAVE_COHOST, null, null)
    }

    override fun onListChanged(added: List<Long>, current: List<MatchUser>) {
        Logger20.info(TAG, "onHostUserListChange = $added")
        Logger20.info(TAG, "onHostUserListChange, triggerMessage = $triggerMessage")
        // The added ids are only logged; any list change marks the pair as a team.
        panelCallback?.setInTeamPair(true)
        panelCallback?.refreshPanel()
    }

    override fun onTriggerAction(appear: InviteSource) {
        // Polling is cancelled before the panel is hidden.
        mInviteTask.cancel()
        MatchLogger.setTag(TAG)
        MatchLogger.event = "stateWillLeave"
        MatchLogger.log("status = $status fromSource = $appear")
        panelCallback?.hidePanel()
        panelCallback?.refreshPanel()
    }

    override fun onError(reason: String) {}

    /**
     * The gift mode comes from the store when the repository setting is enabled, otherwise from
     * the gameplay manager's default, which may be null. It is saved into the match data before
     * the flow starts. The three lambdas map the panel's push, leave and early-cancel outcomes to
     * INVITE_PUSH, CANCEL_INVITE and NONE.
     */
    fun openInviteDialog(
        shown: Boolean,
        isActiveInvite: Boolean,
        appearSource: InviteSource
    ) {
        MatchLogger.setTag(TAG)
        MatchLogger.event = "openInviteDialog"
        MatchLogger.log("status = $status")
        // This reads micOpen as stored in the match data, which can differ from the live isMicOpen
        // value passed next.
        val isRematching = (matchStateManager?.getMatchData()?.micOpen == true)
        
        val giftMode = if (LiveMatchSettingRepositorySetting.isEnable()) {
            LiveInteractServices.getLiveMatchHelper().giftModeStore.getSelectedGiftMode().value
        } else {
            LiveInteractServices.getLiveMatchHelper().getGameplayManager()?.getDefaultGiftMode()
        }
        matchStateManager?.getMatchData()?.setGiftMode(giftMode)
        panelCallback?.let { Logger20.info(TAG,
            "openInviteDialog, matchCoordinator = ${it::class.java.name}") }
        
        // True only when an invite was requested from a non-active source. For example, a
        // requested invite from a JSB source gives false.
        val isOpenMatch = shown && !isActiveInvite
        
        panelCallback?.startMatchFlow(
            appearSource,
            isOpenMatch,
            isRematching,
            matchStateManager?.isMicOpen().orFalse(),
            matchStateManager?.getMatchData()?.promptText ?: "",
            giftMode,
            ::queuedPlayedAnimationsCount,
            { updateStatus(BattleState.INVITE_PUSH, appearSource, null, null) },
            { triggerMessage -> updateStatus(BattleState.CANCEL_INVITE, InviteSource.LEAVE_INVITE_DIALOG, triggerMessage, null) },
            { updateStatus(BattleState.NONE, InviteSource.CANCEL_BEFORE_INVITE, null, null) },
            ::actionValueStartingFrame,
            ::battleEnemyStartingMessage,
            ::applyMatchOverlay,
            ::applyMatchMessage
        )
    }

    override fun onInvite(status: OpenInteractEntranceParams) {
        super.onInvite(status)
        // The request is ignored unless its match type equals the current one. A matching request
        // is handled like a button click from "game_router".
        if (matchStateManager?.getMatchType() != status.matchType) return
        onTextUpdate("game_router")
    }

    override fun onCancelAutoMatchEvent(data: CancelAutoMatchData) {
        // Result code 2 keeps this state; any other code moves to NONE with CANCEL_BEFORE_INVITE.
        if (data.resultCode == 2) {
            Logger20.info(TAG, "Anchor Pairing is successful. No need to transit to NONE state.")
        } else {
            Logger20.info("dev_user", "StateNoneAnchor onCancelAutoMatchEvent, data = $data")
            enterNoneState(InviteSource.CANCEL_BEFORE_INVITE)
        }
    }

    override fun onPageChanged(position: Int, pageType: Boolean) {
        super.onPageChanged(position, pageType)
        // The toast is shown after the base handling on every page change.
        ToastUtils.show(R.string.w3g)
    }

    override fun onTextUpdate(clickFrom: String?) {
        super.onTextUpdate(clickFrom)
        MatchLogger.setTag(TAG)
        MatchLogger.event = "onClickBattleButton"
        MatchLogger.log("clickFrom = $clickFrom")
        Logger20.info(TAG, "onClickBattleButton, clickFrom = $clickFrom")
        val appearSource = InviteSource.MATCH_ICON_CLICK
        // createMatchPair runs again on each click. When not skipped, the dialog opens with shown
        // false, so isOpenMatch is always false on this path.
        if (!resolveInviteFlags(appearSource).first) {
            openInviteDialog(false, false, appearSource)
        }
    }
    private companion object {
        private const val TAG = "MatchStateInviter"
    }
}
