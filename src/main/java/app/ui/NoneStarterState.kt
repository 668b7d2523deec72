/*
 * Handles the competition flow when nothing is running (status NONE) and routes messages and
 * clicks into the next state. Invite messages fill the shared competition info, open the panel
 * controller and move to invited. Accept messages update data and move to invited unless their
 * status is already start, punish or finish. Start messages resync a missing or matching
 * competition. Confirm, rematch and guide clicks set the guide type, unique id and rematch
 * settings, then move to prepare. While entered without a local rematch it observes the cohost
 * joining event, and it removes its observers on leave.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.business.event.BattleCohostJoiningEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

class NoneStarterState(
    competitionContext: CompetitionContext,
    competitionStatus: CompetitionStatus,
    competitionMessage: CompetitionMessage?
) : CompetitionStateBase<NoneStateView>(competitionContext, competitionStatus, competitionMessage) {

    override fun allowedStatuses(): Set<CompetitionStatus> {
        return setOf(CompetitionStatus.NONE)
    }

    override fun onHostsListChanged(list: List<MatchUser>, list2: List<MatchUser>, customLinkMessage: CustomLinkMessage?) {
        super.onHostsListChanged(list, list2, customLinkMessage)
        // Any host list change re-enters none with the HOSTS_LIST_CHANGED trigger.
        transitToNone(GuideTrigger.HOSTS_LIST_CHANGED)
    }

    override fun onCompetitionState(competitionMessage: CompetitionMessage) {
        MatchLogger.info("CompetitionStateNoneAnchor", "onReceiveMessage, status=" + status + ", message=" + competitionMessage)
        if (competitionMessage is CompetitionInviteMessage) {
            // Data is prepared by handleInviteMsg before the transition to invited.
            handleInviteMsg(competitionMessage)
            transitToInvited(GuideTrigger.INVITE_MESSAGE, competitionMessage)
        } else if (competitionMessage is ReconnectedSession) {
            handleAcceptMsg(competitionMessage)
        } else if (competitionMessage !is CompetitionRestartState) {
            super.onCompetitionState(competitionMessage)
        } else {
            handleStartMsg(competitionMessage)
        }
    }

    private fun handleInviteMsg(competitionInviteMessage: CompetitionInviteMessage) {
        val isRematch2 = competitionInviteMessage.inviteType.isRematch
        MatchLogger.debug("CompetitionStateNoneAnchor", "handleBeInvited, isReMatch=" + isRematch2)
        CombinedMatchPanelHelper.clear("")
        // The panel controller is looked up per call from the context's data channel; a null
        // result skips opening the detail tab.
        val panelController = ServiceLocator.getService(IInteractService::class.java).getPanelController(context.dataChannel)
        if (panelController != null) {
            panelController.open(PlaybookDetailTab.DETAIL, "match_playbook_entrance", null)
        }
        setupHostListData("handleInviteMsg")
        updateDataByMessage(competitionInviteMessage)
        val competitionInfo = competitionInfo()
        // The message's invite type overwrites the local rematch flag.
        competitionInfo.inviteState.isRematch = isRematch2
        val currentType = MatchServiceProvider.matchService().matchConfig().currentType()
        // typeFlag is "0" when the current match type equals the type mapped from the message's
        // biz type, else "1"; matching types give CohostSettings("", "0", requestId).
        val typeFlag = if (currentType == BizType.toMatchType(competitionInviteMessage.basicInfo.bizType).type) "0" else "1"
        // A missing match dependency yields an empty request id.
        val requestId = MatchServiceProvider.liveMatchHelper().matchDepend()?.requestId() ?: ""
        competitionInfo.cohostSettings = CohostSettings("", typeFlag, requestId)
        coordinator()?.onRoundEnd(competitionInviteMessage)
        // The received event is sent last, stamped with the current wall-clock time.
        EventSender.send("LiveMatchInvitationReceivedEvent", null, System.currentTimeMillis(), false)
    }

    private fun handleAcceptMsg(reconnectedSession: ReconnectedSession) {
        CompetitionFinishTracker().reportAcceptMessage(reconnectedSession)
        val isRematch2 = reconnectedSession.inviteType.isRematch
        MatchLogger.info("CompetitionStateNoneAnchor", "handleAcceptMsg, isRematch:" + isRematch2 + ", meanwhile scene handle invite lost")
        val isRematch3 = reconnectedSession.inviteType.isRematch
        MatchLogger.info("CompetitionStateNoneAnchor", "inviteActionByUid updated by Accept Message\uff0c isReMatch=" + isRematch3)
        updateDataByMessage(reconnectedSession)
        coordinator()?.onRoundEnd(reconnectedSession)
        // START, PUNISH and FINISH leave the state as it is here; any other status moves to
        // invited with the accept trigger.
        when (reconnectedSession.mStatus) {
            CompetitionStatus.START, CompetitionStatus.PUNISH, CompetitionStatus.FINISH -> {
            }
            else -> transitToInvited(GuideTrigger.ACCEPT_MESSAGE, reconnectedSession)
        }
    }

    private fun handleStartMsg(competitionRestartState: CompetitionRestartState) {
        val isRematch2 = competitionRestartState.inviteType.isRematch
        MatchLogger.error("CompetitionStateNoneAnchor", "handleStartMsg, isRematch:" + isRematch2 + ", maybe cause by api failed; cacheId=" + competitionInfo().competitionId + ", msgCompetitionId=" + competitionRestartState.basicInfo.competitionId)
        // A competition id of zero or less means there is no local competition, so the message
        // supplies the data and the state moves to start. Otherwise only a message with the
        // current id updates data; a mismatched id is just logged.
        if (competitionInfo().competitionId <= 0L) {
            updateDataByMessage(competitionRestartState)
            coordinator()?.onRoundEnd(competitionRestartState)
            transitToStart(GuideTrigger.OPEN_MESSAGE, competitionRestartState)
        } else if (isCurrentCompetition(competitionRestartState.basicInfo.competitionId)) {
            updateDataByMessage(competitionRestartState)
            coordinator()?.onRoundEnd(competitionRestartState)
        }
    }

    override fun onStateDidEnter(guideTrigger: GuideTrigger) {
        super.onStateDidEnter(guideTrigger)
        setupHostListData("updateDataWithStateDidEnter")
        // The joining-event observer is registered only when the local rematch value is not true.
        // It uses this state as owner, so onStateWillLeave can remove it.
        if (ViewUtils.isNotTrue(context.isLocalRematch())) {
            val dataChannel: DataChannel? = context.dataChannel
            if (dataChannel != null) {
                dataChannel.observeEvent(BattleCohostJoiningEvent::class.java, this, AwS575S0100000_13(this, 1159))
            }
        }
    }

    override fun onClickConfirm(bizType: BizType, str: String?) {
        // A null str falls back to the PK icon guide type.
        MatchServiceProvider.liveMatchHelper().guideTracker().setGuideType(str ?: PkGuideType.PK_ICON.value)
        // Only the rematch guide value marks invite state as rematch, with source rematch_popup
        // and flag "1".
        if (str == PkGuideType.PK_REMATCH.value) {
            val competitionInfo = competitionInfo()
            competitionInfo.inviteState.isRematch = true
            val requestId = MatchServiceProvider.liveMatchHelper().matchDepend()?.requestId() ?: ""
            competitionInfo.cohostSettings = CohostSettings("rematch_popup", "1", requestId)
        }
        // Unique id and rematch settings are set before the base call and the transition.
        context.updateUniqueId(bizType, "onClick")
        super.onClickConfirm(bizType, str)
        transitByClick(false)
    }

    override fun onClickRematch(bizType: BizType, str: String) {
        super.onClickRematch(bizType, str)
        MatchServiceProvider.liveMatchHelper().guideTracker().setGuideType(PkGuideType.PK_REMATCH.value)
        context.updateUniqueId(bizType, "onClickRematch")
        val competitionInfo = competitionInfo()
        competitionInfo.inviteState.isRematch = true
        val requestId = MatchServiceProvider.liveMatchHelper().matchDepend()?.requestId() ?: ""
        // Unlike the confirm path, the rematch button uses str as source and flag "0", then goes
        // straight to prepare with the punish-rematch trigger.
        competitionInfo.cohostSettings = CohostSettings(str, "0", requestId)
        transitToPrepare(GuideTrigger.PUNISH_REMATCH_BUTTON_CLICK)
    }

    override fun onClickGuide(bizType: BizType, i: Int) {
        MatchServiceProvider.liveMatchHelper().guideTracker().setGuideType(if (i == 7) PkGuideType.CATCH_BEANS_GUIDE_CAPSULE.value else PkGuideType.PK_GUIDE.value)
        context.updateUniqueId(bizType, "onClickGuide")
        super.onClickGuide(bizType, i)
        // i is passed on so a capsule guide takes the capsule prepare path in transitByClick.
        transitByClick(true, i)
    }

    override fun onStateWillLeave(guideTrigger: GuideTrigger) {
        super.onStateWillLeave(guideTrigger)
        val dataChannel: BaseDataChannel? = context.dataChannel
        if (dataChannel != null) {
            dataChannel.removeObservers(this)
        }
    }

    /**
     * A guide click uses GUIDE_CAPSULE_CLICK for a capsule and MODE_GUIDE_BUTTON_CLICK otherwise;
     * a confirm click uses INVITE_BUTTON_CLICK. Capsule cases go through transitToPrepareByCapsule
     * and the rest through transitToPrepare. onClickConfirm passes no guideType, so from there it
     * always ends in transitToPrepare.
     */
    private fun transitByClick(isGuide: Boolean, guideType: Int? = null) {
        // Guide type 7 is the catch-beans guide capsule
        val isCapsule = guideType != null && guideType == 7
        val guideTrigger: GuideTrigger
        if (isGuide) {
            if (isCapsule) {
                guideTrigger = GuideTrigger.GUIDE_CAPSULE_CLICK
                transitToPrepareByCapsule(guideTrigger)
                return
            }
            guideTrigger = GuideTrigger.MODE_GUIDE_BUTTON_CLICK
        } else {
            guideTrigger = GuideTrigger.INVITE_BUTTON_CLICK
            if (isCapsule) {
                transitToPrepareByCapsule(guideTrigger)
                return
            }
        }
        transitToPrepare(guideTrigger)
    }
}
