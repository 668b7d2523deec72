/*
 * Handles the anchor's countdown-for-all settings callbacks. onSubmit first gives the chosen
 * config to the current playbook, if there is one, and records this in didLegacy, which every
 * later step receives. It then takes one of two routes. The countdown is started, possibly behind
 * a confirmation dialog, when a session has more than one linked user. Otherwise the target score,
 * duration and resource id are saved on the server through updateUserPlaySettings. dismiss drops
 * the widget's reference to the settings sheet.
 */
package app.ui

import Y.CallbackConsumer3
import Y.CallbackDispatcher2
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS152S0110000_26
import webcast.data.multi_guest_play.CountdownForAllConfig

class CountdownAnchorCallback(private val widget: CountDownForAllV2AnchorWidget) : CountdownConfigCallback {

    override fun dismiss() {
        // The widget then no longer holds a sheet that has been dismissed.
        widget.settingsSheet = null
    }

    override fun onSubmit(
        config: CountdownForAllConfig,
        sourceType: Int,
        callback: ShowdownCallback,
    ) {
        val vm = widget.viewModel

        // Hand the chosen config to the current playbook, if there is one
        var didLegacy = false
        if (vm != null) {
            val holder = vm.entryClickEventHolder
            if (holder != null) {
                val mappedWrapper = CountdownConfigMapper.toWrapper(config)
                holder.currentPlaybook?.let {
                    it.submit(mappedWrapper)
                    // didLegacy stays false when there is no view model, no holder or no current
                    // playbook.
                    didLegacy = true
                }
            }
        }

        // With more than one linked user the countdown is started directly, after a confirmation
        // that is only shown a limited number of times
        val session = LiveInteractServices.multiGuestV3Service.currentSession()
        if (session != null) {
            val users = session.linkUsers()
            // A null list, or one with zero or one user, falls through to the settings save at the
            // end.
            if (users != null && users.size > 1) {
                val blockCount = AppSettingsHolder3.countdownConfirmTimes
                val remaining = blockCount.value
                val gameCtx = GameSessionManager.get()
                // The counter is lowered before the dialog is shown, so a value of 2 gives at most
                // two confirmations. At 0, or with no running game session, the countdown starts
                // without asking.
                if (gameCtx != null && gameCtx.isRunning() && remaining > 0) {
                    blockCount.value = remaining - 1
                    val dialogBuilder = ConfirmDialogBuilder(widget.context)
                    dialogBuilder.setTitle(R.string.wmd)
                    dialogBuilder.setMessage(R.string.wmc)
                    dialogBuilder.cancelable = true
                    dialogBuilder.canceledOnTouchOutside = true
                    dialogBuilder.setPositiveButton(R.string.wmi,
                        CountdownStartAction(widget, config, sourceType, callback, didLegacy))
                    dialogBuilder.setNegativeButton(R.string.wmh, CancelDialogAction)
                    val sheet = dialogBuilder.build()
                    // Returning here means the countdown starts only from the positive button's
                    // CountdownStartAction.
                    showDialog(sheet)
                    return
                }
                // If viewModel is null nothing starts, but the return below still skips the
                // settings save.
                widget.viewModel?.startCountDownForAll2(
                    config,
                    callback,
                    CountdownSubmitCallback(config, widget, didLegacy, sourceType),
                )
                return
            }
        }

        // Otherwise only the play settings are saved on the server
        val model = widget.viewModel
        // Without a view model nothing is saved and onSubmit simply ends.
        if (model != null) {
            val onResult = AwS152S0110000_26(didLegacy, widget, 0)
            val anchorModel = model.anchorModel
            val api = NetworkClient.get().getService(IMultiGuestPlayApi::class.java)
            val params = UpdateUserPlaySettingsParams()
            val map = HashMap<String, Long>()
            // Numeric settings go in settingsMap and the string resource id goes in
            // settingsStrMap.
            map["countdown_for_all_target_score"] = config.targetScore
            map["countdown_for_all_duration"] = config.duration
            params.settingsMap = map
            val pairs = arrayOf(Pair("countdown_for_all_resource_id", config.resourceId))
            params.settingsStrMap = MapFactory.fromPairs(pairs)
            // The response is logged and mapped through anchorModel with the config. Success and
            // error both reach onResult, through consumers built with different codes.
            val disposable = RequestLogging.handleResponse(
                RequestLogging.logRequest(api.updateUserPlaySettings(params), "CountDownForAllV2AnchorModel", "updateUserPlaySettings")
                    .compose(SchedulerTransformer())
                    .map(CallbackDispatcher2(anchorModel, config, 4))
            )
                .compose(SchedulerTransformer())
                .subscribe(CallbackConsumer3(model, onResult, 2), CallbackConsumer3(model, onResult, 3))
            // Adding the subscription to the model's disposables ties the request to the view
            // model's lifetime.
            model.disposables.add(disposable)
        }
    }

    override fun onStart() {}
}
