/*
 * Handles the invitee side of an individual match invite. checkMatchCondition checks the invite
 * against the current rival hosts and stores the caller's callbacks, the message, the battle id
 * and the host flag. It can then reset the presenter and start its countdown, and it shows a
 * LinkDialog. Later calls read that stored state, so checkMatchCondition has to run first:
 * acceptInvite, onEnd and the trackers would otherwise send a battleId of 0. The accept and reject
 * requests go to MultiMatchApi and are tied to the widget's lifecycle. Their results go to
 * consumer objects that receive this coordinator. release disposes the shared countdown and clears
 * the dialog and the companion instance.
 */
package app.ui

import Y.CallbackConsumer6
import Y.LiveGuestEventConsumer
import android.view.View
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class IndividualMatchInviteeCoordinator(
    val widget: MatchBaseWidget?,
) : InviteCallback, MatchInviteCallback {

    companion object {
        /**
         * Shared across the process and reset to null by release, so holders must not keep using
         * it after release.
         */
        var instance: IndividualMatchInviteeCoordinator? = null
    }

    private val dataChannel: DataChannel? = widget?.provideDataChannel()
    private val presenter = widget?.getViewModel5(IndividualMatchInviteeViewModel::class.java)
    private var dialog: LinkDialog? = null
    private var pendingMessage: LinkMicBattleMessage? = null
    private var isHostInvite = false
    private var battleId = 0L
    /**
     * Set once per coordinator, so the tip choice does not change while this object lives.
     */
    private val shouldShowTip: Boolean
    private var destroyed = false

    private var onAgreeCallback: () -> Unit = {}
    private var onResultCallback: (Boolean) -> Unit = {}
    private var onRejectCallback: (BattleEndReason) -> Unit = {}
    private var onTimeoutCallback: (BattleEndReason) -> Unit = {}

    init {
        // The tip is shown only the first time an invite arrives.
        val tipCount = InviteeSettingsHolder.tipCounter
        // Example: when the counter reads 0, it is raised to 1 and this coordinator shows the tip;
        // later coordinators read 1 and get false.
        if (tipCount.getValue() < 1) {
            tipCount.setValue(tipCount.getValue() + 1)
            shouldShowTip = true
        } else {
            shouldShowTip = false
        }
    }

    override fun checkMatchCondition(
        inviteType: InviteSource,
        message: LinkMicBattleMessage,
        shouldStart: Boolean,
        fromChat: Boolean,
        isHost: Boolean,
        onDismiss: () -> Unit,
        onAgree: () -> Unit,
        onResult: (Boolean) -> Unit,
        onReject: (BattleEndReason) -> Unit,
        onTimeout: (BattleEndReason) -> Unit
    ): Boolean {
        // When the invitee dialog is already showing, the new invite is accepted without replacing
        // callbacks or showing again; a visible dialog of any other type is dismissed first.
        if (dialog?.isVisible == true) {
            if (dialog?.dialogType == LinkDialogType.TYPE_INDIVIDUAL_MATCH_INVITEE) {
                return true
            }
            dialog?.dismiss()
        }

        // The callbacks are stored before validation, so the countdown and the result consumers
        // use the ones from this invite.
        onAgreeCallback = onAgree
        onResultCallback = onResult
        onRejectCallback = onReject
        onTimeoutCallback = onTimeout

        val activeUsers = multiHostService.getRivalUsers()
        val teamUserIds = message.teamUsers?.map { it.teamId }

        // If the rival ids and the team ids in the message differ, the invite is rejected with
        // HOSTS_LIST_CHANGED, which is sent as code 1, and false tells the caller no dialog
        // opened.
        if (!MatchListUtils.containsSameElements(activeUsers.map { it.userId }, teamUserIds)) {
            onEnd(BattleEndReason.HOSTS_LIST_CHANGED)
            ToastUtils.showRes(R.string.vt8)
            return false
        }

        // The presenter calls back into this object, so its endInvite reaches onEnd here.
        presenter?.dataChannel = dataChannel
        presenter?.callback = this
        pendingMessage = message
        isHostInvite = isHost
        battleId = message.battleId

        // onCleared resets the presenter's loading flags before this invite's rivals and status
        // are applied; the status for actionByUserId drives whether reject is visible.
        if (shouldStart) {
            presenter?.onCleared()
            presenter?.rivalUsers?.value = activeUsers
            presenter?.setStatus(message.actionByUserId, true)

            // Invites from chat are accepted at once with trigger type 1 while the loading flag is
            // shown.
            if (fromChat) {
                presenter?.isInviteLoading?.value = true
                presenter?.callback?.acceptInvite(1)
            }

            // When the countdown expires it calls the stored timeout callback; it does not call
            // onEnd directly.
            val timeout = MatchTimeoutCalculator.getInviteTimeout(false)
            presenter?.startCountdown(dataChannel, timeout) {
                onTimeoutCallback(BattleEndReason.TIME_OUT)
            }
        }

        // The dialog is shown only when the data channel yields a FragmentManagerState2 value, but
        // tracking and reporting still run whenever the widget exists.
        widget?.let {
            val linkDialog = LinkDialog(it)
            linkDialog.dialogType = LinkDialogType.TYPE_INDIVIDUAL_MATCH_INVITEE
            linkDialog.widgetConfig = MultiMatchWidgetConfig(
                it, isHost, shouldShowTip,
                message.battleSetting.giftModeMeta.giftModeDesc,
                { isHost }
            )
            dialog = linkDialog
            dataChannel?.cd0(FragmentManagerState2::class.java)?.let {
                dialog?.show(it, "IndividualMatchInviteeCoordinator")
            }
            MatchTracker.trackInviteShown(message, fromChat, MatchType.MATCH_TYPE_INDIVIDUAL)

            val inviteType = pendingMessage?.battleSetting?.inviteType.takeIfValid()
            // This counts active users. A count of 3 reports "1v1v1", and any other count, such as
            // 4 or 2, reports "1v1v1v1".
            val ownerId = multiHostService.getActiveUsers(true).size
            BattleReporter.reportInvite(
                pendingMessage?.actionByUserId, true,
                pendingMessage?.teamUsers, pendingMessage?.battleId ?: 0L,
                pendingMessage?.leagueInfoMap, inviteType,
                if (ownerId == 3) "1v1v1" else "1v1v1v1",
                pendingMessage?.battleSetting?.inviteType, null
            )
        }
        return true
    }

    /**
     * Returns before tracking when there is no channel id. The when below must cover every
     * BattleEndReason, so a new reason needs its own branch and code here.
     */
    override fun onEnd(reason: BattleEndReason) {
        val channelId = multiHostService.channelId
        if (channelId == 0L) {
            Logger.warn("IndividualMatchInviteeCoordinator", "Reject api error channel id is empty")
            return
        }
        // Trigger type 1 marks a host invite and 0 marks any other.
        val triggerType = if (isHostInvite) 1 else 0
        MatchTracker.trackRejectInvite(triggerType, battleId, BattleEndReason.toEndReason(reason))
        ((ApiServiceFactory.getInstance().create(MultiMatchApi::class.java).reject(
            channelId, battleId, triggerType,
            when (reason) {
                BattleEndReason.DECLINE_BUTTON, BattleEndReason.TIME_OUT -> 0
                BattleEndReason.HOSTS_LIST_CHANGED -> 1
            }, 0, 0L, null
        ).compose(IoMainSchedulerTransformer())
            .autoDispose(LifecycleUtils.lifecycleOf(widget))) as ObservableSubscribeProxy)
            .subscribe(
                LiveGuestEventConsumer(triggerType, this, reason, 5),
                LiveGuestEventConsumer(triggerType, this, reason, 6)
            )
    }

    /**
     * Uses the battleId stored by checkMatchCondition. Returns without tracking when the channel
     * id is 0.
     */
    override fun acceptInvite(triggerType: Int) {
        val channelId = multiHostService.channelId
        if (channelId == 0L) {
            Logger.warn("IndividualMatchInviteeCoordinator", "Accept api error channel id is empty")
            return
        }
        MatchTracker.trackAcceptInvite(triggerType, battleId, isHostInvite)
        val mainDuration = LiveInteractBattleDurationSetting.getValue()
        // The renew duration is the main duration plus the increment setting; for example, 300 and
        // 60 give 360.
        val renewDuration = mainDuration + LiveTimeIncrementForBattleSetting.getValue()
        ((ApiServiceFactory.getInstance().create(MultiMatchApi::class.java).acceptInvitePb(
            battleId, channelId, mainDuration,
            renewDuration, triggerType, 0
        ).compose(IoMainSchedulerTransformer())
            .autoDispose(LifecycleUtils.lifecycleOf(widget))) as ObservableSubscribeProxy)
            .subscribe(
                CallbackConsumer6(this, 106),
                CallbackConsumer6(this, 107)
            )
    }

    /**
     * Replaces the {username} placeholder with the name. Only updates that do not come from chat
     * dispatch this coordinator again.
     */
    override fun updateBattleStatus(message: LinkMicBattleMessage, fromChat: Boolean) {
        val userName = getUserName(message.actionByUserId)
        ToastUtils.show(ResourceUtils4.getStringResource(R.string.vsa).replace("{username}", userName, false))
        MatchTracker.trackBattleUpdate(message, isHostInvite)
        if (!fromChat) {
            BattleInviteDispatcher.dispatchBattleInvite(this, false)
        }
    }

    override fun onInviteCancelled(message: LinkMicBattleMessage) {
        ToastUtils.show(ResourceUtils4.getStringFormatted(R.string.ovw, getUserName(message.actionByUserId)))
        MatchTracker.trackInviteCancelled(message, isHostInvite)
    }

    /**
     * If the user is not among the presenter's rival users, getBadgeText receives null.
     */
    fun getUserName(actionByUserId: Long): String =
        MatchBadgeResources.getBadgeText(
            presenter?.rivalUsersLive?.value?.firstOrNull { it.userId == actionByUserId }?.userInfo
        )

    /**
     * Does nothing before the widget has a view. Each call hides the cancel view and sets enabled
     * on both views to the given value.
     */
    override fun setMatchingVisible(visible: Boolean) {
        if (widget?.view == null) return
        val widgetInvite = widget?.findViewById<View>(R.id.cc0)
        val widgetCancel = widget?.findViewById<RematchCountdownView>(R.id.cby)
        widget?.let {
            widgetCancel?.let { cancel -> ViewUtils5.setVisibility(cancel, View.GONE) }
        }
        widgetInvite?.isEnabled = visible
        widgetCancel?.isEnabled = visible
    }

    override fun showBattleInvite(message: LinkMicBattleMessage) {
        presenter?.setStatus(message.actionByUserId, true)
    }

    /**
     * This goes through the presenter, so reject loading turns on before onEnd sends
     * HOSTS_LIST_CHANGED.
     */
    override fun showMatchTips() {
        presenter?.endInvite(BattleEndReason.HOSTS_LIST_CHANGED)
    }

    /**
     * Tracks only while the dialog is visible, but dismisses it in every case.
     */
    override fun setEnterFrom(enterFrom: String) {
        if (dialog?.isVisible == true) {
            MatchTracker.trackEnterFrom(enterFrom, isHostInvite)
        }
        dialog?.dismiss()
    }

    /**
     * The countdown subscription lives on InviteViewModelBase, so it is disposed only when this
     * coordinator has a presenter.
     */
    override fun release() {
        destroyed = true
        presenter?.let {
            InviteViewModelBase.countdownSubscription?.let(FrequencyControler::disposeSafely)
            InviteViewModelBase.countdownSubscription = null
        }
        dialog = null
        instance = null
    }

    /**
     * Always false for this coordinator, whatever the input.
     */
    override fun isMatchAllowed(
        isLowCheckLocation: Boolean,
        message: LinkMicBattleMessage,
        onAgree: () -> Unit,
        onAccept: (Boolean) -> Unit,
        onReject: (BattleEndReason) -> Unit,
        onTimeout: (BattleEndReason) -> Unit
    ): Boolean = false
}
