/*
 * Fetches the preview sticker from the live event sticker repository, then passes the result and
 * the widget to a publish job on the IO dispatcher, inside one trace section.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.network.ILiveEventStickerApi
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget
import coroutines.withContext

class PreviewStickerInfoJob(
    private val widget: LiveEventStickerPreviewWrapperWidget,
) {
    suspend fun execute() {
        TraceSection.begin("LiveEventStickerPreviewWrapperWidget@c9d8.requestPreviewStickerInfo$1")
        val repository: LiveEventStickerRepository = ILiveEventStickerApi.repository
        // Exceptions from this call are not caught here, so they leave execute before the publish
        // job runs.
        val message = repository.getPreviewSticker()
        val mainDispatcher = Dispatchers2.mainDispatcher
        val dispatcher = IoDispatcher.dispatcher
        withContext(dispatcher) {
            PublishPreviewStickerJob(widget, message).execute()
        }
        TraceSection.end("LiveEventStickerPreviewWrapperWidget@c9d8.requestPreviewStickerInfo$1")
    }
}
