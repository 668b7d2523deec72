/*
 * Runs the inviter side of a catch-beans competition. The ten-argument onReady stores the caller's
 * callbacks and checks on the IO dispatcher that the device and the game resource are ready. It
 * then shows a LinkDialog and, on an initial open, loads invite candidates into the view model and
 * passes them back into onRecordsLoaded. That method reports the linked guests, stops if any
 * current user changed host, picks an initiate type and calls competitionInitiate. Failures from
 * these steps can end in handleError, which shows a toast, reports the error and calls onFailure,
 * while onRecordUpdate sends a type-3 reply carrying a reject reason mapped from the end reason.
 */
package app.ui

import androidx.lifecycle.coroutineScope

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateInfo
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionTeamBase
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the dialog host's state view and as the view model's record listener, with both roles
 * working through the same view model and the callback fields.
 */
class CatchBeansInviterCoordinator(
    widget: MatchBaseWidget,
    ry: CompetitionWidgetCallback
) : CompetitionCoordinatorBase(widget, ry), CompetitionStateView, MatchRecordListener {

    /**
     * Fetched once at construction; onReady gives it the widget's data channel and registers this
     * coordinator as its record listener, so candidates loaded in createAndShowInviterDialog come
     * back through onRecordsLoaded.
     */
    val viewModel: CatchBeansInviteViewModel =
        widget.getViewModel(CatchBeansInviteViewModel::class.java)

    /**
     * Set from isRematch in onReady; onRecordsLoaded reads it for reporting and for inviteType 1,
     * and handleError reads it for the failure report.
     */
    var rematch: Boolean = false
    /**
     * Holds the last dialog built by createAndShowInviterDialog; onReady checks its visibility and
     * type so that a second inviter dialog is not stacked on top.
     */
    var inviteDialog: LinkDialog? = null
    /**
     * These callbacks default to no-ops, so calls made before onReady do nothing; onReady replaces
     * all seven at once.
     */
    var inviteCallback: (Long, List<CompetitionInvitee>) -> Unit = { _, _ -> }
    var onFailure: (Boolean, Boolean) -> Unit = { _, _ -> }
    var onStateChanged: (CompetitionEndReason) -> Unit = {}
    var onLoading: (Boolean) -> Unit = {}
    var onRejectClick: (TakeStageAction) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onClose: () -> Unit = {}
    /**
     * Set by onDestroy; once it is true, handleError returns at once, so failures that arrive late
     * from launched work no longer touch the view model or the callbacks.
     */
    var destroyed = false
    /**
     * Stamped just before an initiate request. Null counts as 0 in canHandle, so before any invite
     * the elapsed time is far above 3000 ms and canHandle returns false.
     */
    var lastInviteTimeMillis: Long? = null

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        BaseCatchBeansViewModel.onDestroy()
    }

    /**
     * onClose runs even when no dialog was ever created.
     */
    override fun dismissDialog() {
        inviteDialog?.dismiss()
        onClose()
    }

    /**
     * Each record in list becomes a one-user team below, and the linked users are reported before
     * any check runs, so those reports go out even when the invite is then aborted.
     */
    override fun onRecordsLoaded(list: List<BattleRivalUser>) {
        // Captured once so that every report and the inviteType choice below see the same value.
        val rematch = rematch
        // With no room the owner id falls back to 0, so no linked user is filtered out unless its
        // id is 0.
        val ownerId = LiveUtilsKt.getRoom(ownerWidget.dataChannel)?.ownerUserId ?: 0L
        val mineList = LivePlazaApi.userService()
            .getLinkedUsers(true)
            .filterNot { it.userId == ownerId } // the room owner is not reported
        for (item in mineList) {
            EventReporter.reportHostInvited(
                item.userId,
                "catch_bean",
                "catch_bean",
                rematch
            )
        }
        // If any current user reports a host change, the invite stops through handleError, which
        // shows a toast and calls onFailure.
        if (LivePlazaApi.userService().getCurrentUsers()
                .any { it.isHostChanged() }
        ) {
            Logger.error("CatchBeansInviterCoordinator", "Invite Request Error, HostsChangedException")
            handleError(HostsChangedException())
            return
        }
        val channelId = getSession().channelId
        // A zero channel id means there is no usable session; this path only logs, with no toast
        // and no onFailure call.
        if (channelId == 0L) {
            Logger.error("CatchBeansInviterCoordinator", "Invite Request Error: channelId is empty")
            return
        }
        // Example: a guide type equal to PK_REMATCH gives 6 whatever rematch is; otherwise rematch
        // true gives 1 and false gives 0.
        val inviteType =
            if (LivePlazaApi.linkService().pkContext().guideType() == PkGuideType.PK_REMATCH.value) {
                6
            } else if (rematch) {
                1
            } else {
                0
            }
        lastInviteTimeMillis = System.currentTimeMillis()
        CompetitionFinishTracker().reportInvite(
            getBizType(),
            rematch
        )
        getSession().trackInfo.initiateTs = TimeUtils3.now()
        // A separate tracker that is passed into initiateCompetition, so the success and failure
        // of the request are reported through it.
        val tg = CompetitionFinishTracker()
        val durationSec = LiveMatchBeansSettings.getGameDurationInSecs()
        // Example: records for users 11 and 22 give two teams with teamId 11 and 22, each holding
        // one user with the same id.
        val teams = list.map {
            CompetitionTeamBase().apply {
                this.teamId = it.userId
                this.users =
                    listOf(CompetitionUserBase().apply { this.userId = it.userId })
            }
        }
        Logger.info(
            "CatchBeansInviterCoordinator",
            "ownerWidget?.lifecycle = ${ownerWidget.lifecycle.currentState}"
        )
        // The lifecycle scope is cancelled when the widget is destroyed; if it is already
        // inactive, the request is still sent from GlobalScope on the main thread.
        if (ownerWidget.lifecycle.coroutineScope.isActive) {
            ownerWidget.lifecycle.coroutineScope.launch {
                initiateCompetition(channelId, durationSec, teams, inviteType, tg)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                initiateCompetition(channelId, durationSec, teams, inviteType, tg)
            }
        }
    }

    /**
     * Withdraws a competition by replying with reply type 3. A zero channel id is logged but still
     * sent.
     */
    override fun onRecordUpdate(competitionId: Long, oq: CompetitionEndReason) {
        val channelId = getSession().run {
            if (channelId == 0L) {
                Logger.error(
                    "CatchBeansInviterCoordinator",
                    "requestWithdrawApi" + ", error, channelId = 0"
                )
            }
            channelId
        }
        CompetitionFinishTracker().apply {
            reportWithdraw(
                CompetitionEndReason.getReportReason(oq),
                BizType.CATCH_BEANS
            )
        }
        val tg = CompetitionFinishTracker()
        getCompositeDisposable().add(
            UseSceneDefaultAudioStrategyScope.getInstance().createApi(CompetitionApi::class.java).competitionReply(
                CompetitionReplyParams().apply {
                    bizCommon = CompetitionCommon().apply {
                        type = BizType.CATCH_BEANS.type
                        this.channelId = channelId
                        this.competitionId = competitionId
                    }
                    replyType = 3
                    // The when has no else branch, so it must cover every CompetitionEndReason.
                    // CANCEL_BUTTON and MIC_ROOM_START map to 1, TIME_OUT maps to 2 and
                    // HOSTS_LIST_CHANGED maps to 3.
                    rejectReason = when (oq) {
                        CompetitionEndReason.CANCEL_BUTTON, CompetitionEndReason.MIC_ROOM_START -> 1
                        CompetitionEndReason.HOSTS_LIST_CHANGED -> 3
                        CompetitionEndReason.TIME_OUT -> 2
                    }
                }
            )
                .compose(RetrofitUtils())
                .subscribe({
                    // onStateChanged runs only when the reply succeeds; on failure the error is
                    // only reported.
                    tg.reportWithdrawSuccess(oq)
                    onStateChanged(oq)
                }, {
                    tg.reportWithdrawFailure(it)
                })
        )
    }

    override fun showResult() {
        // Always withdraws with HOSTS_LIST_CHANGED before showing the toast.
        viewModel.withdrawInvite(CompetitionEndReason.HOSTS_LIST_CHANGED)
        ToastUtils.showToast(
            R.string.uw4
        )
    }

    override fun onExit() {
        // MIC_ROOM_START maps to reject reason 1 in onRecordUpdate.
        viewModel.withdrawInvite(CompetitionEndReason.MIC_ROOM_START)
    }

    override fun onReplyReceived(message: CompetitionReplyMessage) {
        // Marks the users named in the reply with state true in the view model.
        viewModel.updateUserStates(message.users, true)
    }

    override fun onReady() {
        // Only the catch-beans biz type registers each session user in userTracker, keyed by its
        // own id.
        if (getBizType() == BizType.CATCH_BEANS) {
            getSession().run {
                for (item in users) {
                    userTracker.register(item.userId, listOf(item.userId))
                }
            }
        }
    }

    override fun onReady(
        isInitialOpen: Boolean,
        isRematch: Boolean,
        inviteSource: String,
        inviteCallback: (Long, List<CompetitionInvitee>) -> Unit,
        onFailure: (Boolean, Boolean) -> Unit,
        onStateChanged: (CompetitionEndReason) -> Unit,
        onLoading: (Boolean) -> Unit,
        onRejectClick: (TakeStageAction) -> Unit,
        onDismiss: () -> Unit,
        onClose: () -> Unit
    ) {
        Logger.info(
            "CatchBeansInviterCoordinator",
            "presentInvitationView, isInitialOpen=${isInitialOpen}, isRematch=${isRematch}"
        )
        val inviteDialog = inviteDialog
        // A visible inviter dialog makes this call a no-op; a visible dialog of any other type is
        // dismissed and replaced.
        if (inviteDialog != null && inviteDialog.isVisible) {
            if (inviteDialog.dialogType == LinkDialogType.CATCH_BEANS_INVITER) {
                return
            }
            inviteDialog.dismiss()
        }
        // This wiring must happen before the dialog launch, so that the candidates loaded there
        // reach onRecordsLoaded on this object.
        viewModel.dataChannel = ownerWidget.dataChannel
        viewModel.recordListener = this
        rematch = isRematch
        this.inviteCallback = inviteCallback
        this.onFailure = onFailure
        this.onStateChanged = onStateChanged
        this.onLoading = onLoading
        this.onRejectClick = onRejectClick
        this.onDismiss = onDismiss
        this.onClose = onClose
        Logger.info(
            "CatchBeansInviterCoordinator",
            "ownerWidget?.lifecycle = ${ownerWidget.lifecycle.currentState}"
        )
        // Same scope choice as in onRecordsLoaded: prefer the lifecycle scope, else GlobalScope on
        // the main thread.
        if (ownerWidget.lifecycle.coroutineScope.isActive) {
            ownerWidget.lifecycle.coroutineScope.launch {
                createAndShowInviterDialog(isInitialOpen, isRematch)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                createAndShowInviterDialog(isInitialOpen, isRematch)
            }
        }
    }

    override fun setLoading(z: Boolean) {
        // The withdraw happens whatever z is; only the toast depends on z.
        viewModel.withdrawInvite(CompetitionEndReason.HOSTS_LIST_CHANGED)
        if (z)
            ToastUtils.showToast(
                R.string.vt8
            )
    }

    override fun onEnd(ql: RejectMessage?) {
        // With ql null, the first ready state's user is used; otherwise the user whose id matches
        // ql.userId. If nothing matches, getNickname receives null.
        val source = viewModel.readyStatesLiveData.value
            ?.find { ql == null || it.userId == ql.userId }
            ?.user
        val username = ViewUtils.getNickname(source)
        // A null message gives 0. Types 4, 5 and 6 pick their own strings, and any other value
        // picks a string based on the simplified panel setting.
        val msgId = ql?.rejectType ?: 0
        val message = ResourceUtils4.getString(
            when (msgId) {
                4 -> R.string.ups
                5 -> R.string.upv
                6 -> R.string.upu
                else -> {
                    if (LivePlazaPanelSimplifiedInfo.isEnable()) {
                        R.string.uuu
                    } else R.string.vsc
                }
            }
        ).replace("{username}", username, false)
        // Re-enables the rematch button before the toast is shown.
        ownerWidget.dataChannel?.post(
            RematchButtonUpdateEvent::class.java,
            RematchButtonUpdateEventInfo(true)
        )
        ToastUtils.showText(message)
        if (ql != null) {
            CompetitionFinishTracker().reportReject(ql)
        }
        // Only with the simplified panel enabled: type 2 gives TIME_OUT, and every other type,
        // including 0 and 1, gives DECLINE_BUTTON.
        if (LivePlazaPanelSimplifiedInfo.isEnable()) {
            onRejectClick(
                when (msgId) {
                    1 -> TakeStageAction.DECLINE_BUTTON
                    2 -> TakeStageAction.TIME_OUT
                    else -> TakeStageAction.DECLINE_BUTTON
                }
            )
        }
    }

    override fun showMessage(qx: WithdrawMessage?) {
        // A null message is ignored; otherwise the tracker reports "cancel_message" with the
        // message attached.
        if (qx != null)
            CompetitionFinishTracker().run {
                setWithdrawMessage(qx)
                report("cancel_message")
            }
    }

    /**
     * Always false for this coordinator.
     */
    override fun isActive(): Boolean {
        return false
    }

    /**
     * Every invite message may be shown.
     */
    override fun canShow(tqh: CompetitionInviteMessage): Boolean {
        return true
    }

    /**
     * Returns true only within 3000 ms of the last invite and when the message's invitee ids match
     * the ready-state ids. Example: an invite at 10000 and a message at 12500 (2500 ms later) goes
     * on to the id comparison, while a message at 13500 returns false.
     */
    override fun canHandle(tqh: CompetitionInviteMessage): Boolean {
        if (System.currentTimeMillis() - (lastInviteTimeMillis ?: 0L) > 3000L) {
            return false
        }
        val invited = viewModel.readyStatesLiveData.value?.map { it.userId }
        val messaged = tqh.invitees.map { it.userId }
        return ListEquality.sameElements(messaged, invited)
    }

    suspend fun createAndShowInviterDialog(isInitialOpen: Boolean, isRematch: Boolean) {
        // The readiness check runs on the IO dispatcher, and execution resumes on the caller's
        // dispatcher; null means ready.
        val error = withContext(Dispatchers.IO) { checkGameReady() }
        if (error == null) {
            Logger.info(
                "CatchBeansInviterCoordinator",
                "createAndShowInviterDialog, isInitialOpen=${isInitialOpen}, isRematch=${isRematch}"
            )
            val widget = ownerWidget
            val dialog = LinkDialog(widget)
            dialog.dialogType = LinkDialogType.CATCH_BEANS_INVITER
            dialog.widgetParams = MatchWidgetParams(
                widget,
                {
                    // The lambda reads the onDismiss field when it is invoked, so it calls
                    // whichever callback onReady set last.
                    onDismiss()
                },
                isRematch,
                isInitialOpen
            )
            inviteDialog = dialog
            Logger.info(
                "CatchBeansInviterCoordinator",
                "createAndShowInviterDialog, inviteDialog=$inviteDialog, " +
                        "manager = ${widget.dataChannel.get(DialogHostFragment::class.java)}"
            )
            inviteDialog?.show(
                widget.dataChannel.get(DialogHostFragment::class.java),
                "CatchBeansInviterCoordinator"
            )
            // An initial open resets loading to true, starting to false and progress to empty,
            // then publishes the candidates and passes them to recordListener, which onReady set
            // to this coordinator, so the invite is sent right away.
            if (isInitialOpen) {
                viewModel.run {
                    loadingLiveData.value = true
                    startingLiveData.value = false
                    progressMap.value = hashMapOf()
                    val records = LivePlazaApi.userService().getInviteCandidates()
                    candidateUsersLiveData.value = records
                    recordListener
                        ?.onRecordsLoaded(records)
                }
            }
        } else {
            handleError(error)
        }
    }

    /**
     * Device score is checked first, so a low score returns GameResourceStatusException even if
     * the game is also not ready. A game that is not ready gets its id added to pendingGameIds and
     * returns CompetitionInitiateContinuation.
     */
    suspend fun checkGameReady(): Throwable? {
        when {
            !GameResourceStatus.isDeviceScoreEnough() -> {
                return GameResourceStatusException()
            }

            !GameResourceStatus.isGameReady(GameResourceStatus.gameId) -> {
                GameResourceStatus.pendingGameIds.add(GameResourceStatus.gameId)
                return CompetitionInitiateContinuation()
            }

            else -> return null
        }
    }

    suspend fun initiateCompetition(
        channelId: Long,
        durationSec: Long,
        teams: List<CompetitionTeamBase>,
        inviteType: Int,
        tg: CompetitionFinishTracker
    ) {
        // Taken before the request so that the failure report can use the start time.
        val arrangeTs = System.currentTimeMillis()
        // The same version is written both into the beans biz info and into the top-level params.
        val gameVersion = GameResourceStatus.getGameVersion(GameResourceStatus.gameId)
        getCompositeDisposable().add(
            UseSceneDefaultAudioStrategyScope.getInstance().createApi(CompetitionApi::class.java).competitionInitiate(
                CompetitionInitiateParams().apply {
                    this.channelId = channelId
                    competitionType = BizType.CATCH_BEANS.type
                    this.durationSec = durationSec
                    initiateInfo =
                        CompetitionInitiateInfo().apply {
                            this.teams = teams
                            this.initiateType = inviteType
                            beansBiz =
                                CompetitionInitiateInfo.BeansBiz().apply {
                                    this.gameVersion = gameVersion
                                }
                        }
                    this.gameVersion = gameVersion
                }
            )
                .compose(RetrofitUtils())
                .autoDispose(ResourceChecker.bindLifecycle(ownerWidget))
                .subscribe({ response ->
                    tg.reportInitiateSuccess(response)
                }, { error ->
                    tg.reportInitiateFailure(error, arrangeTs)
                    // Initiate failures go through the same handleError path as failed readiness
                    // checks, showing a toast, reporting and calling onFailure.
                    handleError(error)
                })
        )
    }

    fun handleError(e: Throwable) {
        // After onDestroy, errors are dropped without reporting or callbacks.
        if (destroyed) return
        // Loading is cleared before the toast for every error type.
        viewModel.loadingLiveData.value = false
        // Each of the three known exceptions maps to its own toast and report key; any other error
        // goes to MatchServiceImpl.handleError with the key "others".
        val exceptionString = when (e) {
            is HostsChangedException -> {
                ToastUtils.showToast(
                    R.string.usn
                )
                "hosts_changed"
            }

            is CompetitionInitiateContinuation -> {
                ToastUtils.showToast(
                    R.string.upk
                )
                "game_not_ready"
            }

            is GameResourceStatusException -> {
                ToastUtils.showToast(
                    R.string.uph
                )
                "device_score_too_low"
            }

            else -> {
                MatchServiceImpl.handleError(
                    MatchType.MATCH_TYPE_CATCH_BEANS,
                    ownerWidget.context,
                    e
                )
                "others"
            }
        }
        CompetitionFinishTracker().reportInviteFailure(exceptionString, rematch, getBizType())
        // Every error handled here ends with onFailure(true, true) after the report.
        onFailure(true, true)
    }
}
