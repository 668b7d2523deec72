/*
 * Implements the moderator side of ShowSettingsCallback against the widget's view model.
 * updateShowContent sends a config update request, storeShowConfig and onPositionChanged write
 * into the model, and refreshLayout asks the widget to redraw. The remaining callbacks do nothing,
 * and each method that uses the model does nothing when there is no view model.
 */
package app.ui

import Y.CallbackDispatcher6
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams
import kotlin.jvm.internal.AwS553S0100000_26
import webcast.data.multi_guest_play.ShowConfig

class ModeratorShowListener(val widget: LiveShowModeratorWidget) : ShowSettingsCallback {
    override fun updateShowContent(config: ShowConfig) {
        // Room id, channel id and the subscription list all come from the model, so without one
        // there is nothing to send.
        val model = widget.viewModel ?: return
        val onSuccess = AwS553S0100000_26(config, 222)
        val params = UpdateShowContentParams().apply {
            roomId = model.roomId
            channelId = model.channelId
            allowOpenMicFreely = config.allowOpenMicFreely
            showId = BaseLiveShowViewModel.showId
            // This request uses updateType 1 and carries only the open-mic flag and transition
            // duration. The seat update in ModeratorActions2 instead uses 2 and sets user ids.
            updateType = 1
            transitionDurationOfConfig = config.transitionDurationOfConfig
        }
        val api = AccountProvider.getShowApi()
        // If the API or the request is null, the update is skipped without notice.
        if (api != null) {
            val request = api.updateShowContent(params)
            if (request != null) {
                // The subscription is added to model.animationState, so the model keeps hold of
                // it.
                request
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(
                        CallbackDispatcher6(onSuccess, model, 21),
                        LiveShowModeratorConfigErrorHandler.INSTANCE,
                    )
                    .also { model.animationState.add(it) }
            }
        }
    }

    override fun dismissPanel() {}

    override fun refreshLayout() {
        widget.refreshShowLayout()
    }

    override fun syncShowConfig(config: ShowConfig) {}

    override fun storeShowConfig(config: ShowConfig) {
        widget.viewModel?.storeLiveShowConfig(config)
    }

    override fun onButtonClick(name: String) {}

    override fun onPositionChanged(position: Int) {
        // ModeratorActions2.showSettingsDialog later passes this value to LiveShowSettingsDialog,
        // and uses 0 when there is no model.
        widget.viewModel?.showState = position
    }
}
