/*
 * Runs one of three jobs picked by taskIndex: showing the outcome of an auction bid, and two steps
 * that decide whether a VSA card for an Aweme is shown, tracked or scheduled to close. The untyped
 * fields change meaning per job: context is an AuctionBidView or a Context, scene an
 * AuctionBidResp or an Aweme, payload a message or a scene key, and videoPopupReset a per-job
 * flag. Each companion wrapper traces its job and lets ExceptionFilter decide whether a Throwable
 * is swallowed. The video-completion job may schedule a delayed ARunnableS29S1200000_29 and keeps
 * its future in VsaCardManager.closeFuture.
 */
package Y

import X.AuctionBidView
import X.ExceptionFilter
import X.ExecutorHolder11
import X.StringParser
import X.ToastBuilder6
import X.TraceLogger
import X.TrackingConfig2
import X.VsaCardCache
import X.VsaCardManager

import android.content.Context

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionBidResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

open class ARunnableS2S1210000_29 : Runnable {
    /**
     * 0 bid popup, 1 mutual exclusion, 2 video play completed; any other value makes run() do
     * nothing.
     */
    @JvmField
    val taskIndex: Int
    @JvmField
    var payload: String?
    @JvmField
    var scene: Any?
    @JvmField
    var videoPopupReset: Boolean
    @JvmField
    var context: Any?

    constructor(context: Any?, scene: Any?, payload: String?, videoPopupReset: Boolean, taskIndex: Int) {
        this.taskIndex = taskIndex
        this.payload = payload
        this.scene = scene
        this.videoPopupReset = videoPopupReset
        this.context = context
    }

    /**
     * Job 0: when videoPopupReset is set and the response is non-null with needOtp exactly false,
     * the view model receives the response's auctionData and no toast appears. A null needOtp does
     * not count as false and falls through to the toast.
     */
    fun showBidPopup() {
        if (videoPopupReset) {
            val response = scene as AuctionBidResp?
            if (response != null && response.needOtp == false) {
                val model: BidViewModel = (context as AuctionBidView).viewModel
                val latest = scene as AuctionBidResp?
                model.updateAuctionData(latest?.auctionData)
                return
            }
        }
        // The toast shows payload when StringParser treats it as non-empty, otherwise the
        // R.string.hws text.
        if (StringParser.isNotEmpty(payload)) {
            val toastBuilder = ToastBuilder6(context as AuctionBidView)
            toastBuilder.setText(payload)
            toastBuilder.show()
            return
        }
        val toastBuilder = ToastBuilder6(context as AuctionBidView)
        toastBuilder.setTextRes(R.string.hws)
        toastBuilder.show()
    }

    /**
     * Job 1: does nothing unless resolveAweme returns an Aweme for scene and payload.
     */
    fun handleMutualExclusion() {
        val aweme = VsaCardManager.resolveAweme(scene as Aweme?, payload)
        if (aweme != null) {
            // Only the currently active scene is handled. videoPopupReset is copied into
            // VsaCardManager.videoPopupActive first; false then shows the card, true only tracks
            // it with both trackCard flags false.
            if (payload == VsaCardCache.activeScene) {
                VsaCardManager.videoPopupActive = videoPopupReset
                if (!videoPopupReset) {
                    VsaCardManager.showVsaCard(context as Context, aweme, payload)
                    return
                }
                TrackingConfig2.trackCard(context as Context, aweme, payload, false, false)
            }
        }
    }

    /**
     * Job 2: with no video popup, schedules the card to close after its delay; with a popup, only
     * tracks the card.
     */
    fun onVideoPlayCompleted() {
        val aweme = VsaCardManager.resolveAweme(scene as Aweme?, payload)
        if (aweme != null) {
            if (!videoPopupReset) {
                val cardInfo = VsaCardCache.getCardInfo(aweme, payload)
                var future: ScheduledFuture<*>? = null
                val cardData = cardInfo?.cardData
                val delayCloseTime = cardData?.delayCloseTime
                val delaySeconds: Int
                // A null or negative delayCloseTime falls back to 5 seconds: 3 gives 3000 ms, -1
                // gives 5000 ms, and 0 schedules the task at once.
                if (delayCloseTime != null && delayCloseTime.toInt() >= 0) {
                    delaySeconds = delayCloseTime
                } else {
                    delaySeconds = 5
                }
                // Multiplying by 1000L makes the result a Long, so large second values do not
                // overflow Int.
                val delayMillis = delaySeconds * 1000L
                try {
                    future = ExecutorHolder11.getScheduledExecutor()
                        .schedule(ARunnableS29S1200000_29(context as Context, aweme, payload, 10), delayMillis,
                            TimeUnit.MILLISECONDS)
                } catch (e: Throwable) {
                }
                // If scheduling threw, future is still null and closeFuture is overwritten with
                // null.
                VsaCardManager.closeFuture = future
                return
            }
            TrackingConfig2.trackCard(context as Context, aweme, payload, false, false)
        }
    }

    // Dispatches to the body selected by taskIndex.
    final override fun run() {
        when (taskIndex) {
            0 -> runBidPopupTask(this)
            1 -> runMutualExclusionTask(this)
            2 -> runVideoPlayCompletedTask(this)
            else -> {}
        }
    }

    /**
     * Prefixes the default Object string with taskIndex, so logs show which job an instance runs.
     */
    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }

    companion object {
        // Each task is traced; a failure is rethrown unless ExceptionFilter handles it.
        @JvmStatic
        fun runBidPopupTask(task: ARunnableS2S1210000_29) {
            TraceLogger.begin("BidCardPopupView@e96f.setPopProduct\$2\$1\$1")
            try {
                task.showBidPopup()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("BidCardPopupView@e96f.setPopProduct\$2\$1\$1")
        }

        @JvmStatic
        fun runMutualExclusionTask(task: ARunnableS2S1210000_29) {
            TraceLogger.begin("EcUgVSAManager@aafd.handleMutualExclusionWithVideoPopup\$\$inlined\$runOnWorkerThread\$1")
            try {
                task.handleMutualExclusion()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("EcUgVSAManager@aafd.handleMutualExclusionWithVideoPopup\$\$inlined\$runOnWorkerThread\$1")
        }

        @JvmStatic
        fun runVideoPlayCompletedTask(task: ARunnableS2S1210000_29) {
            TraceLogger.begin("EcUgVSAManager@aafd.onVideoPlayCompleted\$\$inlined\$runOnWorkerThread\$1")
            try {
                task.onVideoPlayCompleted()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("EcUgVSAManager@aafd.onVideoPlayCompleted\$\$inlined\$runOnWorkerThread\$1")
        }
    }
}
