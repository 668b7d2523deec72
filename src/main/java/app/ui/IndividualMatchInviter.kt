/*
 * Runs the invite flow for an individual match on a match widget. startMatchFlow stores the
 * caller's callbacks, binds the shared view model to this inviter and shows a LinkDialog, and can
 * send the first invite at once. onInviteesUpdated reports the invite and checks that no in-mic
 * host is busy and that a multi-host channel exists. It then calls MultiMatchApi.multiInvitePb and
 * passes the reply to handleRequestResponse or handleError. Both update the view model's live
 * values and report back through the stored callbacks, mainly onLoadingChanged, while cancelInvite
 * and dispose end the flow.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class IndividualMatchInviter(
    val widget: MatchBaseWidget?,
) : MatchPanelCallback, InviteListener {
    /**
     * Both dataChannel and viewModel are null when widget is null, so every use of them below goes
     * through a safe call.
     */
    val dataChannel = widget?.provideDataChannel()
    val viewModel =
        widget?.getViewModel(
            TeamMatchInviterViewModel2::class.java,
        )
    /**
     * Set only by dispose and read only by handleError, which stops reporting errors once this is
     * true.
     */
    var disposed = false

    /**
        Callbacks
    */
    var matchTypeCallback: (MatchType) -> Unit = {}
    /**
     * The callbacks start as no-ops and are replaced on each startMatchFlow call, so any event
     * that arrives before the first call does nothing.
     */
    var matchCallback: (Long, MatchType, List<TeamUser>?) -> Unit = { _, _, _ -> }
    var onLoadingChanged: (Boolean, Boolean) -> Unit = { _, _ -> }
    var onCancelCallback: (BattleCancelReason, Boolean) -> Unit = { _, _ -> }
    var onDismissCallback: (Boolean) -> Unit = {}
    var onDismiss: () -> Unit = {}

    var dialog: LinkDialog? = null
    var giftMode: GiftMode? = null
    var giftEnabled = false

    /**
     * Stamped just before the invite request is sent, not when the reply comes, and read by
     * isInviteRejectable for its 3000 ms window.
     */
    var lastInviteTime: Long? = null

    /**
     * Returns early while the widget or its view is null, because the buttons are looked up in the
     * inflated view; disabling also hides the rematch countdown, and enabling does not show it
     * again.
     */
    override fun setLinkMicEnabled(enabled: Boolean) {
        if (widget == null || widget.view == null) {
            return
        }

        val startButton = widget.findViewById<LoadingIconButton>(R.id.cc0)
        val rematchButton =
            widget.findViewById<RematchCountdownView>(
                R.id.cby,
            )

        startButton?.isEnabled = enabled
        rematchButton?.isEnabled = enabled

        if (enabled) {
            startButton?.applyStyle(R.style.a65)
        } else {
            startButton?.applyStyle(R.style.a5g)
            rematchButton?.hide()
        }
    }

    /**
     * activeDisposable is held on InviteViewModelBase itself, not on this instance, so this clears
     * whatever invite subscription is stored there; nothing is cleared when viewModel is null.
     */
    override fun dispose() {
        disposed = true
        if (viewModel != null) {
            InviteViewModelBase.activeDisposable?.let { disposeSafely(it) }
            InviteViewModelBase.activeDisposable = null
        }
    }

    override fun cancelInvite(
        matchId: Long,
        reason: BattleCancelReason,
    ) {
        // Tracking runs before the request, so a cancel is recorded even if the call later fails.
        MatchTracker.trackCancel(
            matchId,
            BattleCancelReason.toCancelReason(
                reason,
            ),
            giftEnabled,
        )

        // Falls back to a new Room when the channel holds none, so room.id is then that object's
        // default.
        val room = (dataChannel?.get(RoomChannel::class.java) as? Room) ?: Room()
        val battle = LiveInteractServices.getLiveMatchService().getCurrentBattle(false)
        // The second id sent is the current battle's roundStartTime when getCurrentBattle(false)
        // returns a battle, otherwise the multi-host channelId.
        val roomId = battle?.roundStartTime ?: LiveInteractServices.getMultiHostService().channelId
        val api =
            ServiceLocator12.getInstance().getService(
                MultiMatchApi::class.java,
            ) as MultiMatchApi

        // This when is used as a value with no else, so adding a BattleCancelReason constant will
        // not compile until it is mapped; for example HOSTS_LIST_CHANGED sends 1 and CANCEL_BUTTON
        // sends 0.
        val sceneType =
            when (reason) {
                BattleCancelReason.HOSTS_LIST_CHANGED -> 1
                BattleCancelReason.MIC_ROOM_START -> 4
                BattleCancelReason.CANCEL_BUTTON,
                BattleCancelReason.TIME_OUT,
                BattleCancelReason.UNKNOWN,
                BattleCancelReason.CANCEL_FROM_JSB,
                -> 0
            }

        // Success and failure are only logged, and no UI state or callback changes either way.
        api.cancel(room.id, roomId, matchId, sceneType)
            .compose(FlowTransformer())
            .subscribe({
                MatchLogHelper.logD(
                    "cancel individual match success, matchId: $matchId, reason: $reason",
                )
            }) {
                MatchLogHelper.logE("cancel individual match error: ${it.message}")
            }
    }

    /**
     * onDismiss is called even when dialog is null; it holds the same onClose that startMatchFlow
     * also registers as the dialog's dismiss listener.
     */
    override fun closeDialog() {
        dialog?.dismiss()
        onDismiss.invoke()
    }

    override fun dismissPanel() {
        // Cancels through the view model with MIC_ROOM_START, so cancelInvite sends scene type 4
        // if the view model forwards the reason there.
        viewModel?.notifyCancel(BattleCancelReason.MIC_ROOM_START)
    }

    override fun showInvite(message: LinkMicBattleMessage) {
        // Marks the message's actionByUserId as invited, passing true as the second flag.
        viewModel?.markInvited(message.actionByUserId, true)
    }

    /**
     * Called with false from handleRequestResponse, where the server's own toast has already been
     * shown.
     */
    override fun setInTeamPair(showToast: Boolean) {
        viewModel?.notifyCancel(BattleCancelReason.HOSTS_LIST_CHANGED)
        if (showToast) {
            ToastUtils.showResource(
                R.string.vt8,
            )
        }
    }

    override fun isInviteRejectable(message: LinkMicBattleMessage): Boolean {
        // A null lastInviteTime counts as 0, so before any invite the gap is huge and this returns
        // false; for example, with an invite at t=10000, a message at 12500 is compared while one
        // at 13500 returns false.
        if (System.currentTimeMillis() - (lastInviteTime ?: 0L) > 3000) return false

        // The message's teamId values are compared against the selected invitees' userId values as
        // collections by containsSameElements.
        val selectedIds = viewModel?.inviteesLive?.value?.map { it.userId }
        val invitedIds = message.teamUsers?.map { it.teamId }
        return MatchListUtils.containsSameElements(invitedIds, selectedIds)
    }

    override fun onInviteesUpdated(
        invitees: List<MatchUser>,
        isResend: Boolean,
    ) {
        // With no room the host id is 0, so only a member whose userId is 0 would be skipped.
        val hostId = getRoom(dataChannel)?.owner?.id ?: 0L
        val members = LiveInteractServices.getMultiHostService().getMembers(true)

        val batchId = LiveInteractServices.getLiveMatchHelper().battleConfig.getTypeValue()
        EventReporter23.report(batchId)
        // One report goes out per non-host multi-host member, not per invitee; the battle type
        // name and member count are fetched again on each pass.
        members
            .filter { it.userId != hostId }
            .forEach {
                BattleReporter.reportInvite(
                    targetId = it.userId,
                    teamId = null,
                    friendId = null,
                    isForAnchor = true,
                    isReinvite = isResend,
                    battleType =
                        MatchType.getMatchTypeName(
                            LiveInteractServices.getLiveMatchService().matchType,
                            LiveInteractServices.getMultiHostService().getMembers(true).size,
                        ),
                    requestId = null,
                    inMicCount = LiveInteractServices.getLiveMatchHelper().getRoomContext().getRoomId(),
                )
            }

        // The busy check runs after reporting, so reports are sent even when the invite stops
        // here; handleError then shows its toast and calls onLoadingChanged(true, false).
        val usersInMic = LiveInteractServices.getMultiHostService().getHostUsers()
        if (usersInMic.any { it.isBusy }) {
            handleError(MatchInviteException())
            return
        }

        val multiChannelId = LiveInteractServices.getMultiHostService().channelId
        // On a zero channelId this only logs and returns, so no callback fires and the loading
        // state is left as it was.
        if (multiChannelId == 0L) {
            MatchLogHelper.logW(
                "IndividualMatchInviterCoordinator",
                "Invite Request Error: channelId is empty",
            )
            return
        }

        // The type is 6 when the battle config is PK_REMATCH, otherwise 1 for a resend and 0 for a
        // first invite.
        val type =
            if (LiveInteractServices.getLiveMatchHelper().battleConfig.getTypeValue() == PkGuideType.PK_REMATCH.value) {
                6
            } else {
                if (isResend) 1 else 0
            }

        val hostUserId = getRoom(dataChannel)?.owner?.id ?: 0L
        // Host-free ids are comma-joined; for example invitees 11 and 22 with host 11 give "22",
        // and a list holding only the host gives an empty string.
        val userIds =
            invitees
                .filter { it.userId != hostUserId }
                .map { it.userId }
                .joinToString(separator = ",")

        MatchTracker.trackMode(type)

        lastInviteTime = System.currentTimeMillis()
        matchTypeCallback.invoke(MatchType.MATCH_TYPE_INDIVIDUAL)

        val giftCount = MatchGiftHelper.getGiftCount()
        val api =
            ServiceLocator12.getInstance().getService(
                MultiMatchApi::class.java,
            ) as MultiMatchApi

        // The timeout comes from the gift count and the selected gift id, which is 0 when no gift
        // mode is set.
        api.multiInvitePb(
            multiChannelId,
            type,
            "",
            userIds,
            IcyClashTimeHelper.resolveTimeout(
                giftCount,
                giftMode?.giftId ?: 0L,
            ),
            3,
            giftCount,
        )
            .compose(FlowTransformer())
            .`as`(adapter(widget))
            .subscribe({
                // hostUserId is passed as anchorId, so handleRequestResponse marks the host's id
                // in the view model, not the invitees'.
                handleRequestResponse(type, hostUserId, it, isResend)
            }) {
                handleError(it)
            }
    }

    override fun startMatchFlow(
        source: InviteSource,
        showDialog: Boolean,
        hasGift: Boolean,
        isForcedInvite: Boolean,
        title: String?,
        selectedGift: GiftMode?,
        onMatchTypeSelected: (MatchType) -> Unit,
        onMatchResult: (Long, MatchType, List<TeamUser>?) -> Unit,
        onLoadingState: (Boolean, Boolean) -> Unit,
        onCancel: (BattleCancelReason, Boolean) -> Unit,
        onDismissed: (Boolean) -> Unit,
        onTimeout: ((Long) -> Unit),
        onStart: () -> Unit,
        onClose: () -> Unit,
    ) {
        val startTime = TimeUtils3.nowMillis()

        // If an individual-invite dialog is already showing, this returns before the stored
        // callbacks are replaced; a dialog of any other type is dismissed and replaced.
        if (dialog != null && dialog?.isVisible == true) {
            val type = dialog?.dialogType
            if (type == DialogType3.TYPE_INDIVIDUAL_MATCH_INVITE) {
                return
            }
            dialog?.dismiss()
        }

        // Binding inviter here is what makes the inviter?.onInviteesUpdated call further down come
        // back to this object.
        viewModel?.apply {
            this.dataChannel = this@IndividualMatchInviter.dataChannel
            inviter = this@IndividualMatchInviter
        }

        // These assignments overwrite the callbacks of any earlier flow, so only the latest caller
        // is notified.
        giftEnabled = hasGift
        giftMode = selectedGift
        matchTypeCallback = onMatchTypeSelected
        matchCallback = onMatchResult
        onLoadingChanged = onLoadingState
        onCancelCallback = onCancel
        onDismissCallback = onDismissed
        onDismiss = onClose

        // With a null widget the flow only stores state and callbacks, with no dialog, invite or
        // tracking.
        widget?.let {
            System.currentTimeMillis()
            dialog =
                LinkDialog(
                    it,
                ).apply {
                    dialogType = DialogType3.TYPE_INDIVIDUAL_MATCH_INVITE
                    giftModeState =
                        MatchGiftModeState(
                            it,
                            selectedGift,
                            hasGift,
                            false,
                        )
                }
            // The FragmentManager is read from the data channel with a safe cast, so show receives
            // null when none is stored.
            dialog?.show(
                dataChannel?.get(
                    FragmentManagerState2::class.java,
                ) as? FragmentManager,
                "IndividualMatchInviterCoordinator",
            )
            dialog?.setOnDismissListener {
                onClose()
            }

            // When showDialog is true, the invite state is reset and every current multi-host user
            // is invited at once as a first send.
            if (showDialog) {
                viewModel?.apply {
                    isInvitingLive.value = true
                    isCountdownActiveLive.value = false
                    statusMapLive.value = hashMapOf()
                    val currentUsers = LiveInteractServices.getMultiHostService().currentUsers
                    inviteeListLive.value = currentUsers
                    inviter?.onInviteesUpdated(currentUsers, false)
                }
            }

            // Reports the milliseconds spent since startTime on opening the flow.
            MatchTracker.trackInviteAction(
                InviteTrackAction.CLICKICON,
                MatchType.MATCH_TYPE_INDIVIDUAL,
                TimeUtils3.nowMillis() - startTime,
            )
        }
    }

    override fun handleInviteAccepted(
        message: LinkMicBattleMessage?,
        isResend: Boolean,
    ) {
        // When no invitee matches actionByUserId, getBadgeText receives a null userInfo.
        val invitee =
            viewModel?.inviteesLive?.value?.find { it.userId == message?.actionByUserId }
        ToastUtils.showMessage(DisplayUtils3.getStringFormatted(R.string.ovw, MatchBadgeResources.getBadgeText(invitee?.userInfo)))
        message?.let { MatchTracker.trackInviteAccepted(it, isResend) }
    }

    /**
     * Returns false to true for every input and ignores all arguments.
     */
    override fun createMatchPair(
        matchId: AwS540S0100000_13,
        action: AwS540S0100000_13,
        arg: AwS540S0100000_13,
        onStart: AwS540S0100000_13,
        onFailed: AwS540S0100000_13,
        handler: AwS575S0100000_13,
        source: InviteSource,
        message: LinkMicBattleMessage,
    ): Pair<Boolean, Boolean> = false to true

    override fun canStartMatch(message: LinkMicBattleMessage): Boolean {
        // This is false when the message has no battleSetting or giftModeMeta; with no giftMode
        // the local gift id counts as 0, so a meta giftId of 0 still passes, and the local gift
        // count must equal gameplayOption too.
        val settings = message.battleSetting ?: return false
        val giftModeMeta = settings.giftModeMeta
        val giftValid =
            giftModeMeta != null && (giftMode?.giftId ?: 0L) == giftModeMeta.giftId

        val micMatch = MatchGiftHelper.getGiftCount() == settings.gameplayOption
        return giftValid && micMatch
    }

    override fun onMatchResultCallback(
        message: LinkMicBattleMessage?,
        isForcedInvite: Boolean,
        onMatchResult: AwS372S0200000_13,
    ) {
        val invitee =
            viewModel?.inviteesLive?.value?.find { it.userId == message?.actionByUserId }
        val name = MatchBadgeResources.getBadgeText(invitee?.userInfo)

        // Posts a rematch button update with true before the toast and before the caller's
        // callback runs.
        dataChannel?.put(
            RematchButtonUpdateEvent::class.java,
            RematchButtonUpdateEventInfo(true),
        )
        // The {username} placeholder is replaced case-sensitively, because ignoreCase is false.
        ToastUtils.showMessage(
            DisplayUtils3.getStringResource(
                R.string.vsc,
            ).replace(
                "{username}",
                name,
                false,
            ),
        )

        onMatchResult.invoke(true)
        message?.let {
            MatchTracker.trackMatchResult(
                it,
                isForcedInvite,
            )
        }
    }

    private fun handleRequestResponse(
        type: Int,
        anchorId: Long,
        response: BaseResponse,
        isResend: Boolean,
    ) {
        // response.data must be a ChannelPkResponse, because this cast throws otherwise.
        val data = response.data as ChannelPkResponse

        // With a mic warning the anchor is marked with the true flag and onDismissCallback(true)
        // is called; without one, markInvited uses its default flag.
        if (data.pkMicWarning) {
            viewModel?.markInvited(anchorId, true)
            onDismissCallback(true)
        } else {
            viewModel?.markInvited(anchorId)
        }

        // A failed invite shows strongTitle, or title when strongTitle is empty, and then acts
        // only on the two reasons handled below.
        if (!data.isInviteSucceed) {
            ToastUtils.showStrongCopywritingMessage(
                data.toast.strongTitle.ifEmpty { data.toast.title },
            )
            when (data.failedCodeReason) {
                CodeReasonType.CAN_NOT_INVITE_IN_23_PAIRS_MATCH ->
                    setInTeamPair(
                        false,
                    )
                CodeReasonType.INVITE_SAME_USER_REPEATEDLY -> {
                    // A repeated invite of the same user closes the dialog and clears the invite
                    // state only on a resend; a first send leaves things as they are.
                    if (isResend) {
                        closeDialog()
                        viewModel?.apply {
                            isInvitingLive.value = false
                            inviteeListLive.value = emptyList()
                            statusMapLive.value = hashMapOf()
                        }
                    }
                }
                else -> {}
            }
        } else if (data.isPkCardAutoAgree != true) {
            if (data.shouldHideInvitePanel) {
                closeDialog()
            } else {
                viewModel?.apply {
                    isInvitingLive.value = true
                    statusMapLive.value = hashMapOf()
                    val currentUsers = LiveInteractServices.getMultiHostService().currentUsers
                    inviteeListLive.value = currentUsers
                    currentUsers?.let { onInviteesUpdated(it, false) }
                }
            }
        } else {
            // An auto-agreed card only reports the individual match type.
            matchTypeCallback(MatchType.MATCH_TYPE_INDIVIDUAL)
        }
        // Every branch, failure included, ends by reporting loading false and retry true.
        onLoadingChanged(false, true)
    }

    fun handleError(throwable: Throwable) {
        if (disposed) {
            return
        }

        // isInvitingLive is cleared before the cause is examined, so each error after dispose is
        // skipped leaves it false.
        viewModel?.isInvitingLive?.value = false

        val shouldRetry: Boolean
        val isLoading: Boolean
        when (throwable) {
            is ApiServerException -> {
                // A server prompt takes precedence over the code table, and a code not listed with
                // no prompt shows no toast.
                if (!TextUtils.isEmpty(throwable.prompt)) {
                    ToastUtils.showMessage(throwable.prompt)
                } else {
                    when (throwable.errorCode) {
                        4029012 ->
                            ToastUtils.showResource(
                                R.string.vsd,
                            )
                        4029014 ->
                            ToastUtils.showResource(
                                R.string.vrm,
                            )
                        4029019 ->
                            ToastUtils.showResource(
                                R.string.vtb,
                            )
                        4029013 ->
                            ToastUtils.showResource(
                                R.string.vtc,
                            )
                        4029016, 4004047 ->
                            ToastUtils.showResource(
                                R.string.vse,
                            )
                    }
                }
                // Error 4004253 reports both flags as false
                shouldRetry = throwable.errorCode != 4004253
                // Apart from 4004253, which gives false and false, a server error reports loading
                // true and retry true; a MatchInviteException or any other throwable gives loading
                // true and retry false.
                isLoading = shouldRetry
            }
            is MatchInviteException -> {
                ToastUtils.showResource(
                    R.string.ow1,
                )
                isLoading = true
                shouldRetry = false
            }
            else -> {
                ToastUtils.showResource(
                    R.string.v_n,
                )
                isLoading = true
                shouldRetry = false
            }
        }
        onLoadingChanged.invoke(isLoading, shouldRetry)
    }
}
