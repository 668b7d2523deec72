/*
 * Runs the invitee side of a match invitation. On entry it turns the mic off, copies team and
 * battle settings from the incoming battle message into the match data, scoreboard and shared
 * result holder, and then asks the invite callback to show a panel. Button callbacks, timeouts,
 * link changes and later battle messages all end in dispatchStatusUpdate, which moves the state to
 * NONE, ACCEPTED or MATCH_START with an InviteSource. The stateTracker polling that onEnter may
 * start is cancelled in onTriggerAction, and preInspected makes the battle-start bookkeeping for
 * action 4 messages run at most once per instance.
 */
package app.ui

import com.bytedance.android.live.room.DismissUserProfileEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLynxQuickMatchInviteePanelEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

class MatchStateInvitee(
    state: BattleState,
    controller: MatchController?,
    reporter: MatchStateReporter,
    message: LinkMicBattleMessage?,
) : BaseMultiMatchState<MatchInviteCallback>(state, controller, reporter, message) {

    /**
     * Handed to requestBattleInfo in onEnter when the state is already ACCEPTED, and cancelled
     * first thing in onTriggerAction so no expiry callback fires after the state is left.
     */
    val stateTracker: PollingTask = PollingTask("MatchStateInvitee", controller)

    /**
     * Set by the first action 4 message in handleMessageAction; after that, later action 4
     * messages return early without tracking or dispatching.
     */
    var preInspected: Boolean = false

    override fun onEnter(fromSource: InviteSource) {
        LiveInteractServices.getLiveMatchHelper().getMultiGuestController()?.setMicEnabled(false)

        // Only an already accepted invite polls battle info; if the poll reports expiry,
        // handleStatusExpired runs.
        if (status == BattleState.ACCEPTED) {
            requestBattleInfo(stateTracker, "MatchStateInvitee") {
                handleStatusExpired()
            }
        }

        MatchLogger.logState("MatchStateInvitee")
        MatchLogger.stateEvent = "stateDidEnter"
        MatchLogger.logMessage("status = $status fromSource = $fromSource")

        // True only for the meanwhile-auto-accept source, and later passed to tryHandleSource.
        val autoAccept = fromSource == InviteSource.INVITER_MEANWHILE_AUTO_ACCEPT
        matchController?.dataChannel?.bG2(DismissUserProfileEvent::class.java)

        message?.let {
            val actualUsers = LiveInteractServices.getMultiHostService().getLinkedUsers(true)
            // With fewer than three linked users the whole settings copy is skipped, for example
            // with two users. The panel logic after this block still runs.
            if(actualUsers.isNullOrEmpty() || actualUsers.size < 3){
                LiveLogger.warn("MatchStateInvitee", " error not multi match ,still not avaliable,linkedUsers = $actualUsers")
                return@let
            }

            // Falls back to the first linked user when the room owner is unknown; the size check
            // above means that list is never empty here.
            val inviterId = matchController?.getRoomInfo()?.getOwner()?.getId() ?: ListProtector.get(actualUsers, 0).userId

            matchController?.getMatchData()?.steamBoard?.refresh()

            // 1v1 matches build one team per linked host
            val teamsUser = message?.battleSetting?.let { battleSetting ->
                if(battleSetting.battleType == MatchType.MATCH_TYPE_1V1.type){
                    // 1v1 builds one single-member team per linked host, with the user id as team
                    // id: hosts 11, 22 and 33 give teams 11:[11], 22:[22] and 33:[33].
                    val list = arrayListOf<TeamUsersInfo>()
                    LiveInteractServices.getMultiHostService().getLinkedUsers(true).forEach { guest ->
                        list.add(TeamUsersInfo().apply {
                            teamId = guest.userId
                            userIds = arrayListOf(guest.userId)
                        })
                    }
                    return@let list
                }
                // Other battle types use the message's own teams, and so does a message with no
                // battle setting, through the elvis.
                return@let message?.teamUsers
            } ?: message?.teamUsers

            matchController?.getMatchData()?.battleCombos = message?.battleCombos

            // Stays 0 if no team holds the inviter; if several do, the last matching team wins.
            var myTeamId = 0L
            teamsUser?.forEach { team ->
                if (team.userIds.firstOrNull { userId -> userId == inviterId } != null) {
                    myTeamId = team.teamId
                }
                // Every team is registered on the scoreboard, whether or not it is the inviter's.
                matchController?.getMatchData()?.steamBoard?.setTeamUsers(team.teamId, team.userIds)
            }
            // Scores are reset before the model takes the new setting, so earlier totals do not
            // carry over into this battle.
            matchController?.getMatchData()?.steamBoard?.let { board ->
                board.resetScores()
                val battleSetting = message?.battleSetting
                LiveLogger.info(
                    "LiveMatchModelUpdater",
                    "updateMatchSetting = $battleSetting, giftId = ${battleSetting?.giftModeMeta?.giftId}"
                )
                val model = board.model
                model.battleSetting = battleSetting
                // A missing setting stores battle id 0.
                model.setBattleId(battleSetting?.battleId ?: 0L)
                model.matchType = LiveMatchModelUpdater.getMatchTypeOf(battleSetting?.battleType)
                model.setGiftModeMeta(battleSetting?.giftModeMeta)
                // channelId is overwritten only when the message has one; otherwise the model
                // keeps its previous value.
                if (battleSetting?.channelId != null) {
                    model.channelId = battleSetting.channelId
                }

                // The shared result holder gets the same setting, match type and gift meta as the
                // scoreboard model.
                val battleModel = BattleResultHolder.battleModel
                battleModel.applySetting(battleSetting)
                BattleResultHolder.matchType = board.model.matchType
                battleModel.setGiftModeMeta(battleSetting?.giftModeMeta)

                board.model.matchType = LiveMatchModelUpdater.getMatchTypeOf(message?.battleSetting?.battleType)
            }

            CombinedMatchPanelHelper.dismissByTag("")
            matchController?.setMatchType(LiveMatchModelUpdater.getMatchTypeOf(message?.battleSetting?.battleType))
            // Clears settling and stores the teams, the acting user (0 when absent), the rematch
            // flag from the invite type, the gift meta and the inviter's team id computed above.
            matchController?.getMatchData()?.apply {
                setSettling(false)
                teamUsers = teamsUser
                actionByUserId = message?.actionByUserId ?: 0L
                isRematch = checkInviteType(message?.battleSetting?.inviteType)
                setGiftModeMeta(message?.battleSetting?.giftModeMeta)
                this.myTeamId = myTeamId
            }
            LiveInteractServices.getLiveMatchHelper().getMatchDataSource()?.setGiftModeMeta(message?.battleSetting?.giftModeMeta)
        }

        // Evaluated left to right with short-circuiting. When the panel setting is on and the
        // state is ACCEPTED, neither helper runs. Otherwise a team pair invite is tried first, and
        // tryHandleSource runs only when that returns false.
        if ((LiveCoHostLynxQuickMatchInviteePanelEnableSetting.isEnable && status == BattleState.ACCEPTED) ||
            handleTeamPair(true) ||
            tryHandleSource(true, autoAccept, fromSource)
        ) {
            // Any branch that showed or kept a panel hides the linked anchor's matching indicator.
            notifyLinkedAnchor(false)

            // Invite reporting happens only for sources that come from an invite message.
            if (fromSource == InviteSource.INVITE_MESSAGE ||
                fromSource == InviteSource.INVITER_MEANWHILE ||
                fromSource == InviteSource.INVITER_MEANWHILE_AUTO_ACCEPT
            ) {
                message?.let { msg ->
                    val matchType = checkInviteType(msg.battleSetting?.inviteType)
                    val coHostSourceType = msg.battleSetting?.sourceType ?: 0L

                    LiveLogger.info("MultiMatchStateInvitee", "coHostSourceType=$coHostSourceType")
                    // A non-zero source type picks the cohost mode through the resolver; zero
                    // falls back to the configured interact mode.
                    if (coHostSourceType != 0L) {
                        val coHostMode = CoHostSourceResolver.resolve(coHostSourceType.toInt())
                        // The second argument is true for every battle type except 1v1.
                        BattleReporter.reportInvite(
                            msg.actionByUserId,
                            msg.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type,
                            msg.teamUsers,
                            msg,
                            coHostMode,
                            matchType,
                            msg.leagueInfoMap
                        )
                    } else {
                        BattleReporter.reportInvite(
                            msg.actionByUserId,
                            msg.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type,
                            msg.teamUsers,
                            msg,
                            LiveInteractServices.getLiveMatchHelper().matchConfig.interactMode,
                            matchType,
                            msg.leagueInfoMap
                        )
                    }
                    // The flag is true whenever the controller state is anything other than
                    // RECEIVED.
                    MatchTracker.trackInvite(msg, matchController?.getMatchState() != BattleState.RECEIVED)
                }
            }
        }
    }

    override fun onGuestJoin(uid: Long, data: String) {
        val actualUsers = LiveInteractServices.getMultiHostService().getLinkedUsers(true)
        // Adds up the members of every team, counting null member lists as 0: teams of 2 and 1
        // give 3.
        val matchAnchorCount = matchController?.getMatchData()?.matchTeams?.value?.sumOf { it.members?.size ?: 0 } ?: 0
        LiveLogger.info("MatchStateInvitee", "onUserLeft, leaveReason = $uid, linkmicId = $data and size = ${actualUsers.size} matchAnchorCount = $matchAnchorCount")

        // Tips are shown only when the number of matched anchors differs from the number of linked
        // users, for example 3 against 4.
        if(matchAnchorCount != actualUsers.size){
            getInviteCallback()?.showMatchTips()
            getInviteCallback()?.setEnterFrom("onUserLeft")
        }
    }

    override fun onGuestLeave(uid: Long) {
        getInviteCallback()?.showMatchTips()

        // A guest leaving ends the invite with the leave-cohost source and no message.
        dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_LEAVE_COHOST, null, null)
    }

    /**
     * Ends the invite the same way as a guest leaving, but also records an enter-from tag.
     */
    override fun onDisconnect(type: Int, where: Int, reason: AbnormalDisconnectReason?) {
        getInviteCallback()?.showMatchTips()
        getInviteCallback()?.setEnterFrom("onLinkMicFinish")

        dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_LEAVE_COHOST, null, null)
    }

    override fun onListChanged(list: List<*>, otherList: List<*>) {
        LiveLogger.info("MatchStateInvitee", "onHostsListChanged\uff0c list.size = ${list.size}")
        getInviteCallback()?.showMatchTips()
        getInviteCallback()?.setEnterFrom("onHostsListChanged")
    }

    override fun onTriggerAction(fromSource: InviteSource) {
        stateTracker.cancel()
        MatchLogger.logState("MatchStateInvitee")
        MatchLogger.stateEvent = "stateWillLeave"
        MatchLogger.logMessage("status = $status fromSource = $fromSource")

        // An accept click returns here, before the enter-from tag is set and the invite is reset.
        if (fromSource == InviteSource.INVITEE_ACCEPT_BUTTON_CLICK) return

        // Turns the leaving source into a tag for the callback; any source not listed gives an
        // empty string.
        val source = when (fromSource) {
            InviteSource.OPEN_MESSAGE,
            InviteSource.ACCEPT_MESSAGE,
            InviteSource.INVITEE_ACCEPT_BUTTON_CLICK,
            InviteSource.INVITEE_REJECT_BUTTON_CLICK,
            InviteSource.INVITEE_ACCEPT_REQUEST_INVALID,
            -> "active"

            InviteSource.CANCEL_MESSAGE -> "cancelled"
            InviteSource.REJECT_MESSAGE -> "reject_by_other"
            InviteSource.INVITEE_LEAVE_COHOST,
            InviteSource.HOSTS_LIST_CHANGED,
            -> "cohost_end"

            InviteSource.INVITEE_TIMEOUT -> "time_out"
            else -> ""
        }

        getInviteCallback()?.setEnterFrom(source)
        getInviteCallback()?.resetInvite()
    }

    override fun onPayload(data: BaseMessage) {
        // Only battle messages are handled.
        if (data !is LinkMicBattleMessage) return

        when (data.action) {
            3 -> {
                LiveLogger.debug("MatchStateInvitee", "handleCancelMessage")
                // A cancel for any battle other than the current one is ignored.
                if (!MatchStateManager.isCurrentBattle(this, data.battleId)) return
                getInviteCallback()?.onInviteCancelled(data)
                notifyLinkedAnchor(true)

                dispatchStatusUpdate(BattleState.NONE, InviteSource.CANCEL_MESSAGE, data, null)
            }
            // Action 2 ends the invite as a rejection. Unlike action 3, it runs no current-battle
            // check.
            2 -> {
                getInviteCallback()?.updateBattleStatus(data, status == BattleState.ACCEPTED)
                notifyLinkedAnchor(true)

                dispatchStatusUpdate(BattleState.NONE, InviteSource.REJECT_MESSAGE, data, null)
            }
            // Goes through handleMessageAction with 0, which starts the match with the
            // open-message source.
            4 -> {
                LiveLogger.info("MatchStateInvitee", "ACTION_OPEN with IM")
                handleMessageAction(0, data)
            }
            7 -> {
                val isReMatch = checkInviteType(data.battleSetting?.inviteType)
                LiveLogger.info("MatchStateInvitee", "handleAcceptMsg isRematch:" + isReMatch)
                MatchTracker.trackAccept(data)
                // The battle starts only when the setting's status is 1, but the invite panel is
                // shown either way.
                if (data.battleSetting?.status == 1) {
                    handleMessageAction(1, data)
                }
                getInviteCallback()?.showBattleInvite(data)
            }
            // Action 1 only refreshes rank info and the enigma setting. Action values not listed
            // fall through with no effect.
            1 -> {
                MatchStateManager.updateRankInfo(data.leagueInfoMap, data.leagueScoreInfoMap)
                updateEnigmaSetting(data.enigmaBattleSetting)
            }

        }
    }

    /**
     * Errors are ignored in this state.
     */
    override fun onError(errMsg: String?) = Unit

    /** [action] is 0 for an open message and 1 for an accept message. */
    fun handleMessageAction(action: Int, msg: LinkMicBattleMessage) {
        // The message's own action field is checked here, apart from the action parameter. Only
        // action 4 messages run the one-time start tracking and rank update.
        if (msg.action == 4) {
            if (preInspected) {
                LiveLogger.debug("MatchStateInvitee", "handleBattleStartPreInspection: ")
                return
            } else {
                preInspected = true
            }

            MatchTracker.trackBattleStart(msg)
            MatchStateManager.updateRankInfo(msg.leagueInfoMap, msg.leagueScoreInfoMap)
            updateEnigmaSetting(msg.enigmaBattleSetting)
        }

        val isRematch = checkInviteType(msg.battleSetting?.inviteType)
        // The animation store is updated on every call that gets past the guard above.
        AnimationStateStore.update(msg.battleId, MatchStateUtils.isMultiHostMatch(), isRematch)

        // Traces: message action 4 with action 0 starts with OPEN_MESSAGE, and message action 7
        // with action 1 starts with ACCEPT_MESSAGE. Message action 4 with action 1 dispatches
        // nothing.
        if (action == 0) {
            dispatchStatusUpdate(BattleState.MATCH_START, InviteSource.OPEN_MESSAGE, msg, null)
        }
        if (msg.action == 7 && action == 1) {
            dispatchStatusUpdate(BattleState.MATCH_START, InviteSource.ACCEPT_MESSAGE, msg, null)
        }
    }

    /**
     * Returns the callback's result, or false when there is no message or no callback. The
     * lambdas, in order, handle timeout, read the current status, handle leaving, move to ACCEPTED
     * with the request-invalid source, and handle rejection.
     */
    fun tryHandleSource(showRank: Boolean, autoAccept: Boolean, fromSource: InviteSource): Boolean {
        return message?.let {
            getInviteCallback()?.checkMatchCondition(
                fromSource,
                it,
                showRank,
                autoAccept,
                matchController?.isMicOpen().isTrue(),
                { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_TIMEOUT, null, null) },
                { status },
                { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_LEAVE_COHOST, null, null) },
                { dispatchStatusUpdate(BattleState.ACCEPTED, InviteSource.INVITEE_ACCEPT_REQUEST_INVALID, null, null) },
                { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_REJECT_BUTTON_CLICK, null, null) },
            )
        } ?: false
    }

    /**
     * Returns true only for an invite of type 3 with the team pair setting on, after asking the
     * callback for the team pair panel. The accept lambda passes the message along, and the other
     * lambdas pass none.
     */
    fun handleTeamPair(showRank: Boolean): Boolean {
        return message?.let {
            // invite type 3 is a team pair invite
            if (it.battleSetting != null && it.battleSetting.inviteType == 3) {
                // With the setting off this returns false, so onEnter and onTextUpdate fall
                // through to tryHandleSource.
                if (!LiveMatchTeamPairSetting.isEnable) {
                    return false
                }
                getInviteCallback()?.showTeamPairInvite(
                    showRank,
                    it,
                    { dispatchStatusUpdate(BattleState.ACCEPTED, InviteSource.INVITEE_ACCEPT_BUTTON_CLICK, it, null) },
                    { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_REJECT_BUTTON_CLICK, null, null) },
                    { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_TIMEOUT, null, null) },
                    { dispatchStatusUpdate(BattleState.NONE, InviteSource.INVITEE_LEAVE_COHOST, null, null) },
                )
                return true
            }
            return false
        } ?: false
    }

    fun notifyLinkedAnchor(visible: Boolean) {
        // Changes visibility only when the mic is open and this user is the anchor.
        if (matchController?.isMicOpen().isTrue() && matchController?.isAnchor().isTrue()) {
            getInviteCallback()?.setMatchingVisible(visible)
        }
    }

    override fun onPageChanged(position: Int, isRefresh: Boolean) {
        super.onPageChanged(position, isRefresh)
        // A page change re-runs the match check without ranks and without auto accept.
        tryHandleSource(false, false, InviteSource.GUIDE_CAPSULE_CLICK)
    }

    override fun onTextUpdate(msg: String?) {
        super.onTextUpdate(msg)
        // A team pair invite takes priority over the match icon flow.
        if (handleTeamPair(false)) return

        val start = TimeUtils.now()
        val succeeded = tryHandleSource(false, false, InviteSource.MATCH_ICON_CLICK)
        // Reporting continues only if the check succeeded and the controller state is now
        // ACCEPTED.
        if (!succeeded || (matchController?.getMatchState() ?: BattleState.NONE) != BattleState.ACCEPTED) return

        // Measures only the time spent in tryHandleSource, in TimeUtils units.
        val totalDuration = TimeUtils.now() - start
        val micOpen = matchController?.isMicOpen() ?: false

        MatchTracker.panelShowStartTime = TimeUtils.now()
        val params = JSONObject()
        val battleInfo = LiveInteractServices.getInteractService().getCurrentBattle(micOpen)
        // battle_id is 0 when there is no current battle.
        JsonUtils.putLong("battle_id", battleInfo?.getBattleId() ?: 0L, params)
        MatchTracker.appendBattleParams(params, micOpen)
        val extra = JSONObject()
        JsonUtils.putString("role_type", "invitee", extra)
        JsonUtils.putString("scene", "match_icon", extra)
        JsonUtils.putString("reason", "click", extra)
        // prepare_duration goes into params, not into extra.
        JsonUtils.putLong("prepare_duration", totalDuration, params)
        MatchTracker.report("receive_panel_show", params, extra, JSONObject(), false, null)
    }

    // -----------------------------------------------------------------
    //  STATIC SOURCE CONVERTER
    // -----------------------------------------------------------------
    companion object {
        /**
         * Maps three end reasons to invitee sources: a decline button gives a reject click, and
         * timeout and hosts-list-changed map to their matching sources. Any other reason throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun convertSource(action: BattleEndReason): InviteSource {
            return when (action) {
                BattleEndReason.DECLINE_BUTTON -> InviteSource.INVITEE_REJECT_BUTTON_CLICK
                BattleEndReason.HOSTS_LIST_CHANGED -> InviteSource.HOSTS_LIST_CHANGED
                BattleEndReason.TIME_OUT -> InviteSource.INVITEE_TIMEOUT
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
