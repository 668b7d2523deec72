/*
 * Suspends until the widget's sub-info provider sends its first response, or resumes at once when
 * there is no provider, and then calls onSubInfoLoaded on the widget. The value that arrives is
 * thrown away; the wait only makes sure that call comes after loading.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewSubscriptionWidget
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun showSubscriptionPanel(widget: PreviewSubscriptionWidget, focusTab: Boolean) {
    TraceLogger.begin("PreviewSubscriptionWidget@bd0.showSubscriptionPanel\$1")

    // waits until the subscription info has been delivered
    suspendCoroutine<GetSubInfoResponse?> { continuation ->
        val provider = widget.subInfoProvider
        if (provider == null) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        provider.addSubscribeListener(object : SubscriptionListener {
            private var delivered = false

            // Resumes the caller with the first delivered response, which may be null.
            override fun onSubInfoChanged(result: GetSubInfoResponse?) {
                if (delivered) return
                delivered = true
                continuation.resume(result)
            }
        })
    }

    // This runs on both paths, so a widget without a provider is still told that loading finished.
    widget.onSubInfoLoaded()
    TraceLogger.end("PreviewSubscriptionWidget@bd0.showSubscriptionPanel\$1")
}
