/*
 * Fetches the sticker's event detail after an optional delay. When an event comes back, it
 * switches to TIER_2_1 and hands sticker, event and widget to LiveEventDetailContinuation. The
 * trace section is closed on both the early-return and normal paths.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun requestLiveEventDetail(delayMs: Long, sticker: LiveEventSticker, widget: LiveEventStickerWrapperWidget) {
    TraceSection.begin("LiveEventStickerWrapperWidget@dd57.requestLiveEventDetail\$1")
    // A zero or negative delay skips waiting.
    if (delayMs > 0) delay(delayMs)
    val service = ServiceLocator.getService(ILiveEventService::class.java)
    val detail = service.fetchEventDetail(sticker.id.toString())
    // A null detail or null event ends the trace and returns without continuing.
    val event = detail?.event ?: run { TraceSection.end("LiveEventStickerWrapperWidget@dd57.requestLiveEventDetail\$1"); return }
    withContext(TIER_2_1, LiveEventDetailContinuation(sticker, event, widget)); TraceSection.end("LiveEventStickerWrapperWidget@dd57.requestLiveEventDetail\$1")
}
