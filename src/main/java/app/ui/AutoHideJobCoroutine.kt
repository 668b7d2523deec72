/*
 * Suspends until a sticker should auto-hide, then hides it on the widget, stores its id in
 * deleteRegionLocation and reports a "disappear" close event, all inside one trace section.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget
import kotlinx.coroutines.delay

suspend fun launchAutoHideJob(widget: LiveEventStickerWrapperWidget, sticker: LiveEventSticker) {
    TraceSection.begin("LiveEventStickerWrapperWidget@dd57.launchAutoHideJob\$1")
    val dataChannel = widget.dataChannel
    // Anchors wait until two hours before sticker.startTime, so a start three hours away gives a
    // one-hour delay, and a past time gives a non-positive delay that returns at once; everyone
    // else waits 60 s.
    val startTime = if (dataChannel != null && isAnchor(dataChannel)) {
        sticker.startTime - 2 * 60 * 60 * 1000 - System.currentTimeMillis()
    } else {
        60_000L
    }
    delay(startTime)
    widget.hideSticker()
    widget.deleteRegionLocation = sticker.id
    LiveEventAnalytics.reportWidgetClose(sticker, "disappear"); TraceSection.end("LiveEventStickerWrapperWidget@dd57.launchAutoHideJob\$1")
}
