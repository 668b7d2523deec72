/*
 * Handles playback-speed reporting for one feed item. Each public method returns early unless the
 * item passes PlaybackSpeedManager.isSpeedEligible, is non-null, has a non-empty aid and gets
 * non-empty videoUrl and mediaId. It then hands a task to TaskScheduler on the default executor.
 * The two log methods share ReportEventCallable and differ only in the 0 or 1 passed to it. For ad
 * items, these two methods and the gesture method also log an ad event through TouchPositionLogic
 * on the calling thread.
 */
package app.ui

import Y.ReportEventCallable
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object AdEventReporter {

    fun logPrimaryEvent(aweme: Aweme?, videoUrl: String, mediaId: String) {
        // aweme is checked for null only after isSpeedEligible has received it, but
        // short-circuiting means aweme.aid is read only once aweme is known to be non-null.
        if (!PlaybackSpeedManager.isSpeedEligible(aweme) || aweme == null || TextUtils.isEmpty(aweme.aid) ||
            TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(mediaId)
        ) {
            return
        }
        // The task runs on the executor while this method goes on, so the ad log below does not
        // wait for it.
        TaskScheduler.call(ReportEventCallable(aweme, videoUrl, mediaId, 0), ExecutorProvider.defaultExecutor(), null)
        if (aweme.isAd) {
            // The cast throws ClassCastException if DrawAdLogics returns something that is not an
            // AdLogEvent.
            TouchPositionLogic(aweme).logAd(DrawAdLogics.getPlaybackSpeedButtonClickLogic() as AdLogEvent)
        }
    }

    fun logSecondaryEvent(aweme: Aweme?, videoUrl: String, mediaId: String) {
        if (!PlaybackSpeedManager.isSpeedEligible(aweme) || aweme == null || TextUtils.isEmpty(aweme.aid) ||
            TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(mediaId)
        ) {
            return
        }
        TaskScheduler.call(ReportEventCallable(aweme, videoUrl, mediaId, 1), ExecutorProvider.defaultExecutor(), null)
        if (aweme.isAd) {
            TouchPositionLogic(aweme).logAd(DrawAdLogics.getPlaybackSpeedButtonShowLogic() as AdLogEvent)
        }
    }

    fun logGestureEvent(
        value: Float,
        aweme: Aweme?,
        playerDuration: Float?,
        videoUrl: String,
        mediaId: String,
        extra: HashMap<String, Any?>?
    ) {
        if (!PlaybackSpeedManager.isSpeedEligible(aweme) || aweme == null || TextUtils.isEmpty(aweme.aid) ||
            TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(mediaId)
        ) {
            return
        }
        TaskScheduler.call(
            GestureEventTask(value, aweme, playerDuration, videoUrl, mediaId, extra),
            ExecutorProvider.defaultExecutor(),
            null
        )
        // Ad logging is limited to these two mediaId values: "long_press" logs, and any other
        // value only schedules the task.
        if (aweme.isAd && ArrayUtils.indexOf(mediaId, arrayOf("long_press", "click_share_button")) >= 0) {
            val logic = TouchPositionLogic(aweme)
            // The lambda turns the gesture value into a touch X, and logAd decides whether and
            // when to call it.
            logic.logAd(DrawAdLogics.getPlaybackSpeedOptionsLogic() as AdLogEvent) {
                logic.getTouchX(value)
            }
        }
    }

    fun reportDuration(
        totalDurationMs: Long,
        elapsedDurationMs: Long,
        aweme: Aweme?,
        videoUrl: String,
        mediaId: String,
        sessionId: String
    ) {
        if (!PlaybackSpeedManager.isSpeedEligible(aweme) || aweme == null || TextUtils.isEmpty(aweme.aid) ||
            TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(mediaId)
        ) {
            return
        }
        // The duration path schedules only the task and never writes an ad log, even for ads.
        TaskScheduler.call(
            DurationEventTask(totalDurationMs, elapsedDurationMs, aweme, videoUrl, sessionId, mediaId),
            ExecutorProvider.defaultExecutor(),
            null
        )
    }

    /**
     * Locale.US symbols keep '.' as the decimal separator on every device locale, and "0.#" gives
     * at most one fraction digit and drops a zero one: 2.0f gives "2", 1.5f gives "1.5", and 1.25f
     * gives "1.2" under DecimalFormat's default half-even rounding.
     */
    fun formatFloat(value: Float): String {
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        return DecimalFormat("0.#", symbols).format(value)
    }

    var lastEventKey: String? = null
}
