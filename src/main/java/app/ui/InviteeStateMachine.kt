/*
 * Drives the invitee side of a competition invite while its status is RECEIVED or ACCEPTED. On
 * entry it opens the invitee panel through the coordinator and sends a received-invite tracking
 * event. Incoming messages, link events and host events then update the coordinator or leave
 * through transitToNone or transitToStart. Panel callbacks feed button, timeout and
 * game-availability outcomes into those same transitions.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason

class InviteeStateMachine(
    session: CompetitionSession,
    status: CompetitionStatus,
    triggerMessage: CompetitionMessage2?
) : CompetitionStateBase<InviteeCoordinator>(session, status, triggerMessage) {

    override val allowedStatuses: Set<CompetitionStatus>
        get() = setOf(CompetitionStatus.RECEIVED, CompetitionStatus.ACCEPTED)

    override fun onStateEnter(fromSource: InviteSource) {
        Logger.i("CompetitionStateInvitee", "stateDidEnter, fromSource=$fromSource")
        super.onStateEnter(fromSource)
        // Auto-accept is requested only for INVITER_MEANWHILE_AUTO_ACCEPT. If the current message
        // is not an invite, entry stops here, so there is no trigger handling, dismissal or
        // tracking.
        if (!openInviteePanel(true, fromSource == InviteSource.INVITER_MEANWHILE_AUTO_ACCEPT)) return
        currentMessage?.let { handleTriggerMessage(it) }
        CombinedMatchPanelHelper.dismissByTag("")

        val inviteMsg = currentMessage
        val bizType = inviteMsg?.header?.bizType
        // Only the two known biz types get a connection_type; a null or other type sends an empty
        // string.
        val connectionTypeStr = when (bizType) {
            BizType3.TAKE_THE_STAGE -> "take_stage"
            BizType3.CATCH_BEANS -> "catch_bean"
            else -> ""
        }
        // The name comes from the biz type and the guest count at entry time; a null biz type
        // yields an empty string.
        val matchTypeStr = bizType?.let {
            val userCount = LiveInteractServices.getMultiHostService().getGuestList(true).size
            BizType3.getMatchDisplayName(it, userCount)
        } ?: ""

        // Only these three entry sources are tracked; any other source enters without an event.
        val shouldTrack = (fromSource == InviteSource.INVITE_MESSAGE) ||
                (fromSource == InviteSource.INVITER_MEANWHILE) ||
                (fromSource == InviteSource.INVITER_MEANWHILE_AUTO_ACCEPT)

        if (shouldTrack && inviteMsg != null && inviteMsg is CompetitionInviteMessage) {
            val eventName = "livesdk_connection_invited_received"
            val pkId = inviteMsg.header.id
            val inviterUserId = inviteMsg.inviteUid
            val isOncemore = inviteMsg.inviteType.isRematch()
            TimeUtils5.refresh()

            // LinkedHashMap keeps insertion order; if a later helper puts a key again, it replaces
            // the earlier value in place.
            val params: HashMap<String, String> = LinkedHashMap()
            params["pk_id"] = pkId.toString()
            params["pk_inviter_id"] = inviterUserId.toString()
            params["pk_invitee_id"] = CohostUtils2.getOwnerUserId().toString()
            params["is_oncemore"] = if (isOncemore) "1" else "0"
            PkTrackingUtil.putOnceMoreParams(params, false)
            params["connection_type"] = connectionTypeStr
            PkTrackingUtil.putSubMatchTypeFallback(matchTypeStr, params)
            PkTrackingUtil.putRequestFrom(params, false)
            PkTrackingUtil.putCommonParams(params, true)
            PkTrackingUtil.putPlaybookParams(params, null, false)
            CohostReportUtil.addGuestInfo(params)
            PkTrackingUtil.sendTrackEvent(
                eventName,
                params
            )
        }
    }

    override fun onStateWillLeave(fromSource: InviteSource) {
        super.onStateWillLeave(fromSource)
        // Every source except the accept button is reported as a coarse name and then resets the
        // coordinator. For example, INVITEE_TIMEOUT reports "time_out". Unlisted sources such as
        // HOSTS_GUEST_CHANGED report an empty string.
        if (fromSource != InviteSource.INVITEE_ACCEPT_BUTTON_CLICK) {
            val stateName = when (fromSource) {
                InviteSource.CANCEL_MESSAGE -> "cancelled"
                InviteSource.REJECT_MESSAGE -> "reject_by_other"
                InviteSource.INVITEE_REJECT_BUTTON_CLICK,
                InviteSource.INVITEE_ACCEPT_BUTTON_CLICK,
                InviteSource.OPEN_MESSAGE,
                InviteSource.ACCEPT_MESSAGE,
                InviteSource.INVITEE_ACCEPT_REQUEST_INVALID -> "active"
                InviteSource.HOSTS_LIST_CHANGED,
                InviteSource.INVITEE_LEAVE_COHOST -> "cohost_end"
                InviteSource.INVITEE_TIMEOUT -> "time_out"
                else -> ""
            }
            coordinator?.onSource(stateName)
            coordinator?.reset()
        }
        // The raw source value is reported on every exit, after the reset when one happens.
        coordinator?.onSource(fromSource.source)
    }

    override fun onCompetitionState(message2: CompetitionMessage2) {
        when (message2) {
            is CompetitionInviteMessage -> {
                // A second invite is only logged, and the state keeps working on the first one.
                Logger.w("CompetitionStateInvitee", "onReceiveMessage, receive another invite again, message=$message2")
            }
            is WithdrawMessage -> {
                coordinator?.onMessage2(message2)
                transitToNone(InviteSource.CANCEL_MESSAGE, message2)
            }
            is CompetitionAcceptMessage -> {
                val isRematch = message2.inviteType == InitiateType.REMATCH
                Logger.i("CompetitionStateInvitee", "handleAcceptMsg isRematch:$isRematch")
                AnchorTakeStageMonitor().reportAcceptMessage(message2)
                // Only an accept already in START status moves to start. showStage still runs for
                // every accept, after any transition.
                if (message2.status == CompetitionStatus.START) {
                    dispatchMessageEvent(message2, 1)
                }
                coordinator?.showStage(message2)
            }
            is RejectMessage -> {
                // The countdown is told whether this side had already accepted, then the state
                // leaves with REJECT_MESSAGE.
                val isAccepted = status == CompetitionStatus.ACCEPTED
                coordinator?.showCountdown(message2, isAccepted)
                transitToNone(InviteSource.REJECT_MESSAGE, message2)
            }
            is CompetitionStartMessage -> {
                dispatchMessageEvent(message2, 0)
            }
            else -> {
                super.onCompetitionState(message2)
            }
        }
    }

    /**
     * type 0 goes with start messages and type 1 with accept messages. A start message always
     * records its animation state by competition id, but only type 0 transitions. Any other
     * pairing does nothing.
     */
    fun dispatchMessageEvent(inviteMsg: CompetitionMessage2, type: Int) {
        if (inviteMsg is CompetitionStartMessage) {
            val isRematch = inviteMsg.inviteType == InitiateType.REMATCH
            AnimationStateStore.setStateFor(inviteMsg.header.id, true, isRematch)
            if (type == 0) {
                transitToStart(InviteSource.OPEN_MESSAGE, inviteMsg)
            }
        }
        if (inviteMsg is CompetitionAcceptMessage && type == 1) {
            transitToStart(InviteSource.ACCEPT_MESSAGE, inviteMsg)
        }
    }

    /**
     * Returns true whenever the current message is an invite, even with no coordinator attached.
     * The callbacks turn a panel action, an accepted request, an invalid accept or a plain source
     * into transitions.
     */
    fun openInviteePanel(isInitialOpen: Boolean, shouldAutoAccept: Boolean): Boolean {
        val message = currentMessage as? CompetitionInviteMessage
        return if (message != null) {
            Logger.i("CompetitionStateInvitee", "openInviteePanel, isInitialOpen=$isInitialOpen, shouldAutoAccept=$shouldAutoAccept")
            coordinator?.handleEvent(
                message,
                isInitialOpen,
                shouldAutoAccept,
                GameReadyUtils.isReady(session.event),
                { op -> transitToNone(mapOpToSource(op)) },
                { accepted -> transitToStart(InviteSource.INVITEE_ACCEPT_BUTTON_CLICK, accepted) },
                { invalid -> transitToNone(InviteSource.INVITEE_ACCEPT_REQUEST_INVALID, invalid) },
                { source -> transitToNone(source) }
            )
            true
        } else {
            Logger.w("CompetitionStateInvitee", "openInviteePanel, triggerMessage is not CompetitionInviteMessage, triggerMessage=$currentMessage")
            false
        }
    }

    /**
     * Guide and trigger clicks reopen the panel as a non-initial open that never auto-accepts.
     */
    override fun onClickGuide(bizType: BizType3?, receivedUid: String) {
        super.onClickGuide(bizType, receivedUid)
        openInviteePanel(false, false)
    }

    override fun onForceTerminated(competitionId: Long) {
        super.onForceTerminated(competitionId)
        coordinator?.onEnd2()
        // The coordinator is ended before leaving as INVITEE_LEAVE_COHOST, which onStateWillLeave
        // reports as "cohost_end" before the reset.
        transitToNone(InviteSource.INVITEE_LEAVE_COHOST)
    }

    override fun onLinkMicFinish(status: Int, subStatus: Int, reason: AbnormalDisconnectReason) {
        super.onLinkMicFinish(status, subStatus, reason)
        coordinator?.onEnd2()
        coordinator?.onSource("onLinkMicFinish")
        transitToNone(InviteSource.INVITEE_LEAVE_COHOST)
    }

    override fun onUserLeft(userId: Long, reason: String) {
        // Unlike the other end events, a user leaving ends the coordinator but does not leave this
        // state.
        super.onUserLeft(userId, reason)
        coordinator?.onEnd2()
        coordinator?.onSource("onUserLeft")
    }

    override fun onHostWithGuestsModeChange(enabled: Boolean) {
        // Only enabling the mode leaves the state; disabling does nothing, and the base handler is
        // never called.
        if (enabled) {
            coordinator?.onStart()
            coordinator?.onSource("onHostWithGuestsModeChanged")
            transitToNone(InviteSource.INVITEE_LEAVE_COHOST)
        }
    }

    override fun onTriggerClick(bizType: BizType3?, receivedUid: Int) {
        super.onTriggerClick(bizType, receivedUid)
        openInviteePanel(false, false)
    }

    companion object {
        /**
         * For example, TIME_OUT becomes INVITEE_TIMEOUT, and all three game-unavailability causes
         * become INVITEE_GAME_UNAVAILABLE. Any other action throws NoWhenBranchMatchedException.
         */
        fun mapOpToSource(op: TakeStageAction): InviteSource {
            return when (op) {
                TakeStageAction.DECLINE_BUTTON -> InviteSource.INVITEE_REJECT_BUTTON_CLICK
                TakeStageAction.HOSTS_LIST_CHANGED -> InviteSource.HOSTS_LIST_CHANGED
                TakeStageAction.HOSTS_GUEST_CHANGED -> InviteSource.HOSTS_GUEST_CHANGED
                TakeStageAction.TIME_OUT -> InviteSource.INVITEE_TIMEOUT
                TakeStageAction.LOW_PERFORMANCE,
                TakeStageAction.GAME_NOT_READY,
                TakeStageAction.GAME_VERSION_TOO_LOW -> InviteSource.INVITEE_GAME_UNAVAILABLE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
