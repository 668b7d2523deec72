/*
 * Turns incoming battle messages, page events and text events into match-state changes, tracking
 * and reports for a multi-host match. handleBattleMessage does the main work. When the controller
 * is not the anchor, it reads a LinkMicBattleMessage, writes the match type, gift mode and
 * settings into the controller's match data, and then calls the inherited updateStatus. Each enter
 * method hands one fixed BattleState to updateStatus, so subclasses change state through them.
 * resolveRoundResult derives a numeric code from team sizes. The companion resetLayoutId picks a
 * stream layout for the current match and applies it.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.MatchOnlyGiftSelectFragment
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEndFlashFixSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLayoutIdConfig
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * T is the coordinator type handed to BattleInfoOwner; the constructor only forwards its four
 * nullable arguments.
 */
open class BaseMultiMatchState<T : MatchCoordinator?>(
    state: BattleState?,
    controller: MatchController?,
    reporter: EventReporter19?,
    battleMessage: LinkMicBattleMessage?
) : BattleInfoOwner<T>(state, controller, reporter, battleMessage) {
    private val mainHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * The text is not read; only the tracked entry mode changes with the current state. A null
     * controller counts as NONE, and states other than NONE, INVITED and ACCEPTED track nothing.
     */
    override fun onTextUpdate(text: String) {
        val status = matchController?.getMatchState() ?: BattleState.NONE
        when (status) {
            BattleState.NONE -> MatchTracker.trackMode(OpenMode.OPEN_MODE_PANEL)
            BattleState.INVITED -> MatchTracker.trackMode(OpenMode.INVITING)
            BattleState.ACCEPTED -> MatchTracker.trackMode(OpenMode.HADREPLY)
            else -> {
            }
        }
    }

    /**
     * Reports only when the page becomes hidden, and sceneId is not read. The second argument is
     * true when exactly two users are online, and the third is true when the state is NONE or
     * PREPARING.
     */
    override fun onPageChanged(sceneId: Int, visible: Boolean) {
        if (!visible) {
            val status = matchController?.getMatchState() ?: BattleState.NONE
            eventReporter?.report(
                PkGuideType.PK_GUIDE.getValue(),
                LiveInteractServices.getMultiHostService().getOnlineUsers(true).size == 2,
                status == BattleState.NONE || status == BattleState.PREPARING
            )
        }
    }

    /**
     * Only logs the requested match type; no state is changed.
     */
    override fun onInvite(invite: OpenInteractEntranceParams) {
        Logger26.info(
            "BaseMultiMatchState",
            "onStartMatchExternal, matchType: " + invite.matchType
        )
    }

    /**
     * Returns a code for the match shape. For 2V2 and 1VN, members of the team whose id equals the
     * match data's getRoundDuration value count as own side, and any other team counts as
     * opponents; with several other teams, the last one visited sets the size. Example: own 1 and
     * others 3 gives 4, own 2 and others 1 gives 30, and unlisted sizes give 2. Other types return
     * getType, or 0 with no controller.
     */
    fun resolveRoundResult(): Int {
        return if (matchController?.getMatchType() == MatchType.MATCH_TYPE_2V2 || matchController?.getMatchType() == MatchType.MATCH_TYPE_1VN) {
            val teams = matchController?.getMatchData()?.getTeamsLiveData()?.getValue()
            val teamId = matchController?.getMatchData()?.getRoundDuration()
            // 己方阵营人数
            var selfTeamSize = 0
            // 对手阵营人数
            var otherTeamSize = 1
            teams?.let {
                for (team in it) {
                    if (teamId != null && team.getTeamId() == teamId) {
                        selfTeamSize = team.getMembers()?.size ?: 0
                    } else {
                        otherTeamSize = team.getMembers()?.size ?: 0
                    }
                }
            }
            if (selfTeamSize == 1 && otherTeamSize == 2) {
                3
            } else if (selfTeamSize == 1 && otherTeamSize == 3) {
                4
            } else if (otherTeamSize == 1 && selfTeamSize == 2) {
                30
            } else if (otherTeamSize == 1 && selfTeamSize == 3) {
                40
            } else {
                2
            }
        } else {
            matchController?.getMatchType()?.getType() ?: 0
        }
    }

    fun handleBattleMessage(message: BaseMessage2?) {
        // Only LinkMicBattleMessage instances are handled, and nothing happens when the controller
        // reports anchor. A null controller does not count as anchor.
        if (message !is LinkMicBattleMessage || matchController?.isAnchor() == true) {
            return
        }
        val battleMessage: LinkMicBattleMessage = message
        when (battleMessage.action) {
            // Action 1 is processed when team pairing is enabled, when BattleMessageUtils says it
            // is not an invite message, or when at most two users are on mic. Otherwise it is
            // dropped with no state change.
            1 -> {
                if (LiveMatchTeamPairSetting.isEnable() || !BattleMessageUtils.isInviteMessage(
                        battleMessage
                    ) || LiveInteractServices.getMultiHostService().getOnMicUsers().size <= 2
                ) {
                    // The competition UI is re-enabled only when the top activity is the
                    // gift-select fragment.
                    if (TopActivityHolder.getTopActivity() is MatchOnlyGiftSelectFragment) {
                        val competitionUi = LiveInteractServices.getLiveMatchHelper()
                            .getCompetitionUi()
                        competitionUi?.setEnabled(true)
                    }
                    val isRematch =
                        InviteTypeChecker.check(battleMessage.battleSetting?.inviteType)
                    val matchType =
                        MatchTypeResolver.matchTypeOf(battleMessage.battleSetting?.battleType)
                    Logger26.warn(
                        "BaseMultiMatchState",
                        "dealLinkMicBattleMessage, message = " + battleMessage.action
                    )
                    matchController?.getMatchData()?.setActionByUserId(battleMessage.actionByUserId)
                    MultiCoHostSheetHelper.dismissByTag(
                        ""
                    )
                    // The match type is stored before the gameplay manager and match data are
                    // filled and before updateStatus runs, so those later steps see the new type.
                    matchController?.setMatchType(matchType)
                    LiveInteractServices.getLiveMatchHelper()
                        .getGameplayManager()?.setGiftModeMeta(
                            battleMessage.battleSetting.giftModeMeta
                        )
                    LiveInteractServices.getLiveMatchHelper()
                        .getGameplayManager()?.setPlayerCount(
                            battleMessage.battleSetting.gameplayOption
                        )
                    val playbookUi: IMatchPlaybookUi? = ServiceLocator26.getService<IInteractService>(
                        IInteractService::class.java
                    ).Lf1(matchController?.getDataChannel())
                    if (playbookUi != null) {
                        playbookUi.openPanel(PlaybookDetailTab.DETAIL, "match_playbook_entrance", null)
                    }
                    val matchData = matchController?.getMatchData()
                    // When match data is null, everything below is skipped, including the state
                    // change.
                    if (matchData != null) {
                        matchData.applyBattleSetting(battleMessage.battleSetting)
                        matchData.setInviteRematch(isRematch)
                        // matchFrom is "0" when the host settings' match type id equals this
                        // message's match type, and "1" otherwise. For example, settings id 3 with
                        // message type 3 gives "0".
                        val matchFrom = if (LiveInteractServices.getHostAppContext().getSettings()
                                .getMatchTypeId() == matchType.getType()
                        ) "0" else "1"
                        matchData.setCohostSettings(
                            CohostSettings(
                                "",
                                matchFrom,
                                LiveInteractServices.getLiveMatchHelper()
                                    .getCompetitionUi()?.getLogId() ?: ""
                            )
                        )
                        matchData.setGiftModeMeta(battleMessage.battleSetting.giftModeMeta)
                        EventSender2.dispatchEvent(
                            "LiveMatchInvitationReceivedEvent",
                            null,
                            System.currentTimeMillis(),
                            false
                        )
                        // inviteType 2 goes straight to INVITED. Any other value, including a null
                        // battle setting, goes to RECEIVED with the message attached.
                        if (battleMessage.battleSetting?.inviteType == 2) {
                            enterInvitedState(battleMessage, InviteSource.INVITE_MESSAGE)
                        } else {
                            updateStatus(
                                BattleState.RECEIVED,
                                InviteSource.INVITE_MESSAGE,
                                battleMessage,
                                null
                            )
                        }
                    }
                }
            }

            // Action 7 is handled under the accept-message source.
            7 -> {
                Logger26.info(
                    "BaseMultiMatchState",
                    "meanwhile scene handle invite lost"
                )
                // True only when, across all abtest settings, exactly four entries have type 6 and
                // group 1; null lists add 0. For example, three such entries give false.
                val isRematch = battleMessage.abtestSettings?.sumOf { setting ->
                    setting.abTestList?.abTestList
                        ?.count { value ->
                            value.abTestType == 6 &&
                                    value.group == 1
                        } ?: 0
                } == 4
                // The update runs when that count check is false, or when the battle id is not
                // marked true in handledBattles. Only a battle that passes the check and is
                // already marked true is skipped. The logging and tracking after this block run in
                // both cases.
                if (!isRematch || BattleResultHolder.handledBattles
                        .get(battleMessage.battleId) != true
                ) {
                    matchController?.getMatchData()
                        ?.setActionByUserId(battleMessage.actionByUserId)
                    val battleType = battleMessage.battleSetting.battleType
                    // A battleType of 0 keeps the current match type.
                    if (battleType != 0) {
                        matchController?.setMatchType(MatchTypeResolver.matchTypeOf(battleType))
                    }
                    Logger26.info(
                        "BaseMultiMatchState",
                        "inviteActionByUid updated by Accept Message"
                    )
                    val giftPermissions = battleMessage.inviteeGiftPermissionTypes
                    if (giftPermissions != null) {
                        // The owner id is read again for each entry. Only entries whose userId
                        // equals it are written through SS0 under GiftCountKey, so with several
                        // matches the last one wins.
                        for (giftPermission in giftPermissions) {
                            val ownerId = matchController?.getRoomInfo()?.getOwner()?.getId()
                            if (ownerId != null && giftPermission.userId == ownerId) {
                                matchController?.getDataChannel()?.SS0(
                                    GiftCountKey::class.java,
                                    giftPermission.giftPermissionType
                                )
                            }
                        }
                    }
                    updateStatus(
                        BattleState.RECEIVED,
                        InviteSource.ACCEPT_MESSAGE,
                        battleMessage,
                        null
                    )
                }
                // Recomputed from inviteType only for this log line; the count-based flag above is
                // not reused here.
                val isRematch2 = InviteTypeChecker.check(battleMessage.battleSetting?.inviteType)
                Logger26.info(
                    "BaseMultiMatchState",
                    "handleAcceptMsg isRematch:$isRematch2"
                )
                MatchTracker.trackBattleMessage(battleMessage)
            }

            else -> {}
        }
    }

    /**
     * Each enter method forwards one fixed BattleState to updateStatus, passing only the message
     * and response that the state takes and null for the others.
     */
    fun enterNoneState(inviteSource: InviteSource) {
        updateStatus(
            BattleState.NONE,
            inviteSource,
            null,
            null
        )
    }

    /**
     * MATCH_END receives only the response; its message slot is always null.
     */
    fun enterMatchEndState(endMessage: BattleInfoResponse? = null, inviteSource: InviteSource) {
        updateStatus(
            BattleState.MATCH_END,
            inviteSource,
            null,
            endMessage
        )
    }

    fun enterPreparingState(inviteSource: InviteSource) {
        updateStatus(BattleState.PREPARING, inviteSource, null, null)
    }

    fun enterInvitedState(
        battleMessage: LinkMicBattleMessage? = null,
        inviteSource: InviteSource
    ) {
        updateStatus(
            BattleState.INVITED,
            inviteSource,
            battleMessage,
            null
        )
    }

    fun enterSettleStartState(
        message: LinkMicBattleMessage? = null,
        response: BattleInfoResponse? = null,
        source: InviteSource
    ) {
        updateStatus(BattleState.SETTLE_START, source, message, response)
    }

    /**
     * Settle start and match start both forward the message and the response, and either may be
     * null.
     */
    fun enterMatchStartState(
        message: LinkMicBattleMessage? = null,
        response: BattleInfoResponse? = null,
        source: InviteSource
    ) {
        updateStatus(BattleState.MATCH_START, source, message, response)
    }

    override fun onPayload(message: BaseMessage2) {
    }

    override fun onEndTriggeredExternal(callback: () -> Unit) {
        Logger26.info("BaseMultiMatchState", "onEndTriggeredExternal")
    }

    companion object {

        /**
         * 按场景重置布局
         */
        fun resetLayoutId() {
            // When FeatureToggle17 is on, the method switches to FixedSceneFiveLayout.strategy and
            // returns before the layout-id comparison below.
            if (FeatureToggle17.isEnabled()) {
                if (LiveInteractServices.getLiveMatchService().matchType == MatchType.MATCH_TYPE_2V2) {
                    val currentLinkUsers: List<LinkUser> =
                        LiveInteractServices.getMultiHostService().linkUserList
                    // Filled in the order of the adapter's sorted stream ids. A stream is dropped
                    // when no link user has that link mic id or when that user's id is null.
                    // Example: streams a, b, c where b has no user give two ids.
                    val finalUserIdList: MutableList<Long> = ArrayList<Long>()
                    val streamIds: List<String>? = LiveInteractServices.getMultiHostService()
                        .getLayoutAdapter()
                        ?.getSortedStreamIds()
                    if (streamIds != null) {
                        for (streamId in streamIds) {
                            val matchedUser = currentLinkUsers.firstOrNull { it ->
                                it.
                                getLinkMicId() ==
                                        streamId
                            }
                            if (matchedUser != null) {
                                val userId = matchedUser.getUserId()
                                if (userId != null) {
                                    finalUserIdList.add(userId)
                                }
                            }
                        }
                    }
                    Logger26.info(
                        "BaseMultiMatchState",
                        "resetLayoutId finalUserIdList = $finalUserIdList"
                    )

                    LiveInteractServices.getMultiHostService().getLayoutAdapter()
                        ?.switchNewLayoutWithBusinessUserList(FixedSceneFiveLayout.strategy, finalUserIdList)
                } else {
                    // Non-2V2 matches switch layouts without a user list.
                    LiveInteractServices.getMultiHostService().getLayoutAdapter()
                        ?.switchNewLayout(FixedSceneFiveLayout.strategy)
                }
                return
            }
            // A missing room state or layout config falls back to "-1".
            val layoutId = LiveInteractServices.getMultiHostService().getLinkRoomController()
                ?.getLinkRoomState()?.layoutConfig?.layoutId ?: "-1"
            val cohostLayoutId = CohostLayoutConfig.getCohostWithGuestLayout(
                LiveInteractServices.getMultiHostService()
            ) ?: ""
            // A non-empty cohost-with-guest layout id wins. Otherwise, LinkMicRtcRatioHelper
            // decides between the NvN crop id and the plain NvN id.
            val tragetId =
                if (cohostLayoutId.isEmpty()) if (LinkMicRtcRatioHelper.isNvNCropEnabled()) LiveMatchLayoutIdConfig.matchNvNCropLayoutId()
                    .toString() else LiveMatchLayoutIdConfig.matchNvNLayoutId().toString() else cohostLayoutId
            // Containment is tested in both directions, so "12" and "123" count as the same
            // layout. The check applies only when LiveMatchEndFlashFixSettings is on.
            if (LiveMatchEndFlashFixSettings.getValue() && (layoutId.contains(tragetId) || tragetId.contains(layoutId))) {
                // 当前布局与目标布局相符，无需切换
                Logger26.info(
                    "MultiMatchStateMatching",
                    "current layoutId is $layoutId,targetId = $tragetId , no need to switch"
                )
                return
            }
            // Applies the target layout with an empty callback, passing the flags as they stand.
            LiveInteractServices.getMultiHostService().getLinkRoomController()?.getLinkRoomState()
                ?.runWithCallback(tragetId, {}, false, false, true, false)
        }
    }
}
