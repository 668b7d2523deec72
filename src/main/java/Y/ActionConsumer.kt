/*
 * Routes one callback value to one of eight handlers, chosen by the index fixed at construction.
 * The handlers cover sending leftover likes, a failed shared background update, cross-screen gift
 * rendering, star comment deletion results and low-device performance tips. Each handler casts
 * primary and secondary to the types it expects, so callers must pair each index with matching
 * objects. The timestamp serves as a start time, a map key or a value passed on to collaborators,
 * depending on the branch. Every handler is wrapped in a TraceLogger begin/end pair with the same
 * label.
 */
package Y

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdk.livesetting.gift.InteractiveCrossScreenBatchGiftFixSetting
import com.bytedance.android.livesdk.model.SharedBgStatusChangeEvent
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R
import app.ui.ApiServerException
import app.ui.AppThreadUtils
import app.ui.Clock
import app.ui.CommentArgs
import common.CommonParams
import app.ui.CrossScreenGiftHelper
import app.ui.ExtraBaseResponse
import app.ui.GiftTrayLogger
import common.HandlerUtils
import common.LinkLogger
import app.ui.LinkmicPerfReporter
import app.ui.LiveLikeController
import common.LiveLogger
import common.LowDeviceConfig
import app.ui.LowDevicesTipsManager
import app.ui.MainThreadHandler
import common.NoWhenBranchException
import app.ui.PerformanceEventType
import app.ui.PerformanceTipKind
import Y.ServiceLocator
import app.ui.StarCommentManager
import common.StringBuilderUtils
import common.ToastUtils
import app.ui.TraceLogger
import common.ValueConsumer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS544S0100000_17
import alrelin.api.star_comment.StarCommentDeleteResponse

/** Consumer whose behaviour is selected by [index]. */
class ActionConsumer(
    var timestamp: Long,
    var primary: Any?,
    var secondary: Any?,
    val index: Int
) : ValueConsumer<Any?> {
    /**
     * Index values outside 0 to 7 match no branch, so the value is dropped without any effect.
     */
    override fun accept(value: Any?) {
        when (this.index) {
            0 -> onLikeClickDown(value)
            1 -> onSharedBgUpdateFailed(value)
            2 -> interceptReactionIM(value)
            3 -> onDeleteNoDialogSuccess(value)
            4 -> onDeleteNoDialogFailure(value)
            5 -> onDeleteWithDialogSuccess(value)
            6 -> onDeleteWithDialogFailure(value)
            7 -> triggerShowTipsByScene(value)
        }
    }

    /**
     * Sends the likes left over after the last full progress batch. With likeCount 23 and
     * progressTapCount 10, it sends 3 likes tagged with timestamp and zeroes the count. With 20
     * the remainder is 0, so nothing is sent and likeCount keeps its value. The callback in
     * secondary runs in both cases.
     */
    fun onLikeClickDown(it: Any?) {
        TraceLogger.begin("LiveProfileLikeHelper@f45d.onLikeClickDown\$2")
        val liveLikeController = this.primary as LiveLikeController
        val j = liveLikeController.likeCount
        val callback = this.secondary as Function0<*>
        val progressTapCount = j % liveLikeController.progressTapCount
        if (progressTapCount != 0L) {
            liveLikeController.sendLike(progressTapCount.toInt(), this.timestamp)
            liveLikeController.likeCount = 0L
        }
        callback.invoke()
        TraceLogger.end("LiveProfileLikeHelper@f45d.onLikeClickDown\$2")
    }

    /**
     * The value must be a Throwable. After logging it and posting work built from it to the app
     * thread, this runs the optional callback in primary. It then reports the error to the
     * channel's state callback, clears the SharedBgStatusChangeEvent entry and reports a timed
     * failure.
     */
    fun onSharedBgUpdateFailed(it: Any?) {
        TraceLogger.begin("MultiGuestSharedBgAnchorViewModel@72.onSelectedSharedBg\$result\$2")
        val th = it as Throwable
        LinkLogger.error("anchor_shared_bg_viewmodel", "onSelectSharedBg, update settings fail")
        AppThreadUtils.post(AwS544S0100000_17(th, 51))
        (this.primary as Function0<Unit>?)?.invoke()
        // Both channel steps are skipped when the view model has no channel. The state callback
        // step is also skipped when no shared background channel is found for it.
        val dataChannel = (this.secondary as MultiGuestSharedBgAnchorViewModel).channel
        if (dataChannel != null) {
            MultiGuestSharedBgAnchorViewModel.getShareBgChannel(dataChannel)?.getStateCallback()?.reportError("update setting fail")
        }
        (this.secondary as MultiGuestSharedBgAnchorViewModel).channel?.put(SharedBgStatusChangeEvent::class.java, null)
        // Clock.now() minus timestamp gives the duration of the failed attempt, so timestamp has
        // to come from the same clock, taken when the update started.
        LinkmicPerfReporter.reportFailure(Clock.now() - this.timestamp, "change_sahred_bg", "change_sahred_bg", th)
        TraceLogger.end("MultiGuestSharedBgAnchorViewModel@72.onSelectedSharedBg\$result\$2")
    }

    /**
     * Marks the gift keyed by timestamp as intercepted, then renders it once through primary. The
     * batch replay and the follow-up post happen only when the fix setting is enabled.
     */
    fun interceptReactionIM(it: Any?) {
        TraceLogger.begin("CrossScreenRenderHelper@8565.interceptReactionIM\$1")
        CrossScreenGiftHelper.interceptedIds.add(this.timestamp)
        (this.primary as Runnable).run()
        if (InteractiveCrossScreenBatchGiftFixSetting.enabled) {
            val giftMessage = this.secondary as GiftMessage
            if (giftMessage.multiGenerateMessage) {
                // A missing play count is read as 0, so a multi-generated message with no recorded
                // count still renders once. A count of 2 renders three times in total.
                var playCount = CrossScreenGiftHelper.playCounts[this.timestamp]
                if (playCount == null) {
                    playCount = 0L
                }
                GiftTrayLogger.logIfOffline(
                    "CROSS_SEI",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("Running Multiple batch gifts ").append(playCount))
                )
                // Replay the render once for every extra gift in the batch
                var j = 0L
                while (j < playCount) {
                    (this.primary as Runnable).run()
                    j++
                }
            }
            // Posted to the main thread whether or not the message was multi-generated, carrying
            // the same timestamp and message.
            HandlerUtils.post(MainThreadHandler.get(), ActionRunnable(this.timestamp, this.secondary as GiftMessage, 2))
        }
        TraceLogger.end("CrossScreenRenderHelper@8565.interceptReactionIM\$1")
    }

    /**
     * The success path runs only when the response, its data and its queue are all non-null.
     * Otherwise neither the queue update nor the success report happens.
     */
    fun onDeleteNoDialogSuccess(it: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentNoDialog\$1\$1")
        val queue = (it as ExtraBaseResponse<StarCommentDeleteResponse.Data?>?)?.data?.queue
        if (queue != null) {
            (this.primary as StarCommentManager).updateQueue(queue, false)
            (this.primary as StarCommentManager).reportDeleteSuccess((it as ExtraBaseResponse<StarCommentDeleteResponse.Data>), this.secondary as CommentArgs, this.timestamp)
        }
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentNoDialog\$1\$1")
    }

    /**
     * The value must be a Throwable. It is reported together with the comment args and timestamp,
     * and no message is shown to the user.
     */
    fun onDeleteNoDialogFailure(it: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentNoDialog\$1\$2")
        (this.primary as StarCommentManager).reportDeleteFailure(it as Throwable, this.secondary as CommentArgs, this.timestamp)
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentNoDialog\$1\$2")
    }

    /**
     * Works like the no-dialog success path, with a toast shown between the queue update and the
     * success report. No toast appears when the queue is missing.
     */
    fun onDeleteWithDialogSuccess(it: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentWithDialog\$2\$1\$1")
        val queue = (it as ExtraBaseResponse<StarCommentDeleteResponse.Data?>?)?.data?.queue
        if (queue != null) {
            (this.primary as StarCommentManager).updateQueue(queue, false)
            ToastUtils.showToast(R.string.pni)
            (this.primary as StarCommentManager).reportDeleteSuccess((it as ExtraBaseResponse<StarCommentDeleteResponse.Data>), this.secondary as CommentArgs, this.timestamp)
        }
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentWithDialog\$2\$1\$1")
    }

    fun onDeleteWithDialogFailure(it: Any?) {
        TraceLogger.begin("StarCommentCenter@1cc2.deleteCommentWithDialog\$2\$1\$2")
        val th = it as Throwable
        // Only server errors carry a prompt to show. Other throwables are reported without a
        // toast.
        if (th is ApiServerException) {
            ToastUtils.showToastMessage(th.prompt)
        }
        (this.primary as StarCommentManager).reportDeleteFailure(th, this.secondary as CommentArgs, this.timestamp)
        TraceLogger.end("StarCommentCenter@1cc2.deleteCommentWithDialog\$2\$1\$2")
    }

    fun triggerShowTipsByScene(it: Any?) {
        TraceLogger.begin("LowDevicesPerformanceTipsManager@e2e8.triggerShowTipsByScene\$1")
        val tipsManager = this.primary as LowDevicesTipsManager
        val sceneType = this.secondary as PerformanceEventType
        // Gate: no tip shown yet and at least 180000 ms since the last one. For example, a last
        // tip 100 s ago fails the gate and leads to the warning log.
        if (tipsManager.tipCount.get() < 1 && System.currentTimeMillis() - tipsManager.lastTipTimeMs.get() >= 180000L) {
            val tipState = tipsManager.tipState
            // Refresh the tip rules from the current config before evaluating
            synchronized(tipState) {
                val d1 = LowDeviceConfig.lowBatteryRules
                val d2 = LowDeviceConfig.saveModeRules
                val d3 = LowDeviceConfig.highTemperatureRules
                tipState.reset()
                tipState.setLowBatteryRules(d1)
                tipState.setSaveModeRules(d2)
                tipState.setHighTemperatureRules(d3)
            }
            // Scene types other than the two handled here throw NoWhenBranchException.
            when (sceneType) {
                PerformanceEventType.GAME_LIVE_ENTER_BACKGROUND -> {
                    val commonParams = CommonParams.params
                    if (tipsManager.tipState.backgroundEnabled) {
                        // Count and time are recorded when the tip is scheduled, not when it
                        // appears. A second trigger inside the 1500 ms delay is therefore already
                        // blocked by the gate.
                        tipsManager.tipCount.getAndAdd(1)
                        tipsManager.lastTipTimeMs.set(System.currentTimeMillis())
                        HandlerUtils.postDelayed(1500L, tipsManager.handler, ActionRunnable(this.timestamp, tipsManager, 4))
                    }
                }
                PerformanceEventType.PERFORMANCE_DATA_UPDATE -> {
                    val appForeground = ServiceLocator.getService(IHostAppContext::class.java).isAppForeground()
                    val lowBatteryEnabled = tipsManager.tipState.lowBatteryEnabled
                    val saveModeEnabled = tipsManager.tipState.saveModeEnabled
                    val highTemperatureEnabled = tipsManager.tipState.highTemperatureEnabled
                    val commonParams = CommonParams.params
                    // Tips here are shown only while the host app is not in the foreground. High
                    // temperature is checked first, then low battery, then save mode, and at most
                    // one is shown per call.
                    if (!appForeground) {
                        if (highTemperatureEnabled) {
                            tipsManager.showTip(PerformanceTipKind.HIGH_TEMPERATURE_TIP, this.timestamp, true)
                        } else if (lowBatteryEnabled) {
                            tipsManager.showTip(PerformanceTipKind.LOW_BATTERY_TIP, this.timestamp, true)
                        } else if (saveModeEnabled) {
                            tipsManager.showTip(PerformanceTipKind.SAVE_MODE_TIP, this.timestamp, true)
                        }
                    }
                }
                else -> throw NoWhenBranchException()
            }
        } else {
            // Reached only when the gate fails, and no tip is scheduled or shown.
            LiveLogger.w("LowDevicesPerformanceTipsManager", "tryShowTipsIfInNeed(). tips interval < 180s or tips count this live beyond 1")
        }
        TraceLogger.end("LowDevicesPerformanceTipsManager@e2e8.triggerShowTipsByScene\$1")
    }
}
