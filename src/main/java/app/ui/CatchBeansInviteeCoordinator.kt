/*
 * Handles the invitee side of a catch-beans competition invitation. presentInvitationView stores
 * the invitation and its callbacks, then launches createAndShowInviteeDialog. That method checks
 * game readiness on the IO dispatcher and compares linked hosts with the invited teams, then
 * rejects, auto-accepts or shows a LinkDialog with a countdown. Both accept and onCommand send a
 * CompetitionReplyParams through CompetitionApi, with replyType 1 to accept and 2 to reject. Both
 * use the competitionId that presentInvitationView set, so it is still 0 if they run first. Each
 * reply subscription is added to the base class's disposables.
 */
package app.ui

import androidx.lifecycle.coroutineScope
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansBizExtra
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyParams
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveCatchBeansInviteeTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedTimeout
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CatchBeansInviteeCoordinator(
    ownerWidget: MatchBaseWidget,
    callback: CompetitionWidgetCallback
) : CompetitionCoordinatorBase(ownerWidget, callback), CompetitionStatePresenter, MatchCommandListener {

    /**
     * Holds the invitee dialog while it is up. presentInvitationView reads it to avoid a duplicate
     * dialog, and onSource dismisses and clears it.
     */
    var dialog: LinkDialog? = null
    var destroyed = false
    val dataChannel = ownerWidget.provideDataChannel()
    val viewModel = ownerWidget.getViewModel(InvitationViewModel::class.java)

    // True for the first three invitations, counted across sessions
    val isFirstShow = run {
        // The increment happens when the coordinator is built, not when a dialog appears. A stored
        // count of 2 becomes 3 and gives true, and the next instance sees 3 and gets false.
        val showKey = CatchBeansInviteeAnimationShowCount
        val showCount = showKey.value
        if (showCount < 3) {
            showKey.value = showCount + 1
            true
        } else {
            false
        }
    }
    var inviteInfo: CompetitionInviteMessage? = null
    /**
     * Copied from invitation.inviter.id and sent as competitionId in both accept and reject
     * requests.
     */
    var competitionId: Long = 0

    /**
     * These default to no-ops, so nothing runs if the countdown or dialog fires before
     * presentInvitationView assigns real callbacks.
     */
    var onAccepted: (Boolean) -> Unit = {}
    var onTimeout: () -> Unit = {}
    var onRejected: (TakeStageAction) -> Unit = {}
    var onRejectAction: (TakeStageAction) -> Unit = {}

    /**
     * The dismiss is reported only while the dialog is visible. Clearing the field means the next
     * invitation builds a fresh dialog instead of reusing this one.
     */
    override fun onSource(reason: String) {
        if (dialog?.isVisible.asBoolean()) {
            CompetitionFinishTracker().reportDialogDismiss(callback.competitionInfo.bizType, reason)
        }
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Clears the companion's currentInstance and calls BaseCatchBeansViewModel.onDestroy.
     */
    override fun onEnd() {
        destroyed = true
        BaseCatchBeansViewModel.onDestroy()
        currentInstance = null
    }

    fun getUserName(userId: Long): String {
        // Finds the user by id in the view model's ready states. When the list is null or has no
        // match, getBadgeText receives null.
        val info = viewModel.readyStates.value?.firstOrNull { it.userId == userId }?.userInfo
        return getBadgeText(info)
    }

    /**
     * Always returns true. The invitation and callbacks are stored before the duplicate check, so
     * a repeat invitation while the invitee dialog is visible swaps in the new callbacks and opens
     * no second dialog.
     */
    override fun presentInvitationView(
        invitation: CompetitionInviteMessage,
        isInitialOpen: Boolean,
        shouldAutoAccept: Boolean,
        isRematch: Boolean,
        onTimeout: () -> Unit,
        onAccepted: (Boolean) -> Unit,
        onRejected: (TakeStageAction) -> Unit,
        onRejectedAction: (TakeStageAction) -> Unit
    ): Boolean {
        Logger.info(
            "CatchBeansInviteeCoordinator",
            "presentInvitationView, isInitialOpen=$isInitialOpen, shouldAutoAccept=$shouldAutoAccept, isRematch=$isRematch"
        )
        inviteInfo = invitation
        competitionId = invitation.inviter.id
        this.onTimeout = onTimeout
        this.onAccepted = onAccepted
        this.onRejected = onRejected
        this.onRejectAction = onRejectedAction

        // A visible dialog of another type is dismissed to make room for the invitee dialog.
        if (dialog?.isVisible == true) {
            if (dialog?.dialogType == LinkDialogType.CATCH_BEANS_INVITEE) {
                return true
            } else {
                dialog?.dismiss()
            }
        }

        // The view model is wired to this coordinator before the launch, so its countdown and
        // reject actions can reach back here.
        viewModel.dataChannel = dataChannel
        viewModel.coordinator = this

        val scope = ownerWidget.lifecycle.coroutineScope
        Logger.info(
            "CatchBeansInviteeCoordinator",
            " ownerWidget.lifecycle.coroutineScope = ${scope.coroutineContext}"
        )
        Logger.info("CatchBeansInviteeCoordinator", "ownerWidget?.lifecycle = ${ownerWidget.lifecycle}")
        // When the lifecycle scope is no longer active, the work moves to GlobalScope on the main
        // dispatcher so the dialog can still be shown.
        if (scope.isActive) {
            scope.launch {
                createAndShowInviteeDialog(invitation, isInitialOpen, shouldAutoAccept)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                createAndShowInviteeDialog(invitation, isInitialOpen, shouldAutoAccept)
            }
        }

        return true
    }

    suspend fun createAndShowInviteeDialog(
        invitation: CompetitionInviteMessage,
        isInitialOpen: Boolean,
        shouldAutoAccept: Boolean
    ) {
        // The readiness check runs off the main thread. Any non-null reason goes to the view
        // model's reject action, and no dialog is shown.
        val blockReason = withContext(Dispatchers.IO) { resolveBlockReason(invitation) }
        if (blockReason != null) {
            viewModel.onRejectAction(blockReason)
            return
        }

        // Start point for the duration sent with reportReceivePanelShow. It is taken after the
        // readiness check, so that wait is not counted.
        val shownAt = TimeUtils.currentTime()
        Logger.info(
            "CatchBeansInviteeCoordinator",
            "createAndShowInviteeDialog, isInitialOpen=$isInitialOpen, shouldAutoAccept=$shouldAutoAccept"
        )
        val linkedUsers = multiHostService.getLinkedUsers()
        val invitedTeams = invitation.teams

        // Linked host ids must match the invited team ids as sets of elements.
        val currentTeamIds = linkedUsers.map { it.userId }
        val invitedTeamIds = invitedTeams?.map { it.teamId }

        // A mismatch sends a HOSTS_LIST_CHANGED reject and a toast, and returns before any
        // dialog, countdown or panel-show report.
        if (!ListUtils.isSameElements(currentTeamIds, invitedTeamIds)) {
            onCommand(TakeStageAction.HOSTS_LIST_CHANGED)
            ToastUtils.showShort(R.string.vt8)
            return
        }

        // The labeled run lets the auto-accept path leave early and still reach the reporting
        // below.
        run showDialog@{
            if (isInitialOpen) {
                // Only an initial open resets the view model and starts a countdown. A reopen
                // shows the dialog with the existing state.
                viewModel.onCleared()

                viewModel.readyStatesLiveData.value = linkedUsers
                viewModel.showStage(invitation.inviteType, true)

                // Auto-accept skips the dialog but still reports the panel show below
                if (shouldAutoAccept) {
                    viewModel.panelOpen.value = true
                    // The argument 1 makes accept record the "invite_each_other" accept type.
                    viewModel.coordinator?.accept(1)
                    return@showDialog
                }

                // The simplified plaza panel setting, when enabled, decides which timeout source
                // is used.
                val timeout = if (LivePlazaPanelSimplifiedInfo.isEnable) {
                    LivePlazaPanelSimplifiedTimeout.timeout()
                } else {
                    LiveCatchBeansInviteeTimeoutSetting.value
                }
                // The lambda reads the onTimeout property when the countdown ends. If
                // presentInvitationView runs again first, the newer callback fires.
                viewModel.startCountdown(
                    dataChannel,
                    timeout,
                    { onTimeout.invoke() }
                )
            }

            val dialog = LinkDialog(ownerWidget).apply {
                this.dialogType = LinkDialogType.CATCH_BEANS_INVITEE
                // Dismissing the dialog counts as a decline through onRejected. isFirstShow is
                // passed along with it.
                this.dismissAction =
                    CatchBeansInviteeDismissAction(ownerWidget, isFirstShow, {
                        onRejected.invoke(TakeStageAction.DECLINE_BUTTON)
                    })
            }
            // Stored on the coordinator so onSource and later invitations can see it.
            this.dialog = dialog
            dialog.show(
                dataChannel?.cd0(DialogHostFragment::class.java),
                "CatchBeansInviteeCoordinator"
            )
            Logger.info(
                "CatchBeansInviteeCoordinator",
                "createAndShowInviteeDialog, isInitialOpen=$isInitialOpen, shouldAutoAccept=$shouldAutoAccept" +
                        " dataChannel = $dataChannel, manager = ${dataChannel?.cd0(DialogHostFragment::class.java)}"
            )
        }
        // Covers the host check, view model setup and dialog show. For example, with shownAt =
        // 1000 and current time 1040, the reported duration is 40.
        val duration = TimeUtils.currentTime() - shownAt
        val eventInvitation = inviteInfo
        // inviteInfo is set in presentInvitationView before the launch, so this is skipped only if
        // it was never set.
        if (eventInvitation != null) {
            EventReporter.instance.logConnectedPopupShow(
                eventInvitation.inviter.id,
                eventInvitation.inviteType,
                eventInvitation.inviteSource.isRematch(),
                "catch_bean",
                "catch_bean"
            )
            CompetitionFinishTracker().reportReceivePanelShow(
                isInitialOpen,
                competitionInfo.competitionMeta.isRematch,
                competitionInfo.bizType,
                duration
            )
        }
    }

    /**
     * Only WithdrawMessage is handled, and all other sessions are ignored. The toast names the
     * replier taken from the view model's ready states.
     */
    override fun onCompetitionMessage(message: CompetitionSession) {
        if (message is WithdrawMessage) {
            ToastUtils.showLong(
                ResourceUtils.getStringFormatted(
                    R.string.upq,
                    getUserName(message.replierUid)
                )
            )
            CompetitionFinishTracker().apply {
                reportMessage(message)
                reportEvent("cancel_message")
            }
        }
    }

    /**
     * Sends a reject reply. When the channel id is 0, it logs and returns before any report or
     * request is made.
     */
    override fun onCommand(op: TakeStageAction) {
        val channelId = multiHostService.channelId

        if (channelId == 0L) {
            Logger.error("CatchBeansInviteeCoordinator", "Reject api error: channel id is empty")
            return
        }

        // false records the catch-beans result as not accepted.
        CatchBeansReporter.reportCatchBeanResult(this, false)

        CompetitionFinishTracker().reportRejectRequest(
            op.toTrackingName(),
            getCompetitionType()
        )

        // One tracker is captured by both subscribe callbacks. The request is bound to the widget
        // lifecycle, and its disposable goes to the shared disposables.
        CompetitionFinishTracker().let { tracker ->
            ServiceHelper.getService(CompetitionApi::class.java)
                .competitionReply(
                    CompetitionReplyParams().apply {
                        bizCommon = CompetitionCommon().apply {
                            type = BizType.CATCH_BEANS.getType()
                            this.channelId = channelId
                            competitionId = this@CatchBeansInviteeCoordinator.competitionId
                        }

                        // replyType 2 marks a reject, and accept uses 1.
                        replyType = 2
                        // TIME_OUT becomes reason 2. HOSTS_LIST_CHANGED and HOSTS_GUEST_CHANGED
                        // both become 3. Any other action throws NoWhenBranchMatchedException
                        // while the params are built, before any request is sent.
                        rejectReason = when (op) {
                            TakeStageAction.TIME_OUT -> 2
                            TakeStageAction.HOSTS_LIST_CHANGED -> 3
                            TakeStageAction.LOW_PERFORMANCE -> 4
                            TakeStageAction.GAME_NOT_READY -> 5
                            TakeStageAction.DECLINE_BUTTON -> 1
                            TakeStageAction.HOSTS_GUEST_CHANGED -> 3
                            TakeStageAction.GAME_VERSION_TOO_LOW -> 6
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                )
                .map(ResponseMapper2<Any>())
                .compose(LifecycleUtils.bindLifecycle(ownerWidget))
                .subscribe(
                    { _: Any ->
                        tracker.reportRejectApiSucceed(op)
                    },
                    { error ->
                        tracker.reportRejectApiFailed(op, error)
                    }
                )
                .also { disposables.add(it) }
        }
    }

    /**
     * Runs when the other side's reject arrives. The toast and reject-succeed report always
     * happen. The catch-beans result is reported only when countdownAlreadyShown is false.
     */
    override fun showCountdown(message: RejectMessage, countdownAlreadyShown: Boolean) {
        ToastUtils.showLong(
            ResourceUtils.getStringFormatted(
                R.string.vsc,
                getUserName(message.replierUid)
            )
        )
        CompetitionFinishTracker().reportRejectSucceed(message)
        if (!countdownAlreadyShown) {
            CatchBeansReporter.reportCatchBeanResult(this, false)
        }
    }

    /**
     * A reconnected session shows the stage again for its invite type.
     */
    override fun showStage(message: ReconnectedSession) {
        viewModel.showStage(message.inviteType, true)
    }

    /**
     * Rejects through the view model with HOSTS_LIST_CHANGED, which maps to reason code 3.
     */
    override fun onHostsListChanged() {
        viewModel.onRejectAction(TakeStageAction.HOSTS_LIST_CHANGED)
    }

    /**
     * Rejects with HOSTS_GUEST_CHANGED, which also maps to reason code 3, and shows a toast.
     */
    override fun onStart() {
        viewModel.onRejectAction(TakeStageAction.HOSTS_GUEST_CHANGED)
        ToastUtils.showShort(R.string.uw4)
    }

    /**
     * A channel id of 0 logs and stops before any report. pkType 0 gives "normal", and every other
     * value gives "invite_each_other".
     */
    override fun accept(pkType: Int) {
        val channelId = multiHostService.channelId

        if (channelId == 0L) {
            Logger.error("CatchBeansInviteeCoordinator", "Accept api error: channel id is empty")
            return
        }

        CatchBeansReporter.reportCatchBeanResult(this, true)

        val competitionFinishTracker = CompetitionFinishTracker()
        val acceptType = when (pkType) {
            0 -> "normal"
            else -> "invite_each_other"
        }

        competitionFinishTracker.reportAcceptScene(acceptType, "scene", true)
        competitionFinishTracker.reportRematchCount()
        competitionFinishTracker.reportEvent("accept_request")

        // acceptTime is written before the request, so it stays set even if the reply later fails.
        competitionInfo.competitionMeta.acceptTime = TimeUtils.currentTime()

        CompetitionFinishTracker().also { tracker ->
            val competitionApi = ServiceHelper.getService(CompetitionApi::class.java)
            val params = CompetitionReplyParams().apply {
                bizCommon = CompetitionCommon().apply {
                    type = BizType.CATCH_BEANS.getType()
                    this.channelId = channelId
                    competitionId = this@CatchBeansInviteeCoordinator.competitionId
                }

                replyType = 1
            }

            // The subscription is bound to the widget lifecycle and tracked in disposables like
            // the reject reply.
            val flag = competitionApi.competitionReply(params)
                .map(ResponseMapper2<Any>())
                .compose(LifecycleUtils.bindLifecycle(ownerWidget))
                .subscribe(
                    {
                        tracker.reportAcceptSucceed()
                    },
                    { error ->
                        tracker.reportAcceptFailed(error)
                    }
                )
            disposables.add(flag)
        }
    }

    /** Returns why the invitation can't be accepted, or null when the game is ready. */
    suspend fun resolveBlockReason(invitation: CompetitionInviteMessage): TakeStageAction? {
        // A bizExtra that is not CatchBeansBizExtra counts as version 0, which leads to
        // GAME_VERSION_TOO_LOW.
        val inviterGameVersion = if (invitation.bizExtra is CatchBeansBizExtra) {
            (invitation.bizExtra as CatchBeansBizExtra).gameVersion
        } else {
            0L
        }
        Logger.info(
            "CatchBeansInviteeCoordinator",
            "inviterGameVersion = $inviterGameVersion, GameResourceManager.getSelfGameVersion(GameResourceManager.catchBeansResourceId) = ${GameResourceManager.getSelfGameVersion(GameResourceManager.catchBeansResourceId)}"
        )
        if (inviterGameVersion == 0L) {
            return TakeStageAction.GAME_VERSION_TOO_LOW
        }
        // Any version difference, higher or lower, gives GAME_VERSION_TOO_LOW. With matching
        // versions, device support is checked before resource readiness, so an unsupported device
        // reports LOW_PERFORMANCE even when resources are missing.
        val isSameVersion =
            GameResourceManager.getSelfGameVersion(GameResourceManager.catchBeansResourceId) == inviterGameVersion
        if (isSameVersion) {
            if (!GameResourceManager.isDeviceSupported()) {
                return TakeStageAction.LOW_PERFORMANCE
            }
            if (!GameResourceManager.isReady(GameResourceManager.catchBeansResourceId)) {
                return TakeStageAction.GAME_NOT_READY
            }
            return null
        }
        return TakeStageAction.GAME_VERSION_TOO_LOW
    }

    companion object {
        /**
         * Cleared in onEnd.
         */
        var currentInstance: CatchBeansInviteeCoordinator? = null
    }

}
