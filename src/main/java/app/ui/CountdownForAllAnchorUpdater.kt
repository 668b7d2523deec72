/*
 * Handles the config that comes back from the anchor's countdown settings sheet. With more than
 * one linked user, it works out which fields changed against the current play and sends an update
 * through ICountDownForAllApi. The response content is fed into the view model's countdown model,
 * and the request's disposable is added to the view model's composite disposable. Whatever the
 * outcome, the sheet is closed at the end. dismiss only clears the widget's reference to the
 * sheet.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforall.ICountDownForAllApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllUpdateParams
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.CountdownForAllConfigChange
import webcast.data.multi_guest_play.CountdownForAllContent

class CountdownForAllAnchorUpdater(val widget: CountDownForAllV2AnchorWidget) :
    CountdownConfigCallback {

    /**
     * Clears the widget's sheet reference so a later call to onCountdownConfig cannot close a
     * sheet that has already been dismissed.
     */
    override fun dismiss() {
        widget.sheetFragment = null
    }

    /**
     * Nothing needs to happen when the sheet starts.
     */
    override fun onStart() {}

    override fun onCountdownConfig(
        config: CountdownForAllConfig,
        changedFlag: Int,
        playTrafficData: PlayTrafficData?
    ) {
        val linkController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
        val linkUserCount = linkController?.linkUsers?.size ?: 0

        // No request is sent with zero or one linked user; the method falls through and just
        // closes the sheet.
        if (linkUserCount > 1) {
            // The duration sent is the difference between the chosen duration and the current one,
            // with 0 used when there is no current config. For example, 600000 chosen against
            // 300000 current gives 300000, and equal values give 0.
            val realDurationMs =
                config.duration - (widget.viewModel?.content?.playConfig?.duration ?: 0L)
            val updatedConfig = CountdownForAllConfig().apply {
                duration = realDurationMs
                targetScore = config.targetScore
                resourceId = config.resourceId
            }
            val viewModel = widget.viewModel
            if (viewModel != null) {
                Logger.info(
                    "CountDownForAllV2AnchorViewModel",
                    "updateCountDownForAll, duration: ${updatedConfig.duration}, targetScore: ${updatedConfig.targetScore}"
                )
                val newContent = CountdownForAllContent().apply {
                    roomId = CountdownForAllUtil.getRoomId()
                    channelId = CountdownForAllUtil.getChannelId()
                    playId = viewModel.getPlayId()
                    playConfig = updatedConfig
                }
                // A duration of 0 means the duration is left unchanged
                val updateDuration = updatedConfig.duration != 0L
                // Target score and resource id are compared against countdownModel.currentContent,
                // not the widget content used for the duration. If that content or its config is
                // null, any non-null new value counts as changed.
                val updateTargetScore =
                    viewModel.countdownModel.currentContent?.playConfig?.targetScore != newContent.playConfig?.targetScore
                val updateResourceId =
                    viewModel.countdownModel.currentContent?.playConfig?.resourceId != newContent.playConfig?.resourceId
                // When none of the three flags is set, only a log line is written and no request
                // goes out.
                if (!updateDuration && !updateTargetScore && !updateResourceId) {
                    Logger.info("CountDownForAllV2AnchorViewModel", "updateCountDownForAll no change")
                } else {
                    val countdownModel = viewModel.countdownModel
                    val api = ApiServiceProvider.getInstance().createApi(ICountDownForAllApi::class.java)
                    val params = CountdownForAllUpdateParams().apply {
                        roomId = newContent.roomId
                        channelId = newContent.channelId
                        playId = newContent.playId
                        playConfigChange = CountdownForAllConfigChange().apply {
                            countdownForAllConfig = newContent.playConfig
                            this.updateDuration = updateDuration
                            this.updateTargetScore = updateTargetScore
                            this.updateResourceId = updateResourceId
                        }
                    }
                    // The API call is logged, its response data is passed to
                    // countdownModel.updateContent with the "updateCountDownForAll" source, and
                    // the result is wrapped by handleResponse. Success and failure are only
                    // logged.
                    val disposable = CountdownRequestHelper.handleResponse(
                        CountdownRequestHelper.logRequest(
                            api.updateCountDownForAllSetting(params),
                            "CountDownForAllV2AnchorModel",
                            "updateCountDownForAll"
                        ).compose(RxSchedulerTransformer())
                            .doOnNext { countdownModel.updateContent(it.data, "updateCountDownForAll") }
                    ).compose(RxSchedulerTransformer())
                        .subscribe(
                            { Logger.info("CountDownForAllV2AnchorViewModel", "updateCountDownForAll success") },
                            { Logger.info("CountDownForAllV2AnchorViewModel", "updateCountDownForAll failed: ${it.message}") }
                        )
                    // Tying the subscription to the view model's composite disposable lets it be
                    // cancelled together with the view model.
                    viewModel.compositeDisposable.add(disposable)
                }
            }
        }
        // This runs on every path, including a single linked user, a missing view model and an
        // unchanged config.
        widget.sheetFragment?.close(1)
    }
}
