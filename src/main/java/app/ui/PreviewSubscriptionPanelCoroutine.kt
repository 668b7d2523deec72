package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the widget's subscription provider reports info, then hands control to the
 * widget.
 */
suspend fun showSubscriptionPanel(widget: PreviewSubscriptionWidget, focusTab: Boolean) {
    TraceLogger.begin("PreviewSubscriptionWidget@bd0.showSubscriptionPanel\$1")

    // waits until the subscription info has been delivered
    suspendCoroutine<GetSubInfoResponse?> { continuation ->
        widget.subInfoProvider?.addSubscribeListener(object : SubscriptionListener {
            // Resumes the caller with the delivered response, which may be null.
            override fun onSubInfoChanged(result: GetSubInfoResponse?) {
                continuation.resume(result)
            }
        })
    }

    widget.onSubInfoLoaded()
    TraceLogger.end("PreviewSubscriptionWidget@bd0.showSubscriptionPanel\$1")
}
