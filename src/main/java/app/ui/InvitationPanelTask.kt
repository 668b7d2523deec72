/*
 * Opens the combined-match inviter panel when run. If that panel is already showing, it clears
 * pending state instead of opening a second one. Otherwise it prepares the coordinator's view
 * model and builds a Lynx plugin and a reshow callback from the constructor arguments.
 * MatchPanelFactory combines these into a panel widget, which MultiCoHostSheetHelper shows on the
 * coordinator's channel. run wraps this in trace markers and swallows any throwable that
 * ExceptionFilter reports as handled.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode

class InvitationPanelTask(
    val coordinator: CombinedMatchPreparingCoordinator,
    val dismissCallback: () -> Unit,
    val widget: MatchBaseWidget,
    val matchCallback: TeamMatchCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit>,
    val showAction: () -> Unit,
    val dismissAction: () -> Unit,
    val inviteAction: InviteAction,
    val source: MatchInviteSource,
    val rematch: Boolean,
    val onCancel: () -> Unit,
    val extraInfo: String,
    val giftMode: GiftMode,
) : Runnable {
    fun presentInvitationPanel() {
        val dialog = ShowdownDialogRegistry.current()
        // For a live multi-guest controller, the pending action runs once and is then replaced by
        // a no-op so it cannot fire again, and the panel is marked as not showing. The invitation
        // is dismissed only for a non-empty inviteId.
        if (dialog != null && dialog.isShowing("match_combined_inviter_dialog")) {
            val controller = LiveInteractServices.getLiveMatchHelper().getMultiGuestController()
            if (controller != null && controller.isLive()) {
                LiveInteractServices.getLiveMatchHelper().getMultiGuestController()?.getPendingAction()?.invoke()
                LiveInteractServices.getLiveMatchHelper().getMultiGuestController()?.setPendingAction {}
                LiveInteractServices.getLiveMatchHelper().getMultiGuestController()?.setPanelShowing(false)
            }
            if (coordinator.inviteId.length > 0) {
                LiveInteractServices.getLiveMatchHelper().getInviteController().dismissInvitation(coordinator.inviteId)
            }
            return
        }


        // 1VN is replaced by 2V2 before the view model is configured, so the initial setup never
        // sees 1VN.
        if (coordinator.matchType == MatchType.MATCH_TYPE_1VN) {
            coordinator.matchType = MatchType.MATCH_TYPE_2V2
        }
        coordinator.viewModel?.bindChannel(coordinator.channel)
        coordinator.viewModel?.setupInitialMatchConfiguration(coordinator.matchType)
        coordinator.dismissCallback = dismissCallback
        val interactCallbackInfo = coordinator.channel?.cd0(MatchClickChannel::class.java)
        val widgetCancelCallback: () -> Unit = { onCancel() }


        val lynxPlugin =
            CombinedMatchInviterLynxPlugin { _, _ -> }
        val reshowCallback = CombinedMatchPanelReshowCallback(coordinator,
            inviteAction,
            source,
            rematch,
            extraInfo,
            giftMode,
            matchCallback,
            showAction,
            dismissAction,
            dismissCallback,
            widgetCancelCallback)
        val successCallback = matchCallback
        val onShow = showAction
        val onDismiss = dismissAction
        // The gift gallery is disabled only for REJECT.
        val disableGiftGallery = inviteAction == InviteAction.REJECT
        val inviteSource = source
        // The same rematch flag is passed twice, as enableRematch and as isRematch.
        val enableRematch = rematch
        val isRematch = rematch
        val popupWidget = MatchPanelFactory.createMatchPanel(widget,
            lynxPlugin,
            reshowCallback,
            successCallback,
            onShow,
            onDismiss,
            widgetCancelCallback,
            {},
            disableGiftGallery,
            interactCallbackInfo,
            inviteAction,
            inviteSource,
            enableRematch,
            isRematch)
        MultiCoHostSheetHelper.showCombinedMatchInviterPanel(coordinator.channel, popupWidget)
    }

    override fun run() {
        TraceLogger.begin("CombinedMatchPreparingCoordinator@e79b.presentInvitationPanel\$1\$1")
        try {
            presentInvitationPanel()
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter does not report as handled are rethrown. Handled
            // ones are swallowed, and the end trace marker is still written.
            if (!ExceptionFilter.isHandled(e)) throw e
        }
        TraceLogger.end("CombinedMatchPreparingCoordinator@e79b.presentInvitationPanel\$1\$1")
    }
}
