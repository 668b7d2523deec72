/*
 * Schedules a gift panel runnable on the main thread once a configured delay, counted from a start
 * time, has passed, and reports whether the panel was predicted to open and whether it actually
 * opened. Construction resets all state and posts the enter runnable at once. release cancels both
 * posted runnables and disposes both subscriptions. reportPredictOpenResult sends one report each
 * time reportPending has been set. The companion supplies the elapsed-time clock and a helper that
 * preloads images.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.clientai.LiveGiftPanelPredictOpenSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import lambdas.PanelRunnable
import org.json.JSONObject

class GiftWidgetPreloadManager(
    val dataChannel: DataChannel?,
    val room: Room?,
    val giftPagesProvider: () -> List<GiftPage>?,
    val countProvider: () -> Int,
) {
    /**
     * Every runnable here is posted to and removed from this handler, so release must work on the
     * same instance.
     */
    val handler = MainThreadHandler.get()

    var enterRoomRunnable: PanelRunnable?
    var pendingPanelRunnable: PanelRunnable?
    var predictDisposable: Disposable?
    var actualDisposable: Disposable?

    var predictTime: Long?
    var actualTime: Long?

    var reportPending: Boolean
    @Volatile
    var released: Boolean

    init {
        released = false
        predictTime = null
        actualTime = null

        reportPending = false
        predictDisposable = null
        actualDisposable = null
        pendingPanelRunnable = null
        enterRoomRunnable = null

        val previous = enterRoomRunnable
        if (previous != null) {
            handler.removeCallbacks(previous)
        }

        // Example: a 3000 ms setting with 1200 ms already elapsed posts after 1800 ms; with 5000
        // ms elapsed, the negative result is clamped to 0 and the runnable is posted with no
        // delay.
        val delayMs = LiveGiftPanelPredictOpenSettings.roomEnterDelayMs() - elapsedMs()
        enterRoomRunnable = PanelRunnable(this, PANEL_ACTION_ENTER).also {
            val delay = if (delayMs < 0L) 0L else delayMs
            ViewUtils.postDelayed(delay, handler, it)
        }
    }

    /**
     * Each field is set to null after it is cancelled, so a second call finds nothing left to do.
     */
    fun release() {
        val enterRunnable = enterRoomRunnable
        if (enterRunnable != null) {
            handler.removeCallbacks(enterRunnable)
        }
        enterRoomRunnable = null

        val pendingRunnable = pendingPanelRunnable
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable)
        }
        pendingPanelRunnable = null

        predictDisposable?.dispose()
        predictDisposable = null

        actualDisposable?.dispose()
        actualDisposable = null
    }

    fun reportPredictOpenResult() {
        if (!reportPending) {
            return
        }
        if (LiveGiftPanelPredictOpenSettings.isTraining()) {
            return
        }

        // Cleared before the payload is built, so a repeated call sends nothing until
        // reportPending is set again.
        reportPending = false

        // Each flag is "1" when the matching time was recorded and "0" otherwise.
        val predictPanelOpen = if (predictTime != null) "1" else "0"
        val actualPanelOpen = if (actualTime != null) "1" else "0"

        val logParams = JSONObject().apply {
            runCatching {
                putOpt("predict_panel_open", predictPanelOpen)
                putOpt("actual_panel_open", actualPanelOpen)
            }
        }
        // putOpt skips a null value, so a time that was not recorded is left out of both objects
        // rather than written as null; runCatching discards any JSONException.
        val serviceParams = JSONObject().apply {
            runCatching {
                putOpt("predict_time", predictTime)
                putOpt("actual_time", actualTime)
            }
        }
        val categoryParams = JSONObject().apply {
            runCatching {
                putOpt("predict_time", predictTime)
                putOpt("actual_time", actualTime)
            }
        }
        // The category object is nested under the key "extra" and passed as the last report
        // argument.
        val extra = JSONObject().apply {
            putOpt("extra", categoryParams)
        }

        ErrorReporter.report(
            "ttlive_gift_panel_predict_open_result",
            logParams,
            serviceParams,
            extra
        )
    }

    companion object {
        private var PANEL_ACTION_ENTER: Int = 12

        /**
         * Uptime since ComboEventReporter.startTime, clamped at 0 when the start time is later
         * than the current uptime.
         */
        fun elapsedMs(): Long {
            val elapsed = SystemClock.uptimeMillis() - ComboEventReporter.startTime
            return if (elapsed < 0L) 0L else elapsed
        }

        /**
         * Returns early when the model has no URLs or its first URL is already cached; otherwise
         * the whole model goes to ImageLoader for preloading.
         */
        fun preloadFirstUrl(model: ImageModel) {
            val firstUrl = model.getUrls()?.firstOrNull() ?: return
            if (ImageLoader.isCached(firstUrl)) {
                return
            }
            ImageLoader.getInstance()
                .load(model)
                .preload()
        }
    }
}
