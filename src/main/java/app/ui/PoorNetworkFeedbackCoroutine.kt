/*
 * Waits for the given duration, then shows a toast with a fixed string resource, attached to the
 * sheet if one is passed and to the activity otherwise. The toast appears only if the coroutine is
 * still active and the banner still shows the same message. Each early return and the normal end
 * close the trace section.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

suspend fun CoroutineContextHolder.poorNetworkFeedbackCoroutine(
    duration: Long,
    bannerState: TypingRecommendStickerBanner,
    message: String,
    sheet: TuxSheet?,
    activity: HostActivity
) {
    TraceLogger.begin("RecommendedStickerBanner@1906.preparePoorNetworkUIFeedback\$1")
    // A zero or negative duration returns at once, with no wait and no toast.
    if (duration <= 0L) {
        TraceLogger.end("RecommendedStickerBanner@1906.preparePoorNetworkUIFeedback\$1")
        return
    }
    DelayHelper2.delay(duration)
    // If the scope is no longer active after the delay, the function returns without a toast.
    if (!CoroutineScopeFactory2.isActive(this)) {
        TraceLogger.end("RecommendedStickerBanner@1906.preparePoorNetworkUIFeedback\$1")
        return
    }
    // Only show the toast if the banner is still visible with the same message.
    if (!bannerState.isHiding && message == bannerState.message) {
        if (sheet != null) {
            val toast = ToastBuilder6(sheet)
            toast.setMessageRes(R.string.fdi)
            toast.show()
        } else {
            val toast = ToastBuilder6(activity)
            toast.setMessageRes(R.string.fdi)
            toast.show()
        }
    }
    TraceLogger.end("RecommendedStickerBanner@1906.preparePoorNetworkUIFeedback\$1")
}
