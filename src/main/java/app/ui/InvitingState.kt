/*
 * Drives the competition flow while an invitation is being prepared or is outstanding, in the
 * PREPARE and INVITED statuses. Link-mic, host-list and guest-mode callbacks end or cancel the
 * invite through the coordinator and close the panel. When the host leaves the cohost or switches
 * to guests, they also move the machine to the none state. Incoming messages pick the next state:
 * invites from others lead to invited or accepted, restart and start-status reconnects lead to
 * start, and reject or withdraw for the current competition lead to none. Entering loads host
 * data, notifies the view and opens the invitation panel; leaving notifies the view and closes the
 * panel.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS147S0110000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

class InvitingState(
    competitionContext: CompetitionContext,
    competitionStatus: CompetitionStatus,
    competitionMessage: CompetitionMessage?
) : CompetitionStateBase<CompetitionStateView>(competitionContext, competitionStatus, competitionMessage) {

    override fun allowedStatuses(): Set<CompetitionStatus> {
        return setOf(CompetitionStatus.PREPARE, CompetitionStatus.INVITED)
    }

    /**
     * A finished link-mic ends the invite with false, unlike the true passed on a host list
     * change. It then closes the panel and drops to none with the cohost-leave trigger.
     */
    override fun onLinkMicFinish(i: Int, i2: Int, abnormalDisconnectReason: AbnormalDisconnectReason?) {
        super.onLinkMicFinish(i, i2, abnormalDisconnectReason)
        // coordinator() is called again before each step rather than kept, so each call acts on
        // whatever it returns at that moment.
        val coordinator = coordinator()
        if (coordinator != null) {
            coordinator.finishInvite(false)
        }
        val coordinator2 = coordinator()
        if (coordinator2 != null) {
            coordinator2.dismissPanel()
        }
        transitToNone(GuideTrigger.INVITER_LEAVE_COHOST)
    }

    /**
     * A host list change ends the invite with true and closes the panel, but no transition
     * follows, so this state stays current.
     */
    override fun onHostsListChanged(list: List<MatchUser>, list2: List<MatchUser>, customLinkMessage: CustomLinkMessage?) {
        super.onHostsListChanged(list, list2, customLinkMessage)
        val coordinator = coordinator()
        if (coordinator != null) {
            coordinator.finishInvite(true)
        }
        val coordinator2 = coordinator()
        if (coordinator2 != null) {
            coordinator2.dismissPanel()
        }
    }

    /**
     * Only a switch into host-with-guests mode (z true) acts: the invite is cancelled for the
     * guest, the panel closed, the view told to leave guest mode, and the state drops to none.
     * Switching out does nothing beyond the base call.
     */
    override fun onHostWithGuestsModeChange(z: Boolean) {
        super.onHostWithGuestsModeChange(z)
        if (z) {
            val coordinator = coordinator()
            if (coordinator != null) {
                coordinator.cancelForGuest()
            }
            val coordinator2 = coordinator()
            if (coordinator2 != null) {
                coordinator2.dismissPanel()
            }
            val coordinator3: BaseCompetitionView? = coordinator()
            if (coordinator3 != null) {
                coordinator3.onGuestModeLeave()
            }
            transitToNone(GuideTrigger.INVITER_LEAVE_GUEST)
        }
    }

    override fun onLinkMicUserLeave(userId: Long, reason: String?) {
        super.onLinkMicUserLeave(userId, reason)
        val coordinator = coordinator()
        if (coordinator != null) {
            // The finishInvite flag comes from context.isLocalRematch() through
            // ViewUtils.isNotFalse, whereas onHostsListChanged always passes true.
            coordinator.finishInvite(ViewUtils.isNotFalse(context.isLocalRematch()))
        }
        val coordinator2 = coordinator()
        if (coordinator2 != null) {
            coordinator2.dismissPanel()
        }
    }

    /**
     * Removal of a link-mic user goes straight to none without calling the coordinator.
     */
    override fun onLinkMicUserRemoved(userId: Long) {
        super.onLinkMicUserRemoved(userId)
        transitToNone(GuideTrigger.INVITER_LEAVE_COHOST)
    }

    override fun onCompetitionState(competitionMessage: CompetitionMessage) {
        // Read once up front; only the withdraw branch uses it, to pick the cancel trigger.
        val isRematch = ViewUtils.isTrue(context.isLocalRematch())
        if (competitionMessage is CompetitionInviteMessage) {
            val competitionInviteMessage = competitionMessage
            // An invite whose inviteUid is the current user falls through every branch, so nothing
            // happens and the base handler is not called.
            if (competitionInviteMessage.inviteUid != CompetitionUtils.getCurrentUserId()) {
                if (competitionInfo().bizType == competitionInviteMessage.basicInfo.bizType) {
                    val coordinator = coordinator()
                    // A meanwhile invite records isMeanwhile on the shared competition info before
                    // either transition. It then goes to accepted when the coordinator
                    // auto-accepts it, or otherwise to invited with the meanwhile trigger.
                    if (ViewUtils.isTrue(coordinator?.shouldHandleMeanwhile(competitionInviteMessage))) {
                        competitionInfo().inviteState.isMeanwhile = true
                        val coordinator2 = coordinator()
                        if (ViewUtils.isTrue(coordinator2?.isAutoAccept(competitionInviteMessage))) {
                            transitToAccepted(GuideTrigger.INVITER_MEANWHILE_AUTO_ACCEPT, competitionMessage)
                            return
                        }
                        // The toast depends on the take-stage setting only; the move to invited
                        // below happens either way.
                        if (LiveMatchTakeStageOptSetting.isEnableOptInvitationLogic()) {
                            ToastUtils.show(ResourceUtils.getString(R.string.usm))
                        }
                        transitToInvited(GuideTrigger.INVITER_MEANWHILE, competitionMessage)
                        return
                    }
                    transitToInvited(GuideTrigger.INVITE_MESSAGE, competitionMessage)
                } else {
                    // An invite for a different biz type first resets the unique id for that biz
                    // type with an empty source, then moves to invited.
                    context.updateUniqueId(competitionInviteMessage.basicInfo.bizType, "")
                    transitToInvited(GuideTrigger.INVITE_MESSAGE, competitionMessage)
                }
            }
        } else if (competitionMessage is CompetitionRestartState) {
            // Restart moves to start first and closes the panel afterwards.
            transitToStart(GuideTrigger.OPEN_MESSAGE, competitionMessage)
            val coordinator3 = coordinator()
            if (coordinator3 != null) {
                coordinator3.dismissPanel()
            }
        } else if (competitionMessage !is ReconnectedSession) {
            if (competitionMessage is RejectMessage) {
                // A reject for another competition id is only logged and dropped, leaving this
                // state in place.
                if (!isCurrentCompetition(competitionMessage.basicInfo.competitionId)) {
                    MatchLogger.error("CompetitionStateInviter", "handleMessage, CompetitionRejectMessage, checkBattleIdSame = false, local competitionId=" + competitionInfo().competitionId + ", remote competitionId=" + competitionMessage.basicInfo.competitionId)
                    return
                }
                val coordinator4 = coordinator()
                if (coordinator4 != null) {
                    coordinator4.onReject(competitionMessage)
                }
                transitToNone(GuideTrigger.REJECT_MESSAGE, competitionMessage)
            } else if (competitionMessage is WithdrawMessage) {
                MatchLogger.debug("CompetitionStateInviter", "handleMessage, CompetitionWithdrawMessage")
                if (!isCurrentCompetition(competitionMessage.basicInfo.competitionId)) {
                    MatchLogger.error("CompetitionStateInviter", "handleMessage, CompetitionRejectMessage, checkBattleIdSame = false, local competitionId=" + competitionInfo().competitionId + ", remote competitionId=" + competitionMessage.basicInfo.competitionId)
                    return
                }
                val coordinator5 = coordinator()
                if (coordinator5 != null) {
                    coordinator5.onWithdraw(competitionMessage)
                }
                // The cancel trigger is chosen by the rematch flag read at the top.
                transitToNone(if (isRematch) GuideTrigger.CANCEL_MESSAGE_REMATCH else GuideTrigger.CANCEL_MESSAGE, competitionMessage)
            } else {
                // Any message type not matched above goes to the base handling.
                super.onCompetitionState(competitionMessage)
            }
        } else {
            val reconnectedSession = competitionMessage
            MatchLogger.info("CompetitionStateInviter", "handleAcceptMsg, server isRematch:\$" + reconnectedSession.inviteType.isRematch + ", local isRematch=" + context.isLocalRematch())
            CompetitionFinishTracker().reportAcceptMessage(reconnectedSession)
            // Only a START status moves to start; onAccept runs in every case, after any
            // transition, and reportAcceptMessage runs before both.
            if (reconnectedSession.mStatus == CompetitionStatus.START) {
                transitToStart(GuideTrigger.ACCEPT_MESSAGE, reconnectedSession)
            }
            val coordinator6 = coordinator()
            if (coordinator6 != null) {
                coordinator6.onAccept(reconnectedSession)
            }
        }
    }

    /**
     * Order matters here: base entry, host list setup and view notification all run before the
     * panel opens as an initial open carrying the entry trigger.
     */
    override fun onStateDidEnter(guideTrigger: GuideTrigger) {
        super.onStateDidEnter(guideTrigger)
        setupHostListData("updateDataWithStateDidEnter")
        val coordinator: BaseCompetitionView? = coordinator()
        if (coordinator != null) {
            coordinator.onStateEnter()
        }
        openInvitationPanel("stateDidEnter", true, guideTrigger)
    }

    override fun onClickConfirm(bizType: BizType, str: String?) {
        super.onClickConfirm(bizType, str)
        // A confirm click reopens the panel as a non-initial open with no trigger.
        openInvitationPanel("onClick", false, null)
    }

    /**
     * Reset cancels the invite and closes the panel but makes no state transition.
     */
    override fun onReset() {
        MatchLogger.info("CompetitionStateInviter", "onMicRoomStart, cancel invite")
        val coordinator = coordinator()
        if (coordinator != null) {
            coordinator.cancelInvite()
        }
        val coordinator2 = coordinator()
        if (coordinator2 != null) {
            coordinator2.dismissPanel()
        }
    }

    override fun onStateWillLeave(guideTrigger: GuideTrigger) {
        super.onStateWillLeave(guideTrigger)
        val coordinator: BaseCompetitionView? = coordinator()
        if (coordinator != null) {
            coordinator.onStateLeave()
        }
        val coordinator2 = coordinator()
        if (coordinator2 != null) {
            coordinator2.dismissPanel()
        }
    }

    override fun onClickGuide(bizType: BizType, i: Int) {
        super.onClickGuide(bizType, i)
        // Guide clicks in this state only show a toast after the base handling; no transition.
        ToastUtils.showRes(R.string.ure)
    }

    /**
     * Cancel only reports the click with the current competition id; the state is not changed
     * here.
     */
    override fun onClickCancel() {
        val coordinator: BaseCompetitionView? = coordinator()
        if (coordinator != null) {
            coordinator.reportClick(competitionInfo().competitionId, ClickTarget.CANCEL_BUTTON)
        }
    }

    /**
     * z marks the initial open. The rematch flag is read from invite state at call time and passed
     * both as an argument and into the first callback object. Without a coordinator only the log
     * line runs.
     */
    fun openInvitationPanel(str: String, z: Boolean, guideTrigger: GuideTrigger?) {
        val z2 = competitionInfo().inviteState.isRematch
        MatchLogger.info("CompetitionStateInviter", "openInvitationPanel" + ", status = " + status + ", source=" + str + ", isInitialOpen=" + z + ", initialIsRematch=" + z2)
        val coordinator = coordinator()
        if (coordinator != null) {
            // A null source is passed on as an empty string.
            val str3 = CompetitionModelStatic.source ?: ""
            coordinator.setupPlayingView(
                z, z2, str3,
                AwS147S0110000_13(this, z2, 3),
                AwS609S0100000_13(this, 117),
                AwS372S0200000_13(this, guideTrigger, 163),
                AwS575S0100000_13(this, 1157),
                AwS575S0100000_13(this, 1158),
                AwS540S0100000_13(this, 1111),
                AwS540S0100000_13(this, 1112)
            )
        }
    }
}
