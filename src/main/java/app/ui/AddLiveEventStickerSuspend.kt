/*
 * Adds a live-event sticker on the record screen inside a trace span. It first awaits the edit
 * sticker state and then shows the countdown sticker. It reports completion only when the model is
 * a countdown sticker.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel

suspend fun RecordLiveEventStickerComponent.addLiveEventSticker(sticker: StickerModel) {
   TraceLogger.begin("RecordLiveEventStickerComponent@ada8.addLiveEventSticker\$1")
   // Waits on editSticker with false before anything is shown; when editSticker is null the wait
   // is skipped.
   editSticker?.awaitStickerState(false)
   presenter.showCountDownSticker()
   if (sticker is LiveEventCountDownStickerModel) {
      presenter.reportStickerAddComplete(sticker)
   }
   TraceLogger.end("RecordLiveEventStickerComponent@ada8.addLiveEventSticker\$1")
}
