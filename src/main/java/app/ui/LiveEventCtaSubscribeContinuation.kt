/*
 * Makes one subscription call on the provider's live event service between matching trace begin
 * and end markers, and returns the service's Boolean result. The subscribed flag picks the call:
 * queryEventStatus when false, checkEventAvailable when true.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider

suspend fun subscribeLiveEvent(subscribed: Boolean, provider: LiveEventCtaAnchorProvider, eventId: String): Boolean {
    TraceLogger.begin("LiveEventCtaAnchorProvider@97c4.provideCustomEvents\$2\$1\$invoke\$3\$succeed\$1")
    val succeeded = if (!subscribed) {
        (provider.lazyConfig.value as ILiveEventService).queryEventStatus(eventId)
    } else {
        val unsubscribed = (provider.lazyConfig.value as ILiveEventService).checkEventAvailable(eventId)
        unsubscribed
    }
    TraceLogger.end("LiveEventCtaAnchorProvider@97c4.provideCustomEvents\$2\$1\$invoke\$3\$succeed\$1")
    return succeeded
}
