/*
 * Keeps the state of a match-inviter panel as LiveData and turns panel actions into match, co-host
 * and team-pair requests. Panel clicks reach onMainButtonClick, which calls setupTeams to map id
 * lists onto linked hosts in groupedInviteesLive. It then starts a team pair, hands the teams to
 * startMatchCallback, or withdraws the invite. startInvite arms a countdown whose expiry calls
 * cancelInvitation, and cancelInvitation sends either a co-host cancel or a TwoMatchApi cancel
 * through cancelMatchRequest. isInviting and isPairingInProgress are the two shared flags, and the
 * button status and disable state are derived from them.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.match.business.event.BattleInvitingTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.model.ShouldTriggerInviteOnOpen
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.api.TwoMatchApi
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxMockErrorSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

class CombinedMatchInviterViewModel : TeamInviterInviteeViewModel() {

    /**
     * Static helpers that use only the multi-host service, so they can be called without a view
     * model instance.
     */
    companion object {
        private const val TAG = "CombinedMatchInviterViewModel"
        const val DEFAULT_INVITE_TYPE = 0

        /**
         * Sends a co-host invite cancel for one user and invite id, with
         * DefaultCancelInviteCallback handling the result; a null inviteType is sent as
         * DEFAULT_INVITE_TYPE (0).
         */
        @JvmStatic
        fun sendCoHostInviteCancel(dstUserId: Long, inviteId: Long, inviteType: Int?) {
            val param = JoinCancelParam(
                dst_user_id = dstUserId,
                invite_id = inviteId,
                params = mapOf(
                    "invite_type" to (inviteType ?: DEFAULT_INVITE_TYPE),
                ),
            )
            Logger.log(TAG, "Call Co-Host inviteCancel param = $param")
            getMultiHostService().cancelInvite(param, null, DefaultCancelInviteCallback)
        }

        /**
         * Returns true as soon as one match user reports isActive(), and false when the service
         * returns no match users.
         */
        @JvmStatic
        fun hasActiveMatchUser(): Boolean {
            return getMultiHostService().getMatchUsers().any { it.isActive() }
        }
    }

    // region cache
    var teamPairDisableReasonRes: Int? = null
    /**
     * Together with teamPairDisableReasonRes, this holds the result of the latest
     * computeDisableState run; both are null when no team-pair disable reason applied.
     */
    var teamPairLogMessage: String? = null
    var upRightIconViewModel: UpRightIconViewModel? = null
    var pendingInviteType: Int = 0
    // endregion

    // region LiveDataPairs
    val matchTypeLiveData: MutableLiveData<MatchType?> = MutableLiveData(MatchType.UNKNOWN)
    /**
     * publicMatchType and the other plain aliases and ...View vals below refer to the same
     * LiveData objects as their sources, so a write through either name is seen by every observer.
     */
    val publicMatchType = matchTypeLiveData
    val isPairingInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * isInvitedLive is isPairingInProgress under a second name; setting either one triggers
     * inviteButtonStatus and disableState.
     */
    val isInvitedLive = isPairingInProgress
    val isInviting: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * isWaiting is isInviting under a second name, and true here makes the invite button INVITING
     * whatever the pairing flag holds.
     */
    val isWaiting = isInviting
    // 邀请 / 被邀请
    val inviteButtonStatus: MediatorLiveData<InviteStatus> = MediatorLiveData<InviteStatus>().also { data ->
        data.addSource(isWaiting) { data.value = computeInviteButtonStatus() }
        data.addSource(isInvitedLive) { data.value = computeInviteButtonStatus() }
        // Seeds a value during construction; Kotlin runs property initializers in declaration
        // order, so the source LiveData and cache fields used by the compute functions must stay
        // declared above this block.
        data.value = computeInviteButtonStatus()
    }
    val inviteButtonStatusView = inviteButtonStatus
    /**
     * Recomputed only when isInvitedLive changes; other inputs such as battle state or competition
     * state are read only when that happens or at construction.
     */
    val disableState: MediatorLiveData<UIDisableState> = MediatorLiveData<UIDisableState>().also { data ->
        data.addSource(isInvitedLive) { data.value = computeDisableState() }
        data.value = computeDisableState()
    }
    val disableStateView = disableState
    /**
     * Reset to an empty CombinedMatchInviteState in onCleared; it starts with no value.
     */
    val coHostState: MutableLiveData<CombinedMatchInviteState> = MutableLiveData()
    val coHostStateView = coHostState
    val isTeamPairing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Default GuideAnimationState until a countdown updates it.
     */
    val countdownState: MutableLiveData<GuideAnimationState> = MutableLiveData(GuideAnimationState())
    val countdownStateView = countdownState
    val toastMessage: MutableLiveData<PanelTitleState> = MutableLiveData(PanelTitleState())
    val toastMessageView = toastMessage
    val errorMessage: MutableLiveData<String> = MutableLiveData("")
    val errorMessageView = errorMessage
    // endregion

    // region data
    val battleIdMap = mutableMapOf<Long, Long>()
    /**
     * Passed to battle-state lookups, cancel tracking and reports, so it selects the rematch
     * variant of each call.
     */
    var isRematch: Boolean = false
    var isCleared = false
    var inviteType: Int = 0
    /**
     * Sent as inviteeType in the PK cancel request and as the inviteType of the co-host cancel,
     * where null falls back to 0.
     */
    var coHostInviteId: Int? = null
    /**
     * Id of the battle the current invite belongs to; startInvite compares it with the new id
     * before overwriting it, and the countdown callback checks it again.
     */
    var battleId: Long = 0L
    var battleStartTime: Long = 0
    /**
     * Its inviteId is the invite id used by the co-host cancel in cancelInvitation.
     */
    var countdownTimer = CoHostParams(finallyCountdown = 3)
    val isInviteShown: MutableLiveData<Boolean> = MutableLiveData(false)
    val isInviteShownView = isInviteShown
    val isOneVsOneWaiting: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOneVsOneWaitingView = isOneVsOneWaiting
    /**
     * Sent with inviter error events and reports; notifyRivals reports the value "2v2_pairing" as
     * "2v2".
     */
    var subMatchType = ""
    var entrySource: GuideTrigger? = null
    /**
     * Receives the match type, the self team (key true) and the rival team (key false) of
     * groupedInviteesLive, with empty lists in place of missing groups.
     */
    var startMatchCallback: (
        type: MatchType?,
        teammates: List<MatchUser>,
        opponents: List<MatchUser>,
    ) -> Unit = { _, _, _ -> }
    var onStartPairing: () -> Unit = {}
    /**
     * Called from onTeamPairConfirmed, only when the pair was confirmed and before the operate
     * action runs.
     */
    var onInviteAccepted: () -> Unit = {}
    var inviteMode: EventHelper = EventHelper.INVITE
    var onPairingFailed: () -> Unit = {}
    /**
     * onPairingFailed, onInvited and onNoneStatus are chosen by battle state in onInviteError;
     * onInvited receives UNKNOWN when no match type is set.
     */
    var onInvited: (MatchType) -> Unit = {}
    var onNoneStatus: () -> Unit = {}
    // endregion

    // region LiveData calculate function
    fun computeInviteButtonStatus(): InviteStatus {
        // A null flag counts as false, so an unset LiveData never produces INVITING or INVITED.
        val waiting = isWaiting.value ?: false
        val ready = isInvitedLive.value ?: false
        // Waiting wins over ready: with both flags true the status is INVITING; ready alone gives
        // INVITED; neither gives NONE.
        val newStatus = when {
            waiting -> InviteStatus.INVITING
            ready -> InviteStatus.INVITED
            else -> InviteStatus.NONE
        }
        Logger.log(TAG, "uiInviteButtonStatusMutable, recompute, newStatus: $newStatus, waiting: $waiting, ready: $ready")
        return newStatus

    }
    /**
     * The checks run in order and the first match sets the reason, so a host who is already
     * invited and also has linked guests gets the already-invited reason. The cache fields are
     * cleared first so a state that no longer applies leaves them null.
     */
    fun computeDisableState(): UIDisableState {
        // Reset reason/message, to avoid stale cache
        teamPairDisableReasonRes = null
        teamPairLogMessage = null
        // Any battle state ordered at or after INVITED disables team pairing.
        if (getLiveMatchService().getBattleState(isRematch) >= BattleState.INVITED) {
            // invite-disable
            teamPairDisableReasonRes = R.string.xs7
            teamPairLogMessage = "onClick: teamPairButton is disabled already invited"
        } else if (ExperimentUtils2.isEnabled() &&
            getMultiHostService().getSelfHostRoomLinkedGuests().isNotEmpty()
        ) {
            // linked-guests-disable
            teamPairDisableReasonRes = R.string.uw3
            teamPairLogMessage = "onClick: teamPairButton is disabled, getSelfHostRoomLinkedGuests().isNotEmpty()"
        } else if (CompetitionAvailableHelper.isCatchBeans()) {
            // catch-beans-disable
            teamPairDisableReasonRes = R.string.ut5
            teamPairLogMessage = "onClick: teamPairButton is disabled, currently in catch beans"
        } else if (CompetitionAvailableHelper.isTakeStage()) {
            // take-stage-disable
            teamPairDisableReasonRes = R.string.ut6
            teamPairLogMessage = "onClick: teamPairButton is disabled, currently in take the stage"
        }
        // Team pairing counts as disabled only when one of the branches above set both the reason
        // and the log message.
        val isTeamPairDisabled = teamPairDisableReasonRes != null && teamPairLogMessage != null

        // other-disable
        val isAllDisabled = getCompetitionService().getCompetition(false).isInProcess()
        // ExperimentUtils-disable
        val isGuestStepout = if (ExperimentUtils2.isEnabled()) {
            // The linked-guest check is repeated here on its own, so isGuestStepout can be true
            // while an earlier branch such as already-invited decided the team-pair reason.
            getMultiHostService().getSelfHostRoomLinkedGuests().isNotEmpty()
        } else {
            false
        }

        // The three flags are independent; isAllDisabled comes only from an ongoing competition.
        val newState = UIDisableState(
            isTeamPairDisabled = isTeamPairDisabled,
            isAllDisabled = isAllDisabled,
            isGuestStepout = isGuestStepout
        )
        Logger.log(TAG, "uiDisableStateMutable, recompute, newState: UIDisableState(isTeamPairDisabled: " +
            "$isTeamPairDisabled, isAllDisabled: $isAllDisabled), " +
            "teamPairDisableReason: $teamPairDisableReasonRes, teamPairLogMessage: $teamPairLogMessage")
        return newState
    }

    // endregion

    // region any confirm
    fun dismissInvite(cancelAction: Boolean) {
        // With cancelAction true, cancelInvitation may set isInviting true for 2V2, individual or
        // 1V1, so with pairing cleared below the button then shows INVITING until the cancel flow
        // resets it.
        if (cancelAction) {
            cancelInvitation(BattleCancelReason.CANCEL_BUTTON, isRematch)
        }
        isPairingInProgress.value = false
    }
    // endregion

    // region internal
    fun onTeamPairConfirmed(confirmed: Boolean, action: CoHostAction) {
        // Only a confirmed pair clears pairing, runs the accepted callback, executes the action,
        // stops the countdown and writes a team-pair flag whose fields are both false; a declined
        // one skips all of these.
        if (confirmed) {
            isPairingInProgress.value = false
            // Only the 1v1 battle-button action writes true for ShouldTriggerInviteOnOpen; other
            // confirmed actions leave that channel as it was.
            if (action == CoHostAction.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED) {
                dataChannel?.nU(ShouldTriggerInviteOnOpen::class.java, true)
            }

            onInviteAccepted()
            getQuickCoHostService().execOperateAction(action, null)
            cancelCountdown()
            dataChannel?.nU(
                BattleIsInTeamPairing::class.java,
                TeamPairFlagData(isTeamPairing = false, finallyRequestTeamPairs = false))
        }
        // Runs whether or not the pair was confirmed, so after a confirmation both flags are false
        // and the button returns to NONE.
        isInviting.value = false
    }
    // endregion

    fun cancelInvitation(cancelReason: BattleCancelReason, isRematch: Boolean) {
        // Stays 0 for every type except PK, where it is taken from the rival group.
        var rivalId: Long = 0
        // 2V2, individual and 1V1 cancel by battle id alone, PK also sends the rival and invite
        // ids, and any other or null type only logs and sends nothing.
        when (matchTypeLiveData.value) {
            MatchType.MATCH_TYPE_2V2, MatchType.MATCH_TYPE_INDIVIDUAL, MatchType.MATCH_TYPE_1V1 -> {
                isInviting.value = true
                Logger.log(TAG, "cancelInvitation, cancelReason=$cancelReason, isRematch=$isRematch, battleId=$battleId")
                cancelMatchRequest(
                    battleId = battleId,
                    isRematch = isRematch,
                    cancelReason = cancelReason,
                    dstUserId = null,
                    inviteId = null,
                    inviteeType = null,
                    callback = null
                )
            }
            MatchType.MATCH_TYPE_PK -> {
                val blueTeamList = groupedInviteesLive.value?.get(false)
                val firstBlueUser = blueTeamList?.getOrNull(0)
                // The first user of the rival group (key false) is the PK rival; with no groups,
                // no rival group or an empty one, 0 is sent.
                rivalId = if (groupedInviteesLive.value == null || blueTeamList == null || firstBlueUser == null) {
                    0L
                } else {
                    firstBlueUser.userId
                }
                // For MATCH_TYPE_PK, either send CoHost inviteCancel first, or send normal PK inviteCancel.
                if (shouldCancelCoHostInvitationFirst()) {
                    Logger.log(TAG, "CoHost inviteCancel is called.")
                    sendCoHostInviteCancel(rivalId, countdownTimer.inviteId, coHostInviteId)
                    return
                }
                // Reached only when the co-host path above did not return, so the co-host cancel
                // leaves isInviting unchanged.
                isInviting.value = true
                Logger.log(TAG, "cancelInvitation, cancelReason=$cancelReason, isRematch=$isRematch, rivalId=$rivalId")
                cancelMatchRequest(
                    battleId = battleId,
                    isRematch = isRematch,
                    cancelReason = cancelReason,
                    dstUserId = rivalId,
                    inviteId = inviteType,
                    inviteeType = coHostInviteId,
                    callback = null
                )
            }
            else -> {
                Logger.log(TAG, "cancelInvitation, Unsupported match type: ${matchTypeLiveData.value}")
                return
            }
        }
    }

    /**
     * Tracks the cancel, then sends it through TwoMatchApi; the result only logs and is passed to
     * callback, which may be null, so failures from callers passing null are only logged.
     */
    fun cancelMatchRequest(
        battleId: Long,
        isRematch: Boolean,
        cancelReason: BattleCancelReason,
        dstUserId: Long?,
        inviteId: Int?,
        inviteeType: Int?,
        callback: InviteCallbacks?
    ) {
        // 埋点
        MatchTracker.trackCancel(battleId, CancelReasonMapper.toValue(cancelReason), isRematch)
        // With no room in the data channel, an empty Room is used and its id is sent.
        val room = dataChannel?.cd0(RoomChannel::class.java) ?: Room()
        // Group id fallback: the multi-host channelId unless it is 0, then the match session's
        // link channel id, then 0. For example, channelId 0 and a session link id of 77 sends 77.
        val groupId = getMultiHostService().channelId.takeIf { it != 0L }
            ?: getLiveMatchService().getMatchSession(false)?.getLinkChannelId() ?: 0L
        val api = ApiFactory.get().create(TwoMatchApi::class.java)
        api.cancel(
            room.id,
            groupId,
            battleId,
            when (cancelReason) {
                // This when is an expression over the enum with no else, so a new
                // BattleCancelReason will not compile until it is given a code here; the four user
                // or timeout reasons share code 0.
                BattleCancelReason.CANCEL_BUTTON,
                BattleCancelReason.TIME_OUT,
                BattleCancelReason.UNKNOWN,
                BattleCancelReason.CANCEL_FROM_JSB -> 0

                BattleCancelReason.HOSTS_LIST_CHANGED -> 1
                BattleCancelReason.MIC_ROOM_START -> 4
            },
            inviteId,
            inviteeType,
            dstUserId,
        )
            .LJIIL(IoMainSchedulerTransformer())
            .LJJLJ(
                {
                    // Both handlers run after the IoMainSchedulerTransformer step, on whatever
                    // thread it delivers to.
                    Logger.log(TAG, "Cancelled invite successfully, cancelReason: $cancelReason, isRematch: $isRematch")
                    callback?.onCancelInviteSuccess(cancelReason)
                },
                { e ->
                    Logger.log(TAG, "Cancelled invite failed, battleId: $battleId, isRematch: $isRematch, e = $e")
                    callback?.onCancelInviteFailed(e)
                }
            )


    }

    // Marks the invite as no longer waiting; returns whether no battle ids are tracked.
    fun resetInviting(): Boolean {
        isInviting.value = false
        Logger.log(TAG, "battleIdMap.isEmpty() ${battleIdMap.isEmpty()}")
        return battleIdMap.isEmpty()
    }

    /**
     * Setting pairing true and inviting false makes the invite button INVITED right away.
     */
    fun startInvite(newBattleId: Long, source: GuideTrigger) {
        isPairingInProgress.value = true
        isInviting.value = false
        val room = getRoom(dataChannel)
        val ownerId = room?.owner?.id ?: 0L
        var timeout = MatchTimeoutCalculator.getInviteTimeout(true)
        val settingTimeout = LiveDirectMatchSetting.value.inviterTimeout.toLong()

        // The battle id is compared before battleId is overwritten; swapping these steps would
        // make the comparison always true.
        val battleIdFromOnBattleState = newBattleId
        val battleIdInDatachannel = battleId
        // Re-entering the same battle keeps the time left stored in the data channel when there is
        // one. For example, stored battleId 42 with newBattleId 42 uses that value, while 43 keeps
        // the calculator timeout.
        if (battleIdInDatachannel == battleIdFromOnBattleState) {
            timeout = dataChannel?.cd0(BattleInvitingTimeLeftChannel::class.java) ?: timeout
        }

        // Only a 1V1 invite started from JSB or the profile uses the configured inviter timeout.
        val isJsbSourceSource = source == GuideTrigger.SOLO_INVITER_FROM_JSB
        val isProfileSourceSource = source == GuideTrigger.INVITER_FROM_PROFILE

        // This override is applied after the same-battle check, so it replaces a remaining time
        // too.
        if (matchTypeLiveData.value == MatchType.MATCH_TYPE_1V1 &&
            (isJsbSourceSource || isProfileSourceSource)) {
            timeout = settingTimeout
        }
        // The countdown callback compares against this value, so a later startInvite for another
        // battle turns an older timer's expiry into a no-op.
        battleId = battleIdFromOnBattleState

        // Captured once at start, from the first rival-group user or 0; the countdown log prints
        // this value even if the teams change later.
        val targetUserId = groupedInviteesLive.value?.get(false)?.getOrNull(0)?.userId
            ?: 0L

        setInviteStatus(userId = ownerId, isInvite = true)

        // The countdown runs with the timeout chosen above.
        startCountdown(dataChannel, timeout) {
            Logger.log(TAG, "invite countdown finished, targetUserId=$targetUserId, battleId=$newBattleId")
            if (battleId == newBattleId) {
                cancelInvitation(BattleCancelReason.TIME_OUT, isRematch)
            }
        }

        // 1V1 gets its own panel title string; every other type shares one.
        if (matchTypeLiveData.value == MatchType.MATCH_TYPE_1V1) {
            toastMessage.value = PanelTitleState(ResourceUtils4.getStringResource(R.string.w35))
        } else {
            toastMessage.value = PanelTitleState(ResourceUtils4.getStringResource(R.string.w34))
        }
    }


    /**
     * True only for 2V2 with exactly two entries from getLinkedHosts(true); a null argument falls
     * back to the current match type.
     */
    fun isTwoVsTwoFull(
        matchType: MatchType?
    ): Boolean {
        val type = matchType ?: matchTypeLiveData.value
        if (type != MatchType.MATCH_TYPE_2V2) return false

        val guestsCount = getMultiHostService().getLinkedHosts(true).size
        return guestsCount == 2
    }

    fun startTeamPair() {
        // A CoHostFailResult only shows its mapped text and returns before any flag changes; any
        // other check result continues.
        val preChecker = DefaultCoHostPreChecker(getAppContext(), getMultiHostService())
        when (val checkResult = preChecker.check()) {
            is CoHostFailResult -> {
                ToastUtils.showRes(FailReasonTextMapper.getTextRes(checkResult))
                return
            }
            else -> {}
        }
        // Inviting true with pairing false gives the INVITING button status while the co-host
        // start is pending.
        isInviting.value = true
        isPairingInProgress.value = false

        // The callback holds this view model, so the co-host result can act on it.
        val startQuickCoHostCallback = MatchInviteCallback2(this)
        val startQuickCoHostParams = StartQuickCoHostParams(
            applyType = 3,
            startQuickCoHostCallback = startQuickCoHostCallback,
            from = 3
        )
        // The prepare report is sent before the co-host start is requested.
        BattleReporter.reportPrepare(isRematch)
        getQuickCoHostService().startCoHost(CoHostActionType.TYPE_TEAM_PAIR_BUTTON_CLICK, startQuickCoHostParams)
    }

    /**
     * With the direct-match setting off this is always false, whatever inviteType holds; otherwise
     * only inviteType 5 picks the co-host cancel path.
     */
    fun shouldCancelCoHostInvitationFirst(): Boolean {
        if (!LiveDirectMatchSetting.isEnabled()) {
            Logger.log(TAG, "shouldCancelCoHostInvitationFirst QuickBattle not enabled")
            return false
        }
        Logger.log(TAG, "shouldCancelCoHostInvitationFirst inviteType=$inviteType")
        return inviteType == 5
    }

    /**
     * Builds a two-list team layout of the current user against the other linked hosts, then hands
     * it to startMatchCallback as a 1V1 match.
     */
    fun startOneVsOneInvite() {
        val selfHostRoomLinkedGuests = getMultiHostService().getLinkedHosts(true)
        // More than two linked hosts leaves the panel untouched; up to two continues.
        if (selfHostRoomLinkedGuests.size > 2) {
            return
        }

        // With no current user the id is 0, so no linked host is removed from the rival list and
        // the self team is empty unless a host has id 0.
        val ownerId = UserService.getInstance().user()?.currentUser?.id ?: 0L
        val groupedRightUserIds = listOf(
            ownerId.toString()
        )
        // For example, linked hosts 1 and 2 with current user 1 give the lists [["1"], ["2"]], so
        // setupTeams makes host 1 the self team and host 2 the rival.
        val groupedLeftUserIds = selfHostRoomLinkedGuests
            .filterNot { it.userId == ownerId }  // exclude self
            .map { it.userId.toString() }  // extract id
        val teamsList = listOf(
            groupedRightUserIds,
            groupedLeftUserIds
        )

        // setupTeams also sets matchTypeLiveData to 1V1, which toast selection and cancel routing
        // read later.
        setupTeams(MatchType.MATCH_TYPE_1V1, teamsList)
        // Reads the groups that setupTeams just wrote, using empty lists when a group is absent.
        startMatchCallback(MatchType.MATCH_TYPE_1V1, groupedInviteesLive.value?.get(true) ?: mutableListOf(), groupedInviteesLive.value?.get(false) ?: mutableListOf())
    }

    public override fun onCleared() {
        // The flag is set before the base cleanup runs.
        isCleared = true
        super.onCleared()
        isPairingInProgress.value = false
        isInviting.value = false
        // LiveData go back to their defaults and the invite ids and battle id map are emptied; the
        // match type and battleId are left as they are.
        coHostState.value = CombinedMatchInviteState()
        toastMessage.value = PanelTitleState()
        errorMessage.value = ""
        // Clear all cache
        coHostInviteId = null
        inviteType = 0
        battleIdMap.clear()
    }

    // region reporting
    fun notifyRivals(
        processAction: String,
        actionData: Long?,
        isInvited: Boolean
    ) {
        // The owner id identifies the inviter and is skipped when looping over linked hosts; 0 is
        // used when there is no room or owner.
        val ownerId = getRoom(dataChannel)?.owner?.id ?: 0L
        val selfHostRoomLinkedGuests = getMultiHostService().getLinkedHosts(true)
        EventReporter23.report(getLiveMatchHelper().getReportContext().getReportParams())
        // In the pairing stage, group1 is all linked hosts, group2 is null and toUserId is 0. In
        // other stages the panel groups are used and each report targets its guest.
        val isPairingStage = processAction == "2v2_pairing"
        val group1 = if (isPairingStage) selfHostRoomLinkedGuests else groupedInviteesLive.value?.get(true)
        val group2 = if (isPairingStage) null else groupedInviteesLive.value?.get(false)
        // One report per linked host other than the room owner
        selfHostRoomLinkedGuests.forEach { guest ->
            if (guest.userId != ownerId) {
                // A null actionData is reported as event 0.
                BattleReporter.reportMatch(
                    event = actionData ?: 0L,
                    isInviter = true,
                    group1 = group1,
                    group2 = group2,
                    toUserId = if (isPairingStage) 0L else guest.userId,
                    inviteUserId = ownerId,
                    isInvited = isInvited,
                    matchType = if (subMatchType == "2v2_pairing") "2v2" else subMatchType,
                    currLinkType = getLiveMatchHelper().getLinkInfo().getCurrLinkType(),
                    stage = processAction
                )
            }
        }
    }
    // endregion


    fun reportInviteWaiting() {
        // Self team (key true) and rival team (key false), either of which may be null before
        // setupTeams has run.
        val group1 = groupedInviteesLive.value?.get(true)
        val group2 = groupedInviteesLive.value?.get(false)
        // Sent as the inviter in the waiting state with no battle id; both two-versus-two fields
        // come from isTwoVsTwoFull on the current match type.
        BattleReporter.reportInviteWaiting(
            refreshFlag = false,
            group1 = group1,
            group2 = group2,
            inviteMode = inviteMode,
            battleId = null,
            isRematchInvite = isRematch,
            isInviter = true,
            inviteState = InviteState.INVITE_WAITING,
            isTwoVSTwo = isTwoVsTwoFull(null),
            activePlaybook = getActivePlaybook(dataChannel),
            matchType = matchTypeLiveData.value
        )
    }


    // region: for invite panel interface interact (invite invitee select flow)

    fun onInviteError(errorCode: Int, message: String?, errorType: String?) {
        // Battle state is read once and later decides which failure callback runs, independent of
        // the error type.
        val currentMatchStatus = getLiveMatchService().getBattleState(isRematch)
        Logger.log(TAG, "onError, errorCode: $errorCode, message: $message, currentMatchStatus: $currentMatchStatus")
        // A null message is sent as an empty string; a null match type or button status falls back
        // to UNKNOWN or NONE.
        val finalMessage = message ?: ""
        val mType = matchTypeLiveData.value  ?: MatchType.UNKNOWN
        val btnStatus = inviteButtonStatusView.value ?: InviteStatus.NONE
        // Only the two known error types send an event, and runtime errors also include the button
        // status ordinal; any other type, including null, sends nothing but still reaches the
        // state dispatch.
        when (errorType) {
            "render_error" ->
                MatchEventSender.sendEvent(
                eventName = "livesdk_match_inviter_lynx_render_error",
                payload = mapOf(
                    "error_message" to finalMessage,
                    "match_type" to mType.type.toString(),
                    "sub_match_type" to subMatchType
                ),
                )
            "runtime_error" ->
                MatchEventSender.sendEvent(
                    eventName = "livesdk_match_inviter_lynx_runtime_error",
                    payload = mapOf(
                        "error_code" to errorCode.toString(),
                        "error_message" to finalMessage,
                        "match_type" to mType.type.toString(),
                        "invite_status" to btnStatus.ordinal.toString(),
                        )
                )
        }

        // PREPARING, INVITED and NONE each have their own callback; any other state is only
        // logged.
        when (currentMatchStatus) {
            BattleState.PREPARING -> {
                onPairingFailed()
            }

            BattleState.INVITED -> {
                onInvited(matchTypeLiveData.value ?: MatchType.UNKNOWN)
            }

            BattleState.NONE -> {
                onNoneStatus()
            }

            else -> {
                Logger.log(TAG, "onError, unregistered currentMatchStatus: $currentMatchStatus")
            }
        }
    }

    /**
     * Action 1 invites, action 2 withdraws, and any other value only reports with an empty action
     * name.
     */
    fun onMainButtonClick(
        action: Int,
        teamsList: List<List<String>>,
        matchType: MatchType?
    ) {
        Logger.log(TAG, "onMainButtonClick: action = $action, teamsList = $teamsList, matchType = $matchType")
        // During a competition the click is refused before setupTeams, so groups and match type
        // keep their earlier values; the toast says catch-beans or take-the-stage.
        if (getCompetitionService().getCompetition(false).isInProcess()) {
            Logger.log(TAG, "onMainButtonClick. currently in competition, ignore invite request")
            val resId = if (getCompetitionService().getCurrentPlay().isCatchBean()) {
                R.string.ut5
            } else {
                R.string.ut6
            }
            ToastUtils.showRes(resId)
            return
        }
        // Every later step reads the groups and match type written here.
        setupTeams(matchType, teamsList)
        dataChannel?.cd0(BattleInvitingTimeLeftChannel::class.java)
        var inviteState: InviteState = InviteState.TEAMMATE_SELECTION
        // The branch value becomes the reported action name; returns inside the branch skip the
        // report.
        val clickAction = when (action) {
            1 -> {
                // Mock error path: sends a fake runtime error through onInviteError and ends the
                // click without inviting or reporting.
                if (LiveMatchInviterPanelLynxMockErrorSetting.isErrorBeforeInvite()) {
                    ToastUtils.showText("DEBUG TOAST: Triggered before invite error")
                    onInviteError(0, "Mock error", "runtime_error")
                    return
                }
                // A full 2V2 team pairs as a team; every other case hands the teams to
                // startMatchCallback.
                if (isTwoVsTwoFull(matchType)) {
                    // During a match, the victory lap is ended and startTeamPair is registered as
                    // its end listener, so pairing waits for the lap to finish.
                    if (getLiveMatchService().isInMatch()) {
                        Logger.log(TAG, "onMainButtonClick, in match, endCurrentVictoryLap first")
                        getLiveMatchHelper().getVictoryLapHelper()?.endVictoryLap(true)
                        getLiveMatchHelper().getVictoryLapHelper()?.setOnVictoryLapEndListener { startTeamPair() }
                        getLiveMatchService().endCurrentVictoryLap {}
                    } else {
                        Logger.log(TAG, "onMainButtonClick, not in match, startTeamPair directly")
                        startTeamPair()
                    }
                } else {
                    // Missing groups are replaced by empty lists, so the callback never gets null.
                    startMatchCallback(
                        matchType,
                        if (groupedInviteesLive.value?.get(true) == null) {
                            mutableListOf()
                        } else {
                            groupedInviteesLive.value?.get(true)!!
                        },
                        if (groupedInviteesLive.value?.get(false) == null) {
                            mutableListOf()
                        } else {
                            groupedInviteesLive.value?.get(false)!!
                        },
                    )
                }
                "invite"
            }
            2 -> {
                inviteState = InviteState.INVITE_WAITING
                // A full 2V2 or a 1V1 marks waiting, which makes the button INVITING and shows the
                // matching waiting UI. Any other type cancels the invite through dismissInvite.
                if (isTwoVsTwoFull(matchType)) {
                    isWaiting.value = true
                    isInviteShown.value = true
                } else if (matchTypeLiveData.value == MatchType.MATCH_TYPE_1V1){
                    isWaiting.value = true
                    isOneVsOneWaiting.value = true
                } else {
                    dismissInvite(true)
                }
                "withdraw"
            }
            else -> {
                ""
            }
        }
        // Reports with TEAMMATE_SELECTION unless action 2 set INVITE_WAITING.
        BattleReporter.reportInviteAction(
            action = clickAction,
            group1 = groupedInviteesLive.value?.get(true),
            group2 = groupedInviteesLive.value?.get(false),
            subMatchType = subMatchType,
            isHostOrGuest = false,
            inviteState = inviteState,
            isTwoVSTwo = isTwoVsTwoFull(null),
            isNewUI = isTwoVsTwoFull(null),
            matchType = matchType,
            inviteMode = inviteMode,
        )
    }

    // Splits the panel's team id lists into the self team (first list) and the rival team.
    fun setupTeams(
        matchType: MatchType?,
        touserIdListFromImTeams: List<List<String>>
    ) {
        // The match type is written before the groups, so observers of groupedInviteesLive can
        // read the new type.
        matchTypeLiveData.value = matchType

        val selfHostRoomLinkedGuests = getMultiHostService().getLinkedHosts(true)
        UserService.getInstance().user()?.currentUser?.id

        // The first list is the self team. For INDIVIDUAL all remaining lists are merged into the
        // rival team, and for other types only the second list counts. For example,
        // [["1"],["3"],["4"]] gives rival ids 3 and 4 for INDIVIDUAL but only 3 otherwise.
        val distributedByTeams = touserIdListFromImTeams.firstOrNull()
        val rivalTeamFromIm = if (matchType == MatchType.MATCH_TYPE_INDIVIDUAL) {
            touserIdListFromImTeams.drop(1).flatten()
        } else {
            touserIdListFromImTeams.drop(1).firstOrNull()
        }

        val temSelfList = mutableListOf<MatchUser>()
        val tempRivalTeamList = mutableListOf<MatchUser>()

        // Ids that are not numbers are skipped, and ids with no matching linked host are dropped,
        // so each group only holds linked hosts. A repeated id adds the same host again.
        distributedByTeams?.forEach { _touserId ->
            val touserId = _touserId.toLongOrNull() ?: return@forEach
            selfHostRoomLinkedGuests.find { selfHostRoomLinkedGuest ->
                selfHostRoomLinkedGuest.userId == touserId
            }?.let(temSelfList::add)
        }
        rivalTeamFromIm?.forEach { _touserId ->
            val touserId = _touserId.toLongOrNull() ?: return@forEach
            selfHostRoomLinkedGuests.find { selfHostRoomLinkedGuest ->
                selfHostRoomLinkedGuest.userId == touserId
            }?.let(tempRivalTeamList::add)
        }

        // Replaces both groups at once; an empty input gives two empty lists.
        groupedInviteesLive.value = mapOf(
            true to temSelfList,
            false to tempRivalTeamList,
        )
    }
    /**
     * Builds default groups from the linked hosts. A full 2V2 puts every host on the self team;
     * otherwise only ids in the frozen list stay on the self team and the rest become rivals.
     */
    fun setupInitialMatchConfiguration(matchType: MatchType) {
        matchTypeLiveData.value = matchType
        val freezedList = MatchPreviousModeHelper.getInstance().frozenUserIds
        val selfHostRoomLinkedGuests = getMultiHostService().getLinkedHosts(true)
        // The armies are set from the linked host list before the groups are split.
        setArmies(selfHostRoomLinkedGuests)

        val selfTeamList = mutableListOf<MatchUser>()
        val rightTeamList = mutableListOf<MatchUser>()
        // For example, a non-full setup with hosts 1, 2 and 3 and frozen id 2 gives self team [2]
        // and rivals [1, 3].
        selfHostRoomLinkedGuests.forEach {
            if (!isTwoVsTwoFull(matchType) && !freezedList.contains(it.userId)) {
                rightTeamList.add(it)
            } else {
                selfTeamList.add(it)
            }
        }
        Logger.log(TAG, "setupInitialMatchConfiguration: selfTeam = $selfTeamList, rivalTeam = $rightTeamList")
        // Self team under key true, rivals under key false, as setupTeams writes them.
        groupedInviteesLive.value = mapOf(true to selfTeamList, false to rightTeamList)
    }
    // endregion
}
