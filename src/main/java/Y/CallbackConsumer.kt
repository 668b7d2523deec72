/*
 * Routes one incoming value to one of thirteen handlers, picked by caseIndex, which is fixed at
 * construction. Each handler casts target to the owner type it serves and t to the payload it
 * expects. The roomId field means different things per case: a room key, a request start time in
 * milliseconds, a countdown total, or a guest key. Every handler brackets its work with
 * TraceLogger.begin and TraceLogger.end using the same label. Several handlers write shared static
 * state such as DisplaySpeed, the NonDisplayingStateReporter counters,
 * AnalyticsReporter.pendingGuestIds and FeatureFlagStore.
 */
package Y

import common.AnalyticsReporter
import common.AutoDownloadScheduler
import app.ui.BadgeShowReceiver
import app.ui.ClipDialogs
import common.DialogUtils
import app.ui.DisplaySpeed
import common.FeatureFlagStore
import app.ui.GiftListRequester
import app.ui.GiftPanelLeaf
import app.ui.GiftPanelRecommendData
import app.ui.GiftRealtimeReporter
import app.ui.GiftWidgetPreloadManager
import app.ui.LiveEventFactory
import app.ui.LiveUtils
import common.Logger
import app.ui.NonDisplayingStateReporter
import app.ui.RecommendGiftWrapper
import app.ui.RiskCtlUpdateEvent
import Y.ServiceLocator
import app.ui.StarCommentManager
import common.ToastUtils
import app.ui.TraceLogger
import common.ValueConsumer
import common.ViewUtils
import app.ui.WishesPageState

import android.os.SystemClock

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowViewModel
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.game.chatroom.ui.GamePreparationFragment
import com.bytedance.android.livesdk.gift.model.GiftRealTimeUpdateResponse
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import com.ss.android.ugc.tiktok.lite.R

import java.util.LinkedHashMap

import alrelin.api.anchor.ScheduleAutoDownloadResponse
import alrelin.api.star_comment.StarCommentGetQueueResponse

// Dispatches to one of several callbacks chosen by caseIndex.
open class CallbackConsumer(
    @JvmField var roomId: Long,
    @JvmField var target: Any?,
    @JvmField val caseIndex: Int
) : ValueConsumer<Any?> {

    /**
     * A caseIndex outside 0 to 12 matches no branch, so the value is dropped without any effect.
     */
    final override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> onRealTimeGiftResponse(t)
            1 -> onGiftListSubscribe(t)
            2 -> onPredictionTick(t)
            3 -> onGoLiveCountDownTick(t)
            4 -> onAutoDownloadScheduled(t)
            5 -> onStarCommentQueue(t)
            6 -> onStarCommentQueueError(t)
            7 -> onAutoDownloadCancelled(t)
            8 -> onRiskCtlUpdate(t)
            9 -> onReplayFragmentError(t)
            10 -> onUnfollowSuccess(t)
            11 -> onFollowSuccess(t)
            12 -> onShowAgainGuest(t)
        }
    }

    /**
     * Here roomId holds the request start time from System.currentTimeMillis, so the logged
     * duration is the round-trip time. For example, a start of 1000 and a current time of 1250
     * gives 250 ms.
     */
    private fun onRealTimeGiftResponse(t: Any?) {
        TraceLogger.begin("RecommendGiftWrapper@7109.getRealTimeRecommendGift${'$'}dispose${'$'}1")
        val response = t as BaseResponse<GiftRealTimeUpdateResponse.Data>?
        val data = response?.data
        val wrapper = target as RecommendGiftWrapper
        val duration = System.currentTimeMillis() - roomId
        Logger.info("RecommendGiftWrapper", "RealTimeApi,duration = $duration")
        if (data != null) {
            val rerankMap = data.rerankPositionToGiftid
            val recommendInfoMap = data.giftidToRecommendInfo
            // The strategy data is stored before the map checks, so it is updated even when both
            // maps are empty.
            wrapper.strategyHolder.strategyData = data.strategyData
            if (!rerankMap.isNullOrEmpty() && !recommendInfoMap.isNullOrEmpty()) {
                // LinkedHashMap keeps the order of rerankMap's entries. Gift ids that have no
                // recommend info are skipped. If a gift id repeats, the later entry overwrites the
                // earlier one and its position wins.
                val map = LinkedHashMap<Long, GiftPanelRecommendData>()
                for ((pos, giftId) in rerankMap.entries) {
                    val recommendInfo = recommendInfoMap[giftId]
                    recommendInfo?.let {
                        val reason = RecommendGiftWrapper.recommendText(it)
                        map[giftId] = GiftPanelRecommendData(
                            giftId,
                            it.recommendReason.toString(),
                            it.starlingKey,
                            reason,
                            !it.shouldCallRealtimeAfterSent
                        ).apply {
                            position = pos.toInt()
                            logId = response?.logId ?: ""
                        }
                    }
                }
                // The whole map is replaced only in this branch. When data is null or either map
                // is empty, the previous recommendMap stays as it was.
                wrapper.recommendMap = map
                GiftRealtimeReporter.reportDuration(duration, "")
            } else {
                Logger.warn("RecommendGiftWrapper", "reraankPositionMap empty")
                // The size summary is built but not logged.
                val msg = "rerankMap.size = ${rerankMap?.size}, recommendInfoMap.size = ${recommendInfoMap?.size}"
                GiftRealtimeReporter.reportDuration(duration, "empty_map")
            }
        }
        if (wrapper.panelCallback != null) {
            System.currentTimeMillis()
        }
        // The flag is set even when data is null, so later callers treat the request as answered
        // rather than waiting on it.
        wrapper.realTimeResponded = true
        // A recommendation insert that was requested before this response arrived is parked in
        // pendingRecommendParam and is replayed here with its saved arguments.
        wrapper.pendingRecommendParam?.let {
            Logger.debug("RecommendGiftWrapper", "realTimeRecommendGift: after response")
            wrapper.insertRealTimeRecommend(
                it.gifts, it.room, it.user, it.tabId, it.scene, it.position, it.source, it.listener
            )
        }
        TraceLogger.end("RecommendGiftWrapper@7109.getRealTimeRecommendGift${'$'}dispose${'$'}1")
    }

    /**
     * The payload t is ignored; only the stage is recorded, with roomId passed as the room key.
     */
    private fun onGiftListSubscribe(t: Any?) {
        TraceLogger.begin("GiftRepository@13a6.syncGiftListV1${'$'}4")
        val requester = target as GiftListRequester
        requester.recordStage(roomId, null, null, "LiveGiftRequestLifecycleOptGiftList", "onSubscribe gift/list")
        TraceLogger.end("GiftRepository@13a6.syncGiftListV1${'$'}4")
    }

    /**
     * The local user's follow flag is cleared first, so the log line and the public-screen update
     * both reflect the new state. A null user skips only the flag write.
     */
    private fun onUnfollowSuccess(t: Any?) {
        TraceLogger.begin("BaseSubviewViewHolder@84e1.actionButtonClick${'$'}4")
        val badgeReceiver = target as BadgeShowReceiver
        badgeReceiver.user?.isFollowing = false
        Logger.info(
            "SubviewViewHolder",
            "onBindView: unFollow success, isFollowing = ${LiveUtils.orFalse(badgeReceiver.user?.isFollowing)}"
        )
        val publicScreen = ServiceLocator.getService(IPublicScreenService::class.java)
        publicScreen.updateFollowStatus(roomId, badgeReceiver.itemId, WishesPageState().apply { enabled = true })
        TraceLogger.end("BaseSubviewViewHolder@84e1.actionButtonClick${'$'}4")
    }

    /**
     * This mirrors the unfollow handler, but sets isFollowing to true before pushing the same
     * status update.
     */
    private fun onFollowSuccess(t: Any?) {
        TraceLogger.begin("BaseSubviewViewHolder@84e1.actionButtonClick${'$'}6")
        val badgeReceiver = target as BadgeShowReceiver
        badgeReceiver.user?.isFollowing = true
        Logger.info(
            "SubviewViewHolder",
            "onBindView: unFollow success, isFollowing = ${LiveUtils.orFalse(badgeReceiver.user?.isFollowing)}"
        )
        val publicScreen = ServiceLocator.getService(IPublicScreenService::class.java)
        publicScreen.updateFollowStatus(roomId, badgeReceiver.itemId, WishesPageState().apply { enabled = true })
        TraceLogger.end("BaseSubviewViewHolder@84e1.actionButtonClick${'$'}6")
    }

    /**
     * The payload is cast as non-null. Either list passed to updateShowLists is null when
     * showContent is null.
     */
    private fun onShowAgainGuest(t: Any?) {
        TraceLogger.begin("LiveShowAnchorViewModel@7f85.showAgainGuest${'$'}1")
        val response = t as BaseResponse<ShowAgainGuestResponse.ResponseData>
        val viewModel: BaseLiveShowViewModel = target as LiveShowAnchorViewModel
        viewModel.updateShowLists(
            response.data.showContent?.showingAndReadyList,
            response.data.showContent?.finishedList,
            false
        )
        Logger.info("LiveShowAnchorViewModel", "show again guest successful")
        // Here roomId is used as a key into the shared pendingGuestIds set, and the entry is
        // dropped once the guest is shown again.
        if (AnalyticsReporter.pendingGuestIds.contains(roomId)) {
            AnalyticsReporter.pendingGuestIds.remove(roomId)
        }
        TraceLogger.end("LiveShowAnchorViewModel@7f85.showAgainGuest${'$'}1")
    }

    /**
     * Here t is an end time that is multiplied by 1000, and roomId is a current time in ms. The
     * task is posted halfway to that end. For example, an end of 10 and a roomId of 4000 gives
     * (10000 - 4000) / 2 = 3000 ms. If roomId is past the end, the delay is clamped to 0.
     */
    private fun onPredictionTick(t: Any?) {
        TraceLogger.begin("GiftWidgetPreloadManager@e1a5.schedulePrediction\$runnable\$1\$1")
        val endTime = t as Long?
        val manager = target as GiftWidgetPreloadManager
        // The received flag is set even after release, though nothing is scheduled in that case.
        manager.predictionReceived = true
        if (!manager.released) {
            manager.predictionTime = endTime
            // An end time of zero or less stores predictionTime but posts no task.
            if (endTime!! > 0L) {
                val delay = (endTime * 1000 - roomId) / 2
                val finalDelay = if (delay < 0) 0L else delay
                val runnable = manager.predictionRunnable
                // The earlier task is removed before the new one is posted, so at most one
                // prediction task stays pending on the handler.
                if (runnable != null) {
                    manager.handler.removeCallbacks(runnable)
                }
                val newRunnable = PredictionRunnable(manager, 11)
                manager.predictionRunnable = newRunnable
                val handler = manager.handler
                ViewUtils.postDelayed(finalDelay, handler, newRunnable)
            }
        }
        TraceLogger.end("GiftWidgetPreloadManager@e1a5.schedulePrediction\$runnable\$1\$1")
    }

    /**
     * Here roomId is the countdown total and t is the tick value, and the fragment receives their
     * difference. For example, a total of 5 and a tick of 2 shows 3.
     */
    private fun onGoLiveCountDownTick(t: Any?) {
        TraceLogger.begin("GamePreparationFragment@98ca.startGoLiveCountDown\$2")
        val remaining = t as Long
        val fragment = target as GamePreparationFragment
        fragment.updateCountDown(roomId - remaining)
        TraceLogger.end("GamePreparationFragment@98ca.startGoLiveCountDown\$2")
    }

    private fun onAutoDownloadScheduled(t: Any?) {
        TraceLogger.begin("LiveReplayVideoPlayerDialogFragment@7fa2.scheduleAutoDownloadRequest\$1")
        val response = t as ScheduleAutoDownloadResponse?
        val fragment = target as LiveReplayVideoPlayerDialogFragment
        // The scheduling flag is cleared before the outcome is checked, so a failed request also
        // unlocks the fragment.
        fragment.isScheduling = false
        // The result is true only when the response, its data and scheduleSuccess are all present
        // and true. Anything else shows the failure toast.
        val success = response?.takeIf { r -> r.data != null }?.data?.scheduleSuccess
        if (success == true) {
            fragment.logEvent("livesdk_live_replay_download_schedule_succeed", null)
            val dialog = fragment.getDownloadState()
            dialog.markScheduled()
            val roomId = roomId
            val store = FeatureFlagStore.scheduledDownloads
            // The room id is added as a key with an empty value to the map read from the store.
            // The map is then written back so the scheduled state persists.
            val map = store.get().apply { put(roomId.toString(), "") }
            store.set(map)
            fragment.showToast(R.string.oim)
        } else {
            fragment.showToast(R.string.oij)
        }
        TraceLogger.end("LiveReplayVideoPlayerDialogFragment@7fa2.scheduleAutoDownloadRequest\$1")
    }

    /**
     * Here roomId is the query start time from SystemClock.elapsedRealtime, which is used for the
     * reported duration and for the next poll delay.
     */
    private fun onStarCommentQueue(t: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.query\$1")
        val response = t as BaseResponse<StarCommentGetQueueResponse.Data>
        val manager = target as StarCommentManager
        val startTime = roomId
        val data = response.data
        if (data != null) {
            manager.viewModel?.serverMsgStartTimeMs = data.serverCurMsgStartTimeMs
            // Server intervals are accepted only when they are at least 1000 ms; smaller values
            // keep the current DisplaySpeed settings.
            data.pollingIntervalMs.takeIf { it >= 1000L }?.let { DisplaySpeed.pollingIntervalMs = it }
            data.normalIntervalBetweenMsgMs.takeIf { it >= 1000L }?.let { DisplaySpeed.normalIntervalMs = it }
            val lagging = data.laggingIntervalBetweenMsgMs.takeIf { it >= 1000L }
            // The advanced interval must be strictly above 1000 ms. Max and min are updated only
            // when both values pass. For example, lagging 3000 and advanced 2000 give a max of
            // 3000 and a min of 2000.
            val advanced = data.advancedIntervalBetweenMsgMs.takeIf { it > 1000L }
            if (lagging != null && advanced != null) {
                DisplaySpeed.maxIntervalMs = if (lagging < advanced) advanced else lagging
                DisplaySpeed.minIntervalMs = if (lagging > advanced) advanced else lagging
            }
            val queue = data.queue
            if (queue != null) {
                val version = queue.queueVersion
                // The request event is sent only for a queue version newer than lastQueueVersion,
                // but updateQueue below runs for every queue received.
                if (version > manager.lastQueueVersion) {
                    manager.dataChannel?.let { reporter ->
                        val count = queue.starCommentList.size
                        val duration = SystemClock.elapsedRealtime() - startTime
                        val logId = response.logId
                        val event = LiveEventFactory.create("livesdk_star_comment_get_queue_request")
                        NonDisplayingStateReporter.appendChannelParams(event, reporter)
                        event.put(count, "query_size")
                        event.put(version, "query_version")
                        event.put(1, "is_successful")
                        event.put(duration, "duration")
                        event.put(logId, "log_id")
                        event.send()
                    }
                }
                manager.updateQueue(queue, false)
            }
        }
        val emptyList = response.data?.queue?.starCommentList?.isEmpty()
        // Role 3 drops back to 0 when the queue was flagged as emptied and the new list is empty
        // or missing. A non-empty list keeps the role.
        if (manager.queueEmptied && manager.role == 3 && (emptyList == null || emptyList != false)) {
            manager.changeRole(0)
        }
        // The emptied flag is cleared after every successful response, whether or not the role
        // changed.
        manager.queueEmptied = false
        // The next poll waits for the polling interval minus the time this query took, floored at
        // 0. For example, with a 3000 ms interval, an 800 ms query gives 2200 ms, and a 4000 ms
        // query polls at once.
        var delay = SystemClock.elapsedRealtime() - startTime
        if (delay < 0L) delay = 0L
        var interval = DisplaySpeed.pollingIntervalMs - delay
        if (interval < 0L) interval = 0L
        ViewUtils.sendMessageDelayed(manager.pollHandler, manager.pollHandler.obtainMessage(1), interval)
        // The global counters grow on every successful response. Their duration is measured from
        // NonDisplayingStateReporter.queryStartTime rather than from startTime.
        NonDisplayingStateReporter.queryCount++
        NonDisplayingStateReporter.totalQueryDuration +=
            SystemClock.elapsedRealtime() - NonDisplayingStateReporter.queryStartTime
        TraceLogger.end("StarCommentCenter@1cc2.query\$1")
    }

    /**
     * The failure event carries the error details and is_successful 0, but no queue size, version
     * or log id.
     */
    private fun onStarCommentQueueError(t: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.query\$2")
        val error = t as Throwable
        val manager = target as StarCommentManager
        val startTime = roomId
        val reporter = manager.dataChannel
        if (reporter != null) {
            val duration = SystemClock.elapsedRealtime() - startTime
            val event = LiveEventFactory.create("livesdk_star_comment_get_queue_request")
            NonDisplayingStateReporter.appendChannelParams(event, reporter)
            NonDisplayingStateReporter.appendError(event, error)
            event.put(0, "is_successful")
            event.put(duration, "duration")
            event.send()
        }
        // While the queue is flagged as emptied, each failure increments pendingPollCount. On the
        // fifth failure the flag is cleared, role 3 reverts to 0, and the method returns without
        // scheduling another poll, which ends this polling loop.
        if (manager.queueEmptied) {
            val pending = ++manager.pendingPollCount
            if (pending >= 5 && manager.queueEmptied) {
                manager.queueEmptied = false
                if (manager.role == 3) {
                    manager.changeRole(0)
                }
                TraceLogger.end("StarCommentCenter@1cc2.query\$2")
                return
            }
        }
        // Other failures reschedule with the same clamped interval as a success, so polling
        // continues.
        var delay = SystemClock.elapsedRealtime() - startTime
        if (delay < 0L) delay = 0L
        var interval = DisplaySpeed.pollingIntervalMs - delay
        if (interval < 0L) interval = 0L
        ViewUtils.sendMessageDelayed(manager.pollHandler, manager.pollHandler.obtainMessage(1), interval)
        TraceLogger.end("StarCommentCenter@1cc2.query\$2")
    }

    /**
     * The payload t is ignored. Cancellation is logged, the scheduling flag is cleared, and roomId
     * is removed from AutoDownloadScheduler.
     */
    private fun onAutoDownloadCancelled(t: Any?) {
        TraceLogger.begin("LiveReplayVideoPlayerDialogFragment@7fa2.cancelAutoDownloadRequest\$1")
        val fragment = target as LiveReplayVideoPlayerDialogFragment
        fragment.logEvent("livesdk_live_replay_download_schedule_cancel", null)
        fragment.isScheduling = false
        fragment.getDownloadState().markCancelled()
        AutoDownloadScheduler.remove(roomId)
        fragment.showToast(R.string.oir)
        TraceLogger.end("LiveReplayVideoPlayerDialogFragment@7fa2.cancelAutoDownloadRequest\$1")
    }

    private fun onRiskCtlUpdate(t: Any?) {
        TraceLogger.begin("GiftPanelLeafV2@f893.initData${'$'}17")
        val event = t as RiskCtlUpdateEvent?
        if (event != null && event.roomId == roomId) {
            val leaf = target as GiftPanelLeaf
            // The old control is captured before it is overwritten so the disableSendGift values
            // can be compared. Only a change in that flag refreshes a cell, and only when gift
            // cells are loaded.
            val oldCtl = leaf.riskCtl
            leaf.riskCtl = event.riskCtl
            val vm = leaf.getViewModel()
            if (vm != null) {
                val ctlValue = vm.giftCells?.value
                if (ctlValue != null && oldCtl?.disableSendGift != leaf.riskCtl?.disableSendGift) {
                    var pos = -1
                    val giftId = leaf.currentGiftId()
                    // Keeps the last matching position.
                    for ((index, item) in ctlValue.withIndex()) {
                        if (item?.giftId() == giftId) {
                            pos = index
                        }
                    }
                    // A position of -1 means the current gift is not in the list, so no item is
                    // refreshed.
                    if (pos > -1) {
                        leaf.adapter?.notifyGiftChanged(leaf.leafId, pos)
                        Logger.info("GiftPanelLeaf", "notifyItemChanged pos = $pos when risk ctl update")
                    }
                }
            }
        }
        TraceLogger.end("GiftPanelLeafV2@f893.initData${'$'}17")
    }

    private fun onReplayFragmentError(t: Any?) {
        TraceLogger.begin("LiveReplayVideoClipActivity@182e.getLiveReplayFragment\$2")
        val error = t as Throwable
        val activity = target as LiveReplayVideoClipActivity
        // The toast is shown only while downloads are pending, so this check must run before
        // downloadMap is cleared at the end.
        if (activity.downloadMap.isNotEmpty()) {
            ToastUtils.show(R.string.pin)
        }
        val code = LiveUtils.errorCode(error)
        val roomIdStr = roomId.toString()
        val title = activity.replayFragmentInfo?.title
        ClipDialogs.report(code, "fail", "get_info_fail", roomIdStr, title)
        // When a progress dialog exists, it is dismissed and released; the report above is sent
        // either way.
        activity.progressDialog?.run {
            dismiss()
            DialogUtils.release(this)
        }
        activity.downloadMap.clear()
        TraceLogger.end("LiveReplayVideoClipActivity@182e.getLiveReplayFragment\$2")
    }
}
